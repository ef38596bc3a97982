/*
 * A non-instantiable holder whose put forwards its four arguments unchanged to
 * PrefWriter.putValue.
 */
package com.melvodor.lobi.libnakamap.datastore;

/**
 * Puts a value into a {@link PrefStore} table, as {@link PrefWriter#putValue} does.
 */
public final class PrefCache {

    private PrefCache() {
    }

    public static void put(String table, String key, Object value, Object unused) {
        PrefWriter.putValue(table, key, value, unused);
    }
}
