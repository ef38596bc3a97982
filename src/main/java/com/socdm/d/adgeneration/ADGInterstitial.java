/*
 * Loads and shows interstitial or offerwall ads, either through an in-SDK popup window or through
 * a Millennial wrapper class reached only by reflection. Each public load method picks the
 * network, then requestAd checks a per-slot counter in showCounts to decide whether this request
 * fetches an ad, and writes the counters to SharedPreferences. The popup is placed away from the
 * visible position while it loads, and showADGInterstitial moves it into view once the internal
 * listener has set popupReady. The loading flag blocks overlapping requests until onLoadFinished
 * clears it, and settings must hold at least one entry before any request does anything.
 */
package com.socdm.d.adgeneration;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Point;
import android.os.Handler;
import android.util.Log;
import android.view.Gravity;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.Timer;
import java.util.TimerTask;

public class ADGInterstitial {
	

	/**
	 * Per-slot counter: remainingCount counts requests skipped since the last load, interval sets
	 * how many are skipped, and persistent decides whether saveState writes the entry.
	 */
	static class ADGAdShowCounts {
		int remainingCount = 0;
		int interval = 0;
		boolean persistent;
		public ADGAdShowCounts(int remainingCount, int interval, boolean persistent) {
			this.remainingCount = remainingCount;
			this.interval = interval;
			this.persistent = persistent;
		}
		/**
		 * Starts the count at zero, so a new slot with a nonzero interval skips its first request.
		 */
		public ADGAdShowCounts(int interval, boolean persistent) {
			this.remainingCount = 0;
			this.interval = interval;
			this.persistent = persistent;
		}
	}
	
	Context context;
	ADGInterstitialWindow popupWindow;
	Object wrapper = null;
	/**
	 * Maps slot id to ADGAdShowCounts; filled from preferences by the constructor and rewritten by
	 * saveState after each counted request.
	 */
	HashMap showCounts = null;
	/**
	 * Holds keys such as adginterstitiallocationid and millennialapid; requestAd does nothing
	 * while this map is empty.
	 */
	private HashMap settings = null;

	private ADGConsts.ADGInterstitialADNWID adnwid;
	private Boolean locating = false;
	
	/**
	 * Set only by the internal listener when an ad is received; showADGInterstitial waits on it
	 * before moving the window into view.
	 */
	boolean popupReady = false;
	/**
	 * Drive the delayed show attempts in showADGInterstitial; retryDelay is in milliseconds for
	 * Handler.postDelayed.
	 */
	int retryCount = 0;
	int retryDelay = 5;
	
	boolean loading = false;
	protected ADGInterstitialListener listener;
	private ADGInterstitialListener internalListener;
	
	private Timer timeoutTimer = null;
	private ADGConsts.ADGInterstitialMode mode;

	/**
	 * Restoring here makes counts from earlier sessions apply to the first request.
	 */
	public ADGInterstitial(Context context) {
		this.context = context;
		this.settings = new HashMap();
		this.showCounts = new HashMap();
		this.restoreState();
	}

	
	// Reads the persisted "remaining,interval" pairs per slot
	private void restoreState() {
		// Restored entries are marked persistent, so saveState writes them back; a stored "2,3"
		// gives remainingCount 2 and interval 3.
		SharedPreferences prefs = this.context.getSharedPreferences("adginterstitialprefkey", Activity.MODE_PRIVATE);
		HashMap all = (HashMap) prefs.getAll();
		showCounts = new HashMap();
		for(Object k : all.keySet()) {
			String[] values = ((String)all.get(k)).split(",");
			String slotid = (String)k;
			int remainingCount = Integer.valueOf(values[0]);
			int interval = Integer.valueOf(values[1]);
			if(!showCounts.containsKey(slotid)) {
				ADGAdShowCounts s = new ADGAdShowCounts(remainingCount, interval, true);
				showCounts.put(slotid, s);
			}
		}
	}
	
