// Stand-in for the Tapjoy SDK (ad, offer wall and virtual currency service): only the members the game calls.
package com.tapjoy;

public interface TJEventCallback {
	void sendEventCompleted(TJEvent event, boolean contentAvailable);
	void sendEventFail(TJEvent event, TJError error);
	void contentDidShow(TJEvent event);
	void contentDidDisappear(TJEvent event);
	void contentIsReady(TJEvent event, int status);
	void didRequestAction(TJEvent event, TJEventRequest request);
}
