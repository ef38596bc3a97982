/*
 * Service-side Binder base for AuthService. onTransact answers interface queries with the
 * descriptor and unpacks FIRST_CALL_TRANSACTION into three strings. It then calls the subclass's
 * authenticate, and any other code goes to Binder. asInterface gives callers either a local object
 * found under the descriptor or an AuthServiceProxy, so in-process calls skip parceling.
 */
package com.melvodor.lobi.libnakamap.auth;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public abstract class AuthServiceStub extends Binder implements AuthService {

    // Casts an IBinder into an AuthService, creating a proxy if needed.
    public static AuthService asInterface(final IBinder obj) {
        if ((obj == null)) {
            return null;
        }
        // Returns a non-null object only for a binder whose local interface is registered under
        // this descriptor.
        final IInterface iin = obj
                .queryLocalInterface("com.melvodor.lobi.libnakamap.auth.INakamapAuthService");
        if (((iin != null) && (iin instanceof AuthService))) {
            return ((AuthService) iin);
        }
        return new AuthServiceProxy(obj);
    }

    @Override
    public IBinder asBinder() {
        return this;
    }

    @Override
    public boolean onTransact(final int code, final Parcel data,
            final Parcel reply, final int flags) throws RemoteException {
        switch (code) {

            case INTERFACE_TRANSACTION: {
                reply.writeString("com.melvodor.lobi.libnakamap.auth.INakamapAuthService");
                return true;
            }

            case IBinder.FIRST_CALL_TRANSACTION: {
                // enforceInterface throws SecurityException when the token differs. The strings
                // are then read in the order the proxy wrote them.
                data.enforceInterface("com.melvodor.lobi.libnakamap.auth.INakamapAuthService");
                final String _arg0 = data.readString();
                final String _arg1 = data.readString();
                final String _arg2 = data.readString();
                this.authenticate(_arg0, _arg1, _arg2);
                // Pairs with readException in the proxy, which then returns normally.
                reply.writeNoException();
                return true;
            }

            default: {
                return super.onTransact(code, data, reply, flags);
            }

        }
    }
}
