/*
 * Part of the Lobi API server stand-in (see LobiServer): the community's topics and its prize
 * groups, from the topics and the categories' prize flags the server was given.
 */
package com.melvodor.lobi.stub;

import com.melvodor.lobi.stub.LobiServer.Category;
import com.melvodor.lobi.stub.LobiServer.Group;
import com.melvodor.lobi.stub.LobiServer.Topic;

import org.json.JSONArray;
import org.json.JSONObject;

final class CommunityRoutes {

    private CommunityRoutes() {
    }

    static void install(final LobiServer s) {
        s.route("GET", "/1/public_category/topics", r -> {
            JSONArray topics = new JSONArray();
            for (Topic t : s.topics) {
                JSONArray groups = new JSONArray();
                for (String uid : t.groups) {
                    groups.put(s.groupJson(s.group(uid), r.user, 0));
                }
                topics.put(new JSONObject().put("type", t.type).put("title", t.title)
                        .put("description", t.description).put("groups", groups));
            }
            return new JSONObject().put("topics", topics);
        });
        s.route("GET", "/1/public_groups/prize", r -> {
            JSONArray items = new JSONArray();
            for (Group g : s.groups.values()) {
                Category c = g.category == null ? null : s.categories.get(g.category);
                if ("public".equals(g.kind) && c != null && c.prize) {
                    items.put(s.groupJson(g, r.user, 0));
                }
            }
            return new JSONObject().put("items", items);
        });
    }
}
