/*
 * setup must run before the rest. It creates the instance that sharedInstance returns, then
 * initialises the store, the session and the paths, in that order. assertSetup guards callers by
 * checking that instance, while isSignedIn and setCurrentUser go straight to the datastore Session
 * and do not need it. getClientId reads the package name from the kept context.
 */
package com.melvodor.lobi.sdk;

import android.content.Context;

import com.melvodor.lobi.libnakamap.api.ApiClient;
import com.melvodor.lobi.libnakamap.api.Session;
import com.melvodor.lobi.libnakamap.components.PathRouter;
import com.melvodor.lobi.libnakamap.datastore.PrefStore;
import com.melvodor.lobi.libnakamap.value.UserValue;
import com.melvodor.lobi.sdk.chat.LobiChatModule;
import com.melvodor.lobi.sdk.ranking.RankingActivity;

/**
 * The SDK's start: setup keeps the application context, opens the device store that holds the
 * current user, gives ApiClient its session, which passes that user's token, and registers the
 * SDK's paths (the ranking screen and the chat module's screens).
 */
public class LobiCore {

    /**
     * Null until setup runs; each later setup call replaces it.
     */
    private static LobiCore sInstance;

    private final Context mContext;

    private LobiCore(final Context context) {
        mContext = context;
    }

    /**
     * Safe to call from every screen; each call keeps the application context it is given.
     */
    public static synchronized void setup(final Context context) {
        // Keeping the application context rather than the caller's lets the instance outlive the
        // screen that called setup.
        sInstance = new LobiCore(context.getApplicationContext());
        PrefStore.init(context);
        ApiClient.setSession(new Session());
        // Paths can then be opened before any SDK screen is (LobiChat.presentGroupListWithGroupListType).
        PathRouter.setContext(context);
        PathRouter.registerPath(RankingActivity.PATH_RANKING, RankingActivity.class);
        LobiChatModule.registerPath();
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
        // A stored user without a token counts as signed out.
        return user != null && user.getToken() != null;
    }

    /** Keeps the user, with its token, as the current one, stored on the device. */
    static void setCurrentUser(final UserValue user) {
        com.melvodor.lobi.libnakamap.datastore.Session.setCurrentUser(user);
    }

    public Context getContext() {
        return mContext;
    }

    /**
     * The app's id with the SDK: its package name.
     */
    public String getClientId() {
        // For example, an app whose package is com.example.game sends that string as client_id on
        // sign-up.
        return mContext.getPackageName();
    }
}
