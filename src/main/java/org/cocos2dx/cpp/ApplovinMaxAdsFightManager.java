/*
 * Holds one AppLovin MAX interstitial in a static field, wired to a single shared
 * FightInterstitialAdsListener. It creates, loads and shows that ad through runnables posted to
 * the UI thread. initInterstitialAd must run before loadInterstitialAd, because the load runnable
 * uses the stored ad without a null check.
 */
package org.cocos2dx.cpp;

import com.applovin.mediation.ads.MaxInterstitialAd;

public class ApplovinMaxAdsFightManager {
    private static AppActivity sActivity = AppActivity.getsActivity();
    private static String TAG = ApplovinMaxAdsFightManager.class.getSimpleName();
    private static MaxInterstitialAd interstitialAd = null;
    private static FightInterstitialAdsListener applovinMaxInterstitialAdsListener = new FightInterstitialAdsListener();

    static FightInterstitialAdsListener getListener() {
        return applovinMaxInterstitialAdsListener;
    }

    static MaxInterstitialAd getInterstitialAd() {
        return interstitialAd;
    }

    static AppActivity getActivity() {
        return sActivity;
    }

    static void setInterstitialAd(MaxInterstitialAd interstitialAd) {
        ApplovinMaxAdsFightManager.interstitialAd = interstitialAd;
    }

    /**
     * Each call replaces the stored ad with a new one for adId but reuses the same listener
     * instance.
     */
    public static void initInterstitialAd(String adId) {
        sActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                setInterstitialAd(new MaxInterstitialAd(adId, getActivity()));
                getInterstitialAd().setListener(getListener());
            }
        });
    }

    public static boolean isInterstitialAdLoaded() {
        return interstitialAd != null && interstitialAd.isReady();
    }

    public static void loadInterstitialAd() {
        sActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                getInterstitialAd().loadAd();
            }
        });
    }

    public static void showInterstitialAd() {
        sActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Readiness is checked inside the runnable, at the moment of showing; if the ad is
                // not ready, nothing happens.
                if (isInterstitialAdLoaded()) {
                    getInterstitialAd().showAd();
                }
            }
        });
    }

    /**
     * Implemented in native code and not called anywhere in this class.
     */
    public static native void onInterstitialAdClosed();
    public static native void onInterstitialAdError(String id);
    public static native void onInterstitialAdLoaded();
}
