package org.cocos2dx.cpp.ads.admob.appopen;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

/**
 * An app open ad shows once: it is cleared when dismissed or when its show fails, so that the
 * next loadAppOpenAds makes a request.
 */
class AppOpenFullScreenCallback extends FullScreenContentCallback {
    @Override
    public void onAdShowedFullScreenContent() {
        super.onAdShowedFullScreenContent();
        AdmobAppOpenAdsAndroid.onAppOpenAdShow();
    }

    @Override
    public void onAdDismissedFullScreenContent() {
        super.onAdDismissedFullScreenContent();
        // Cleared before the game hears of the close, so a load started from that callback makes a
        // fresh request.
        AdmobAppOpenAdsAndroid.appOpenAd = null;
        AdmobAppOpenAdsAndroid.onAppOpenAdClosed();
    }

    @Override
    public void onAdFailedToShowFullScreenContent(AdError adError) {
        super.onAdFailedToShowFullScreenContent(adError);
        // Same order on a failed show.
        AdmobAppOpenAdsAndroid.appOpenAd = null;
        AdmobAppOpenAdsAndroid.onAppOpenAdFailedToShow();
    }
}
