/*
 * Stand-in for the ad SDK's banner view, which no registry here serves. It is a plain empty view
 * that inflates from a layout; loadAd shows no ad and fetches nothing.
 */
package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class AdView extends View {

	public AdView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void loadAd(AdRequest request) {
	}
}
