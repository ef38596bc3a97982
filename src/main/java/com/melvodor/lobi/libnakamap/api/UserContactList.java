/*
 * Wraps a list of contacts, copying the given entries into its own list.
 */
package com.melvodor.lobi.libnakamap.api;

import com.melvodor.lobi.libnakamap.value.UserContactValue;

import java.util.ArrayList;
import java.util.List;

public
final class UserContactList {
    public final List<UserContactValue> users = new ArrayList<UserContactValue>();

    public UserContactList(List<UserContactValue> users) {
        // addAll copies the elements, so later changes to the argument do not reach this list; a
        // null argument throws.
        this.users.addAll(users);
    }
}
