/*
 * Holds group details; the constructor copies the given entries into its own list.
 */
package com.melvodor.lobi.libnakamap.api;

import java.util.ArrayList;
import java.util.List;

public final class GroupDetailList {

    public final List groups = new ArrayList();

    public GroupDetailList(List groups) {
        this.groups.addAll(groups);
    }
}
