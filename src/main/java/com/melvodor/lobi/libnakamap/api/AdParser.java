/*
 * Singleton parser that reads the nested "new_ad" object into an AdValue wrapped in a ValueResult.
 */
package com.melvodor.lobi.libnakamap.api;

import com.melvodor.lobi.libnakamap.value.AdValue;

import org.json.JSONObject;

public final class AdParser implements Parser<ValueResult, JSONObject> {

    private static final AdParser instance = new AdParser();

    private AdParser() {

    }

    public static AdParser getInstance() {
        return instance;
    }

    @Override
    public ValueResult parse(final JSONObject source) {
        final JSONObject valueObject = source.optJSONObject("new_ad");
        // optJSONObject returns null both for an absent key and for a non-object value; either way
        // the caller gets a ValueResult holding null, not null itself.
        if (valueObject == null) {
            return new ValueResult(null);
        }
        final AdValue value = new AdValue(valueObject);
        return new ValueResult(value);
    }

}
