/*
 * Passes the outcome of the Tapjoy connect request on to the host activity by calling
 * onTapjoyConnected or onTapjoyConnectFailed, then logs a marker.
 */
package co.evlador.gravityball;

import android.util.Log;

import com.tapjoy.TapjoyConnectNotifier;

class TapjoyConnectCallback implements TapjoyConnectNotifier {
	final TapjoyAdActivity host;

	TapjoyConnectCallback(TapjoyAdActivity host) {
		this.host = host;
	}

	@Override
	public void connectFail() {
		host.onTapjoyConnectFailed();
		Log.e("通過4", "4");
	}

	@Override
	public void connectSuccess() {
		host.onTapjoyConnected();
		Log.e("通過3", "3");
	}
}
