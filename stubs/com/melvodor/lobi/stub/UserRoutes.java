/*
 * Part of the Lobi API server stand-in (see LobiServer): sign-up and tokens, the current user's
 * profile, settings, contacts and blocking, user search and reports, notifications, the public
 * groups a profile shows, terms, bind, the SDK report, ad tracking and the
 * recommended ad.
 */
package com.melvodor.lobi.stub;

import com.melvodor.lobi.stub.LobiServer.ApiFailure;
import com.melvodor.lobi.stub.LobiServer.Group;
import com.melvodor.lobi.stub.LobiServer.Notification;
import com.melvodor.lobi.stub.LobiServer.Request;
import com.melvodor.lobi.stub.LobiServer.User;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

/**
 * Registers the user-side routes on the server s, which work on its shared state: users keyed by
 * uid, groups, notifications, images, ads and the records list, where reports, bind tokens and ad
 * tracking are kept as colon-joined strings. Sign-up and token exchange are open routes, and the
 * others act for r.user. A token exchange that finds the user replaces that user's token with a
 * new random UUID. Settings are strings in the user's settings map, read with a default of "0" for
 * the auto_add keys and "1" for the rest. Notifications are read newest first from the end of
 * s.notifications, filtered by recipient and by a numeric id below older_than, up to count.
 * Visible groups are public groups the owner is in whose level for the owner ("2" when none is
 * set) is "2", or "1" with the viewer among the owner's contacts, or any level when the viewer is
 * the owner; they are paged by an offset cursor, where "0" ends.
 */
final class UserRoutes {
    private static final String[] SETTINGS = {"searchable", "auto_add_facebook", "auto_add_email",
            "auto_add_mixi", "auto_add_twitter", "receive_friends_notice", "receive_news_notice"};

    private UserRoutes() {
    }

    static void install(final LobiServer s) {
        s.openRoute("POST", "/2/signup/free", r -> {
            User u = new User();
            u.uid = s.nextId("u");
            u.token = UUID.randomUUID().toString();
            u.name = r.param("name", r.param("base_name", "user " + u.uid));
            u.exId = r.params.get("ex_id");
            s.users.put(u.uid, u);
            return s.userJson(u, u);
        });
        // The ranking side sends the current token as a refresh_token grant.
        s.openRoute("POST", "/oauth/access_token", r -> {
            User u = s.userByToken(r.param("token", r.param("refresh_token", "")));
            if (u == null) {
                throw new ApiFailure(401, "invalid token");
            }
            u.token = UUID.randomUUID().toString();
            return new JSONObject().put("access_token", u.token);
        });
        s.route("GET", "/1/me", r -> s.userJson(r.user, r.user));
        s.route("GET", "/1/me/settings", r -> {
            JSONObject json = new JSONObject();
            for (String key : SETTINGS) {
                json.put(key, r.user.settings.getOrDefault(key, key.startsWith("auto_add") ? "0" : "1"));
            }
            return json.put("push", new JSONObject().put("enabledType", r.user.settings.getOrDefault("push", "0"))
                    .put("enabledFrom", "0").put("enabledTil", "24").put("timeZone", "UTC").put("sound", "1"));
        });
        s.route("POST", "/1/me/settings/searchable", r -> {
            r.user.settings.put("searchable", "1".equals(r.params.get("searchable")) ? "1" : "0");
            return LobiServer.success(true);
        });
        s.route("POST", "/1/me/profile", r -> {
            r.user.name = r.param("name", r.user.name);
            r.user.description = r.param("description", r.user.description);
            return LobiServer.success(true);
        });
        s.route("POST", "/1/me/icon", r -> {
            r.user.icon = image(s, r, "icon", r.user.uid);
            return new JSONObject().put("icon", r.user.icon);
        });
        s.route("POST", "/1/me/cover", r -> {
            r.user.cover = image(s, r, "cover", r.user.uid);
            return new JSONObject().put("cover", r.user.cover);
        });
        s.route("POST", "/1/me/ex_id", r -> {
            r.user.exId = r.param("ex_id", null);
            return LobiServer.success(r.user.exId != null);
        });
        s.route("GET", "/1/me/contacts", r -> s.usersJson(r.user.contacts, r.user));
        s.route("POST", "/1/me/contacts", r -> {
            for (String uid : LobiServer.uids(r.param("user", r.params.get("users")))) {
                if (!uid.equals(r.user.uid) && r.user.contacts.add(s.user(uid).uid)) {
                    s.notify(uid, "contact", r.user.uid, null, r.user.name + " added you");
                }
            }
            return LobiServer.success(true);
        });
        s.route("POST", "/1/me/contacts/remove", r ->
                LobiServer.success(r.user.contacts.removeAll(LobiServer.uids(r.params.get("user")))));
        s.route("GET", "/1/me/blocking_users", r -> s.usersJson(r.user.blocking, r.user));
        s.route("POST", "/1/me/blocking_users", r -> {
            for (String uid : LobiServer.uids(r.param("user", r.params.get("users")))) {
                r.user.blocking.add(s.user(uid).uid);
                r.user.contacts.remove(uid);
            }
            return LobiServer.success(true);
        });
        s.route("POST", "/1/me/blocking_users/remove", r ->
                LobiServer.success(r.user.blocking.removeAll(LobiServer.uids(r.param("user", r.params.get("users"))))));
        s.route("POST", "/1/notify_contacts", r -> {
            for (String uid : r.user.contacts) {
                s.notify(uid, "news", r.user.uid, null, r.param("message", r.user.name + " is playing"));
            }
            return LobiServer.success(!r.user.contacts.isEmpty());
        });
        s.route("GET", "/1/users/search", r -> {
            String q = r.param("q", "").toLowerCase();
            List<String> found = new ArrayList<>();
            for (User u : s.users.values()) {
                if (u != r.user && u.name.toLowerCase().contains(q) && !r.user.blocking.contains(u.uid)
                        && !"0".equals(u.settings.get("searchable"))) {
                    found.add(u.uid);
                }
            }
            return s.usersJson(found, r.user);
        });
        s.route("POST", "/1/user/report", r -> {
            s.records.add("report:" + s.user(r.param("user", "")).uid + ":" + r.param("reason", ""));
            return LobiServer.success(true);
        });
        s.route("GET", "/2/notifications", r -> {
            JSONArray page = new JSONArray();
            long olderThan = Long.parseLong(r.param("older_than", String.valueOf(Long.MAX_VALUE)));
            int count = Integer.parseInt(r.param("count", "30"));
            for (int i = s.notifications.size() - 1; i >= 0 && page.length() < count; i--) {
                Notification n = s.notifications.get(i);
                if (n.to.equals(r.user.uid) && Long.parseLong(n.id) < olderThan) {
                    page.put(new JSONObject().put("id", n.id).put("type", n.type).put("title", n.title)
                            .put("message", n.message).put("created_at", n.createdAt)
                            .put("user", s.userJson(s.users.get(n.from), r.user))
                            .put("group", n.group == null ? null : s.groupJson(s.groups.get(n.group), r.user, 0))
                            .put("items", new JSONArray()));
                }
            }
            return page;
        });
        s.route("GET", "/1/me/profile/visible_groups", r -> visibleGroups(s, r, r.user));
        s.route("GET", "/1/user/([^/]+)/visible_groups", r -> visibleGroups(s, r, s.user(r.match.group(1))));
        s.route("GET", "/1/terms", r -> new JSONObject().put("terms",
                "Terms of use for " + r.user.name + ": be kind in chats and groups."));
        s.route("POST", "/1/bind/start", r -> {
            String bindToken = UUID.randomUUID().toString();
            s.records.add("bind:" + r.user.uid + ":" + bindToken);
            return new JSONObject().put("bind_token", bindToken);
        });
        s.route("GET", "/1/sdk/report", r -> new JSONObject().put("url", "http://127.0.0.1:" + s.getPort() + "/")
                .put("title", r.user.name).put("message", count(s, r.user) + " groups")
                .put("long_message", count(s, r.user) + " groups, " + r.user.contacts.size() + " contacts"));
        for (final String kind : new String[] {"click", "imp", "conversion"}) {
            s.route("POST", "/1/ad/tracking/" + kind, r -> {
                s.records.add(kind + ":" + r.param("ad_id", "") + ":" + r.param("install_id", ""));
                return LobiServer.success(r.params.containsKey("ad_id"));
            });
        }
        s.route("GET", "/1/ad/recommends", r -> {
            if (s.ads.isEmpty()) {
                throw new ApiFailure(404, "no ad to recommend");
            }
            return s.ads.get(0);
        });
        s.route("GET", "/1/ad/new_ad", r -> new JSONObject());
    }

