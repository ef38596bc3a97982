/*
 * Part of the Lobi API server stand-in (see LobiServer): groups (create, fetch, list, update,
 * icon, wallpaper, invite, kick, part, push, remove, transfer, join, visibility), their chats and
 * replies, and the public groups by category and by search.
 */
package com.melvodor.lobi.stub;

import com.melvodor.lobi.stub.LobiServer.ApiFailure;
import com.melvodor.lobi.stub.LobiServer.Category;
import com.melvodor.lobi.stub.LobiServer.Chat;
import com.melvodor.lobi.stub.LobiServer.Group;
import com.melvodor.lobi.stub.LobiServer.Request;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

final class GroupRoutes {
    /** Items of one public category page. */
    private static final int PAGE = 20;

    private GroupRoutes() {
    }

    static void install(final LobiServer s) {
        s.route("POST", "/1/group", r -> s.groupJson(create(s, r), r.user, 100));
        s.route("POST", "/1/groups", r -> {
            Group g = r.params.containsKey("user_ex_id") ? SdkRoutes.oneOnOne(s, r) : create(s, r);
            return new JSONObject().put("name", g.name).put("uid", g.uid);
        });
        s.route("GET", "/[12]/group/([^/]+)", r -> s.groupJson(visible(s, r, r.match.group(1)), r.user,
                Integer.parseInt(r.param("members_count", "100"))));
        s.route("GET", "/2/group", r -> {
            String exId = r.param("group_ex_id", null);
            for (Group g : s.groups.values()) {
                if (exId != null && exId.equals(g.exId)) {
                    return s.groupJson(visible(s, r, g.uid), r.user, 100);
                }
            }
            return s.groupJson(visible(s, r, r.param("uid", "")), r.user, 100);
        });
        s.route("GET", "/[23]/groups", r -> {
            JSONArray mine = new JSONArray();
            for (Group g : s.groups.values()) {
                if (g.members.contains(r.user.uid) || g.invited.contains(r.user.uid)) {
                    mine.put(s.groupJson(g, r.user, 0));
                }
            }
            return mine;
        });
        s.route("POST", "/1/group/([^/]+)/icon", r -> {
            Group g = led(s, r, r.match.group(1));
            g.icon = UserRoutes.image(s, r, "icon", g.uid);
            return s.groupJson(g, r.user, 100);
        });
        s.route("POST", "/1/group/([^/]+)/wallpaper", r -> {
            Group g = led(s, r, r.match.group(1));
            g.wallpaper = UserRoutes.image(s, r, "wallpaper", g.uid);
            return new JSONObject().put("wallpaper", g.wallpaper);
        });
        s.route("POST", "/1/group/([^/]+)/wallpaper/remove", r -> {
            Group g = led(s, r, r.match.group(1));
            g.wallpaper = "";
            return LobiServer.success(true);
        });
        s.route("POST", "/1/group/([^/]+)/members", r -> invite(s, r, r.match.group(1)));
        s.route("POST", "/1/group/members", r -> invite(s, r, r.param("uid", "")));
        s.route("POST", "/1/group/([^/]+)/kick", r -> kick(s, r, r.match.group(1)));
        s.route("POST", "/1/group/kick", r -> kick(s, r, r.param("uid", "")));
        s.route("POST", "/1/group/([^/]+)/part", r -> LobiServer.success(part(s, r.match.group(1), r.user.uid)));
        s.route("POST", "/1/group/part", r -> {
            boolean done = false;
            for (String uid : LobiServer.uids(r.param("uids", r.params.get("uid")))) {
                done |= part(s, uid, r.user.uid);
            }
            return LobiServer.success(done);
        });
        s.route("POST", "/1/group/([^/]+)/push", r -> {
            Group g = member(s, r, r.match.group(1));
            if ("0".equals(r.params.get("push"))) {
                g.pushOff.add(r.user.uid);
            } else {
                g.pushOff.remove(r.user.uid);
            }
            return LobiServer.success(true);
        });
        s.route("POST", "/1/group/([^/]+)/remove", r -> {
            s.groups.remove(led(s, r, r.match.group(1)).uid);
            return LobiServer.success(true);
        });
        s.route("POST", "/1/group/remove", r -> {
            List<String> uids = LobiServer.uids(r.param("uids", r.params.get("uid")));
            for (String uid : uids) {
                s.groups.remove(led(s, r, uid).uid);
            }
            return LobiServer.success(!uids.isEmpty());
        });
        s.route("POST", "/1/group/transfer", r -> {
            Group g = led(s, r, r.param("uid", ""));
            String to = r.param("user", "");
            if (!g.members.contains(to)) {
                throw new ApiFailure(400, "not a member: " + to);
            }
            g.leader = to;
            return s.groupJson(g, r.user, 100);
        });
        s.route("POST", "/1/group/join", r -> s.groupJson(join(s, r, r.param("uid", "")), r.user, 100));
        s.route("POST", "/2/group/([^/]+)/join", r -> s.groupJson(join(s, r, r.match.group(1)), r.user, 100));
        s.route("POST", "/1/group/join_with_ex_id", r -> {
            String exId = r.param("group_ex_id", null);
            if (exId == null) {
                throw new ApiFailure(400, "group_ex_id is required");
            }
            for (Group g : s.groups.values()) {
                if (exId.equals(g.exId)) {
                    g.invited.add(r.user.uid);
                    return s.groupJson(join(s, r, g.uid), r.user, 100);
                }
            }
            r.params.put("name", r.param("name", exId));
            return s.groupJson(create(s, r), r.user, 100);
        });
        s.route("POST", "/1/group/([^/]+)/visibility", r -> {
            String level = r.param("level", "");
            if (!level.matches("[012]")) {
                throw new ApiFailure(400, "level must be 0, 1 or 2");
            }
            member(s, r, r.match.group(1)).visibility.put(r.user.uid, level);
            return LobiServer.success(true);
        });
        s.route("POST", "/1/group/([^/]+)/chats", r -> {
            Group g = member(s, r, r.match.group(1));
            Chat c = new Chat();
            c.id = s.nextId("c");
            c.group = g.uid;
            c.user = r.user.uid;
            c.type = r.param("type", "normal");
            c.message = r.param("message", "");
            c.replyTo = r.params.get("reply_to");
            c.createdAt = LobiServer.now();
            if ("stamp".equals(r.params.get("image_type"))) {
                c.contentType = "stamp";
                c.url = r.params.get("image");
            } else if (r.files.containsKey("image")) {
                c.contentType = "image";
                c.url = UserRoutes.image(s, r, "image", c.id);
            }
            Chat to = c.replyTo == null ? null : chat(g, c.replyTo);
            if (to != null && !to.user.equals(r.user.uid)) {
                s.notify(to.user, "reply", r.user.uid, g.uid, c.message);
            }
            g.chats.add(c);
            g.lastChatAt = c.createdAt;
            return s.chatJson(c, r.user);
        });
        s.route("GET", "/1/group/([^/]+)/chats/replies", r -> {
            Group g = member(s, r, r.match.group(1));
            return s.chatJson(chat(g, r.param("to", r.param("id", ""))), r.user).getJSONObject("replies");
        });
        s.route("POST", "/1/group/([^/]+)/chats/remove", r -> {
            Group g = member(s, r, r.match.group(1));
            Chat c = chat(g, r.param("id", ""));
            if (!c.user.equals(r.user.uid) && !r.user.uid.equals(g.leader)) {
                throw new ApiFailure(403, "not your message");
            }
            return LobiServer.success(g.chats.remove(c));
        });
        s.route("GET", "/1/public_category", r -> category(s, r));
        s.route("GET", "/1/public_groups", r -> {
            JSONArray found = new JSONArray();
            for (Group g : s.groups.values()) {
                if ("public".equals(g.kind)) {
                    found.put(s.groupJson(g, r.user, 0));
                }
            }
            return found;
        });
        s.route("GET", "/1/public_groups/search", r -> {
            String q = r.param("q", "").toLowerCase();
            String category = r.param("category", null);
            JSONArray items = new JSONArray();
            for (Group g : s.groups.values()) {
                if ("public".equals(g.kind) && in(s, g.category, category)
                        && (g.name + " " + g.description).toLowerCase().contains(q)) {
                    items.put(s.groupJson(g, r.user, 0));
                }
            }
            return new JSONObject().put("items", items);
        });
        // Last, so that the named paths above (join, kick, part ...) are not taken for a uid.
        s.route("POST", "/1/group/([^/]+)", r -> {
            Group g = led(s, r, r.match.group(1));
            g.name = r.param("name", g.name);
            g.description = r.param("description", g.description);
            g.updatedAt = LobiServer.now();
            return s.groupJson(g, r.user, 100);
        });
    }

