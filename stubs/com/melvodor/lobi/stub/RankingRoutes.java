/*
 * Stand-in for the SDK's score server: the nonce, ping and score routes of the ranking side, added
 * to the LobiServer stand-in (point com.melvodor.lobi.libnakamap.ranking.api.ApiClient.setConfig
 * at it with a StubServerConfig). Each ranking's scores are kept per user, in memory.
 */
package com.melvodor.lobi.stub;

import com.melvodor.lobi.libnakamap.ranking.jni.LobiJni;

import org.json.JSONObject;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;
import java.util.TimeZone;
import java.util.UUID;
import java.util.WeakHashMap;

/**
 * GET /1/nonce gives the user a one-time {"nonce"}; GET /1/ping gives the server {"date"}; POST
 * /1/ranking/{id}/score with score, version, key (the nonce), date and hash keeps the user's best
 * score when the nonce is the user's and unused and the hash signs exactly those values.
 */
public final class RankingRoutes {

    private static final Map<LobiServer, RankingRoutes> INSTALLED = new WeakHashMap<>();

    /** ranking id to user uid to best score */
    private final Map<String, Map<String, Long>> scores = new HashMap<>();

    /** unused nonces to the uid they were given to */
    private final Map<String, String> nonces = new HashMap<>();

    public static synchronized void install(LobiServer s) {
        if (INSTALLED.containsKey(s)) {
            return;
        }
        RankingRoutes data = new RankingRoutes();
        INSTALLED.put(s, data);
        s.route("GET", "/1/nonce", r -> {
            String nonce = UUID.randomUUID().toString();
            data.nonces.put(nonce, r.user.uid);
            return new JSONObject().put("nonce", nonce);
        });
        s.openRoute("GET", "/1/ping", r -> {
            SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'");
            format.setTimeZone(TimeZone.getTimeZone("UTC"));
            return new JSONObject().put("date", format.format(new Date()));
        });
        s.route("POST", "/1/ranking/([^/]+)/score", r -> {
            String rankingId = r.match.group(1);
            String nonce = r.param("key", "");
            if (!r.user.uid.equals(data.nonces.remove(nonce))) {
                throw new LobiServer.ApiFailure(400, "invalid key");
            }
            String hash = LobiJni.a(r.user.token, rankingId, r.param("score", ""), r.param("date", ""),
                    r.param("version", ""), nonce);
            if (!hash.equals(r.params.get("hash"))) {
                throw new LobiServer.ApiFailure(400, "invalid hash");
            }
            long score;
            try {
                score = Long.parseLong(r.param("score", ""));
            } catch (NumberFormatException e) {
                throw new LobiServer.ApiFailure(400, "invalid score");
            }
            Map<String, Long> ranking = data.scores.computeIfAbsent(rankingId, k -> new HashMap<>());
            Long best = ranking.get(r.user.uid);
            if (best == null || best < score) {
                ranking.put(r.user.uid, score);
            }
            return LobiServer.success(true);
        });
    }

    /** The best score the user has sent to the ranking on this server, or null. */
    public static Long score(LobiServer s, String rankingId, String userUid) {
        RankingRoutes data;
        synchronized (RankingRoutes.class) {
            data = INSTALLED.get(s);
        }
        synchronized (s) {
            Map<String, Long> ranking = data == null ? null : data.scores.get(rankingId);
            return ranking == null ? null : ranking.get(userUid);
        }
    }

    private RankingRoutes() {
    }
}
