/*
 * Stand-in for the ad SDK's banner, which no registry serves: a blank View that takes no network;
 * its ad "loads" as soon as a listener is set.
 */
package com.baidu.appx;

import android.app.Activity;
import android.view.View;

public class BDBannerAd extends View {

	public interface BannerAdListener {
		void onAdvertisementViewWillStartNewIntent();

		void onAdvertisementViewDidShow();

		void onAdvertisementViewDidClick();

		void onAdvertisementDataDidLoadSuccess();

		void onAdvertisementDataDidLoadFailure();
	}

	public BDBannerAd(Activity activity, String appKey, String adId) {
		super(activity);
	}

	public void setAdSize(int size) {
	}

	public void setAdListener(BannerAdListener listener) {
		listener.onAdvertisementDataDidLoadSuccess();
	}
}
