/*
 * Loads and shows a single AdMob app-open ad, kept in the static volatile appOpenAd field, which
 * also serves as the loaded flag. loadAppOpenAds skips the request while an ad is held and
 * otherwise starts a load with a new AppOpenLoadCallback. showAppOpenAd moves to the UI thread,
 * attaches a new AppOpenFullScreenCallback and shows the held ad. The native methods report each
 * outcome back to native code.
 */
package org.cocos2dx.cpp.ads.admob.appopen;

import android.util.Log;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.appopen.AppOpenAd;

import org.cocos2dx.cpp.AppActivity;

public class AdmobAppOpenAdsAndroid {
    private static final String TAG = "AdmobAppOpenAdsAndroid";
    public static volatile AppOpenAd appOpenAd;
    /**
     * Replaced by a new callback on each load request that is not skipped.
     */
    private static AppOpenAd.AppOpenAdLoadCallback loadCallback;

    private static AdRequest getAdRequest() {
        return new AdRequest.Builder().build();
    }

    public static boolean isAppOpenAdLoaded() {
        return appOpenAd != null;
    }

    public static void loadAppOpenAds(String adUnitId) {
        Log.v(TAG, "AppOpen Ad loadAppOpenAds");
        // A held ad blocks new requests, so appOpenAd must be cleared before another load can
        // start.
        if (isAppOpenAdLoaded()) {
            return;
        }
        Log.v(TAG, "AppOpen 2");
        AdRequest request = getAdRequest();
        loadCallback = new AppOpenLoadCallback();
        // Runs on the caller's thread, whereas showAppOpenAd posts its work to the UI thread.
        AppOpenAd.load(AppActivity.getsActivity(), adUnitId, request, loadCallback);
        Log.v(TAG, "AppOpen 3");
    }

    public static void showAppOpenAd() {
        Log.v(TAG, "AppOpen Ad showAppOpenAd");
        AppOpenFullScreenCallback fullScreenCallback = new AppOpenFullScreenCallback();

        AppActivity.getsActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Checked again inside the runnable because the field can change between posting
                // and running; if it is empty, nothing is shown or reported.
                if (isAppOpenAdLoaded()) {
                    appOpenAd.setFullScreenContentCallback(fullScreenCallback);
                    try {
                        appOpenAd.show(AppActivity.getsActivity());
                    } catch (RuntimeException e) {
                        Log.e("TAG", "ad show failed", e);
                        // Clearing the field lets the next loadAppOpenAds call proceed instead of
                        // returning early.
                        appOpenAd = null;
                        AdmobAppOpenAdsAndroid.onAppOpenAdFailedToShow();
                    }
                }
            }
        });
    }

    public static native void onAppOpenAdLoaded();
    public static native void onAppOpenAdShow();
    public static native void onAppOpenAdFailedToLoad();
    public static native void onAppOpenAdFailedToShow();
    public static native void onAppOpenAdClosed();
}
