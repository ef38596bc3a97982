/*
 * Builds the HTTPS endpoint URLs used by the request classes. The OAuth token and ad-tracking URLs
 * use one host, and the score, nonce, ranking, ping and rankings URLs use another.
 */
package com.melvodor.lobi.libnakamap.ranking.api;

public class ApiUrls {
	public static final String getOAuthTokenUrl() {
		return String.format("https://%s/%s", "api.example", "oauth/access_token");
	}
	
	public static final String getScoreUrl(String rankingId) {
		return String.format(String.format("https://%s/%s", "scores.example", "1/ranking/%s/score"), rankingId);
	}
	
	public static final String getNonceUrl() {
		return String.format("https://%s/%s", "scores.example", "1/nonce");
	}
	
	public static final String getRankingUrl(String rankingId) {
		return String.format(String.format("https://%s/%s", "scores.example", "1/ranking/%s"), rankingId);
	}
	
	public static final String getPingUrl() {
		return String.format("https://%s/%s", "scores.example", "1/ping");
	}
	
	public static final String getRankingsUrl() {
		return String.format("https://%s/%s", "scores.example", "1/rankings");
	}
	
	public static final String getAdTrackingUrl() {
		return String.format("https://%s/%s", "api.example", "1/ad/tracking/click");
	}
}
