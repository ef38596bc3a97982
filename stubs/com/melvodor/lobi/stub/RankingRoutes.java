/*
 * Stand-in for the SDK's score server (the ranking side's "scores" host), installed on the
 * LobiServer stand-in: a nonce for each score post, the server date (ping), the signed score post,
 * the game's rankings and one ranking's pages. Every score sent is kept with its user and time; a
 * ranking exists once a score was sent to it, and its pages rank each user's best score of the
 * range asked for.
 */
package com.melvodor.lobi.stub;

import com.melvodor.lobi.libnakamap.ranking.jni.LobiJni;
import com.melvodor.lobi.stub.LobiServer.ApiFailure;
import com.melvodor.lobi.stub.LobiServer.User;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TimeZone;
import java.util.UUID;
import java.util.WeakHashMap;

public final class RankingRoutes {

    /** One score sent by a user; time in seconds. */
    static final class Score {
        String uid;
        long score, time;
    }

    private static final Map<LobiServer, RankingRoutes> INSTALLED =
            Collections.synchronizedMap(new WeakHashMap<LobiServer, RankingRoutes>());

    private final LobiServer s;
    /** Ranking id to the scores sent to it, in the order they came. */
    private final Map<String, List<Score>> scores = new LinkedHashMap<>();
    private final Set<String> nonces = new HashSet<>();

    private RankingRoutes(LobiServer s) {
        this.s = s;
    }

    /** Done by LobiServer at its start; a later call adds nothing. */
    public static void install(LobiServer s) {
        if (INSTALLED.containsKey(s)) {
            return;
        }
        final RankingRoutes rankings = new RankingRoutes(s);
        INSTALLED.put(s, rankings);
        s.route("GET", "/1/nonce", r -> {
            String nonce = UUID.randomUUID().toString();
            rankings.nonces.add(r.user.token + ":" + nonce);
            return new JSONObject().put("nonce", nonce);
        });
        s.openRoute("GET", "/1/ping", r -> new JSONObject().put("date", format(new Date())));
        s.route("POST", "/1/ranking/([^/]+)/score", r -> rankings.post(r, r.match.group(1)));
        s.route("GET", "/1/rankings", r -> new JSONObject().put("rankings", rankings.userRankings(r.user.uid)));
        s.route("GET", "/1/ranking/([^/]+)", r -> rankings.page(r, r.match.group(1)));
    }

    /** The rankings of the server's users, as stored for s. */
    public static RankingRoutes of(LobiServer s) {
        return INSTALLED.get(s);
    }

    /** The best score of all time the user has sent to the ranking on s, or null. */
    public static Long score(LobiServer s, String rankingId, String uid) {
        synchronized (s) {
            for (Score score : of(s).order(rankingId, "all")) {
                if (score.uid.equals(uid)) {
                    return score.score;
                }
            }
            return null;
        }
    }

    /** The user's place in each ranking, as the rankings list and a profile's status show it. */
    public JSONArray userRankings(String uid) throws JSONException {
        JSONArray list = new JSONArray();
        for (String id : scores.keySet()) {
            list.put(userRanking(id, uid));
        }
        return list;
    }

    /**
     * {ranking:{id,name,icon}, order:{rank,score}} for the user's best score of all time; rank 0
     * when the user sent none.
     */
    private JSONObject userRanking(String rankingId, String uid) throws JSONException {
        List<Score> order = order(rankingId, "all");
        JSONObject place = new JSONObject().put("rank", 0);
        for (int i = 0; i < order.size(); i++) {
            if (order.get(i).uid.equals(uid)) {
                place = orderJson(order.get(i), i);
            }
        }
        return new JSONObject().put("ranking", rankingJson(rankingId)).put("order", place);
    }

    private JSONObject post(LobiServer.Request r, String rankingId) throws JSONException {
        String nonce = r.param("key", "");
        if (!nonces.remove(r.user.token + ":" + nonce)) {
            throw new ApiFailure(400, "invalid key");
        }
        String hash = LobiJni.a(r.user.token, rankingId, r.param("score", ""), r.param("date", ""),
                r.param("version", ""), nonce);
        if (!hash.equals(r.param("hash", ""))) {
            throw new ApiFailure(400, "invalid hash");
        }
        Score score = new Score();
        score.uid = r.user.uid;
        score.time = LobiServer.now();
        try {
            score.score = Long.parseLong(r.param("score", ""));
        } catch (NumberFormatException e) {
            throw new ApiFailure(400, "invalid score");
        }
        if (!scores.containsKey(rankingId)) {
            scores.put(rankingId, new ArrayList<Score>());
        }
        scores.get(rankingId).add(score);
        return LobiServer.success(true);
    }

    /**
     * A page of limit orders from cursor, counted from the top or from the user's own place;
     * next_cursor is -1 on the last page.
     */
    private JSONObject page(LobiServer.Request r, String rankingId) throws JSONException {
        if (!scores.containsKey(rankingId)) {
            throw new ApiFailure(404, "no such ranking: " + rankingId);
        }
        String type = r.param("type", "all");
        List<Score> order = order(rankingId, type);
        int self = -1;
        for (int i = 0; i < order.size(); i++) {
            self = order.get(i).uid.equals(r.user.uid) ? i : self;
        }
        int cursor = Integer.parseInt(r.param("cursor", "0"));
        int limit = Integer.parseInt(r.param("limit", "20"));
        int start = Math.max(0, "self".equals(r.param("origin", "top")) ? Math.max(self, 0) + cursor : cursor);
        int end = Math.min(order.size(), start + limit);
        JSONArray orders = new JSONArray();
        for (int i = start; i < end; i++) {
            orders.put(orderJson(order.get(i), i));
        }
        return new JSONObject().put("ranking", rankingJson(rankingId)).put("type", type)
                .put("orders", orders)
                .put("self_order", self < 0 ? JSONObject.NULL : orderJson(order.get(self), self))
                .put("next_cursor", end < order.size() ? cursor + (end - start) : -1);
    }

    /** Each user's best score of the range, best first; an equal score ranks the earlier first. */
    private List<Score> order(String rankingId, String type) {
        long from = "today".equals(type) ? LobiServer.now() / 86400 * 86400
                : "week".equals(type) ? LobiServer.now() - 7 * 86400 : 0;
        Map<String, Score> best = new LinkedHashMap<>();
        for (Score score : scores.getOrDefault(rankingId, new ArrayList<Score>())) {
            Score kept = best.get(score.uid);
            if (score.time >= from && (kept == null || kept.score < score.score)) {
                best.put(score.uid, score);
            }
        }
        List<Score> order = new ArrayList<>(best.values());
        Collections.sort(order, (a, b) -> a.score != b.score ? Long.compare(b.score, a.score)
                : Long.compare(a.time, b.time));
        return order;
    }

    private JSONObject orderJson(Score score, int index) throws JSONException {
        User user = s.users.get(score.uid);
        return new JSONObject().put("rank", index + 1).put("score", score.score)
                .put("user", s.userJson(user, null));
    }

    private static JSONObject rankingJson(String rankingId) throws JSONException {
        return new JSONObject().put("id", rankingId).put("name", rankingId).put("icon", "");
    }

    private static String format(Date date) {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'");
        format.setTimeZone(TimeZone.getTimeZone("UTC"));
        return format.format(date);
    }
}
