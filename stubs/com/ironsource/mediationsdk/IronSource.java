// Stand-in for the IronSource SDK's entry point (its ads come from IronSource's servers, out of
// reach here): it keeps the listeners it is given, so that a test can play the SDK's part on them.
package com.ironsource.mediationsdk;

import com.ironsource.mediationsdk.demandOnly.ISDemandOnlyInterstitialListener;
import com.ironsource.mediationsdk.demandOnly.ISDemandOnlyRewardedVideoListener;
import com.ironsource.mediationsdk.sdk.LevelPlayInterstitialListener;
import com.ironsource.mediationsdk.sdk.LevelPlayRewardedVideoListener;

/**
 * Keeps each listener in a static field and never calls any of them, unlike the IronSource SDK,
 * which delivers load, reward, close and failure events to its listeners. Here a listener hears
 * only what a test calls on it. The static fields also keep their values from one test to the
 * next.
 */
public class IronSource {
    public enum AD_UNIT { REWARDED_VIDEO, INTERSTITIAL, BANNER }

    private static LevelPlayRewardedVideoListener levelPlayRewardedVideoListener;
    private static LevelPlayInterstitialListener levelPlayInterstitialListener;
    private static ISDemandOnlyInterstitialListener demandOnlyInterstitialListener;
    private static ISDemandOnlyRewardedVideoListener demandOnlyRewardedVideoListener;

    public static void setLevelPlayRewardedVideoListener(LevelPlayRewardedVideoListener listener) {
        levelPlayRewardedVideoListener = listener;
    }

    public static void setLevelPlayInterstitialListener(LevelPlayInterstitialListener listener) {
        levelPlayInterstitialListener = listener;
    }

    public static void setISDemandOnlyInterstitialListener(ISDemandOnlyInterstitialListener listener) {
        demandOnlyInterstitialListener = listener;
    }

    public static void setISDemandOnlyRewardedVideoListener(ISDemandOnlyRewardedVideoListener listener) {
        demandOnlyRewardedVideoListener = listener;
    }

    /**
     * These getters are not part of the IronSource SDK's entry point; they let a test reach the
     * listener set last, and they return null until the matching setter has run.
     */
    public static LevelPlayRewardedVideoListener getLevelPlayRewardedVideoListener() {
        return levelPlayRewardedVideoListener;
    }

    public static LevelPlayInterstitialListener getLevelPlayInterstitialListener() {
        return levelPlayInterstitialListener;
    }

    public static ISDemandOnlyInterstitialListener getISDemandOnlyInterstitialListener() {
        return demandOnlyInterstitialListener;
    }

    public static ISDemandOnlyRewardedVideoListener getISDemandOnlyRewardedVideoListener() {
        return demandOnlyRewardedVideoListener;
    }
}
