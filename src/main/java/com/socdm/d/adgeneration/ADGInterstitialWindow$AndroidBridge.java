package com.socdm.d.adgeneration;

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
		if (ADGInterstitialWindow.mode == ADGConsts$ADGInterstitialMode.interstitial) {
			if (ADGInterstitialWindow.listener != null)
				ADGInterstitialWindow.listener.onReceiveInterstitialAd(ADGConsts$ADGInterstitialADNWID.adg,"");
		}
		if (this.window.timer != null) {
			this.window.timer.cancel();
			this.window.timer = null;
		}
		this.window.apiSyncer.save("http://ad-server.example/adsv/v1");
		this.window.adcSyncer.save("http://ad-config.example");
	}
}
