/*
 * Called when points have been earned. It sets the host's earnedPointsPending flag and passes a
 * message with the amount to the host's allPoints.
 */
package co.evlador.gravityball;

import android.util.Log;

import com.tapjoy.TapjoyEarnedPointsNotifier;

class EarnedPointsListener
implements TapjoyEarnedPointsNotifier
{
	final TapjoyAdActivity host;

	EarnedPointsListener(TapjoyAdActivity host)
	{
		this.host = host;
	}

	public void earnedTapPoints(int amount)
	{
		Log.e("通過6", "earnedTapPoints");
		// This listener only sets the flag; nothing here clears it.
		this.host.earnedPointsPending = true;
		this.host.allPoints("GravityStoneを " + amount + " 獲得しました!");
		Log.e("ポイント獲得", String.valueOf(amount));
	}
}
