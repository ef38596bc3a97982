/*
 * Persists named boolean flags through PrefStore.
 */
package com.melvodor.lobi.libnakamap.utils;

import com.melvodor.lobi.libnakamap.datastore.PrefStore;

/**
 * One-time flags of the screens (a hint shown, a dialog seen), kept in the SDK's store under
 * "FLAG_" plus the key, so that they outlive the process.
 */
public final class FlagStore {

    private static final String PREFIX = "FLAG_";

    private FlagStore() {
    }

    public static void mark(final String key) {
        PrefStore.put(PREFIX + key, Boolean.TRUE);
    }

    public static boolean has(final String key) {
        // Boolean.TRUE.equals is false for a missing key and for a stored value that is not
        // Boolean, so a flag that was never marked reads as false. For example, key "x" is read
        // from "FLAG_x".
        return Boolean.TRUE.equals(PrefStore.get(PREFIX + key));
    }
}
