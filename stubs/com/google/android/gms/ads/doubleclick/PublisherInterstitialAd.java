// Stand-in for Google Mobile Ads' PublisherInterstitialAd: fetches and shows no ad. loadAd counts
// the ad as loaded at once and tells the listener; show logs and counts it shown.
package com.google.android.gms.ads.doubleclick;

import android.content.Context;
import android.util.Log;

import com.google.android.gms.ads.AdListener;

public class PublisherInterstitialAd {
	private String adUnitId;
	private AdListener adListener;
	private boolean loaded;
	private int shown;

	public PublisherInterstitialAd(Context context) {
	}

	public void setAdUnitId(String adUnitId) {
		this.adUnitId = adUnitId;
	}

	public void setAdListener(AdListener adListener) {
		this.adListener = adListener;
	}

	public void loadAd(PublisherAdRequest adRequest) {
		loaded = true;
		if (adListener != null) {
			adListener.onAdLoaded();
		}
	}

	public boolean isLoaded() {
		return loaded;
	}

	public void show() {
		loaded = false;
		shown++;
		Log.i("PublisherInterstitialAd", "interstitial " + adUnitId + " shown, " + shown + " time(s)");
	}
}
