/*
 * Holder for a single GroupDetailValue, set once through the constructor.
 */
package com.melvodor.lobi.libnakamap.api;

import com.melvodor.lobi.libnakamap.value.GroupDetailValue;

public final class GroupDetailResult {

    public final GroupDetailValue group;

    public GroupDetailResult(final GroupDetailValue group) {
        this.group = group;
    }
}