    /** A new group led by the caller, public with its category when type is "public". */
    static Group create(LobiServer s, Request r) {
        Group g = new Group();
        g.uid = s.nextId("g");
        g.name = r.param("name", null);
        if (g.name == null) {
            throw new ApiFailure(400, "name is required");
        }
        g.description = r.param("description", "");
        g.exId = r.params.get("group_ex_id");
        g.kind = "public".equals(r.params.get("type")) ? "public" : "private";
        g.leader = r.user.uid;
        g.members.add(r.user.uid);
        g.updatedAt = LobiServer.now();
        String name = r.param("category", null);
        if ("public".equals(g.kind) && name != null) {
            for (Category c : s.categories.values()) {
                g.category = name.equals(c.name) ? c.id : g.category;
            }
            if (g.category == null) {
                Category c = new Category();
                c.id = s.nextId("cat");
                c.name = name;
                s.categories.put(c.id, c);
                g.category = c.id;
            }
        }
        s.groups.put(g.uid, g);
        for (String uid : LobiServer.uids(r.params.get("users"))) {
            g.invited.add(s.user(uid).uid);
            s.notify(uid, "invited", r.user.uid, g.uid, g.name);
        }
        return g;
    }

    /** A group the caller may see: public, or one it is in or invited to. */
    private static Group visible(LobiServer s, Request r, String uid) {
        Group g = s.group(uid);
        if (!"public".equals(g.kind) && !g.members.contains(r.user.uid) && !g.invited.contains(r.user.uid)) {
            throw new ApiFailure(403, "private group");
        }
        return g;
    }

