/*
 * Immutable wrapper carrying a single GroupDetailValue, set once when the box is constructed.
 */
package com.melvodor.lobi.libnakamap.api;

import com.melvodor.lobi.libnakamap.value.GroupDetailValue;

/**
 * GroupDetailBox
 */
public final class GroupDetailBox {
    public final GroupDetailValue group;

    public GroupDetailBox(final GroupDetailValue group) {
        this.group = group;
    }
}
