/*
 * Builds a PublicGroupPage from a response through one shared instance. Each object in
 * public_groups becomes a Pair of a GroupDetailValue and a visibility string, and next_cursor
 * supplies the cursor. No error key is checked, and a missing public_groups array gives an empty
 * list.
 */
package com.melvodor.lobi.libnakamap.api;

import com.melvodor.lobi.libnakamap.pair.Pair;
import com.melvodor.lobi.libnakamap.value.GroupDetailValue;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public final class PublicGroupPageParser implements Parser {

    private static final PublicGroupPageParser INSTANCE = new PublicGroupPageParser();

    private PublicGroupPageParser() {
    }
    
    public static PublicGroupPageParser getInstance() {
        return INSTANCE;
    }
    
    public PublicGroupPage parsePublicGroupPage(final JSONObject json) {
        final List groups = new ArrayList();
        final JSONArray array = json.optJSONArray("public_groups");
        if (array != null) {
            for (int i = 0, len = array.length(); i < len; i++) {
                JSONObject item = array.optJSONObject(i);
                if (item == null) {
                    continue;
                }
                // The group comes from the nested group object, which is passed as null when
                // absent; visibility defaults to the string 0.
                groups.add(new Pair(new GroupDetailValue(item.optJSONObject("group")), item.optString("visibility", "0")));
            }
        }
        // A missing next_cursor gives the string 0.
        String cursor = json.optString("next_cursor", "0");
        
        return new PublicGroupPage(groups, cursor);
    }
    
    @Override
    public Object parse(Object o) {
        return parsePublicGroupPage((JSONObject)o);
    }
}
