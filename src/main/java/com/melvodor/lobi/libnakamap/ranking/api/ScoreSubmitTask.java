/*
 * Runnable that carries one score submission; the callbacks later in the chain read its fields.
 */
package com.melvodor.lobi.libnakamap.ranking.api;

import com.melvodor.lobi.sdk.LobiCoreAPI.APICallback;

/**
 * Sends one score: readiness check and token step as a ranking fetch, then nonce, ping and the
 * signed post (AuthCallback, NonceCallback, ScoreSubmitCallback).
 */
final class ScoreSubmitTask implements Runnable {
	final APICallback callback;
	final String rankingId;
	final long score;

	ScoreSubmitTask(APICallback callback, String rankingId, long score) {
		this.callback = callback;
		this.rankingId = rankingId;
		this.score = score;
	}

	@Override
	public void run() {
		// Stops before any network step when the client is not ready.
		if (!ApiClient.checkReady(callback)) return;

		// AuthCallback gets this task, so the later steps can read the ranking id, the score and
		// the callback from it.
		AdRequests.refreshTokenIfReady(new AuthCallback(this));
	}
}
