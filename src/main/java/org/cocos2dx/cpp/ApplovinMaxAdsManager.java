/*
 * Wraps the AppLovin MAX SDK for one banner, one interstitial and one rewarded ad. Each ad lives
 * in a static field paired with its own shared listener. Every call that touches the SDK or views
 * is posted to the activity's UI thread, so public methods return before the work happens, and
 * calls made in sequence run in that sequence. Each format expects init, then load, then show.
 * Load uses the stored ad without a null check, while show first checks readiness and otherwise
 * does nothing.
 */
package org.cocos2dx.cpp;

import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.applovin.mediation.ads.MaxAdView;
import com.applovin.mediation.ads.MaxInterstitialAd;
import com.applovin.mediation.ads.MaxRewardedAd;
import com.applovin.sdk.AppLovinSdk;
import com.applovin.sdk.AppLovinSdkConfiguration;
import com.applovin.sdk.AppLovinSdkInitializationConfiguration;

public class ApplovinMaxAdsManager {
    private static String TAG = "ApplovinMaxAdsManager";
    /**
     * Public, but never written by any method in this class.
     */
    public static boolean isBannerAdLoaded = false;
    private static MaxAdView bannerAdView = null;
    private static MaxInterstitialAd interstitialAd = null;
    private static MaxRewardedAd rewardedAd = null;
    private static RewardedAdsListener applovinMaxRewardedAdsListener = new RewardedAdsListener();
    private static InterstitialAdsListener applovinMaxInterstitialAdsListener = new InterstitialAdsListener();
    private static BannerAdsListener applovinMaxBannerAdsListener = new BannerAdsListener();

    static BannerAdsListener getBannerListener() {
        return applovinMaxBannerAdsListener;
    }
    static InterstitialAdsListener getInterstitialListener() {
        return applovinMaxInterstitialAdsListener;
    }
    static RewardedAdsListener getRewardedListener() {
        return applovinMaxRewardedAdsListener;
    }
    static MaxAdView getBannerAdView() {
        return bannerAdView;
    }
    static MaxInterstitialAd getInterstitialAd() {
        return interstitialAd;
    }
    static MaxRewardedAd getRewardedAd() {
        return rewardedAd;
    }

    static void setBannerAdView(MaxAdView bannerAdView) {
        ApplovinMaxAdsManager.bannerAdView = bannerAdView;
    }
    static void setInterstitialAd(MaxInterstitialAd interstitialAd) {
        ApplovinMaxAdsManager.interstitialAd = interstitialAd;
    }
    static void setRewardedAd(MaxRewardedAd rewardedAd) {
        ApplovinMaxAdsManager.rewardedAd = rewardedAd;
    }

