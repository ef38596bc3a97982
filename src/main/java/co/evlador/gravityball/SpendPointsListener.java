/*
 * Handles the reply to a spend request. On success the server's remaining balance replaces
 * host.totalPoints and is shown in the points label with a unit suffix. On failure the error text
 * appears in a toast.
 */
package co.evlador.gravityball;

import android.util.Log;

import com.tapjoy.TapjoySpendPointsNotifier;

class SpendPointsListener
implements TapjoySpendPointsNotifier
{
	final TapjoyAdActivity host;

	SpendPointsListener(TapjoyAdActivity host)
	{
		this.host = host;
	}

	public void getSpendPointsResponse(String currencyName, int pointTotal)
	{
		Log.e("通過14", "使用ポイント送信成功");
		Log.e("サーバーのポイント1", "pointTotal: " + pointTotal);
		Log.e("トータルポイント1", "pointTotal2: " + this.host.totalPoints);
		// pointTotal is the balance after the spend, not the amount spent, so the local total is
		// overwritten rather than reduced. For example, a reply of 40 sets totalPoints to 40.
		this.host.totalPoints = pointTotal;
		Log.e("サーバーのポイント2", "pointTotal: " + pointTotal);
		Log.e("トータルポイント2", "pointTotal2: " + this.host.totalPoints);
		this.host.setPoints(pointTotal + " " + "個");
	}

	public void getSpendPointsResponseFailed(String error)
	{
		Log.e("通過13", "ポイント使用エラー");
		this.host.showToast("spendTapPoints error: " + error);
	}
}
