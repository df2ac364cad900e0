/*
 * Tests the AppLovin MAX bridges: SDK setup from the string resource, the banner's size, position
 * and refresh, and the main, rewarded, Fight and Jump slots. The callbacks GameNatives records, in
 * order, show what the listener classes forward to the game.
 */
package org.cocos2dx.cpp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.applovin.mediation.ads.MaxAdView;
import com.applovin.sdk.AppLovinSdk;
import com.applovin.sdk.AppLovinSdkInitializationConfiguration;

import org.junit.Test;
import org.robolectric.annotation.Config;

import java.util.Arrays;

public class ApplovinMaxTest extends BridgeTest {
    private static final String UNIT = "max-unit-1";

    @Test
    public void initializesSdkWithKeyFromResources() {
        // Starting the activity alone must not initialize the SDK.
        assertFalse(ApplovinMaxAdsManager.isApplovinMaxInitialized());
        ApplovinMaxAdsManager.initApplovinMax();

        assertTrue(ApplovinMaxAdsManager.isApplovinMaxInitialized());
        AppLovinSdkInitializationConfiguration config = AppLovinSdk.getInstance(activity).getInitializationConfiguration();
        // The key resource is trimmed before use, so stray whitespace in it does not reach the
        // SDK.
        assertEquals(activity.getString(R.string.applovin_max_sdk_key).trim(), config.getSdkKey());
        assertEquals("max", config.getMediationProvider());
    }

    @Test
    @Config(qualifiers = "xxhdpi")
    public void bannerShowsBannerHeightTallAndIsRemoved() {
        ViewGroup content = activity.findViewById(android.R.id.content);
        ApplovinMaxAdsManager.initBannerAd(UNIT);
        assertTrue(ApplovinMaxAdsManager.isBannerAdsAvailable());
        ApplovinMaxAdsManager.loadBannerAd();
        // Set by BannerAdsListener when the load callback fires.
        assertTrue(ApplovinMaxAdsManager.isBannerAdLoaded);

        ApplovinMaxAdsManager.showBannerAd(1);
        MaxAdView banner = ApplovinMaxAdsManager.getBannerAdView();
        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) banner.getLayoutParams();
        assertSame(content, banner.getParent());
        assertEquals(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, params.gravity);
        assertEquals(150, params.height);
        assertEquals(View.VISIBLE, banner.getVisibility());
        // Showing also starts auto refresh; removing detaches and hides the view and stops the
        // refresh.
        assertTrue(banner.isAutoRefreshing());

        ApplovinMaxAdsManager.removeBannerAd();
        assertNull(banner.getParent());
        assertEquals(View.GONE, banner.getVisibility());
        assertFalse(banner.isAutoRefreshing());

        // After removal, a show reattaches the same view at the new position.
        ApplovinMaxAdsManager.showBannerAd(0);
        assertEquals(Gravity.TOP | Gravity.CENTER_HORIZONTAL, ((FrameLayout.LayoutParams) banner.getLayoutParams()).gravity);
        ApplovinMaxAdsManager.showBannerAd(1);
        assertSame(content, banner.getParent());
        assertEquals(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, ((FrameLayout.LayoutParams) banner.getLayoutParams()).gravity);
    }

    @Test
    public void mainInterstitialShowsOnlyWhenLoaded() {
        ApplovinMaxAdsManager.initInterstitialAd(UNIT);
        // A show before any load is expected to do nothing and not throw.
        ApplovinMaxAdsManager.showInterstitialAd();
        ApplovinMaxAdsManager.loadInterstitialAd();
        assertTrue(ApplovinMaxAdsManager.isInterstitialAdLoaded());

        ApplovinMaxAdsManager.showInterstitialAd();
        // A show uses up the loaded ad.
        assertFalse(ApplovinMaxAdsManager.isInterstitialAdLoaded());
    }

    @Test
    public void rewardedAdReportsLoadRewardCloseAndError() {
        ApplovinMaxAdsManager.initRewardedAd(UNIT);
        ApplovinMaxAdsManager.loadRewardedAd();
        assertTrue(ApplovinMaxAdsManager.isRewardedAdLoaded());
        ApplovinMaxAdsManager.showRewardedAd();
        // An empty unit id makes the next load fail, reported with the empty id and the SDK's
        // message.
        ApplovinMaxAdsManager.initRewardedAd("");
        ApplovinMaxAdsManager.loadRewardedAd();

        // completed carries the amount first and then the label, in the order RewardedAdsListener
        // passes them.
        assertEquals(Arrays.asList("loaded(max-unit-1)", "completed(10.0, coins)", "closed(max-unit-1)",
                "error(, Empty ad unit id)"), GameNatives.calls);
    }

    @Test
    public void fightAndJumpSlotsReportLoadCloseAndError() {
        ApplovinMaxAdsFightManager.initInterstitialAd(UNIT);
        ApplovinMaxAdsFightManager.loadInterstitialAd();
        ApplovinMaxAdsFightManager.showInterstitialAd();
        ApplovinMaxAdsFightManager.initInterstitialAd("");
        ApplovinMaxAdsFightManager.loadInterstitialAd();

        ApplovinMaxAdsJumpManager.initInterstitialAd(UNIT);
        ApplovinMaxAdsJumpManager.loadInterstitialAd();
        ApplovinMaxAdsJumpManager.showInterstitialAd();
        ApplovinMaxAdsJumpManager.initInterstitialAd("");
        ApplovinMaxAdsJumpManager.loadInterstitialAd();

        // Each slot reports load, a close on hide, and an error for the empty-id load, with no id
        // in any of these calls.
        assertEquals(Arrays.asList("fightLoaded()", "fightClosed()", "fightError()",
                "jumpLoaded()", "jumpClosed()", "jumpError()"), GameNatives.calls);
    }
}
