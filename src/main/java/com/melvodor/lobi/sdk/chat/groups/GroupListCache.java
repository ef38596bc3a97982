/*
 * Keeps the current user's fetched groups in groups and counts the unread ones. refresh sends the
 * group-list request with the user's token and a GroupListRefreshCallback. That callback refills
 * groups under the cache's lock and calls countUnread with the user captured at refresh time.
 */
package com.melvodor.lobi.sdk.chat.groups;

import com.melvodor.lobi.libnakamap.api.ApiClient;
import com.melvodor.lobi.libnakamap.datastore.PrefStore;
import com.melvodor.lobi.libnakamap.datastore.Session;
import com.melvodor.lobi.libnakamap.value.GroupDetailValue;
import com.melvodor.lobi.libnakamap.value.UserValue;
import com.melvodor.lobi.sdk.LobiCoreAPI;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The current user's groups as the group list shows them. refresh fetches them and reports, as
 * {"count": n}, how many joined groups have a chat newer than the one the user last read there.
 */
public class GroupListCache {

    /**
     * Replaced in place on every reply; readers should lock on the cache, as
     * GroupListRefreshCallback does.
     */
    final List<GroupDetailValue> groups = new ArrayList<GroupDetailValue>();

    public GroupListCache() {
    }

    public void refresh(final LobiCoreAPI.APICallback callback) {
        // Captured now so the read times are keyed to the user who asked, even if the session
        // changes before the reply.
        final UserValue user = Session.getCurrentUser();
        final Map<String, String> params = new HashMap<String, String>();
        params.put("token", user.getToken());
        ApiClient.executeGroupListTask(params, new GroupListRefreshCallback(this, user, callback));
    }

    /**
     * Read times are those the chat screen keeps per "userUid:groupUid", the sign-up time where
     * the group was never read.
     */
    int countUnread(final UserValue user) {
        final Object signedUpAt = PrefStore.getValue("SIGNUP", "LAST_SIGNUP", 0L);
        int count = 0;
        for (final GroupDetailValue group : groups) {
            if ("invited".equals(group.getType())) {
                continue;
            }
            final Long readAt = (Long) PrefStore.getValue("LAST_CHAT_AT",
                    user.getUid() + ":" + group.getUid(), signedUpAt);
            // The stored read time is multiplied by 1000 before the comparison: a read time of
            // 1500 makes a last chat time of 1500001 count and 1500000 not count. With no read
            // time and no sign-up time, the default 0 makes any chat with a positive time count.
            if (group.getLastChatTime() > readAt * 1000L) {
                count++;
            }
        }
        return count;
    }
}
