/*
 * Stand-in for the Lobi API server's profile request (GET /1/user/status, token and uid): the
 * user's status as the profile screen shows it, computed from LobiServer's users and groups.
 */
package com.melvodor.lobi.stub;

import com.melvodor.lobi.stub.LobiServer.Group;
import com.melvodor.lobi.stub.LobiServer.User;

import org.json.JSONArray;
import org.json.JSONObject;

final class ProfileRoutes {

    private ProfileRoutes() {
    }

    static void install(LobiServer s) {
        s.route("GET", "/1/user/status", r -> {
            User owner = s.user(r.param("uid", ""));
            JSONArray groups = new JSONArray();
            for (Group g : s.groups.values()) {
                String level = g.visibility.getOrDefault(owner.uid, "2");
                // The groups owner shows to this viewer, as the visible_groups requests list them.
                if ("public".equals(g.kind) && g.members.contains(owner.uid) && (owner == r.user
                        || "2".equals(level) || "1".equals(level) && owner.contacts.contains(r.user.uid))) {
                    groups.put(s.groupJson(g, r.user, 0));
                }
            }
            return new JSONObject().put("user", s.userJson(owner, r.user))
                    .put("public_groups", groups)
                    .put("public_groups_count", String.valueOf(groups.length()))
                    .put("rankings", new JSONArray());
        });
    }
}
