/*
 * Loads and shows one AdMob interstitial, with mInterstitialAd as the single slot and the loaded
 * flag. Both loading and showing post their work to the UI thread. The slot is set only when a
 * load succeeds. It is cleared when a load starts, when a load fails, on dismissal, on show
 * failure and when show throws. The expected order is loadIntAds, wait for onIntLoaded, then
 * showIntAd; each outcome reaches native code through the four native methods.
 */
package org.cocos2dx.cpp.ads.admob.interstitial.mediation;

import android.util.Log;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

import org.cocos2dx.cpp.AppActivity;

public class AdmobIntMedAdsAndroid {
    private static final String TAG = "AdmobIntMedAdsAndroid";
    /**
     * Volatile, so writes made on the UI thread are visible to isIntAdLoaded callers on other
     * threads.
     */
    private static volatile InterstitialAd mInterstitialAd;

    static InterstitialAd getInterstitialAd() {
        return mInterstitialAd;
    }
    static void setInterstitialAd(InterstitialAd interstitialAd) {
        mInterstitialAd = interstitialAd;
    }

    public static boolean isIntAdLoaded(){
        return mInterstitialAd != null;
    }

    public static void loadIntAds(String adUnitId) {
        AppActivity.getsActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Clears the slot before every request, unlike the app-open loader, so a held ad
                // is dropped and isIntAdLoaded stays false while the request is in flight.
                setInterstitialAd(null);
                AdRequest adRequest = new AdRequest.Builder().build();
                InterstitialAdLoadCallback interstitialAdLoadCallback = new InterstitialAdLoadCallback() {
                    @Override
                    public void onAdFailedToLoad(LoadAdError e) {
                        super.onAdFailedToLoad(e);
                        setInterstitialAd(null);
                        AdmobIntMedAdsAndroid.onIntFailedToLoad();
                    }
                    @Override
                    public void onAdLoaded(InterstitialAd interstitialAd) {
                        super.onAdLoaded(interstitialAd);
                        // The ad is stored before native code is notified, so a showIntAd issued
                        // in response finds it loaded.
                        setInterstitialAd(interstitialAd);
                        AdmobIntMedAdsAndroid.onIntLoaded();
                    }
                };
                InterstitialAd.load(AppActivity.getsActivity(), adUnitId, adRequest, interstitialAdLoadCallback);
            }
        });
    }

    public static void showIntAd() {
        AppActivity.getsActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // With an empty slot the runnable does nothing, and no callback reaches native
                // code.
                if (isIntAdLoaded() == true) {
                    FullScreenContentCallback fullScreenContentCallback = new FullScreenContentCallback() {
                        @Override
                        public void onAdDismissedFullScreenContent() {
                            super.onAdDismissedFullScreenContent();
                            // The slot holds an ad only until it is dismissed, so another
                            // loadIntAds is needed before the next show.
                            setInterstitialAd(null);
                            AdmobIntMedAdsAndroid.onIntClosed();
                        }

                        @Override
                        public void onAdFailedToShowFullScreenContent(AdError e) {
                            super.onAdFailedToShowFullScreenContent(e);
                            setInterstitialAd(null);
                            AdmobIntMedAdsAndroid.onIntFailedToShow();
                        }

                        @Override
                        public void onAdImpression() {
                            // Impression and shown events call only super, so native code is not
                            // notified of them.
                            super.onAdImpression();
                        }

                        @Override
                        public void onAdShowedFullScreenContent() {
                            super.onAdShowedFullScreenContent();
                        }
                    };
                    // The callback is attached before show so that dismissal and failure events
                    // raised by show are caught.
                    getInterstitialAd().setFullScreenContentCallback(fullScreenContentCallback);
                    try {
                        getInterstitialAd().show(AppActivity.getsActivity());
                    } catch (RuntimeException e) {
                        Log.e("TAG", "ad show failed", e);
                        // Mirrors onAdFailedToShowFullScreenContent: the slot is cleared and the
                        // same failure is reported.
                        setInterstitialAd(null);
                        AdmobIntMedAdsAndroid.onIntFailedToShow();
                    }
                }
            }
        });
    }

    /**
     * Implemented in native code and invoked here from UI-thread callbacks.
     */
    public static native void onIntLoaded();
    public static native void onIntClosed();
    public static native void onIntFailedToLoad();
    public static native void onIntFailedToShow();
}
