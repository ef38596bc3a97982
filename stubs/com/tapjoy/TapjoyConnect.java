// Stand-in for the Tapjoy SDK (ad, offer wall and virtual currency service): only the members the game calls.
package com.tapjoy;

import android.content.Context;

/**
 * Connection and virtual currency. Connecting always succeeds; the balance is kept in memory and
 * starts at 0; an award adds to it; a spend larger than the balance fails; offers show nothing.
 * Notifiers are called on the caller's thread.
 */
public class TapjoyConnect {
	public static final String CURRENCY = "GravityStone";

	private static TapjoyConnect instance;

	private int points;
	private TapjoyEarnedPointsNotifier earnedNotifier;
	private TapjoyVideoNotifier videoNotifier;
	private TapjoyViewNotifier viewNotifier;

	public static synchronized TapjoyConnect getTapjoyConnectInstance() {
		if (instance == null) {
			instance = new TapjoyConnect();
		}
		return instance;
	}

	public static void requestTapjoyConnect(Context context, TapjoyConnectNotifier notifier) {
		getTapjoyConnectInstance();
		if (notifier != null) {
			notifier.connectSuccess();
		}
	}

	public synchronized void getTapPoints(TapjoyNotifier notifier) {
		notifier.getUpdatePoints(CURRENCY, points);
	}

	public void awardTapPoints(int amount, TapjoyAwardPointsNotifier notifier) {
		int total;
		synchronized (this) {
			if (amount < 0) {
				notifier.getAwardPointsResponseFailed("invalid amount");
				return;
			}
			points += amount;
			total = points;
		}
		notifier.getAwardPointsResponse(CURRENCY, total);
	}

	public void spendTapPoints(int amount, TapjoySpendPointsNotifier notifier) {
		int total;
		synchronized (this) {
			if (amount < 0 || amount > points) {
				notifier.getSpendPointsResponseFailed("Balance too low");
				return;
			}
			points -= amount;
			total = points;
		}
		notifier.getSpendPointsResponse(CURRENCY, total);
	}

	public void showOffers(TapjoyOffersNotifier notifier) {
		notifier.getOffersResponse();
	}

	/**
	 * The notifier is kept but never called here, whereas the Tapjoy SDK calls it when the user
	 * earns points.
	 */
	public void setEarnedPointsNotifier(TapjoyEarnedPointsNotifier notifier) {
		earnedNotifier = notifier;
	}

	public void setVideoNotifier(TapjoyVideoNotifier notifier) {
		videoNotifier = notifier;
	}

	public void setTapjoyViewNotifier(TapjoyViewNotifier notifier) {
		viewNotifier = notifier;
	}

	/**
	 * These do nothing here, whereas the Tapjoy SDK tracks app sessions through them.
	 */
	public void appPause() {
	}

	public void appResume() {
	}
}
