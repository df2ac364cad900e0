package org.cocos2dx.cpp;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.LoadAdError;

/**
 * Marks the banner loaded, so that AdmobBannerAndroid.showBannerAd shows it.
 */
class AdmobBannerListener extends AdListener {
	@Override
	public void onAdLoaded() {
		AdmobBannerAndroid.isAdLoaded = true;
	}

	/**
	 * A failed reload clears the flag even if an earlier load succeeded.
	 */
	@Override
	public void onAdFailedToLoad(LoadAdError loadAdError) {
		AdmobBannerAndroid.isAdLoaded = false;
	}
}
