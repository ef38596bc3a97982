/*
 * Checked before a request is sent, against the current user kept by the datastore Session.
 */
package com.melvodor.lobi.libnakamap.api;

import android.text.TextUtils;

import com.melvodor.lobi.libnakamap.value.UserValue;

import java.io.IOException;

/**
 * The token gate every request but sign-up passes first: a request needs a current user with a
 * token. Without one the request is not sent and its callback gets the IOException.
 */
public class Session {

    public void checkToken() throws IOException {
        final UserValue user = com.melvodor.lobi.libnakamap.datastore.Session.getCurrentUser();
        // TextUtils.isEmpty is true for both a null token and an empty one, so either case throws.
        if (user == null || TextUtils.isEmpty(user.getToken())) {
            throw new IOException("no access token: no current user is signed in");
        }
    }
}
