/*
 * Looks up the Google advertising id once in the background and keeps the result in static
 * volatile fields that the request builder reads from other threads. initAdIdThread starts the
 * lookup and always ends by setting finished, checkProcess lets a caller wait a short time for it,
 * and the getters return the current values. Until a lookup succeeds, the id stays empty and
 * opt-out stays true, so no id is sent.
 */
package com.socdm.d.adgeneration;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

import com.google.android.gms.ads.identifier.AdvertisingIdClient;
import com.google.android.gms.ads.identifier.AdvertisingIdClient.Info;
import com.google.android.gms.common.GooglePlayServicesNotAvailableException;
import com.google.android.gms.common.GooglePlayServicesRepairableException;
import com.google.android.gms.common.GooglePlayServicesUtil;

import java.io.IOException;

public class ADGUtils {

	static class AdID {

		static volatile String adId = "";
		static volatile boolean optOut = true;
		static volatile boolean finished = false;

		
		public static void checkProcess(final Context context, final ProcessFinishListener listener) {
			if (listener == null)
				return;
			// A non-Activity context has no UI thread to wait on here, so the listener runs at
			// once.
			if (!(context instanceof Activity)) {
				listener.finishProcess();
				return;
			}
			Activity activity = (Activity)context;
			// The polling runs on the UI thread and sleeps there, holding it for up to about 100
			// ms.
			activity.runOnUiThread(new Runnable() {
				public final void run() {
					int count = 0;
					final int timeout = 10;
					try {
						// Polls up to 10 times, 10 ms apart; when still not finished, calls back anyway,
						// without waiting for the id
						while (count++ < timeout) {
							if (finished) {
								listener.finishProcess();
								return;
							}
							Thread.sleep(timeout);
						}
						listener.finishProcess();
					} catch (InterruptedException e) {
						listener.finishProcess();
						traceFromException(e);
					}
				}
			});
		}

		public static String getAdID() {
			return adId;
		}

		public static boolean getAdOptOut() {
			return optOut;
		}

		public static void initAdIdThread(final Context context) {
			try {
				// Checks at runtime that the Play services ads library is present. Without it, or
				// without available Play services, finished is set at once so that waiters stop
				// polling.
				Class.forName("com.google.android.gms.ads.identifier.AdvertisingIdClient");
			} catch (ClassNotFoundException e) {
				finished = true;
				return;
			}
			if (GooglePlayServicesUtil.isGooglePlayServicesAvailable(context) != 0) {
				finished = true;
				return;
			}
			new Thread(new Runnable() {
				public final void run() {
					try {
						Info info = AdvertisingIdClient.getAdvertisingIdInfo(context);
						String id = info.getId();
						// An empty id keeps the previous value.
						if (id.length() > 0) {
							adId = id;
						}
						optOut = info.isLimitAdTrackingEnabled();
					} catch (NoClassDefFoundError e) {
						traceFromException(e);
					} catch (IOException e) {
						traceFromException(e);
					} catch (GooglePlayServicesRepairableException e) {
						traceFromException(e);
					} catch (GooglePlayServicesNotAvailableException e) {
						traceFromException(e);
					} finally {
						// finally sets finished even after other errors, so checkProcess stops
						// polling after a failed lookup.
						finished = true;
					}
				}
			}).start();
		}

		public static boolean isFinished() {
			return finished;
		}

		public static void traceFromException(Throwable e) {
			Log.d("ADGAdIDUtils", Log.getStackTraceString(e));
		}
		
	}
}
