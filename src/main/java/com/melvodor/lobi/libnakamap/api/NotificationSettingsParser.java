/*
 * Singleton Parser that turns a response JSON object into NotificationSettings, or null when the
 * response carries an error key.
 */
package com.melvodor.lobi.libnakamap.api;

import org.json.JSONObject;

public
final class NotificationSettingsParser implements Parser {
    private NotificationSettingsParser() {}

    private static final NotificationSettingsParser instance = new NotificationSettingsParser();

    public static NotificationSettingsParser getInstance() {
        return instance;
    }

    public NotificationSettings parseSettings(JSONObject json) {
        // An error key makes the whole result null rather than partial settings.
        if (json.has("error")) {
            return null;
        } else {
            return new NotificationSettings(json);
        }
    }

    @Override
    public Object parse(Object o) {
        // Throws ClassCastException for any input that is not a JSONObject.
        return parseSettings((JSONObject) o);
    }
}
