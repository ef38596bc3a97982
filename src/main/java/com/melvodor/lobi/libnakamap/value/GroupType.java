/*
 * Holds a group's type text; toString returns it unchanged, null included.
 */
package com.melvodor.lobi.libnakamap.value;

/**
 * The type of a group as the API names it in the group's "type" (e.g. "mine").
 */
public final class GroupType {

    private final String name;

    public GroupType(String name) {
        this.name = name;
    }

    @Override
    public String toString() {
        return name;
    }
}
