/*
 * A one-constant enum whose constant carries two mutable flags; because an enum constant is a
 * single shared instance, setOrdered and setFiltered change it for every user, and isOrdered is
 * package-private for reads within datastore.
 */
package com.melvodor.lobi.libnakamap.datastore;

/**
 * How {@link PrefStore#loadContacts} returns contacts: NAME sorts them by name when ordered. The
 * flags are set on the shared constant before each load.
 */
public enum ContactSortOrder {
    NAME;

    private boolean ordered;

    private boolean filtered;

    public void setOrdered(boolean ordered) {
        this.ordered = ordered;
    }

    public void setFiltered(boolean filtered) {
        this.filtered = filtered;
    }

    boolean isOrdered() {
        return ordered;
    }
}