	/**
	 * Only Millennial loads start the timeout timer, so only they cancel it here.
	 */
	private void onLoadFinished(ADGConsts.ADGInterstitialADNWID adnwid) {
		this.loading = false;
		if (adnwid == ADGConsts.ADGInterstitialADNWID.millennial) {
			this.cancelTimeoutTimer();
		}
	}
	
	/**
	 * Dropping the wrapper makes ensureWrapperLoaded try to create it again, and clearing loading
	 * keeps a failed call from blocking later requests.
	 */
	private void handleWrapperError(Exception e) {
		Log.d("ADG", "Wrapper access Error:" + e.getMessage());
		this.wrapper = null;
		this.onLoadFinished(ADGConsts.ADGInterstitialADNWID.millennial);
	}
	
	private void requestAd(String slotid, int interval, boolean persistent) {
		// While settings is empty, or while a load is in progress, the request is dropped and no
		// counter changes.
		if(this.settings.size() > 0) {
			ADGAdShowCounts showCount;
			if(showCounts.containsKey(slotid)) {
				showCount = (ADGAdShowCounts) showCounts.get(slotid);
			} else {
				showCount = new ADGAdShowCounts(interval, persistent);
				showCounts.put(slotid, showCount);
			}
			// An interval of 0 shows every time; otherwise only every interval-th request
			boolean show = (showCount.interval == 0);
			if(!show)
				show = (showCount.remainingCount != 0 && showCount.remainingCount % showCount.interval == 0);
			if(!loading) {
				if(show) {
					// The internal listener is replaced on each loading request; it forwards
					// events to the public listener and ends with onLoadFinished.
					this.internalListener = new ADGInterstitialListener() {
						@Override
						public void onFailedToReceiveInterstitialAd(String msg, ADGConsts.ADGInterstitialADNWID adnwid) {
							if(popupWindow != null)
							{
								popupWindow.dismiss();
								popupWindow = null;
							}
							if (listener != null) {
								listener.onFailedToReceiveInterstitialAd(msg, adnwid);
							}
							onLoadFinished(adnwid);
						}
	
						@Override
						public void onInterstitialClose(boolean shouldResume) {
							if (listener != null) {
								listener.onInterstitialClose(shouldResume);
							}
							// Only the reference is dropped; the window is not dismissed here.
							popupWindow = null;
						}
	
						@Override
						public void onReceiveInterstitialAd(ADGConsts.ADGInterstitialADNWID adnwid, String slotid) {
							popupReady = true;
							if (listener != null) {
								listener.onReceiveInterstitialAd();
							}
							onLoadFinished(adnwid);
						}
	
						@Override
						public void onReceiveInterstitialAd() {
							// This form only clears loading; it neither sets popupReady nor
							// reaches the public listener.
							onLoadFinished(ADGConsts.ADGInterstitialADNWID.millennial);
						}
	
						@Override
						public void onFailedToReceiveInterstitialAd(String msg,
								ADGConsts.ADGInterstitialADNWID adnwid, String slotid) {
							if(showCounts.containsKey(slotid)) {
								ADGAdShowCounts s = (ADGAdShowCounts) showCounts.get(slotid);
								// A failed load steps the count back by one, wrapping from -1 to
								// interval: from 0 with interval 3 it becomes 3, so the next
								// request loads again.
								if (!(s.interval == 0)) {
									s.remainingCount--;
									if (s.remainingCount < 0) {
										s.remainingCount = s.interval;
									}
									showCounts.put(slotid, s);
									saveState();
								}
							}
							
							if(popupWindow != null) {
								popupWindow.dismiss();
								popupWindow = null;
							}
							if(listener != null) {
								listener.onFailedToReceiveInterstitialAd(msg, adnwid);
							}
							onLoadFinished(adnwid);
						}
					};
	
					// Set before the switch so that a callback fired during the load can clear it.
					this.loading = true;
					switch (this.adnwid) {
					case adg: {
						// Any earlier window is dismissed first, so at most one popup is held at a
						// time.
						this.popupReady = false;
	
						if (this.popupWindow != null) {
							this.popupWindow.dismiss();
							this.popupWindow = null;
						}
						String locationId = null;
						if(this.mode == ADGConsts.ADGInterstitialMode.interstitial)
							locationId = (String) this.settings.get("adginterstitiallocationid");
						else if(this.mode == ADGConsts.ADGInterstitialMode.offerwall)
							locationId = (String) this.settings.get("adgofferwalllocationid");
						if(locationId != null && locationId.length() > 0) {
							this.popupWindow = new ADGInterstitialWindow(this.context, locationId, this.internalListener, this.mode);
				
							this.popupWindow.setWindowLayoutMode(0, 0);
							this.popupWindow.setClippingEnabled(false);
							this.popupWindow.setFocusable(false);
							this.popupWindow.setBackgroundDrawable(this.popupWindow.getBackground());
				
							// Position and size both come from the same getDisplaySize point, so
							// the window starts a full width and height from center until
							// showADGInterstitial updates it to the getPopupLocation point.
							int popupX = ScreenSize.getDisplaySize(this.context).x;
							int popupY = ScreenSize.getDisplaySize(this.context).y;
							int popupWidth = ScreenSize.getDisplaySize(this.context).x;
							int popupHeight = ScreenSize.getDisplaySize(this.context).y;
							this.popupWindow.update(popupX, popupY, popupWidth, popupHeight);
							// The context must be an Activity here.
							this.popupWindow.showAtLocation(((Activity) this.context).getWindow()
									.getDecorView(), Gravity.CENTER, popupX, popupY);
						}
						// Loading is cleared as soon as the window exists, or at once without a
						// location id; popupReady is set later, when the listener reports the ad as
						// received.
						this.onLoadFinished(ADGConsts.ADGInterstitialADNWID.adg);
						break;
					}
	
					case millennial:
						try {
							// Cancelling first keeps only one timeout pending.
							this.cancelTimeoutTimer();
							this.timeoutTimer = new Timer();
							// Gives up on the Millennial request after 15 seconds
							this.timeoutTimer.schedule(new TimerTask() {
								@Override
								public void run() {
									// Runs on the Timer's own thread; it drops the wrapper and
									// clears loading but calls no listener.
									ADGInterstitial.this.wrapper = null;
									ADGInterstitial.this.loading = false;
								}
							}, 15000L);
							String appId = (String) this.settings.get("millennialapid");
							// Without an app id the timer stays scheduled and loading is cleared
							// only when it fires; a wrapper failure clears loading at once through
							// handleWrapperError.
							if (appId != null && appId.length() > 0
									&& ensureWrapperLoaded()) {
								// Looked up by name on each call, so there is no compile-time
								// reference to the wrapper class; any reflection error goes to
								// handleWrapperError.
								Method method = this.wrapper.getClass().getMethod("loadRequest", new Class[]{String.class, Context.class, ADGInterstitialListener.class, Boolean.class, ADGConsts.ADGInterstitialADNWID.class, String.class});
								method.invoke(this.wrapper, new Object[]{appId, this.context, this.internalListener, this.locating, ADGConsts.ADGInterstitialADNWID.millennial, slotid});
							}
						} catch (NoSuchMethodException e) {
							handleWrapperError(e);
						} catch (IllegalArgumentException e) {
							handleWrapperError(e);
						} catch (IllegalAccessException e) {
							handleWrapperError(e);
						} catch (InvocationTargetException e) {
							handleWrapperError(e);
						}
						break;
					}
	
					// Reset as soon as a load is started, before its result is known.
					showCount.remainingCount = 0;
				} else {
					showCount.remainingCount++;
				}
				// Saved in both branches, so skipped requests also persist their progress.
				this.showCounts.put(slotid, showCount);
				this.saveState();
			}
		}
	}
	
