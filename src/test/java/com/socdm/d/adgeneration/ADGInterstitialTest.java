/*
 * Robolectric tests of ADGInterstitial: the request URL with its advertising id, the
 * "medibaappsdk" JavaScript interface driving the listener, opt-out, a blocked id lookup, a
 * request without a location id, and the frequency cap. Tests call awaitAdId first because the
 * static ADGUtils.AdID fields outlive a single test. Listener calls collect in events, and
 * tearDown closes the popup window of every interstitial listed in made.
 */
package com.socdm.d.adgeneration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.os.Looper;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import com.google.android.gms.ads.identifier.AdvertisingIdClient;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ADGInterstitialTest {
	private Activity activity;
	private final StringBuilder events = new StringBuilder();
	private final List<ADGInterstitial> made = new ArrayList<ADGInterstitial>();

	@Before
	public void setUp() {
		activity = Robolectric.buildActivity(Activity.class).setup().get();
	}

	@After
	public void tearDown() {
		for (ADGInterstitial ad : made)
			ad.closePopUpWindow();
	}

	/**
	 * Sets the limit-ad-tracking flag that AdvertisingIdClient.getAdvertisingIdInfo reads from the
	 * "gms_adid" preferences, resets the static AdID state and then polls up to 500 times at 10 ms
	 * each, about 5 seconds, for the lookup thread to finish.
	 */
	private static void awaitAdId(Context context, boolean limitAdTracking) throws InterruptedException {
		// commit writes synchronously, so the flag is in place before the lookup thread reads it.
		context.getSharedPreferences("gms_adid", Context.MODE_PRIVATE).edit()
				.putBoolean("limit_ad_tracking", limitAdTracking).commit();
		ADGUtils.AdID.finished = false;
		ADGUtils.AdID.adId = "";
		ADGUtils.AdID.optOut = true;
		ADGUtils.AdID.initAdIdThread(context);
		for (int i = 0; i < 500 && !ADGUtils.AdID.isFinished(); i++)
			Thread.sleep(10);
		assertTrue(ADGUtils.AdID.isFinished());
	}

	private ADGInterstitial newInterstitial() {
		ADGInterstitial ad = new ADGInterstitial(activity);
		made.add(ad);
		ad.addSetting("adginterstitiallocationid", "10723");
		ad.setListener(new ADGInterstitialListener() {
			@Override
			public void onReceiveInterstitialAd() {
				events.append("loaded;");
			}

			@Override
			public void onInterstitialClose(boolean shouldResume) {
				events.append("close:" + shouldResume + ";");
			}
		});
		return ad;
	}

	@Test
	public void loadBuildsRequestAndBridgeReachesListener() throws Exception {
		awaitAdId(activity, false);
		ADGInterstitial ad = newInterstitial();
		ad.loadInterstitialRequest("title", 0);
		// Runs the work the load posted to the main looper, after which the web view has a last
		// loaded URL to check.
		shadowOf(Looper.getMainLooper()).idle();

		ADGInterstitialWindow window = ad.popupWindow;
		String url = shadowOf(window.webView).getLastLoadedUrl();
		assertTrue(url, url.startsWith("https://ad-server.example/adsv/v1?posall=SSPLOC&id=10723&sdktype=1&sdkver=1.5.0&"));
		assertTrue(url, url.contains("&appbundle=co.evlador.gravityball&"));
		assertTrue(url, url.contains("&advertising_id=" + ADGUtils.AdID.getAdID() + "&"));
		// Showing fails until the ad reports that it has loaded.
		assertFalse(ad.showADGInterstitial(true));

		ADGInterstitialWindow.AndroidBridge bridge = (ADGInterstitialWindow.AndroidBridge)
				shadowOf(window.webView).getJavascriptInterface("medibaappsdk");
		// Reaches the listener at once, with no looper idle, and makes the ad showable.
		bridge.adLoaded();
		assertEquals("loaded;", events.toString());
		assertTrue(ad.showADGInterstitial(true));
		assertTrue(window.isShowing());

		bridge.adClose();
		// The looper is run before checking that the close reached the listener with shouldResume
		// false and that the window was dropped.
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals("loaded;close:false;", events.toString());
		assertFalse(window.isShowing());
		assertNull(ad.popupWindow);

		// The ad's app-close button closes the window and the Activity showing it.
		ad.loadInterstitialRequest("title", 0);
		ADGInterstitialWindow.AndroidBridge next = (ADGInterstitialWindow.AndroidBridge)
				shadowOf(ad.popupWindow.webView).getJavascriptInterface("medibaappsdk");
		// Unlike adClose, this reports shouldResume true and finishes the activity.
		next.appClose();
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals("loaded;close:false;close:true;", events.toString());
		assertTrue(activity.isFinishing());
	}

	@Test
	public void optedOutIdIsNotSent() throws Exception {
		// With limit ad tracking on, AdID reports opt-out.
		awaitAdId(activity, true);
		assertTrue(ADGUtils.AdID.getAdOptOut());
		ADGInterstitial ad = newInterstitial();
		ad.loadInterstitialRequest("title", 0);
		String url = ad.popupWindow.buildRequestUrl(activity);
		assertFalse(url, url.contains("advertising_id"));
	}

	@Test
	public void slowAdIdLookupStillLoadsTheAd() {
		ADGUtils.AdID.finished = false;
		ADGInterstitial ad = newInterstitial();
		// The advertising id service answers late: its stand-in is busy while the request is made.
		synchronized (AdvertisingIdClient.class) {
			// This thread holds the lock that AdvertisingIdClient.getAdvertisingIdInfo takes, so a
			// load that waited for the id lookup would hang the test; the load must return and
			// still produce the URL.
			ad.loadInterstitialRequest("title", 0);
		}
		shadowOf(Looper.getMainLooper()).idle();
		String url = shadowOf(ad.popupWindow.webView).getLastLoadedUrl();
		assertTrue(url, url.startsWith("https://ad-server.example/adsv/v1?posall=SSPLOC&id=10723&"));
	}

	@Test
	public void requestWithoutAdgLocationIdDoesNotBlockLaterRequests() {
		ADGInterstitial ad = new ADGInterstitial(activity);
		made.add(ad);
		ad.addSetting("millennialapid", "m1");
		// Only a non-ADG id is set, so no window is made; the next request must still go through
		// once the location id is added.
		ad.loadInterstitialRequest("title", 0);
		assertNull(ad.popupWindow);
		ad.addSetting("adginterstitiallocationid", "10723");
		ad.loadInterstitialRequest("title", 0);
		assertNotNull(ad.popupWindow);
	}

	@Test
	public void frequencyCapShowsEveryIntervalPlusOneRequests() {
		ADGInterstitial ad = newInterstitial();
		// With interval 2, the first two requests show nothing, the third makes a window, and the
		// fourth and fifth keep that same window, so one request in every three shows.
		ad.loadInterstitialRequest("result", 2);
		ad.loadInterstitialRequest("result", 2);
		assertNull(ad.popupWindow);
		ad.loadInterstitialRequest("result", 2);
		ADGInterstitialWindow first = ad.popupWindow;
		assertNotNull(first);
		ad.loadInterstitialRequest("result", 2);
		ad.loadInterstitialRequest("result", 2);
		assertSame(first, ad.popupWindow);

		// The counts survive in the preferences for the next instance.
		ADGInterstitial next = newInterstitial();
		// The preferences count this as the sixth request, so the new instance makes a window at
		// once.
		next.loadInterstitialRequest("result", 2);
		assertNotNull(next.popupWindow);
		assertNotSame(first, next.popupWindow);
	}
}
