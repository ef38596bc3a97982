/*
 * Singleton parser that wraps the whole JSON object in a ValueModel inside an AdBox.
 */
package com.melvodor.lobi.libnakamap.api;

import com.melvodor.lobi.libnakamap.value.ValueModel;

import org.json.JSONObject;

public final class AdBoxParser implements Parser<AdBox, JSONObject> {

    private static final AdBoxParser instance = new AdBoxParser();

    private AdBoxParser() {

    }

    public static AdBoxParser getInstance() {
        return instance;
    }

    @Override
    public AdBox parse(final JSONObject source) {
        // No error-key check is made here, so any object becomes an AdBox.
        return new AdBox(new ValueModel(source));
    }
}