	// The Millennial wrapper is optional and only loaded by reflection
	private boolean ensureWrapperLoaded() {
		boolean result = true;
		if (this.wrapper == null) {
			try {
				// Created once and reused; on failure handleWrapperError also clears loading and
				// cancels the timeout.
				this.wrapper = Class.forName(
						"com.socdm.d.adgeneration.ADGMillennialWrapper")
						.newInstance();
			} catch (InstantiationException e) {
				handleWrapperError(e);
				
				result = false;
			} catch (ClassNotFoundException e) {
				handleWrapperError(e);
				
				result = false;
			} catch (IllegalAccessException e) {
				handleWrapperError(e);
				
				result = false;
			}
		}
		return result;
	}

	private void cancelTimeoutTimer() {
		if(timeoutTimer != null) {
			timeoutTimer.cancel();
			this.timeoutTimer = null;
		}
	}
	
	public void addSetting(String paramName, String settingValue) {
		// Existing keys are kept; to change a value, call deleteSetting first.
		if(!this.settings.containsKey(paramName)) {
			this.settings.put(paramName, settingValue);
		}
	}
	
	public void closePopUpWindow() {
		if(this.popupWindow != null) {
			if(this.popupWindow.isShowing())
				this.popupWindow.dismiss();
			this.popupWindow = null;
		}
	}
	