    /**
     * Builds the SDK configuration from the applovin_max_sdk_key string resource, trimmed of
     * surrounding whitespace, and starts initialization on the UI thread. The completion callback
     * is empty, so callers learn of readiness only by polling isApplovinMaxInitialized.
     */
    public static void initApplovinMax() {
        AppActivity.getsActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                AppLovinSdkInitializationConfiguration initConfig = AppLovinSdkInitializationConfiguration
                        .builder(AppActivity.getsActivity().getString(R.string.applovin_max_sdk_key).trim(), AppActivity.getsActivity())
                        .setMediationProvider("max")
                        .build();

                AppLovinSdk.getInstance(AppActivity.getsActivity()).initialize(initConfig, new AppLovinSdk.SdkInitializationListener() {
                    @Override
                    public void onSdkInitialized(final AppLovinSdkConfiguration config) {
                    }
                });
            }
        });
    }

    /**
     * Creates a new banner view for adId and attaches the shared banner listener. The view is not
     * added to any layout until showBannerAd.
     */
    public static void initBannerAd(String adId) {
        AppActivity.getsActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                setBannerAdView(new MaxAdView(adId, AppActivity.getsActivity()));
                getBannerAdView().setListener(getBannerListener());
            }
        });
    }

    /**
     * Replaces any stored interstitial with a new one for adId, reusing the same listener.
     */
    public static void initInterstitialAd(String adId) {
        AppActivity.getsActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                setInterstitialAd(new MaxInterstitialAd(adId, AppActivity.getsActivity()));
                getInterstitialAd().setListener(getInterstitialListener());
            }
        });
    }

    public static void initRewardedAd(String adId) {
        AppActivity.getsActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Obtained through the SDK's getInstance factory rather than a constructor, unlike
                // the banner and interstitial.
                setRewardedAd(MaxRewardedAd.getInstance(adId, AppActivity.getsActivity()));
                getRewardedAd().setListener(getRewardedListener());
            }
        });
    }

    public static boolean isApplovinMaxInitialized() {
        return AppLovinSdk.getInstance(AppActivity.getsActivity()).isInitialized();
    }

    /**
     * True as soon as initBannerAd's runnable has stored a view, whether or not a banner has
     * loaded.
     */
    public static boolean isBannerAdsAvailable() {
        return bannerAdView != null;
    }

    public static boolean isInterstitialAdLoaded() {
        return interstitialAd != null && interstitialAd.isReady();
    }

    public static boolean isRewardedAdLoaded() {
        return rewardedAd != null && rewardedAd.isReady();
    }

    /**
     * Requires initBannerAd to have run first, since the stored view is used without a null check.
     */
    public static void loadBannerAd() {
        AppActivity.getsActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                getBannerAdView().loadAd();
            }
        });
    }

    public static void loadInterstitialAd() {
        AppActivity.getsActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                getInterstitialAd().loadAd();
            }
        });
    }

    public static void loadRewardedAd() {
        AppActivity.getsActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                getRewardedAd().loadAd();
            }
        });
    }

    public static void removeBannerAd() {
        AppActivity.getsActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Acts only on a banner that is attached to a parent. The view stays in
                // bannerAdView after removal, so showBannerAd can attach it again.
                if (getBannerAdView() != null && getBannerAdView().getParent() != null) {
                    getBannerAdView().stopAutoRefresh();
                    getBannerAdView().setVisibility(View.GONE);
                    ViewGroup parent = (ViewGroup) getBannerAdView().getParent();
                    parent.removeView(getBannerAdView());
                }
            }
        });
    }

    /**
     * Places the banner full-width at the banner_height dimension inside the content FrameLayout.
     * Position 0 means top and 1 means bottom; any other value keeps the top gravity set first.
     * For example, showBannerAd(1) with a 50dp height on a 3x density screen gives a 150-pixel
     * banner at the bottom.
     */
    public static void showBannerAd(int position) {
        AppActivity.getsActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (isBannerAdsAvailable()) {
                    FrameLayout rootView = AppActivity.getsActivity().findViewById(android.R.id.content);
                    // getDimension already returns pixels for the dp value.
                    int sizepixel = (int) AppActivity.getsActivity().getResources().getDimension(R.dimen.banner_height);
                    FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, sizepixel);
                    params.gravity = Gravity.TOP | Gravity.CENTER_HORIZONTAL;

                    if (position == 0) { //Top
                        params.gravity = Gravity.TOP | Gravity.CENTER_HORIZONTAL;
                    }

                    if (position == 1) { //Bottom
                        params.gravity = Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL;
                    }
                    getBannerAdView().setLayoutParams(params);
                    // A banner already shown only takes the new position, as addView would throw.
                    if (getBannerAdView().getParent() == null) {
                        rootView.addView(getBannerAdView());
                    }
                    // Visibility and auto refresh are restored here because removeBannerAd set the
                    // view to GONE and stopped refreshing.
                    getBannerAdView().setVisibility(View.VISIBLE);
                    getBannerAdView().startAutoRefresh();
                }
            }
        });
    }

    public static void showInterstitialAd() {
        AppActivity.getsActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (isInterstitialAdLoaded()) {
                    getInterstitialAd().showAd();
                }
            }
        });
    }

    /**
     * Shows the rewarded ad only if it is ready; otherwise the call has no effect and triggers no
     * callback from here.
     */
    public static void showRewardedAd() {
        AppActivity.getsActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (isRewardedAdLoaded()) {
                    getRewardedAd().showAd();
                }
            }
        });
    }

    /**
     * These four are implemented in native code and not called in this class. The completion
     * callback carries the reward amount and its label.
     */
    public static native void onRewardedAdLoaded(String id);

    public static native void onRewardedVideoCompleted(double amount, String label);

    public static native void onRewardedVideoClosed(String id);

    public static native void onRewardedError(String id, String error);
}
