/*
 * Callback for one Tapjoy event tied to an image button. When the send finishes, it refreshes the
 * button and, on success, shows the content and marks the offer wall as opened. When the content
 * closes, it asks for the point balance, which the host receives. An action request from the
 * content brings the main game activity forward, shows an alert with the request details and
 * reports the request completed.
 */
package co.evlador.gravityball;

import android.app.AlertDialog;
import android.content.Intent;
import android.widget.ImageButton;

import com.tapjoy.TJError;
import com.tapjoy.TJEvent;
import com.tapjoy.TJEventCallback;
import com.tapjoy.TJEventRequest;
import com.tapjoy.TapjoyConnect;
import com.tapjoy.TapjoyLog;

class TapjoyEventListener
implements TJEventCallback
{
	private final ImageButton button;
	final TapjoyAdActivity host;

	TapjoyEventListener(TapjoyAdActivity host, ImageButton button)
	{
		this.host = host;
		this.button = button;
	}

	public void contentDidDisappear(TJEvent event)
	{
		TapjoyLog.e("TAPJOY EASY APP", "Tapjoy event content did disappear");
		// The host is passed as the receiver, so any balance change from the closed content
		// reaches the host.
		TapjoyConnect.getTapjoyConnectInstance().getTapPoints(this.host);
	}

	public void contentDidShow(TJEvent event)
	{
		TapjoyLog.e("TAPJOY EASY APP", "Tapjoy event content did show");
	}

	public void contentIsReady(TJEvent event, int contentReady)
	{
		// Both contentReady values are accepted and neither one triggers any action.
		switch (contentReady) {
		case 1:
			break;
		case 0:
		}
	}

	public void didRequestAction(TJEvent event, TJEventRequest request)
	{
		Intent intent = new Intent(this.host.activity, GravityBallMainGameActivity.class);

		// CLEAR_TOP with SINGLE_TOP reuses an existing GravityBallMainGameActivity and removes the
		// activities above it, instead of stacking a new copy.
		intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
		this.host.startActivity(intent);
		String message = "Type: " + request.type + ", " + "Identifier: " + request.identifier + ", " + "Quantity: " + request.quantity;

		new AlertDialog.Builder(this.host.activity).setTitle("Got Action Callback").setMessage(message).setPositiveButton("Okay", new DismissDialogListener(this)).create().show();

		// completed() runs as soon as the alert is shown, without waiting for the player to press
		// Okay.
		request.callback.completed();
	}

	public void sendEventCompleted(TJEvent event, boolean didSucceed)
	{
		// The button is refreshed on both success and failure, so its state is updated whatever
		// the outcome.
		this.host.updateButton(this.button);

		if (didSucceed)
		{
			event.showContent();
			// The flag is set only when content is actually shown.
			this.host.offerWallOpened = true;
		}
	}

	public void sendEventFail(TJEvent event, TJError error)
	{
		this.host.updateButton(this.button);
	}

}
