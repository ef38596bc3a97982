/*
 * Holder for a single GroupValue, set once through the constructor.
 */
package com.melvodor.lobi.libnakamap.api;

import com.melvodor.lobi.libnakamap.value.GroupValue;

public final class GroupResultHolder {

    public final GroupValue group;

    public GroupResultHolder(final GroupValue group) {
        this.group = group;
    }
}
