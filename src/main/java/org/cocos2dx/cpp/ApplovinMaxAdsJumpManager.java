/*
 * Holds one AppLovin MAX interstitial in a static field, with one shared
 * JumpInterstitialAdsListener. All SDK work runs on the UI thread. loadInterstitialAd dereferences
 * the stored ad without checking it, so initInterstitialAd must come first. showInterstitialAd
 * does nothing until the ad reports ready.
 */
package org.cocos2dx.cpp;

import com.applovin.mediation.ads.MaxInterstitialAd;

public class ApplovinMaxAdsJumpManager {
    private static AppActivity sActivity = AppActivity.getsActivity();
    private static String TAG = ApplovinMaxAdsJumpManager.class.getSimpleName();
    private static MaxInterstitialAd interstitialAd = null;
    private static JumpInterstitialAdsListener applovinMaxInterstitialAdsListener = new JumpInterstitialAdsListener();

    static JumpInterstitialAdsListener getListener() {
        return applovinMaxInterstitialAdsListener;
    }

    static MaxInterstitialAd getInterstitialAd() {
        return interstitialAd;
    }

    static AppActivity getActivity() {
        return sActivity;
    }

    static void setInterstitialAd(MaxInterstitialAd interstitialAd) {
        ApplovinMaxAdsJumpManager.interstitialAd = interstitialAd;
    }

    /**
     * Each call builds a fresh ad for adId and replaces the stored one, keeping the same listener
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
                // Checked when the runnable runs, not when the call is made, so readiness is
                // current at show time.
                if (isInterstitialAdLoaded()) {
                    getInterstitialAd().showAd();
                }
            }
        });
    }

    /**
     * Declared native, so their bodies come from the loaded native library; this class never calls
     * them.
     */
    public static native void onInterstitialAdClosed();
    public static native void onInterstitialAdError(String id);
    public static native void onInterstitialAdLoaded();
}
