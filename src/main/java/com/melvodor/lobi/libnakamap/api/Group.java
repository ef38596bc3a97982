/*
 * Wraps one GroupValue so callers may read it under either field name.
 */
package com.melvodor.lobi.libnakamap.api;

import com.melvodor.lobi.libnakamap.value.GroupValue;

/**
 * One group as the group endpoints return it; callers read it as group or as value.
 */
public final class Group {
    public final GroupValue group;
    public final GroupValue value;

    public Group(final GroupValue group) {
        this.group = group;
        // Both fields hold the same reference, so they can never differ.
        this.value = group;
    }
}
