/*
 * Relays AppLovin MAX rewarded-ad callbacks to ApplovinMaxAdsManager; a failed load and a failed
 * show both report the unit id with the SDK's error message, and the reward's amount and label are
 * passed on unchanged.
 */
package org.cocos2dx.cpp;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.MaxReward;
import com.applovin.mediation.MaxRewardedAdListener;

/**
 * Forwards the main rewarded ad's load, reward, close and errors to the game.
 */
class RewardedAdsListener implements MaxRewardedAdListener {
    @Override
    public void onAdLoaded(MaxAd ad) {
        ApplovinMaxAdsManager.onRewardedAdLoaded(ad.getAdUnitId());
    }

    @Override
    public void onAdLoadFailed(String adUnitId, MaxError error) {
        // A failed load gets no ad object, so the id comes from the callback's own argument.
        ApplovinMaxAdsManager.onRewardedError(adUnitId, error.getMessage());
    }

    @Override
    public void onAdDisplayed(MaxAd ad) {
    }

    @Override
    public void onUserRewarded(MaxAd ad, MaxReward reward) {
        // The reward arrives in its own callback, separate from the hide that reports the close.
        ApplovinMaxAdsManager.onRewardedVideoCompleted(reward.getAmount(), reward.getLabel());
    }

    @Override
    public void onAdHidden(MaxAd ad) {
        ApplovinMaxAdsManager.onRewardedVideoClosed(ad.getAdUnitId());
    }

    @Override
    public void onAdDisplayFailed(MaxAd ad, MaxError error) {
        ApplovinMaxAdsManager.onRewardedError(ad.getAdUnitId(), error.getMessage());
    }
}
