// Stand-in for the Tapjoy SDK (ad, offer wall and virtual currency service): only the members the game calls.
package com.tapjoy;

public interface TapjoyViewNotifier {
	void viewWillOpen(int type);
	void viewDidOpen(int type);
	void viewWillClose(int type);
	void viewDidClose(int type);
}
