/*
 * Singleton Parser that builds a UserListResult from the users array of a response, or returns
 * null when the response has an error key.
 */
package com.melvodor.lobi.libnakamap.api;

import com.melvodor.lobi.libnakamap.value.UserValue;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public
final class UserListResultParser implements Parser {
    private UserListResultParser() {}

    private static final UserListResultParser instance = new UserListResultParser();

    public static UserListResultParser getInstance() {
        return instance;
    }

    public UserListResult parseUsers(JSONObject json) {
        // An error key wins over any users data in the same object.
        if (json.has("error")) {
            return null;
        } else {
            List<UserValue> users = new ArrayList<UserValue>();
            // A missing or non-array users entry gives an empty result, not null.
            final JSONArray usersJson = json.optJSONArray("users");
            if (usersJson != null) {
                final int len = usersJson.length();
                for (int i = 0; i < len; ++i) {
                    final JSONObject userJson = usersJson.optJSONObject(i);
                    // Entries that are not objects are skipped, so the result can be shorter than
                    // the array.
                    if (userJson == null) {
                        continue;
                    }
                    users.add(new UserValue(userJson));
                }
            }
            return new UserListResult(users);
        }
    }

    @Override
    public Object parse(Object o) {
        // Throws ClassCastException for any input that is not a JSONObject.
        return parseUsers((JSONObject) o);
    }
}
