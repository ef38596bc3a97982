/*
 * Enums naming the interstitial's ad network and its display mode.
 */
package com.socdm.d.adgeneration;

public class ADGConsts {

	public enum ADGInterstitialADNWID {
		adg, millennial
	}

	public enum ADGInterstitialMode {
		interstitial, offerwall
	}
}
