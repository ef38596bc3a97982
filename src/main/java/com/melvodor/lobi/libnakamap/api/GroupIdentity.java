/*
 * Holds a group's name and uid as GroupIdentityParser reads them.
 */
package com.melvodor.lobi.libnakamap.api;

/**
 * Immutable name and uid pair. Nothing is checked on construction.
 */
public final class GroupIdentity {
    public final String name;
    public final String uid;

    public GroupIdentity(final String name, final String uid) {
        this.name = name;
        this.uid = uid;
    }
}
