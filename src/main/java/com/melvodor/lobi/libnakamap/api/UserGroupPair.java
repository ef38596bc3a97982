/*
 * Immutable pair of a UserValue and a GroupDetailValue, either of which may be null.
 */
package com.melvodor.lobi.libnakamap.api;

import com.melvodor.lobi.libnakamap.value.GroupDetailValue;
import com.melvodor.lobi.libnakamap.value.UserValue;

public final class UserGroupPair {
    public final UserValue user;
    public final GroupDetailValue group;

    public UserGroupPair(final UserValue user, final GroupDetailValue group) {
        this.user = user;
        this.group = group;
    }
}
