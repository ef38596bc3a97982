/*
 * Reports the outcome of an offer wall request. Success is only logged, while a failure also shows
 * the error text to the player in a toast through the host.
 */
package co.evlador.gravityball;

import android.util.Log;

import com.tapjoy.TapjoyOffersNotifier;

class OffersListener implements TapjoyOffersNotifier {
	final TapjoyAdActivity host;

	OffersListener(TapjoyAdActivity host) {
		this.host = host;
	}

	@Override
	public void getOffersResponse() {
		Log.e("通過19", "オファーウォール接続成功");
	}

	@Override
	public void getOffersResponseFailed(String error) {
		Log.e("通過20", "オファーウォール接続成功");
		host.showToast("showOffers error: " + error);
	}
}
