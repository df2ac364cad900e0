/*
 * Serves as one listener object for the LevelPlay rewarded video, interstitial and banner formats.
 * Where two of these interfaces declare the same method, the single body here handles both
 * formats. Every ready or available event reports to IronSourceManager.onRewardedAdLoaded, and
 * every load failure, show failure or unavailability reports to onRewardedError, all under the
 * fixed label "IronSourceAd". Rewards come from the placement, except that a closed interstitial
 * is counted as completed with a fixed amount. Banner-specific events are only logged, and the
 * class holds no state.
 */
package org.cocos2dx.cpp;

import android.util.Log;

import com.ironsource.mediationsdk.IronSource;
import com.ironsource.mediationsdk.adunit.adapter.utility.AdInfo;
import com.ironsource.mediationsdk.logger.IronSourceError;
import com.ironsource.mediationsdk.model.Placement;
import com.ironsource.mediationsdk.sdk.LevelPlayBannerListener;
import com.ironsource.mediationsdk.sdk.LevelPlayInterstitialListener;
import com.ironsource.mediationsdk.sdk.LevelPlayRewardedVideoListener;

/**
 * Integrated listener implementation for all LevelPlay ad formats
 */
class IronSourceLevelPlayListener implements
        LevelPlayRewardedVideoListener,
        LevelPlayInterstitialListener,
        LevelPlayBannerListener {
    private static final String logTag = "t";

    // LevelPlayInterstitialListener implementation
    @Override
    public void onAdReady(AdInfo adInfo) {
        Log.d(logTag, "onAdReady (Interstitial)");
        // Interstitial readiness goes through the rewarded "loaded" path, so the manager sees the
        // same signal as onAdAvailable.
        IronSourceManager.onRewardedAdLoaded("IronSourceAd");
    }

    @Override
    public void onAdLoadFailed(IronSourceError ironSourceError) {
        Log.e(logTag, "onAdLoadFailed (Interstitial). Error: " + ironSourceError.getErrorMessage());
        IronSourceManager.onRewardedError("IronSourceAd", ironSourceError.getErrorMessage());
    }

    @Override
    public void onAdOpened(AdInfo adInfo) {
        Log.d(logTag, "onAdOpened for ad unit: " + adInfo.getAdUnit());
    }

    @Override
    public void onAdShowSucceeded(AdInfo adInfo) {
        Log.d(logTag, "onAdShowSucceeded (Interstitial)");
    }

    @Override
    public void onAdShowFailed(IronSourceError ironSourceError, AdInfo adInfo) {
        Log.e(logTag, "onAdShowFailed for " + adInfo.getAdUnit() + ". Error: " + ironSourceError.getErrorMessage());
        IronSourceManager.onRewardedError("IronSourceAd", ironSourceError.getErrorMessage());
    }

    @Override
    public void onAdClicked(AdInfo adInfo) {
        Log.d(logTag, "onAdClicked (Banner)");
    }

    @Override
    public void onAdClosed(AdInfo adInfo) {
        Log.d(logTag, "onAdClosed for ad unit: " + adInfo.getAdUnit());
        // Every close is reported first, whatever the format, before any interstitial completion
        // below.
        IronSourceManager.onRewardedVideoClosed("IronSourceAd");

        // The null check comes before equals so that a missing ad unit skips the branch without an
        // exception. For example, an ad unit matching INTERSTITIAL's string gives closed then
        // completed(10.0, "IronSourceAd"), while any other unit gives closed only.
        if (adInfo.getAdUnit() != null && adInfo.getAdUnit().equals(IronSource.AD_UNIT.INTERSTITIAL.toString())) {
            IronSourceManager.onRewardedVideoCompleted(10.0, "IronSourceAd");
        }
    }

    // LevelPlayRewardedVideoListener implementation
    @Override
    public void onAdRewarded(Placement placement, AdInfo adInfo) {
        Log.d(logTag, "onAdRewarded. Placement: " + placement.getPlacementName());
        // Amount and name come from the placement's configuration, unlike the fixed 10.0 used for
        // interstitial closes.
        IronSourceManager.onRewardedVideoCompleted(placement.getRewardAmount(), placement.getRewardName());
    }

    @Override
    public void onAdAvailable(AdInfo adInfo) {
        Log.d(logTag, "onAdAvailable (Rewarded Video is available)");
        IronSourceManager.onRewardedAdLoaded("IronSourceAd");
    }

    @Override
    public void onAdUnavailable() {
        Log.d(logTag, "onAdUnavailable (No Rewarded Video available)");
        // Unavailability carries no SDK error, so a fixed message stands in as the error text.
        IronSourceManager.onRewardedError("IronSourceAd", "No rewarded video available");
    }

    @Override
    public void onAdClicked(Placement placement, AdInfo adInfo) {
        Log.d(logTag, "onAdClicked (Rewarded Video). Placement: " + placement.getPlacementName());
    }

    // LevelPlayBannerListener implementation
    @Override
    public void onAdLoaded(AdInfo adInfo) {
        Log.d(logTag, "onAdLoaded (Banner)");
    }

    @Override
    public void onAdScreenPresented(AdInfo adInfo) {
        Log.d(logTag, "onAdScreenPresented (Banner)");
    }

    @Override
    public void onAdScreenDismissed(AdInfo adInfo) {
        Log.d(logTag, "onAdScreenDismissed (Banner)");
    }

    @Override
    public void onAdLeftApplication(AdInfo adInfo) {
        Log.d(logTag, "onAdLeftApplication (Banner)");
    }
}
