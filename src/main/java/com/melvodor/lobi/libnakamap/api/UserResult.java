/*
 * Wraps one UserValue as the result UserResultParser returns.
 */
package com.melvodor.lobi.libnakamap.api;

import com.melvodor.lobi.libnakamap.value.UserValue;

public final class UserResult {

    public final UserValue user;

    public UserResult(final UserValue user) {
        this.user = user;
    }
}
