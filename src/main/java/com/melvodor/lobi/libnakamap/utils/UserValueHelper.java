/*
 * Returns the given user, falling back to the session's current user when the argument is null.
 */
package com.melvodor.lobi.libnakamap.utils;

import com.melvodor.lobi.libnakamap.datastore.Session;
import com.melvodor.lobi.libnakamap.value.UserValue;

public class UserValueHelper {
    public static UserValue valueOrDefault(UserValue userValue) {
        return userValue == null ? Session.getCurrentUser() : userValue;
    }
}
