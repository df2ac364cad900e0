/*
 * Sets the flag true on each successful load and false on each failed one, so a failed reload
 * after a good load leaves the banner reported as not loaded.
 */
package org.cocos2dx.cpp;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdViewAdListener;
import com.applovin.mediation.MaxError;

/**
 * Keeps ApplovinMaxAdsManager.isBannerAdLoaded up to date with the banner's loads.
 */
class BannerAdsListener implements MaxAdViewAdListener {
    @Override
    public void onAdLoaded(MaxAd ad) {
        ApplovinMaxAdsManager.isBannerAdLoaded = true;
    }

    @Override
    public void onAdLoadFailed(String adUnitId, MaxError error) {
        ApplovinMaxAdsManager.isBannerAdLoaded = false;
    }

    @Override
    public void onAdDisplayed(MaxAd ad) {
    }

    @Override
    public void onAdHidden(MaxAd ad) {
    }

    /**
     * A display failure leaves the loaded flag as it was.
     */
    @Override
    public void onAdDisplayFailed(MaxAd ad, MaxError error) {
    }
}
