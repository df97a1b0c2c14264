/*
 * Stand-in for the ad SDK's interstitial, which no registry serves: a load succeeds at once with a
 * blank ad and tells the listener; showing it uses it up, so the next one must be loaded again.
 */
package com.baidu.appx;

import android.app.Activity;

public class BDInterstitialAd {

	public interface InterstitialAdListener {
		void onAdvertisementViewWillStartNewIntent();

		void onAdvertisementViewDidShow();

		void onAdvertisementViewDidHide();

		void onAdvertisementViewDidClick();

		void onAdvertisementDataDidLoadSuccess();

		void onAdvertisementDataDidLoadFailure();
	}

	InterstitialAdListener listener;
	boolean loaded;

	public BDInterstitialAd(Activity activity, String appKey, String adId) {
	}

	public void setAdListener(InterstitialAdListener listener) {
		this.listener = listener;
	}

	public void loadAd() {
		loaded = true;
		listener.onAdvertisementDataDidLoadSuccess();
	}

	public boolean isLoaded() {
		return loaded;
	}

	public void showAd() {
		loaded = false;
		listener.onAdvertisementViewDidShow();
		listener.onAdvertisementViewDidHide();
	}
}
