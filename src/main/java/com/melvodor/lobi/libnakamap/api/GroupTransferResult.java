/*
 * Holds the group detail of a transfer reply.
 */
package com.melvodor.lobi.libnakamap.api;

import com.melvodor.lobi.libnakamap.value.GroupDetailValue;

/**
 * Immutable holder. Its group is set once, with no null check on construction.
 */
public final class GroupTransferResult {
    public final GroupDetailValue group;

    public GroupTransferResult(final GroupDetailValue group) {
        this.group = group;
    }
}
