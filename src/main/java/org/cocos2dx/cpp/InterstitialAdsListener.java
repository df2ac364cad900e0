package org.cocos2dx.cpp;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdListener;
import com.applovin.mediation.MaxError;

/**
 * The main interstitial's listener; ApplovinMaxAdsManager has no interstitial callback into the
 * game, so nothing is reported.
 */
class InterstitialAdsListener implements MaxAdListener {
    @Override
    public void onAdLoaded(MaxAd ad) {
    }

    @Override
    public void onAdLoadFailed(String adUnitId, MaxError error) {
    }

    @Override
    public void onAdDisplayed(MaxAd ad) {
    }

    /**
     * Closing is not reported either, and nothing here reloads the ad after it is shown.
     */
    @Override
    public void onAdHidden(MaxAd ad) {
    }

    @Override
    public void onAdDisplayFailed(MaxAd ad, MaxError error) {
    }
}
