package com.socdm.d.adgeneration;

import android.app.Activity;
import android.webkit.JavascriptInterface;

class ADGInterstitialWindow$AndroidBridge {
	private ADGInterstitialWindow window;
	
	ADGInterstitialWindow$AndroidBridge(ADGInterstitialWindow window) {
		this.window = window;
	}

	@JavascriptInterface
	public void adClose() {
		Runnable r = new CloseRunnable(this);
		this.window.handler.post(r);
		if (ADGInterstitialWindow.listener != null)
			ADGInterstitialWindow.listener.onInterstitialClose(false);
	}
	
	@JavascriptInterface
	public void adgInterstitalCancel() {
		Runnable r = new CancelRunnable(this);
		this.window.handler.post(r);
		if (ADGInterstitialWindow.listener != null)
			ADGInterstitialWindow.listener.onInterstitialClose(false);
	}
	
	@JavascriptInterface
	public void appClose() {
		Runnable r = new AppCloseRunnable(this);
		this.window.handler.post(r);
		if (ADGInterstitialWindow.listener != null)
			ADGInterstitialWindow.listener.onInterstitialClose(true);
	}
	
	@JavascriptInterface
	public void adLoaded() {
		this.window.adStatus = 1;
		if (ADGInterstitialWindow.mode == ADGConsts.ADGInterstitialMode.interstitial) {
			if (ADGInterstitialWindow.listener != null)
				ADGInterstitialWindow.listener.onReceiveInterstitialAd(ADGConsts.ADGInterstitialADNWID.adg,"");
		}
		if (this.window.timer != null) {
			this.window.timer.cancel();
			this.window.timer = null;
		}
		this.window.apiSyncer.save("http://ad-server.example/adsv/v1");
		this.window.adcSyncer.save("http://ad-config.example");
	}

	/**
	 * Closes the window on the UI thread. The bridge method has told the listener already, so the
	 * window's dismiss does not tell it again.
	 */
	static class CloseRunnable implements Runnable {
		ADGInterstitialWindow$AndroidBridge bridge;

		CloseRunnable(ADGInterstitialWindow$AndroidBridge bridge) {
			this.bridge = bridge;
		}

		public void run() {
			ADGInterstitialListener listener = ADGInterstitialWindow.listener;
			ADGInterstitialWindow.listener = null;
			if (this.bridge.window.isShowing())
				this.bridge.window.dismiss();
			ADGInterstitialWindow.listener = listener;
		}
	}

	static class CancelRunnable extends CloseRunnable {
		CancelRunnable(ADGInterstitialWindow$AndroidBridge bridge) {
			super(bridge);
		}
	}

	// The ad's button that ends the app: closes the window and finishes the Activity that shows it.
	static class AppCloseRunnable extends CloseRunnable {
		AppCloseRunnable(ADGInterstitialWindow$AndroidBridge bridge) {
			super(bridge);
		}

		public void run() {
			super.run();
			if (this.bridge.window.context instanceof Activity)
				((Activity) this.bridge.window.context).finish();
		}
	}
}
