/*
 * Builds a StampList from the items array of a response through one shared instance, turning each
 * object entry into a StampValue. parse casts its argument to JSONObject and delegates.
 */
package com.melvodor.lobi.libnakamap.api;

import com.melvodor.lobi.libnakamap.value.StampValue;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public final class StampListParser implements Parser {

    private static final StampListParser INSTANCE = new StampListParser();

    private StampListParser() {

    }

    public static StampListParser getInstance() {
        return INSTANCE;
    }

    public StampList parseStamps(final JSONObject json) {
        // An error key makes the whole result null, even when items are present.
        if (json.has("error")) {
            return null;
        }

        List stamps = new ArrayList();
        JSONArray array = json.optJSONArray("items");

        // A missing items array gives an empty list; non-object entries are skipped, so [{...},
        // "x"] gives one stamp.
        if (array != null) {
            for (int i = 0, len = array.length(); i < len; i++) {
                JSONObject item = array.optJSONObject(i);
                if (item == null) {
                    continue;
                }

                stamps.add(new StampValue(item));
            }
        }
        return new StampList(stamps);
    }

    @Override
    public Object parse(Object validResponse) {
        // 正常である場合のみ
        return parseStamps( (JSONObject)validResponse);
    }
}
