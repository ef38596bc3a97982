/*
 * Turns a GroupValue into a GroupDetailValue over the very same JSONObject, so the detail reads
 * its keys from the group's own data.
 */
package com.melvodor.lobi.libnakamap.utils;

import com.melvodor.lobi.libnakamap.value.GroupDetailValue;
import com.melvodor.lobi.libnakamap.value.GroupValue;

public final class ValueConverter {

    private ValueConverter() {
    }

    /**
     * The detail shares the group's JSON, so it carries the same keys.
     */
    public static GroupDetailValue toGroupDetailValue(GroupValue group) {
        return new GroupDetailValue(group.toJSONObject());
    }
}
