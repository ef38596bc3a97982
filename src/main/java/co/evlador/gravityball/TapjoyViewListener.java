/*
 * Logs each stage of an ad view opening and closing, naming the ad type through
 * host.describeAdType. Only when the view has fully closed does it request the current point
 * balance with the host as the receiver. That way points earned inside the view reach the host
 * after the view is gone and not while it is still on screen.
 */
package co.evlador.gravityball;

import android.util.Log;

import com.tapjoy.TapjoyConnect;
import com.tapjoy.TapjoyLog;
import com.tapjoy.TapjoyViewNotifier;

class TapjoyViewListener
	implements TapjoyViewNotifier
{
	final TapjoyAdActivity host;

	TapjoyViewListener(TapjoyAdActivity host)
	{
		this.host = host;
	}

	public void viewDidClose(int type)
	{
		Log.e("通過7_1", "viewがオープン");
		TapjoyLog.e("TAPJOY EASY APP", this.host.describeAdType(type) + " did close");
		// Requested at viewDidClose rather than viewWillClose, so the request is made after the
		// view has gone.
		TapjoyConnect.getTapjoyConnectInstance().getTapPoints(this.host);
	}

	public void viewDidOpen(int type)
	{
		Log.e("通過7_1", "viewがオープン");
		TapjoyLog.e("TAPJOY EASY APP", this.host.describeAdType(type) + " did open");
	}

	public void viewWillClose(int type)
	{
		Log.e("通過7", "viewがクローズ");
		TapjoyLog.e("TAPJOY EASY APP", this.host.describeAdType(type) + " is about to close");
	}

	public void viewWillOpen(int type)
	{
		Log.e("通過7", "viewがオープン");
		TapjoyLog.e("TAPJOY EASY APP", this.host.describeAdType(type) + " is about to open");
	}
}
