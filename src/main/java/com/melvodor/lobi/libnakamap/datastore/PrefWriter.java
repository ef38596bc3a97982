/*
 * Public forwarder that lets code outside the package reach PrefStore's package-private putValue
 * and removeContact, with the same behaviour for null values and missing contacts.
 */
package com.melvodor.lobi.libnakamap.datastore;

/**
 * Writes to {@link PrefStore}. The last argument of each call is unused (callers pass null).
 */
public final class PrefWriter {

    private PrefWriter() {
    }

    public static void putValue(String table, String key, Object value, Object unused) {
        PrefStore.putValue(table, key, value);
    }

    public static void removeContact(String userUid, String contactUid, Object unused) {
        PrefStore.removeContact(userUid, contactUid);
    }
}
