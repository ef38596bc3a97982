/*
 * Stand-in for the Lobi SDK's API server (api.lobi.co): one JDK HttpServer on 127.0.0.1 at a port
 * chosen at start, answering the requests of com.melvodor.lobi.libnakamap.api from in-memory users,
 * groups, members, chats, contacts, notifications and categories that those requests create, and
 * the ads it is given to recommend.
 * Replies are computed from what was sent; an error reply is {"error":[...]} with a 4xx status.
 * Uploaded images are kept and served at the URLs handed out for them (/img/...).
 * Other areas add their routes through httpServer() and the data accessors (see StubServerConfig
 * for pointing ApiClient at it).
 */
package com.melvodor.lobi.stub;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.zip.GZIPOutputStream;

public final class LobiServer {

    /** A user; contacts and blocking hold uids. */
    public static final class User {
        public String uid, token, name, description = "", icon = "", cover = "", exId;
        public final Map<String, String> settings = new HashMap<>();
        public final Set<String> contacts = new LinkedHashSet<>();
        public final Set<String> blocking = new LinkedHashSet<>();
    }

    /** A group; kind is "public" or "private"; visibility maps member uid to level "0"/"1"/"2". */
    public static final class Group {
        public String uid, exId, name, description = "", icon = "", wallpaper = "", kind, category, leader;
        public long updatedAt, lastChatAt;
        public final Set<String> members = new LinkedHashSet<>();
        public final Set<String> invited = new LinkedHashSet<>();
        public final Set<String> pushOff = new LinkedHashSet<>();
        public final Map<String, String> visibility = new HashMap<>();
        public final List<Chat> chats = new ArrayList<>();
    }

    public static final class Chat {
        public String id, group, user, type, contentType, message, url, replyTo;
        public long createdAt;
    }

    public static final class Notification {
        public String id, to, type, title, message, from, group;
        public long createdAt;
    }

    /**
     * A public-groups category, made by the first public group created in it; parent is the id of
     * the category it sits in (null at the top), prize and authorized are its header flags.
     */
    public static final class Category {
        public String id, name, parent;
        public boolean prize, authorized;
    }

    /** A community topic: type "group", "groups" or "ad_communities", with the uids of its groups. */
    public static final class Topic {
        public String type, title, description = "";
        public final List<String> groups = new ArrayList<>();
    }

    /** One request as a route sees it. */
    public static final class Request {
        public String method, path;
        public Matcher match;
        public final Map<String, String> params = new LinkedHashMap<>();
        /** Uploaded file parts: part name to their bytes. */
        public final Map<String, byte[]> files = new HashMap<>();
        public User user;

        public String param(String key, String fallback) {
            String value = params.get(key);
            return value == null || value.isEmpty() ? fallback : value;
        }
    }

    /** Thrown by a route to answer {"error":[message]} with status. */
    public static final class ApiFailure extends RuntimeException {
        final int status;

        public ApiFailure(int status, String message) {
            super(message);
            this.status = status;
        }
    }

    public interface Route {
        Object answer(Request request) throws JSONException;
    }

    private static final class Entry {
        final String method;
        final Pattern pattern;
        final boolean open;
        final Route route;

        Entry(String method, String pattern, boolean open, Route route) {
            this.method = method;
            this.pattern = Pattern.compile(pattern);
            this.open = open;
            this.route = route;
        }
    }

    private final HttpServer server;
    private final ExecutorService pool = Executors.newCachedThreadPool();
    private final List<Entry> routes = new ArrayList<>();
    private int seq = 0;

    public final Map<String, User> users = new LinkedHashMap<>();
    public final Map<String, Group> groups = new LinkedHashMap<>();
    public final List<Notification> notifications = new ArrayList<>();
    public final Map<String, Category> categories = new LinkedHashMap<>();
    public final List<Topic> topics = new ArrayList<>();
    /**
     * The ads to recommend, with "id", "title", "description", "icon_url", "image_url", "store_url",
     * "tracking_code"; GET /1/ad/recommends answers the first.
     */
    public final List<JSONObject> ads = new ArrayList<>();
    /** Reported users, ad tracking and bind tokens, as "kind:detail" lines. */
    public final List<String> records = new ArrayList<>();
    /** Uploaded images by the path of their URL. */
    public final Map<String, byte[]> images = new HashMap<>();