    /** The URL the uploaded image part is kept at, or the form value when none was uploaded. */
    static String image(LobiServer s, Request r, String part, String owner) {
        byte[] bytes = r.files.get(part);
        if (bytes == null) {
            return r.param(part, "");
        }
        s.images.put("/img/" + owner + "/" + part, bytes);
        return "http://127.0.0.1:" + s.getPort() + "/img/" + owner + "/" + part + "?bytes=" + bytes.length;
    }

    private static int count(LobiServer s, User u) {
        int n = 0;
        for (Group g : s.groups.values()) {
            n += g.members.contains(u.uid) ? 1 : 0;
        }
        return n;
    }

    /**
     * The public groups owner is in that the viewer may see, with owner's level, paged by cursor
     * (an offset; "0" ends) and count.
     */
    private static JSONObject visibleGroups(LobiServer s, Request r, User owner) throws JSONException {
        List<Group> shown = new ArrayList<>();
        for (Group g : s.groups.values()) {
            String level = g.visibility.getOrDefault(owner.uid, "2");
            if ("public".equals(g.kind) && g.members.contains(owner.uid) && (owner == r.user
                    || "2".equals(level) || "1".equals(level) && owner.contacts.contains(r.user.uid))) {
                shown.add(g);
            }
        }
        int from = Integer.parseInt(r.param("cursor", "0"));
        int to = Math.min(shown.size(), from + Integer.parseInt(r.param("count", "20")));
        JSONArray page = new JSONArray();
        for (Group g : shown.subList(Math.min(from, to), to)) {
            page.put(new JSONObject().put("group", s.groupJson(g, r.user, 0))
                    .put("visibility", g.visibility.getOrDefault(owner.uid, "2")));
        }
        return new JSONObject().put("public_groups", page)
                .put("next_cursor", to < shown.size() ? String.valueOf(to) : "0");
    }
}
