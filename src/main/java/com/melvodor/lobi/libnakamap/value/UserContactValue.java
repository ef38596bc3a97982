/*
 * A contact is parsed exactly as a UserValue is, through that constructor, and adds nothing of its
 * own.
 */
package com.melvodor.lobi.libnakamap.value;

import org.json.JSONObject;

/**
 * A user in the current user's contacts; the same keys as {@link UserValue}.
 */
public class UserContactValue extends UserValue {

    public UserContactValue(JSONObject json) {
        super(json);
    }
}
