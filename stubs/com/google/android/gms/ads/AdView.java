// Stand-in for the ad SDK's banner view (the ad SDK is not served here): holds its place in the
// layout and serves no ad.
package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/**
 * A plain View here, while the real AdView is a ViewGroup that holds the ad.
 */
public class AdView extends View {

	public AdView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	/** Reaches no network: no ad comes. */
	public void loadAd(AdRequest request) {
	}
}
