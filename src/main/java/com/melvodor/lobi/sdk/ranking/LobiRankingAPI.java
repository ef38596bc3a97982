/*
 * Entry points a game calls to submit scores and page through rankings. Each method checks SDK
 * setup, then passes its arguments to the ranking API client, whose reply reaches the callback.
 * The two enums give the period and cursor-origin choices as the lowercase strings their getValue
 * returns.
 */
package com.melvodor.lobi.sdk.ranking;

import com.melvodor.lobi.libnakamap.ranking.api.ApiClient;
import com.melvodor.lobi.sdk.LobiCore;
import com.melvodor.lobi.sdk.LobiCoreAPI.APICallback;

/**
 * Ranking calls for games.
 */
public class LobiRankingAPI {

    /** The period a ranking page covers. */
    public enum Range {
        /**
         * Each constant keeps its wire string, so renaming a constant leaves the string that
         * getValue returns unchanged.
         */
        Today("today"), Week("week"), All("all");

        private final String value;

        Range(final String value) {
            this.value = value;
        }

        public String getValue() {
            return value;
        }
    }

    /** Where a ranking page's cursor counts from. */
    public enum CursorOrigin {
        /**
         * Top counts the cursor from the first place, Self from the current user's own place.
         */
        Top("top"), Self("self");

        private final String value;

        CursorOrigin(final String value) {
            this.value = value;
        }

        public String getValue() {
            return value;
        }
    }

    /**
     * Sends the current user's score to the ranking: nonce, server date, then the signed score.
     * The callback runs on a worker thread.
     */
    public static void sendRanking(final String rankingId, final long score, final APICallback callback) {
        // The setup check comes first, so a call made before setup fails here and no request is
        // sent.
        LobiCore.assertSetup();
        ApiClient.submitScore(rankingId, score, callback);
    }

    /**
     * Fetches limit entries of the ranking over range, from cursor counted from origin. The
     * callback runs on a worker thread with {orders, self_order, next_cursor}; next_cursor is -1
     * on the last page.
     */
    public static void getRanking(final String rankingId, final Range range, final CursorOrigin origin,
            final int cursor, final int limit, final APICallback callback) {
        // No arguments are checked here; the range, origin, cursor and limit go to the client as
        // given.
        LobiCore.assertSetup();
        ApiClient.getRanking(rankingId, range, origin, cursor, limit, callback);
    }
}
