/*
 * Binder interface with one remote call, authenticate, which passes three strings.
 */
package com.melvodor.lobi.libnakamap.auth;

import android.os.IInterface;
import android.os.RemoteException;

public interface AuthService extends IInterface {
    void authenticate(final String clientId, final String clientSecret, final String zendeskKey) throws RemoteException;
}
