/*
 * Logs the start, completion and errors of a Tapjoy video ad. When a video completes, it requests
 * the point balance so that any reward reaches the host.
 */
package co.evlador.gravityball;

import android.util.Log;

import com.tapjoy.TapjoyConnect;
import com.tapjoy.TapjoyVideoNotifier;

class TapjoyVideoListener
	implements TapjoyVideoNotifier
{
	final TapjoyAdActivity host;

	TapjoyVideoListener(TapjoyAdActivity host)
	{
		this.host = host;
	}

	public void videoComplete()
	{
		Log.e("通過１0", "ビデオ完了");
		Log.e("TAPJOY EASY APP", "video has completed");
		TapjoyConnect.getTapjoyConnectInstance().getTapPoints(this.host);
	}

	public void videoError(int statusCode)
	{
		Log.e("通過9", "ビデオオエラー");
		// The status code is only logged; an error triggers no balance request and no message to
		// the player.
		Log.e("TAPJOY EASY APP", "there was an error with the video: " + statusCode);
	}

	public void videoStart()
	{
		Log.e("通過8", "ビデオスタート");
		Log.e("TAPJOY EASY APP", "video has started");
	}
}
