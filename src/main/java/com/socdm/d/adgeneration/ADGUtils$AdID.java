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

class ADGUtils$AdID {

	static volatile String adId = "";
	static volatile boolean optOut = true;
	static volatile boolean finished = false;

	
	public static void checkProcess(final Context context, final ProcessFinishListener listener) {
		if (listener == null)
			return;
		if (!(context instanceof Activity)) {
			listener.finishProcess();
			return;
		}
		Activity activity = (Activity)context;
		activity.runOnUiThread(new Runnable() {
			public final void run() {
				int count = 0;
				final int timeout = 10;
				try {
					// Polls up to 10 times, 10 ms apart; when still not finished, calls back anyway,
					// without waiting for the id
					while (count++ < timeout) {
						if (ADGUtils$AdID.finished) {
							listener.finishProcess();
							return;
						}
						Thread.sleep(timeout);
					}
					listener.finishProcess();
				} catch (InterruptedException e) {
					listener.finishProcess();
					ADGUtils$AdID.traceFromException(e);
				}
			}
		});
	}

	public static String getAdID() {
		return ADGUtils$AdID.adId;
	}

	public static boolean getAdOptOut() {
		return ADGUtils$AdID.optOut;
	}

	public static void initAdIdThread(final Context context) {
		try {
			Class.forName("com.google.android.gms.ads.identifier.AdvertisingIdClient");
		} catch (ClassNotFoundException e) {
			ADGUtils$AdID.finished = true;
			return;
		}
		if (GooglePlayServicesUtil.isGooglePlayServicesAvailable(context) != 0) {
			ADGUtils$AdID.finished = true;
			return;
		}
		new Thread(new Runnable() {
			public final void run() {
				try {
					Info info = AdvertisingIdClient.getAdvertisingIdInfo(context);
					String id;
					if ((id = info.getId()).length() > 0) {
						ADGUtils$AdID.adId = id;
					}
					ADGUtils$AdID.optOut = info.isLimitAdTrackingEnabled();
				} catch (NoClassDefFoundError e) {
					ADGUtils$AdID.traceFromException(e);
				} catch (IOException e) {
					ADGUtils$AdID.traceFromException(e);
				} catch (GooglePlayServicesRepairableException e) {
					ADGUtils$AdID.traceFromException(e);
				} catch (GooglePlayServicesNotAvailableException e) {
					ADGUtils$AdID.traceFromException(e);
				} finally {
					ADGUtils$AdID.finished = true;
				}
				return;
			}
		}).start();
	}

	public static boolean isFinished() {
		return ADGUtils$AdID.finished;
	}

	public static void traceFromException(Throwable e) {
		Log.d("ADGAdIDUtils", Log.getStackTraceString(e));
	}
	
}
