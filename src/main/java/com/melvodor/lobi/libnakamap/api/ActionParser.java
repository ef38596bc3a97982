/*
 * Singleton parser that maps a JSON response to an ActionFlag; null input or an error-bearing
 * response yields null instead of a flag.
 */
package com.melvodor.lobi.libnakamap.api;

import org.json.JSONObject;

public final class ActionParser implements Parser<ActionFlag, JSONObject> {
    private static final ActionParser instance = new ActionParser();

    private ActionParser() {
    }

    public static ActionParser getInstance() {
        return instance;
    }

    @Override
    public ActionFlag parse(final JSONObject source) {
        if (source == null || source.has("error")) {
            return null;
        }
        // A numeric 1 also reads as "1" here, while "true" or a missing key gives false.
        final String success = source.optString("success", "0");
        return new ActionFlag("1".equals(success));
    }
}
