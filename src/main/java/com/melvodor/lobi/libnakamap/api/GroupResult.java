/*
 * Wraps one GroupValue as the result GroupResultParser returns.
 */
package com.melvodor.lobi.libnakamap.api;

import com.melvodor.lobi.libnakamap.value.GroupValue;

public final class GroupResult {

    public final GroupValue group;

    public GroupResult(final GroupValue group) {
        this.group = group;
    }
}
