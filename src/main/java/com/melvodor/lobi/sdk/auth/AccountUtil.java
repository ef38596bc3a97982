/*
 * Clears the stored time of the last token refresh, and does nothing when PrefStore is not ready.
 */
package com.melvodor.lobi.sdk.auth;

import com.melvodor.lobi.libnakamap.datastore.PrefStore;

/**
 * The account's access-token record (table "kKLRDBAccountKey1", where a token refresh writes the
 * token and "lastRefreshedDate").
 */
public final class AccountUtil {

    /**
     * Only static use is possible.
     */
    private AccountUtil() {
    }

    /**
     * Forgets when the token was last refreshed (nothing is stored before the store is set up).
     */
    public static void clearTokenRefreshedDate() {
        if (PrefStore.isReady()) {
            // A null value is how the time is forgotten.
            PrefStore.setValue("kKLRDBAccountKey1", "lastRefreshedDate", null);
        }
    }
}