    private LobiServer() throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.setExecutor(pool);
        server.createContext("/", this::handle);
        server.createContext("/img/", this::image);
        UserRoutes.install(this);
        GroupRoutes.install(this);
        SdkRoutes.install(this);
        ChatRoutes.install(this);
        ProfileRoutes.install(this);
        CommunityRoutes.install(this);
        RankingRoutes.install(this);
    }

    public static LobiServer start() {
        try {
            LobiServer lobi = new LobiServer();
            lobi.server.start();
            return lobi;
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    public int getPort() {
        return server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
        pool.shutdownNow();
    }

    public HttpServer httpServer() {
        return server;
    }

    /** Adds a route that needs a valid token; pattern is a regex over the whole path. */
    public void route(String method, String pattern, Route route) {
        routes.add(new Entry(method, pattern, false, route));
    }

    /** Adds a route that answers without a token. */
    public void openRoute(String method, String pattern, Route route) {
        routes.add(new Entry(method, pattern, true, route));
    }

    public synchronized String nextId(String prefix) {
        return prefix + (++seq);
    }

    public static long now() {
        return System.currentTimeMillis() / 1000;
    }

    public synchronized User userByToken(String token) {
        for (User u : users.values()) {
            if (u.token.equals(token)) {
                return u;
            }
        }
        return null;
    }

    public synchronized User user(String uid) {
        User u = users.get(uid);
        if (u == null) {
            throw new ApiFailure(404, "no such user: " + uid);
        }
        return u;
    }

    public synchronized Group group(String uid) {
        Group g = groups.get(uid);
        if (g == null) {
            throw new ApiFailure(404, "no such group: " + uid);
        }
        return g;
    }

    public synchronized void notify(String to, String type, String from, String group, String message) {
        Notification n = new Notification();
        n.id = String.valueOf(notifications.size() + 1);
        n.to = to;
        n.type = type;
        n.from = from;
        n.group = group;
        n.title = users.get(from).name;
        n.message = message;
        n.createdAt = now();
        notifications.add(n);
    }

    /** A user as the API shows it; the token only to the user itself. */
    public JSONObject userJson(User u, User viewer) throws JSONException {
        JSONObject json = new JSONObject().put("uid", u.uid).put("name", u.name)
                .put("description", u.description).put("icon", u.icon).put("cover", u.cover)
                .put("is_default", "1").put("app", new JSONObject().put("name", "GravityBall"));
        return u == viewer ? json.put("token", u.token) : json;
    }

    public JSONObject usersJson(Iterable<String> uids, User viewer) throws JSONException {
        JSONArray array = new JSONArray();
        for (String uid : uids) {
            array.put(userJson(users.get(uid), viewer));
        }
        return new JSONObject().put("users", array);
    }

    /** The viewer's relation to g: "mine" (leader), "member", "invited", or g's kind. */
    public static String relation(Group g, User viewer) {
        if (viewer != null && viewer.uid.equals(g.leader)) {
            return "mine";
        }
        if (viewer != null && g.members.contains(viewer.uid)) {
            return "member";
        }
        if (viewer != null && g.invited.contains(viewer.uid)) {
            return "invited";
        }
        return g.kind;
    }

    /** A group with at most membersCount of its members. */
    public JSONObject groupJson(Group g, User viewer, int membersCount) throws JSONException {
        JSONArray members = new JSONArray();
        for (String uid : g.members) {
            if (members.length() < membersCount) {
                members.put(userJson(users.get(uid), viewer));
            }
        }
        return new JSONObject().put("uid", g.uid).put("name", g.name).put("description", g.description)
                .put("icon", g.icon).put("wallpaper", g.wallpaper).put("type", relation(g, viewer))
                .put("stream_host", "127.0.0.1:" + getPort()).put("members_count", g.members.size())
                .put("last_chat_at", g.lastChatAt).put("updated_at", g.updatedAt)
                .put("is_official", "0").put("is_verified", "0").put("is_hello", "0")
                .put("has_more_groups", "0").put("push", viewer != null && g.pushOff.contains(viewer.uid) ? "0" : "1")
                .put("members", members);
    }

    public JSONObject chatJson(Chat c, User viewer) throws JSONException {
        JSONArray replies = new JSONArray();
        for (Chat r : groups.get(c.group).chats) {
            if (c.id.equals(r.replyTo)) {
                replies.put(chatJson(r, viewer));
            }
        }
        return new JSONObject().put("id", c.id).put("type", c.type).put("content_type", c.contentType)
                .put("message", c.message).put("url", c.url).put("created_at", c.createdAt)
                .put("user", userJson(users.get(c.user), viewer)).put("refers", new JSONArray())
                .put("replies", new JSONObject().put("count", replies.length()).put("chats", replies));
    }

    /** The uids in a "u1,u2," list. */
    public static List<String> uids(String list) {
        List<String> uids = new ArrayList<>();
        for (String uid : (list == null ? "" : list).split(",")) {
            if (!uid.trim().isEmpty()) {
                uids.add(uid.trim());
            }
        }
        return uids;
    }

    public static JSONObject success(boolean done) throws JSONException {
        return new JSONObject().put("success", done ? "1" : "0");
    }

    private void handle(HttpExchange exchange) throws IOException {
        int status = 200;
        String body;
        try {
            Request request = read(exchange);
            SdkRoutes.resolveExIds(this, request);
            Entry found = null;
            for (Entry e : routes) {
                Matcher m = e.pattern.matcher(request.path);
                if (e.method.equals(request.method) && m.matches()) {
                    found = e;
                    request.match = m;
                    break;
                }
            }
            if (found == null) {
                throw new ApiFailure(404, "no route: " + request.method + " " + request.path);
            }
            if (!found.open) {
                request.user = userByToken(request.param("token", ""));
                if (request.user == null) {
                    throw new ApiFailure(401, "invalid token");
                }
            }
            Object answer;
            synchronized (this) {
                answer = found.route.answer(request);
            }
            body = answer.toString();
        } catch (ApiFailure e) {
            status = e.status;
            body = "{\"error\":[" + JSONObject.quote(e.getMessage()) + "]}";
        } catch (JSONException | RuntimeException e) {
            status = 500;
            body = "{\"error\":[" + JSONObject.quote(String.valueOf(e)) + "]}";
        }
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        String accept = exchange.getRequestHeaders().getFirst("Accept-Encoding");
        if (accept != null && accept.contains("gzip")) {
            ByteArrayOutputStream zipped = new ByteArrayOutputStream();
            try (GZIPOutputStream gzip = new GZIPOutputStream(zipped)) {
                gzip.write(bytes);
            }
            bytes = zipped.toByteArray();
            exchange.getResponseHeaders().set("Content-Encoding", "gzip");
        }
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    private void image(HttpExchange exchange) throws IOException {
        byte[] bytes;
        synchronized (this) {
            bytes = images.get(exchange.getRequestURI().getRawPath());
        }
        exchange.sendResponseHeaders(bytes == null ? 404 : 200, bytes == null ? -1 : bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes == null ? new byte[0] : bytes);
        }
    }

    /** Query, url-encoded form and multipart text parts go to params; file parts to files. */
    private static Request read(HttpExchange exchange) throws IOException {
        Request request = new Request();
        request.method = exchange.getRequestMethod();
        request.path = exchange.getRequestURI().getRawPath();
        parseForm(exchange.getRequestURI().getRawQuery(), request.params);
        byte[] body = readAll(exchange.getRequestBody());
        String type = exchange.getRequestHeaders().getFirst("Content-Type");
        if (type != null && type.startsWith("multipart/form-data")) {
            parseMultipart(body, type.replaceAll(".*boundary=\"?([^\";]+).*", "$1"), request);
        } else if (body.length > 0) {
            parseForm(new String(body, StandardCharsets.UTF_8), request.params);
        }
        return request;
    }

    private static void parseForm(String form, Map<String, String> params) throws IOException {
        if (form == null || form.isEmpty()) {
            return;
        }
        for (String pair : form.split("&")) {
            int eq = pair.indexOf('=');
            String key = eq < 0 ? pair : pair.substring(0, eq);
            String value = eq < 0 ? "" : pair.substring(eq + 1);
            params.put(URLDecoder.decode(key, "UTF-8"), URLDecoder.decode(value, "UTF-8"));
        }
    }

    private static void parseMultipart(byte[] body, String boundary, Request request) {
        // ISO-8859-1 keeps one char per byte, so part lengths stay byte counts.
        String text = new String(body, StandardCharsets.ISO_8859_1);
        for (String part : text.split("--" + Pattern.quote(boundary))) {
            int split = part.indexOf("\r\n\r\n");
            if (split < 0) {
                continue;
            }
            String head = part.substring(0, split);
            String content = part.substring(split + 4, Math.max(split + 4, part.length() - 2));
            Matcher name = Pattern.compile("name=\"([^\"]*)\"").matcher(head);
            if (!name.find()) {
                continue;
            }
            if (head.contains("filename=")) {
                request.files.put(name.group(1), content.getBytes(StandardCharsets.ISO_8859_1));
            } else {
                request.params.put(name.group(1), new String(
                        content.getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8));
            }
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[4096];
        for (int n; (n = in.read(buffer)) != -1;) {
            out.write(buffer, 0, n);
        }
        return out.toByteArray();
    }
}
