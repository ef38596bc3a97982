package com.melvodor.lobi.sdk;

import android.content.Context;

import com.melvodor.lobi.libnakamap.api.ApiClient;
import com.melvodor.lobi.libnakamap.api.Session;
import com.melvodor.lobi.libnakamap.value.UserValue;

/**
 * The SDK's start: setup keeps the application context, restores the stored current user and
 * hands its token to ApiClient.
 */
public class LobiCore {

    private static LobiCore sInstance;

    private final Context mContext;

    private LobiCore(final Context context) {
        mContext = context;
    }

    /**
     * Safe to call from every screen; later calls keep the first context.
     */
    public static synchronized void setup(final Context context) {
        if (sInstance != null) {
            return;
        }
        sInstance = new LobiCore(context.getApplicationContext());
        final UserValue user = com.melvodor.lobi.libnakamap.datastore.Session.getCurrentUser();
        if (user != null) {
            ApiClient.setSession(new Session(user.getToken()));
        }
    }

    public static synchronized LobiCore sharedInstance() {
        return sInstance;
    }

    /**
     * Throws IllegalStateException when setup has not run.
     */
    public static void assertSetup() {
        if (sharedInstance() == null) {
            throw new IllegalStateException("LobiCore.setup(Context) must be called first");
        }
    }

    /**
     * True when a current user with a token is kept.
     */
    public static boolean isSignedIn() {
        final UserValue user = com.melvodor.lobi.libnakamap.datastore.Session.getCurrentUser();
        return user != null && user.getToken() != null;
    }

    /** Keeps the user as the current one, stored on the device, and gives ApiClient its token. */
    static void setCurrentUser(final UserValue user) {
        com.melvodor.lobi.libnakamap.datastore.Session.setCurrentUser(user);
        ApiClient.setSession(new Session(user.getToken()));
    }

    public Context getContext() {
        return mContext;
    }

    /**
     * The app's id with the SDK: its package name.
     */
    public String getClientId() {
        return mContext.getPackageName();
    }
}
