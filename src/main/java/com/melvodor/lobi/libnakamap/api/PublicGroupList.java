/*
 * Carries one page of public groups, each paired with its visibility string, plus the cursor for
 * the next page.
 */
package com.melvodor.lobi.libnakamap.api;

import com.melvodor.lobi.libnakamap.pair.Pair;
import com.melvodor.lobi.libnakamap.value.GroupDetailValue;

import java.util.List;

public final class PublicGroupList {
    /**
     * Elements are Pair<GroupDetailValue, String>; the list is stored as passed, not copied.
     */
    public final List groups;

    public final String nextCursor;

    public PublicGroupList(List<Pair<GroupDetailValue, String>> groups, String nextCursor) {
        this.groups = groups;
        this.nextCursor = nextCursor;
    }
}
