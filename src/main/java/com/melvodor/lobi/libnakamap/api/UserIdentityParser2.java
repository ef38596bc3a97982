/*
 * A singleton that reads name and uid from a JSON object into a UserIdentity2, or returns null for
 * an error reply.
 */
package com.melvodor.lobi.libnakamap.api;

import com.melvodor.lobi.libnakamap.utils.JsonUtils;

import org.json.JSONObject;

public final class UserIdentityParser2 implements Parser {

    private static final UserIdentityParser2 instance;

    static {
        instance = new UserIdentityParser2();
    }

    private UserIdentityParser2() {
    }

    public static UserIdentityParser2 getInstance() {
        return instance;
    }

    /**
     * result must not be null. The error check tests only that the key is present, so any error
     * value gives null. Otherwise both fields are read through JsonUtils.getString with null as
     * the fallback.
     */
    public UserIdentity2 parse(JSONObject result) {
        UserIdentity2 value = null;
        if (!result.has("error")) {
            final String name = JsonUtils.getString(result, "name", null);
            final String uid = JsonUtils.getString(result, "uid", null);
            value = new UserIdentity2(name, uid);
        }
        return value;
    }

    @Override
    public Object parse(Object result) {
        return parse((JSONObject) result);
    }

}
