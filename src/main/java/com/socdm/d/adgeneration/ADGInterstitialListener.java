/*
 * Callbacks come in pairs, one with the slot id and one without, so an app can override the form
 * that carries the detail it needs.
 */
package com.socdm.d.adgeneration;

/**
 * Receives the interstitial's load results and its close. Every method is empty, so an app
 * overrides only what it needs.
 */
public abstract class ADGInterstitialListener {

	public void onReceiveInterstitialAd() {
	}

	/**
	 * Same event as the no-argument form, plus the network and the slot id.
	 */
	public void onReceiveInterstitialAd(ADGConsts.ADGInterstitialADNWID adnwid, String slotid) {
	}

	public void onFailedToReceiveInterstitialAd(String msg, ADGConsts.ADGInterstitialADNWID adnwid) {
	}

	public void onFailedToReceiveInterstitialAd(String msg, ADGConsts.ADGInterstitialADNWID adnwid, String slotid) {
	}

	/**
	 * shouldResume is passed through to the app, which decides what it means.
	 */
	public void onInterstitialClose(boolean shouldResume) {
	}
}
