/*
 * Holds users; the constructor copies the given entries into its own list.
 */
package com.melvodor.lobi.libnakamap.api;

import java.util.ArrayList;
import java.util.List;

public final class UserList {

    public final List users = new ArrayList();

    public UserList(List users) {
        this.users.addAll(users);
    }
}
