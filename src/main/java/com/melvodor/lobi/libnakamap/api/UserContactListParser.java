/*
 * Singleton Parser that turns a response JSON object into a UserContactList. It returns null for
 * an error response and skips entries of the users array that are not objects.
 */
package com.melvodor.lobi.libnakamap.api;

import com.melvodor.lobi.libnakamap.value.UserContactValue;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public
final class UserContactListParser implements Parser {
    private UserContactListParser() {}

    private static final UserContactListParser instance = new UserContactListParser();

    public static UserContactListParser getInstance() {
        return instance;
    }

    public UserContactList parseUserContacts(JSONObject json) {
        // An error key wins over any users data in the same object.
        if (json.has("error")) {
            return null;
        } else {
            List<UserContactValue> users = new ArrayList<UserContactValue>();
            // A missing or non-array users entry gives an empty list, not null.
            final JSONArray usersJson = json.optJSONArray("users");
            if (usersJson != null) {
                final int len = usersJson.length();
                for (int i = 0; i < len; ++i) {
                    final JSONObject userJson = usersJson.optJSONObject(i);
                    // Non-object entries are dropped without notice.
                    if (userJson == null) {
                        continue;
                    }
                    users.add(new UserContactValue(userJson));
                }
            }
            return new UserContactList(users);
        }
    }

    @Override
    public Object parse(Object o) {
        // Throws ClassCastException for any input that is not a JSONObject.
        return parseUserContacts((JSONObject) o);
    }
}
