/*
 * Fills AdmobAppOpenAdsAndroid's static slot before notifying the game, so the ad is already
 * stored when the game hears of the load; a failed load only reports and leaves any earlier ad in
 * place.
 */
package org.cocos2dx.cpp.ads.admob.appopen;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.appopen.AppOpenAd;

/**
 * Keeps the loaded ad in AdmobAppOpenAdsAndroid.appOpenAd and tells the game.
 */
class AppOpenLoadCallback extends AppOpenAd.AppOpenAdLoadCallback {
    @Override
    public void onAdLoaded(AppOpenAd ad) {
        super.onAdLoaded(ad);
        AdmobAppOpenAdsAndroid.appOpenAd = ad;
        AdmobAppOpenAdsAndroid.onAppOpenAdLoaded();
    }

    @Override
    public void onAdFailedToLoad(LoadAdError loadAdError) {
        super.onAdFailedToLoad(loadAdError);
        AdmobAppOpenAdsAndroid.onAppOpenAdFailedToLoad();
    }
}
