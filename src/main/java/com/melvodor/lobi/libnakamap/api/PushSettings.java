/*
 * Holds push-notification options from a JSON object, falling back to zero and nulls when the
 * object is absent.
 */
package com.melvodor.lobi.libnakamap.api;

import com.melvodor.lobi.libnakamap.utils.JsonUtils;

import org.json.JSONObject;

public final class PushSettings {

    public final int enabledType;

    public final String enabledFrom;

    public final String enabledTil;

    public final String timeZone;

    public final String sound;

    public PushSettings(JSONObject push) {
        if (push == null) {
            enabledType = 0;
            enabledFrom = null;
            enabledTil = null;
            timeZone = null;
            sound = null;
            return;
        }

        // Read as text and parsed, defaulting to "0" when absent; a non-numeric value makes
        // parseInt throw NumberFormatException.
        enabledType = Integer.parseInt(JsonUtils.optString(push, "enabledType", "0"));
        // The null fallback keeps absent fields null rather than empty strings.
        enabledFrom = push.optString("enabledFrom", null);
        enabledTil = push.optString("enabledTil", null);
        timeZone = push.optString("timeZone", null);
        sound = push.optString("sound", null);
    }
}
