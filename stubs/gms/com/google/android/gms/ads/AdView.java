/*
 * Stand-in for Google Mobile Ads' banner view, which no registry here serves: it fetches and shows no
 * ad, and a loaded request only paints the banner's slot a plain grey.
 */
package com.google.android.gms.ads;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.View;

/**
 * Extends View here, whereas the library's AdView is a ViewGroup that holds the loaded ad.
 */
public class AdView extends View {

	public AdView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void loadAd(AdRequest request) {
		setBackgroundColor(Color.LTGRAY);
	}
}
