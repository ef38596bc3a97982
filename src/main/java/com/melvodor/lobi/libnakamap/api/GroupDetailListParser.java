/*
 * Builds a GroupDetailList from the items array of a response through one shared instance, turning
 * each object entry into a GroupDetailValue. parse casts its argument to JSONObject and delegates.
 */
package com.melvodor.lobi.libnakamap.api;

import com.melvodor.lobi.libnakamap.value.GroupDetailValue;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public final class GroupDetailListParser implements Parser {

    private static final GroupDetailListParser INSTANCE = new GroupDetailListParser();

    private GroupDetailListParser() {

    }

    public static GroupDetailListParser getInstance() {
        return INSTANCE;
    }

    public GroupDetailList parseGroupDetailList(final JSONObject json) {
        // An error key makes the whole result null, even when items are present.
        if (json.has("error")) {
            return null;
        }

        List groups = new ArrayList();
        JSONArray array = json.optJSONArray("items");

        // A missing items array gives an empty list; entries that are not objects are skipped, so
        // [{...}, 3] gives one group.
        if (array != null) {
            for (int i = 0, len = array.length(); i < len; i++) {
                JSONObject item = array.optJSONObject(i);
                if (item == null) {
                    continue;
                }

                groups.add(new GroupDetailValue(item));
            }
        }
        return new GroupDetailList(groups);
    }

    @Override
    public Object parse(Object validResponse) {
        // 正常である場合のみ
        return parseGroupDetailList( (JSONObject)validResponse);
    }
}
