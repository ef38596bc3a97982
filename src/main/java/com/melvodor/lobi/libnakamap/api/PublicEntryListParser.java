/*
 * Turns a JSONArray of entry objects into a PublicEntryList through one shared instance. parse
 * casts its argument to JSONArray, and no error key is checked.
 */
package com.melvodor.lobi.libnakamap.api;

import java.util.ArrayList;
import java.util.List;

import com.melvodor.lobi.libnakamap.value.PublicEntryValue;

import org.json.JSONArray;
import org.json.JSONObject;

public final class PublicEntryListParser implements Parser {

    private static final PublicEntryListParser INSTANCE = new PublicEntryListParser();

    private PublicEntryListParser() {

    }

    public static PublicEntryListParser getInstance() {
        return INSTANCE;
    }

    public PublicEntryList parsePublicEntries(final JSONArray array) {
        List items = new ArrayList();
        // Non-object entries are skipped; each kept object becomes a PublicEntryValue tagged with
        // the fixed string public, and a null array throws NullPointerException.
        for (int i = 0, len = array.length(); i < len; i++) {
            JSONObject json = array.optJSONObject(i);
            if (json == null) {
                continue;
            }

            items.add(new PublicEntryValue(json, "public"));
        }

        return new PublicEntryList(items);
    }

    @Override
    public Object parse(Object validResponse) {
        // 正常である場合のみ
        return parsePublicEntries( (JSONArray)validResponse);
    }
}
