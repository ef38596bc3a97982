/*
 * Holds a list of users copied from the constructor argument.
 */
package com.melvodor.lobi.libnakamap.api;

import com.melvodor.lobi.libnakamap.value.UserValue;

import java.util.ArrayList;
import java.util.List;

public
final class UserListResult {
    /**
     * The field initializer runs before this body even though it is declared below.
     */
    public UserListResult(List<UserValue> users) {
        this.users.addAll(users);
    }

    public final List<UserValue> users = new ArrayList<UserValue>();
}
