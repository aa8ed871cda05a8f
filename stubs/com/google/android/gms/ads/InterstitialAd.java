// Stand-in for the ad SDK's interstitial ad (the ad SDK is not served here): no ad ever loads.
package com.google.android.gms.ads;

import android.content.Context;

public class InterstitialAd {

	public InterstitialAd(Context context) {
	}

	public void setAdUnitId(String adUnitId) {
	}

	/** Reaches no network: no ad comes. */
	public void loadAd(AdRequest request) {
	}

	/**
	 * Always false here, while the real ad reports true once an ad has loaded.
	 */
	public boolean isLoaded() {
		return false;
	}

	public void show() {
	}
}
