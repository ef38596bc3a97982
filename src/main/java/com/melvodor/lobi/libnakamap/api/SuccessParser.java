package com.melvodor.lobi.libnakamap.api;

import org.json.JSONObject;

public final class SuccessParser implements Parser<SuccessResult2, JSONObject> {

    private static final SuccessParser instance = new SuccessParser();

    private SuccessParser() {

    }

    public static SuccessParser getInstance() {
        return instance;
    }

    @Override
    public SuccessResult2 parse(final JSONObject source) {
        // A null source becomes a plain failure flag, while an error response returns null.
        // Callers must handle both outcomes.
        if (source == null) {
            return new SuccessResult2(false);
        }
        if (source.has("error")) {
            return null;
        }

        // Anything other than "1" gives false, including a boolean true, which optString renders
        // as "true".
        final String success = source.optString("success", "0");

        return new SuccessResult2("1".equals(success));
    }

}
