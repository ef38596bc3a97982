/*
 * Client-side proxy for a binder in another process. It writes the interface token and the three
 * strings into a Parcel, sends them as FIRST_CALL_TRANSACTION, and rethrows any exception the
 * remote side reported.
 */
package com.melvodor.lobi.libnakamap.auth;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

class AuthServiceProxy implements AuthService {

    private IBinder remote;

    AuthServiceProxy(final IBinder remote) {
        this.remote = remote;
    }

    @Override
    public IBinder asBinder() {
        return remote;
    }

    @Override
    public void authenticate(final String clientId, final String clientSecret, final String zendeskKey) throws RemoteException {
        final Parcel _data = Parcel.obtain();
        final Parcel _reply = Parcel.obtain();
        try {

            // The token and the argument order must match what AuthServiceStub.onTransact enforces
            // and reads.
            _data.writeInterfaceToken("com.melvodor.lobi.libnakamap.auth.INakamapAuthService");
            _data.writeString(clientId);
            _data.writeString(clientSecret);
            _data.writeString(zendeskKey);
            remote.transact(
                    IBinder.FIRST_CALL_TRANSACTION, _data, _reply, 0);
            // Rethrows an exception the remote side wrote with its reply.
            _reply.readException();

        } finally {
            // Both parcels are recycled in finally, so they return to the pool even when transact
            // throws.
            _reply.recycle();
            _data.recycle();
        }
    }

}
