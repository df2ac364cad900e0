package org.cocos2dx.cpp;

import static org.junit.Assert.assertEquals;

import com.ironsource.mediationsdk.IronSource;
import com.ironsource.mediationsdk.adunit.adapter.utility.AdInfo;
import com.ironsource.mediationsdk.demandOnly.ISDemandOnlyInterstitialListener;
import com.ironsource.mediationsdk.demandOnly.ISDemandOnlyRewardedVideoListener;
import com.ironsource.mediationsdk.logger.IronSourceError;
import com.ironsource.mediationsdk.model.Placement;
import com.ironsource.mediationsdk.sdk.LevelPlayInterstitialListener;
import com.ironsource.mediationsdk.sdk.LevelPlayRewardedVideoListener;

import org.junit.Test;

import java.util.Arrays;

/** Plays the IronSource SDK's part on the listeners that the start registered. */
public class IronSourceTest extends BridgeTest {
    private static final AdInfo REWARDED = new AdInfo(IronSource.AD_UNIT.REWARDED_VIDEO.toString());
    private static final AdInfo INTERSTITIAL = new AdInfo(IronSource.AD_UNIT.INTERSTITIAL.toString());
    /**
     * Only the message "No fill" reaches the expected entries; the code 509 appears in none of
     * them.
     */
    private static final IronSourceError NO_FILL = new IronSourceError(509, "No fill");

    @Test
    public void levelPlayRewardedVideo() {
        LevelPlayRewardedVideoListener listener = IronSource.getLevelPlayRewardedVideoListener();
        listener.onAdAvailable(REWARDED);
        // Reward name "gems" and the int amount 5 show up as "completed(5.0, gems)", so the amount
        // reaches the native side as a double.
        listener.onAdRewarded(new Placement("Home", "gems", 5), REWARDED);
        listener.onAdClosed(REWARDED);
        // This callback carries no error, yet the expected entry holds a fixed message and the id
        // IronSourceAd.
        listener.onAdUnavailable();

        assertEquals(Arrays.asList("loaded(IronSourceAd)", "completed(5.0, gems)", "closed(IronSourceAd)",
                "error(IronSourceAd, No rewarded video available)"), GameNatives.calls);
    }

    @Test
    public void levelPlayInterstitial() {
        LevelPlayInterstitialListener listener = IronSource.getLevelPlayInterstitialListener();
        listener.onAdReady(INTERSTITIAL);
        listener.onAdClosed(INTERSTITIAL);
        listener.onAdLoadFailed(NO_FILL);
        listener.onAdShowFailed(new IronSourceError(520, "Show failed"), INTERSTITIAL);

        // Four callbacks give five entries; completed(10.0, IronSourceAd) is a reward of 10 that
        // none of these calls passes in.
        assertEquals(Arrays.asList("loaded(IronSourceAd)", "closed(IronSourceAd)", "completed(10.0, IronSourceAd)",
                "error(IronSourceAd, No fill)", "error(IronSourceAd, Show failed)"), GameNatives.calls);
    }

    @Test
    public void demandOnlyInterstitial() {
        ISDemandOnlyInterstitialListener listener = IronSource.getISDemandOnlyInterstitialListener();
        // Demand-only instance ids pass through as given, so "7" becomes "intLoaded(7)", unlike
        // the level play listeners, whose entries use IronSourceAd.
        listener.onInterstitialAdReady("7");
        listener.onInterstitialAdLoadFailed("8", NO_FILL);
        listener.onInterstitialAdClosed("7");
        listener.onInterstitialAdShowFailed("9", NO_FILL);

        assertEquals(Arrays.asList("intLoaded(7)", "intFailedToLoad(8)", "intClosed(7)", "intFailedToShow(9)"),
                GameNatives.calls);
    }

    @Test
    public void demandOnlyRewardedVideo() {
        ISDemandOnlyRewardedVideoListener listener = IronSource.getISDemandOnlyRewardedVideoListener();
        listener.onRewardedVideoAdLoadSuccess("3");
        // The rewarded callback carries only the instance id, yet gives completed(10.0,
        // IronSource); the entries never show ids 3 or 4.
        listener.onRewardedVideoAdRewarded("3");
        listener.onRewardedVideoAdClosed("3");
        listener.onRewardedVideoAdLoadFailed("4", NO_FILL);
        listener.onRewardedVideoAdShowFailed("3", new IronSourceError(520, "Show failed"));

        assertEquals(Arrays.asList("loaded(IronSource)", "completed(10.0, IronSource)", "closed(IronSource)",
                "error(IronSource, No fill)", "error(IronSource, Show failed)"), GameNatives.calls);
    }
}