	public void deleteSetting(String paramName) {
		if(this.settings.containsKey(paramName)) {
			this.settings.remove(paramName);
		}
	}
	/**
	 * Only clears the flag, so pauseLocation and resumeLocation do nothing afterwards until
	 * startGettingLocation runs again.
	 */
	public void finishGettingLocation() {
		this.locating = false;
	}
	
	/**
	 * Returns the live map, so a caller's changes affect later requests.
	 */
	public HashMap getSettings() {
		return settings;
	}
	
	public void loadInterstitialRequest() {
		this.loadInterstitialRequest("defautInterstital", 0);
	}

	public void loadInterstitialRequest(String slotid, int interval) {
		this.loadInterstitialRequest(slotid, interval, true);
	}
	
	/**
	 * Always selects the popup network in interstitial mode; the Millennial load methods leave
	 * mode as it was.
	 */
	public void loadInterstitialRequest(String slotid, int interval, boolean persistent) {
		this.adnwid = ADGConsts.ADGInterstitialADNWID.adg;
		this.mode  = ADGConsts.ADGInterstitialMode.interstitial;
		this.requestAd(slotid, interval, persistent);
	}
	
	public void loadMillennialRequest() {
		this.loadMillennialRequest("defautInterstital", 0);
	}
	
	public void loadMillennialRequest(String slotid, int interval) {
		this.loadMillennialRequest(slotid, interval, true);
	}
	
	/**
	 * Leaves mode unchanged; only the popup path reads it.
	 */
	public void loadMillennialRequest(String slotid, int interval, boolean persistent) {
		this.adnwid = ADGConsts.ADGInterstitialADNWID.millennial;
		this.requestAd(slotid, interval, persistent);
	}
	
	public void pauseLocation() {
		if (this.locating) {
			// The switch is on a constant, so the millennial case always runs.
			switch (ADGConsts.ADGInterstitialADNWID.millennial) {
			case millennial:
				try {
					if (ensureWrapperLoaded()) {
						Method method = this.wrapper.getClass().getMethod("stopLocation");
						method.invoke(this.wrapper);
					}
				} catch (NoSuchMethodException e) {
					handleWrapperError(e);
				} catch (IllegalArgumentException e) {
					handleWrapperError(e);
				} catch (IllegalAccessException e) {
					handleWrapperError(e);
				} catch (InvocationTargetException e) {
					handleWrapperError(e);
				}
			}
		}
	}
	
	public void resumeLocation() {
		if (this.locating) {
			switch (ADGConsts.ADGInterstitialADNWID.millennial) {
			case millennial:
				try {
					if (ensureWrapperLoaded()) {
						Method method = this.wrapper.getClass()
								.getMethod("resumeLocation");
						method.invoke(this.wrapper);
					}
				} catch (NoSuchMethodException e) {
					handleWrapperError(e);
				} catch (IllegalArgumentException e) {
					handleWrapperError(e);
				} catch (IllegalAccessException e) {
					handleWrapperError(e);
				} catch (InvocationTargetException e) {
					handleWrapperError(e);
				}
			}
		}
	}
	