    private static Group member(LobiServer s, Request r, String uid) {
        Group g = s.group(uid);
        if (!g.members.contains(r.user.uid)) {
            throw new ApiFailure(403, "not a member of " + uid);
        }
        return g;
    }

    private static Group led(LobiServer s, Request r, String uid) {
        Group g = s.group(uid);
        if (!r.user.uid.equals(g.leader)) {
            throw new ApiFailure(403, "only the leader may do this");
        }
        return g;
    }

    private static Chat chat(Group g, String id) {
        for (Chat c : g.chats) {
            if (c.id.equals(id)) {
                return c;
            }
        }
        throw new ApiFailure(404, "no such message: " + id);
    }

    /** Members invite users (user or users, "u1,u2"); each gets an "invited" notification. */
    private static JSONObject invite(LobiServer s, Request r, String uid) throws JSONException {
        Group g = member(s, r, uid);
        List<String> uids = LobiServer.uids(r.param("users", r.params.get("user")));
        for (String invited : uids) {
            if (!g.members.contains(invited) && g.invited.add(s.user(invited).uid)) {
                s.notify(invited, "invited", r.user.uid, g.uid, g.name);
            }
        }
        return LobiServer.success(!uids.isEmpty());
    }

    private static JSONObject kick(LobiServer s, Request r, String uid) throws JSONException {
        Group g = led(s, r, uid);
        boolean done = false;
        for (String kicked : LobiServer.uids(r.param("user", r.params.get("users")))) {
            done |= !kicked.equals(g.leader) && (g.members.remove(kicked) | g.invited.remove(kicked));
        }
        return LobiServer.success(done);
    }

    /** Leaves (or refuses the invitation); a leaving leader hands over, and the last one ends it. */
    private static boolean part(LobiServer s, String uid, String user) {
        Group g = s.group(uid);
        boolean done = g.members.remove(user) | g.invited.remove(user);
        if (user.equals(g.leader)) {
            if (g.members.isEmpty()) {
                s.groups.remove(uid);
            } else {
                g.leader = g.members.iterator().next();
            }
        }
        return done;
    }

    /** Accepts an invitation, or enters a public group. */
    private static Group join(LobiServer s, Request r, String uid) {
        Group g = s.group(uid);
        if (!"public".equals(g.kind) && !g.invited.contains(r.user.uid) && !g.members.contains(r.user.uid)) {
            throw new ApiFailure(403, "not invited to " + uid);
        }
        g.invited.remove(r.user.uid);
        if (g.members.add(r.user.uid) && !r.user.uid.equals(g.leader)) {
            s.notify(g.leader, "joined", r.user.uid, g.uid, g.name);
        }
        return g;
    }

    /**
     * The top category lists the top categories; a category lists the categories in it, or else a
     * page of its public groups.
     */
    private static JSONObject category(LobiServer s, Request r) throws JSONException {
        String id = r.param("category", null);
        JSONArray items = new JSONArray();
        for (Category c : s.categories.values()) {
            if (id == null ? c.parent == null : id.equals(c.parent)) {
                items.put(new JSONObject().put("category", categoryJson(c)));
            }
        }
        if (id == null) {
            return new JSONObject().put("id", "root").put("name", "public groups").put("type", "root")
                    .put("items", items).put("next_page", "-1");
        }
        Category c = s.categories.get(id);
        if (c == null) {
            throw new ApiFailure(404, "no such category: " + id);
        }
        if (items.length() > 0) {
            return categoryJson(c).put("items", items).put("next_page", "-1");
        }
        List<Group> in = new ArrayList<>();
        for (Group g : s.groups.values()) {
            if (id.equals(g.category)) {
                in.add(g);
            }
        }
        int from = Integer.parseInt(r.param("page", "0"));
        int to = Math.min(in.size(), from + PAGE);
        for (Group g : in.subList(Math.min(from, to), to)) {
            items.put(new JSONObject().put("group", s.groupJson(g, r.user, 0)));
        }
        return categoryJson(c).put("items", items)
                .put("next_page", to < in.size() ? String.valueOf(to) : "-1");
    }

    /** Whether category id lies in the category "within" (null or "root" hold every one). */
    private static boolean in(LobiServer s, String id, String within) {
        if (within == null || "root".equals(within)) {
            return true;
        }
        for (Category c = id == null ? null : s.categories.get(id); c != null; c = c.parent == null ? null : s.categories.get(c.parent)) {
            if (within.equals(c.id)) {
                return true;
            }
        }
        return false;
    }

    private static JSONObject categoryJson(Category c) throws JSONException {
        return new JSONObject().put("id", c.id).put("name", c.name).put("title", c.name)
                .put("type", "category").put("parent_id", c.parent == null ? "root" : c.parent)
                .put("has_prize", c.prize ? "1" : "0").put("is_authorized", c.authorized ? "1" : "0");
    }
}
