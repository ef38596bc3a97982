package com.melvodor.lobi.libnakamap.utils;

import com.melvodor.lobi.libnakamap.value.GroupDetailValue;
import com.melvodor.lobi.libnakamap.value.GroupValue;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.Iterator;

/**
 * Turns a fetched group into the detail the chat screen and the group cache take.
 */
public final class GroupConverter {

    private GroupConverter() {
    }

    /**
     * The fetched group's keys over those of the detail it was listed with (which may be null);
     * null when nothing was fetched.
     */
    public static GroupDetailValue convert(GroupDetailValue detail, GroupValue value) {
        if (value == null) {
            return null;
        }
        try {
            final JSONObject json = new JSONObject(detail == null ? "{}" : detail.toJSONObject().toString());
            final JSONObject fetched = value.toJSONObject();
            for (Iterator<String> keys = fetched.keys(); keys.hasNext();) {
                final String key = keys.next();
                json.put(key, fetched.get(key));
            }
            return new GroupDetailValue(json);
        } catch (JSONException e) {
            return null;
        }
    }

    public static GroupDetailValue toGroupDetail(GroupValue value) {
        return convert(null, value);
    }
}
