/*
 * Part of the Lobi API server stand-in (see LobiServer): what the chat screen reads beyond the
 * group routes, a group's chats and a group fetched by its external id.
 */
package com.melvodor.lobi.stub;

import com.melvodor.lobi.stub.LobiServer.ApiFailure;
import com.melvodor.lobi.stub.LobiServer.Chat;
import com.melvodor.lobi.stub.LobiServer.Group;
import com.melvodor.lobi.stub.LobiServer.Request;

import org.json.JSONArray;
import org.json.JSONObject;

final class ChatRoutes {

    private ChatRoutes() {
    }

    static void install(final LobiServer s) {
        // The chats that are no reply, oldest first; each carries its replies.
        s.route("GET", "/1/group/([^/]+)/chats", r -> {
            Group g = readable(s.group(r.match.group(1)), r);
            JSONArray chats = new JSONArray();
            for (Chat c : g.chats) {
                if (c.replyTo == null) {
                    chats.put(s.chatJson(c, r.user));
                }
            }
            return new JSONObject().put("chats", chats);
        });
        // Looking a group up by its external id joins nobody.
        s.route("GET", "/1/group", r -> {
            String exId = r.param("group_ex_id", "");
            for (Group g : s.groups.values()) {
                if (exId.equals(g.exId)) {
                    return s.groupJson(readable(g, r), r.user, 100);
                }
            }
            throw new ApiFailure(404, "no group with external id " + exId);
        });
    }

    /** Public groups, the viewer's groups and groups a game names by external id can be read. */
    private static Group readable(Group g, Request r) {
        if (!"public".equals(g.kind) && g.exId == null && !g.members.contains(r.user.uid)) {
            throw new ApiFailure(403, "private group");
        }
        return g;
    }
}