	/**
	 * Only persistent entries are written, as "remaining,interval"; keys already stored are never
	 * removed here.
	 */
	public void saveState() {
		SharedPreferences.Editor prefs = this.context.getSharedPreferences("adginterstitialprefkey", Activity.MODE_PRIVATE).edit();
		for(Object k : showCounts.keySet()) {
			String key = (String)k;
			ADGAdShowCounts count = (ADGAdShowCounts)showCounts.get(k);
			if(count.persistent) {
				prefs.putString(key, count.remainingCount + "," + count.interval);
			}
		}
		prefs.commit();
	}

	public void setListener(ADGInterstitialListener listener) {
		// A null listener is ignored, so a listener once set cannot be cleared.
		if (listener != null)
			this.listener = listener;
	}
	
	/**
	 * Replaces the map reference; addSetting and deleteSetting then act on the caller's map.
	 */
	public void setSettings(HashMap settings) {
		this.settings = settings;
	}
	
	public boolean showADGInterstitial(boolean animate) {
		// A fresh call, as opposed to a retry, uses a 5 ms first delay.
		if (this.retryCount == 0)
			this.retryDelay = 5;

		// retryCount returns to 0 when the ad is shown, when there is no window or when the retry
		// limit has already been reached.
		boolean result = this.popupWindow != null;
		if (result) {
			result = this.retryCount < 5;
		}

		if (result) {
			String locationId = null;
			if(this.mode == ADGConsts.ADGInterstitialMode.interstitial)
				locationId = (String) this.settings.get("adginterstitiallocationid");
			else if(this.mode == ADGConsts.ADGInterstitialMode.offerwall)
				locationId = (String) this.settings.get("adgofferwalllocationid");
			// Returns false when the current mode has no location id.
			result = (locationId != null) && (locationId.length() > 0);
			if(result) {
				if (animate) {
					// With animate the ad must already be ready; otherwise false is returned at
					// once and no retry is scheduled.
					result = this.popupReady;
					if (result) {
						Point screenSize = ScreenSize.getDisplaySize(this.context);
						Point popupLoc = ScreenSize.getPopupLocation(this.context);
						this.popupWindow.setFocusable(true);
						this.popupWindow.update(popupLoc.x, popupLoc.y,
								screenSize.x, screenSize.y);
					} else {
						return result;
					}
				} else {
					// Retries until the ad has been received, at most 5 times
					Handler handler = new Handler();
					// Handler binds to the calling thread's looper, so this needs a thread with
					// one; the method returns true before the delayed check runs.
					handler.postDelayed(new Runnable() {
						public void run() {
							if (popupReady) {
								retryCount = 0;
								Point screenSize = ScreenSize.getDisplaySize(context);
								Point popupLoc = ScreenSize.getPopupLocation(context);
								popupWindow.setFocusable(true);
								// This path widens the window by 20 beyond the display width,
								// unlike the animated path.
								popupWindow
										.update(popupLoc.x, popupLoc.y,
												screenSize.x + 20,
												screenSize.y);
							} else if (retryCount < 5) {
								retryCount++;
								retryDelay = 1000;
								// Retries wait 1000 ms; after five unready checks the chain stops
								// with retryCount at 5, so the next call returns false and resets
								// it to 0.
								showADGInterstitial(false);
							}
						}
					}, this.retryDelay);
				}
			}
		} else {
			this.retryCount = 0;
		}
		return result;
	}
	
	/**
	 * Set before the wrapper call, so it stays set even if the wrapper fails to load, and it is
	 * passed to later Millennial load requests.
	 */
	public void startGettingLocation() {
		locating = true;
        switch(ADGConsts.ADGInterstitialADNWID.millennial) {
		case millennial:
			try {
				if(this.ensureWrapperLoaded()) {
					Method method = this.wrapper.getClass().getMethod("startGettingLocation", Context.class);
					method.invoke(this.wrapper, this.context);
				}
			} catch (NoSuchMethodException e) {
				handleWrapperError(e);
			} catch (IllegalArgumentException e) {
				handleWrapperError(e);
			} catch (IllegalAccessException e) {
				handleWrapperError(e);
			} catch (InvocationTargetException e) {
				handleWrapperError(e);
			}
		}
	}

}
