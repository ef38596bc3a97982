/*
 * Part of the Lobi API server stand-in (see LobiServer): what the SDK's calls for games need beyond
 * the app's routes. Groups and users named by their external ids (a group's path segment and uid
 * param, the user and users params) are resolved to their uids before routing; a 1-on-1 group by
 * the other user's external id; the unread chats of a group since a given time; stamp packs each
 * user has unlocked.
 */
package com.melvodor.lobi.stub;

import com.melvodor.lobi.stub.LobiServer.ApiFailure;
import com.melvodor.lobi.stub.LobiServer.Chat;
import com.melvodor.lobi.stub.LobiServer.Group;
import com.melvodor.lobi.stub.LobiServer.Request;
import com.melvodor.lobi.stub.LobiServer.User;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

final class SdkRoutes {
    private static final Pattern GROUP_PATH = Pattern.compile("(/[12]/group/)([^/]+)(.*)");

    private SdkRoutes() {
    }

    static void install(final LobiServer s) {
        s.route("GET", "/1/group/([^/]+)/unread_count", r -> {
            Group g = s.group(r.match.group(1));
            if (!g.members.contains(r.user.uid)) {
                throw new ApiFailure(403, "not a member of " + g.uid);
            }
            long since = Long.parseLong(r.param("last_chat_at", "0"));
            int count = 0;
            for (Chat c : g.chats) {
                count += c.createdAt > since && !c.user.equals(r.user.uid) ? 1 : 0;
            }
            return new JSONObject().put("count", count);
        });
        s.route("GET", "/1/me/stamps/([^/]+)", r -> new JSONObject().put("stamp_id", r.match.group(1))
                .put("unlocked", s.records.contains(stamp(r)) ? "1" : "0"));
        s.route("POST", "/1/me/stamps/([^/]+)/unlock", r -> {
            if (!s.records.contains(stamp(r))) {
                s.records.add(stamp(r));
            }
            return LobiServer.success(true);
        });
    }

    private static String stamp(Request r) {
        return "stamp:" + r.user.uid + ":" + r.match.group(1);
    }

    /** The 1-on-1 group of the caller and the user of user_ex_id, made on the first call. */
    static Group oneOnOne(LobiServer s, Request r) {
        User other = null;
        for (User u : s.users.values()) {
            other = r.params.get("user_ex_id").equals(u.exId) ? u : other;
        }
        if (other == null) {
            throw new ApiFailure(404, "no user with external id " + r.params.get("user_ex_id"));
        }
        for (Group g : s.groups.values()) {
            if (s.records.contains("1on1:" + g.uid) && g.members.contains(r.user.uid)
                    && g.members.contains(other.uid)) {
                return g;
            }
        }
        r.params.put("name", other.name);
        Group g = GroupRoutes.create(s, r);
        g.members.add(other.uid);
        s.records.add("1on1:" + g.uid);
        return g;
    }

    /** Puts uids where a request names groups or users by their external ids. */
    static void resolveExIds(LobiServer s, Request r) {
        synchronized (s) {
            Matcher m = GROUP_PATH.matcher(r.path);
            if (m.matches()) {
                r.path = m.group(1) + groupUid(s, m.group(2)) + m.group(3);
            }
            if (r.params.containsKey("uid")) {
                r.params.put("uid", groupUid(s, r.params.get("uid")));
            }
            for (String key : new String[] {"user", "users"}) {
                if (r.params.containsKey(key)) {
                    List<String> uids = new ArrayList<>();
                    for (String id : LobiServer.uids(r.params.get(key))) {
                        for (User u : s.users.values()) {
                            id = id.equals(u.exId) ? u.uid : id;
                        }
                        uids.add(id);
                    }
                    r.params.put(key, String.join(",", uids));
                }
            }
        }
    }

    private static String groupUid(LobiServer s, String id) {
        for (Group g : s.groups.values()) {
            if (id.equals(g.exId)) {
                return g.uid;
            }
        }
        return id;
    }
}
