/*
 * Receives ironSource demand-only interstitial and rewarded callbacks, logs each one and forwards
 * the ones that carry an outcome. Interstitial ready, load-failed, show-failed and closed events
 * pass the instance id on to IronSourceIntMedAdsAndroid. Rewarded events drop the instance id and
 * report to IronSourceManager under the single networkName label. Clicked and opened events, for
 * both formats, are only logged. The class keeps no per-instance state, so one object can serve
 * every instance id.
 */
package org.cocos2dx.cpp;

import android.util.Log;

import com.ironsource.mediationsdk.demandOnly.ISDemandOnlyInterstitialListener;
import com.ironsource.mediationsdk.demandOnly.ISDemandOnlyRewardedVideoListener;
import com.ironsource.mediationsdk.logger.IronSourceError;

import org.cocos2dx.cpp.ads.ironsource.interstitial.mediation.IronSourceIntMedAdsAndroid;

class IronSourceDemandOnlyListener implements ISDemandOnlyInterstitialListener, ISDemandOnlyRewardedVideoListener {
    private static final String logTag = "s";
    /**
     * Label passed as the network argument on every IronSourceManager call here, so rewarded
     * results from all instances arrive under the same name.
     */
    private static String networkName = "IronSource";

    @Override
    public void onInterstitialAdClicked(String instanceId) {
        Log.v(logTag, "ACME test ironsource onInterstitialAdClicked");
    }

    @Override
    public void onInterstitialAdClosed(String instanceId) {
        Log.v(logTag, "ACME test ironsource onInterstitialAdClosed");
        IronSourceIntMedAdsAndroid.onIntClosed(instanceId);
    }

    @Override
    public void onInterstitialAdLoadFailed(String instanceId, IronSourceError ironSourceError) {
        // The error code and message only reach the log; the forward call carries just the
        // instance id, so the receiver learns that loading failed but not why.
        String errorCode = "errorCode: " + ironSourceError.getErrorCode();
        String errorMessage = "errorMessage: " + ironSourceError.getErrorMessage();
        Log.v(logTag, "ACME test ironsource onInterstitialAdLoadFailed s: " + instanceId + " " + errorCode + " " + errorMessage);
        IronSourceIntMedAdsAndroid.onIntFailedToLoad(instanceId);
    }

    @Override
    public void onInterstitialAdOpened(String instanceId) {
        Log.v(logTag, "ACME test ironsource onInterstitialAdOpened");
    }

    @Override
    public void onInterstitialAdReady(String instanceId) {
        Log.v(logTag, "ACME test ironsource onInterstitialAdReady");
        IronSourceIntMedAdsAndroid.onIntLoaded(instanceId);
    }

    @Override
    public void onInterstitialAdShowFailed(String instanceId, IronSourceError ironSourceError) {
        // As with load failures, only the instance id is forwarded, so the error details stay in
        // the log.
        String errorCode = "errorCode: " + ironSourceError.getErrorCode();
        String errorMessage = "errorMessage: " + ironSourceError.getErrorMessage();
        Log.v(logTag, "ACME test ironsource onInterstitialAdShowFailed " + errorCode + " " + errorMessage);
        IronSourceIntMedAdsAndroid.onIntFailedToShow(instanceId);
    }

    @Override
    public void onRewardedVideoAdClicked(String instanceId) {
        Log.v(logTag, "ACME test ironsource onRewardedVideoAdClicked");
    }

    @Override
    public void onRewardedVideoAdClosed(String instanceId) {
        Log.v(logTag, "ACME test ironsource onRewardedVideoAdClosed");
        // Closing is reported on its own; the reward, if any, comes through
        // onRewardedVideoAdRewarded as a separate call.
        IronSourceManager.onRewardedVideoClosed(networkName);
    }

    @Override
    public void onRewardedVideoAdLoadFailed(String instanceId, IronSourceError ironSourceError) {
        String errorCode = "errorCode:" + ironSourceError.getErrorCode();
        String errorMessage = "errorMessage: " + ironSourceError.getErrorMessage();
        Log.v(logTag, "ACME test ironsource onRewardedVideoAdLoadFailed s: " + instanceId + " " + errorCode + " " + errorMessage);
        // Passes the bare SDK message, without the "errorMessage: " prefix used for logging.
        IronSourceManager.onRewardedError(networkName, ironSourceError.getErrorMessage());
    }

    @Override
    public void onRewardedVideoAdLoadSuccess(String instanceId) {
        Log.v(logTag, "ACME test ironsource onRewardedVideoAdLoadSuccess s: " + instanceId);
        IronSourceManager.onRewardedAdLoaded(networkName);
    }

    @Override
    public void onRewardedVideoAdOpened(String instanceId) {
        Log.v(logTag, "ACME test ironsource onRewardedVideoAdOpened");
    }

    @Override
    public void onRewardedVideoAdRewarded(String instanceId) {
        Log.v(logTag, "ACME test ironsource onRewardedVideoAdRewarded");
        // The reward amount is fixed at 10.0 for every instance, and networkName fills the second
        // argument where the LevelPlay listener passes the placement's reward name.
        IronSourceManager.onRewardedVideoCompleted(10.0, networkName);
    }

    @Override
    public void onRewardedVideoAdShowFailed(String instanceId, IronSourceError ironSourceError) {
        String errorCode = "errorCode:" + ironSourceError.getErrorCode();
        String errorMessage = "errorMessage: " + ironSourceError.getErrorMessage();
        Log.v(logTag, "ACME test ironsource onRewardedVideoAdShowFailed " + errorCode + " " + errorMessage);
        // Show failures use the same onRewardedError call as load failures, so the receiver cannot
        // tell the two apart from the arguments alone.
        IronSourceManager.onRewardedError(networkName, ironSourceError.getErrorMessage());
    }
}
