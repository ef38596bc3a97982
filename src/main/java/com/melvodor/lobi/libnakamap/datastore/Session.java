/*
 * Tracks the signed-in user for the rest of the SDK and offers shorthands for PrefStore reads and
 * writes. getCurrentUser and setCurrentUser call isReady each time to choose between the static
 * field and the SESSION table, so a user set before init is not read back once init has run.
 */
package com.melvodor.lobi.libnakamap.datastore;

import com.melvodor.lobi.libnakamap.value.UserValue;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The signed-in user and the session's values. The current user is kept in {@link PrefStore}
 * (table "SESSION") as its JSON, so it is back after a restart; before the store is set up it is
 * held in memory only.
 */
public final class Session {

    private static final String TABLE = "SESSION";

    private static final String CURRENT_USER = "CURRENT_USER";

    private static final Session INSTANCE = new Session();

    /**
     * Read and written only while PrefStore is not ready.
     */
    private static UserValue sCurrentUser;

    private Session() {
    }

    public static Session getInstance() {
        return INSTANCE;
    }

    /**
     * The current user's token, or null when nobody is signed in.
     */
    public String getToken() {
        final UserValue user = getCurrentUser();
        return user == null ? null : user.getToken();
    }

    public static synchronized UserValue getCurrentUser() {
        if (!PrefStore.isReady()) {
            return sCurrentUser;
        }
        // Parses the stored text on every call, so each caller gets its own UserValue; text that
        // is not valid JSON reads as nobody signed in. Both accessors are synchronized on the
        // class, so a set and a get never overlap.
        final String stored = (String) PrefStore.getValue(TABLE, CURRENT_USER, null);
        if (stored == null) {
            return null;
        }
        try {
            return new UserValue(new JSONObject(stored));
        } catch (JSONException e) {
            return null;
        }
    }

    /**
     * A null user signs the current one out.
     */
    public static synchronized void setCurrentUser(UserValue user) {
        if (!PrefStore.isReady()) {
            sCurrentUser = user;
            return;
        }
        // A null user removes the key through putValue's null rule.
        PrefStore.putValue(TABLE, CURRENT_USER, user == null ? null : user.toJSONObject().toString());
    }

    public static Object getValue(String key, Object defaultValue) {
        return PrefStore.getValue(TABLE, key, defaultValue);
    }

    public static void putValue(String key, Object value) {
        PrefStore.putValue(TABLE, key, value);
    }

    public static Object get(String table, String key, Object defaultValue) {
        return PrefStore.getValue(table, key, defaultValue);
    }

    public static void put(String table, String key, Object value) {
        PrefStore.putValue(table, key, value);
    }

    public static void remove(String table, String key) {
        PrefStore.removeValue(table, key);
    }
}
