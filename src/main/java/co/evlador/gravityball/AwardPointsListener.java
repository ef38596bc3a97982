/*
 * Handles the reply to a points award request. On success it copies the server's balance into the
 * host's totalPoints, refreshes the points label and tells the player how many were awarded, by
 * toast and through allPoints. A failed reply is only logged.
 */
package co.evlador.gravityball;

import android.util.Log;

import com.tapjoy.TapjoyAwardPointsNotifier;

class AwardPointsListener implements TapjoyAwardPointsNotifier {
	/**
	 * The amount this award was made for. It appears only in the messages to the player and never
	 * changes the stored total.
	 */
	private final int points;
	final TapjoyAdActivity host;

	AwardPointsListener(TapjoyAdActivity host, int points) {
		this.host = host;
		this.points = points;
	}

	@Override
	public void getAwardPointsResponse(String currencyName,
			int pointTotal) {
		Log.e("通過17", "報酬ポイント送信成功");
		Log.e("サーバーのポイント1", "pointTotal: " + pointTotal);
		Log.e("トータルポイント1", "pointTotal2: " + host.totalPoints);
		// The server's pointTotal replaces the local total instead of being added to it, so after
		// the award totalPoints holds the server balance.
		host.totalPoints = pointTotal; // Include the points awarded to the total
		Log.e("サーバーのポイント2", "pointTotal: " + pointTotal);
		Log.e("トータルポイント2", "pointTotal2: " + host.totalPoints);
		host.setPoints(pointTotal + " " + "個");
		host.showToast("GravityStoneを " + points + "獲得しました！");
		host.allPoints("GravityStoneを " + points + " 獲得しました!");
		Log.e("ポイント獲得", String.valueOf(points));
	}

	@Override
	public void getAwardPointsResponseFailed(String error) {
		Log.e("通過16", "報酬ポイント失敗");
	}
}
