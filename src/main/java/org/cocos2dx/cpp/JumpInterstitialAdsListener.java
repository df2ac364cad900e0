/*
 * Turns AppLovin MAX interstitial callbacks into ApplovinMaxAdsJumpManager calls: a failed load
 * and a failed show go to the same error handler, and a hide counts as the close.
 */
package org.cocos2dx.cpp;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdListener;
import com.applovin.mediation.MaxError;

/**
 * Forwards the Jump interstitial's load, close and errors to the game.
 */
class JumpInterstitialAdsListener implements MaxAdListener {
    @Override
    public void onAdLoaded(MaxAd ad) {
        ApplovinMaxAdsJumpManager.onInterstitialAdLoaded();
    }

    @Override
    public void onAdLoadFailed(String adUnitId, MaxError error) {
        ApplovinMaxAdsJumpManager.onInterstitialAdError(adUnitId);
    }

    @Override
    public void onAdDisplayed(MaxAd ad) {
    }

    @Override
    public void onAdHidden(MaxAd ad) {
        ApplovinMaxAdsJumpManager.onInterstitialAdClosed();
    }

    @Override
    public void onAdDisplayFailed(MaxAd ad, MaxError error) {
        // A show failure gets no adUnitId argument, so the unit id is read from the ad itself.
        ApplovinMaxAdsJumpManager.onInterstitialAdError(ad.getAdUnitId());
    }
}
