/*
 * Process-wide map from group uid to url, guarded by the class lock.
 */
package com.melvodor.lobi.libnakamap.utils;

import java.util.HashMap;
import java.util.Map;

/**
 * Remembers, per group, the last link url a bound chat row carried.
 */
public final class LastChatLinks {
    private static final Map<String, String> lastUrls = new HashMap<String, String>();

    private LastChatLinks() {
    }

    public static synchronized void record(String groupUid, String url) {
        // A null group or url is ignored, and a later url for the same group replaces the earlier
        // one.
        if (groupUid != null && url != null) {
            lastUrls.put(groupUid, url);
        }
    }
}
