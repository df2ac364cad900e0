/*
 * Exercises the AdMob bridges under Robolectric: the banner, the three named interstitial slots,
 * the rewarded Island slot, app open ads and mediation interstitials. Each test drives loads and
 * shows through the static bridge calls and compares the native callbacks GameNatives recorded, in
 * order, with an expected list. Across these tests an empty unit id is the input used for a failed
 * load.
 */
package org.cocos2dx.cpp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.rewarded.RewardedAd;

import org.cocos2dx.cpp.ads.admob.appopen.AdmobAppOpenAdsAndroid;
import org.cocos2dx.cpp.ads.admob.interstitial.mediation.AdmobIntMedAdsAndroid;
import org.junit.Test;

import java.util.Arrays;

/**
 * Extends BridgeTest, so each test starts with a fresh activity and an empty call list.
 */
public class AdmobTest extends BridgeTest {
    /**
     * Used wherever a load must succeed; an empty id is used where it must fail.
     */
    private static final String UNIT = "ca-app-pub-test/1";

    /**
     * With an empty id the banner is not available and showing it attaches nothing; with a real
     * unit, position 0 puts it at top centre and 1 at bottom centre of the content view, and
     * removal detaches it.
     */
    @Test
    public void bannerShowsAtTopOrBottomOnceLoaded() {
        ViewGroup content = AdmobBannerAndroid.getActivity().findViewById(android.R.id.content);
        AdmobBannerAndroid.initBannerAd();
        AdmobBannerAndroid.loadBannerAd("");
        AdmobBannerAndroid.showBannerAd(0);
        // Nothing loaded, so the earlier show call must have left the view detached.
        assertFalse(AdmobBannerAndroid.isBannerAdsAvailable());
        assertNull(AdmobBannerAndroid.getAdView().getParent());

        AdmobBannerAndroid.loadBannerAd(UNIT);
        assertTrue(AdmobBannerAndroid.isBannerAdsAvailable());
        // The second show repositions the same view inside the same parent rather than adding
        // another one.
        AdmobBannerAndroid.showBannerAd(0);
        assertSame(content, AdmobBannerAndroid.getAdView().getParent());
        assertEquals(Gravity.TOP | Gravity.CENTER_HORIZONTAL, ((FrameLayout.LayoutParams) AdmobBannerAndroid.getAdView().getLayoutParams()).gravity);
        AdmobBannerAndroid.showBannerAd(1);
        assertSame(content, AdmobBannerAndroid.getAdView().getParent());
        assertEquals(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, ((FrameLayout.LayoutParams) AdmobBannerAndroid.getAdView().getLayoutParams()).gravity);

        AdmobBannerAndroid.removeBannerAd();
        assertNull(AdmobBannerAndroid.getAdView().getParent());
    }

    @Test
    public void interstitialSlotsLoadShowAndFail() {
        // Each slot shows its ad, then gets the shown ad back, whose show fails and counts as a close.
        AdmobInterstitialColor2D.initInterstitialColor2DAd();
        AdmobInterstitialColor2D.loadInterstitialColor2DAd(UNIT);
        assertTrue(AdmobInterstitialColor2D.isInterstitialColor2DAdsAvailable());
        InterstitialAd color2d = AdmobInterstitialColor2D.getInterstitialAd();
        AdmobInterstitialColor2D.showInterstitialColor2DAd();
        AdmobInterstitialColor2D.setInterstitialAd(color2d);
        AdmobInterstitialColor2D.showInterstitialColor2DAd();
        // After the failed show the slot is empty again.
        assertFalse(AdmobInterstitialColor2D.isInterstitialColor2DAdsAvailable());
        AdmobInterstitialColor2D.loadInterstitialColor2DAd("");

        AdmobInterstitialJigsaw.initInterstitialJigsawAd();
        AdmobInterstitialJigsaw.loadInterstitialJigsawAd(UNIT);
        assertTrue(AdmobInterstitialJigsaw.isInterstitialJigsawAdsAvailable());
        InterstitialAd jigsaw = AdmobInterstitialJigsaw.getInterstitialAd();
        AdmobInterstitialJigsaw.showInterstitialJigsawAd();
        AdmobInterstitialJigsaw.setInterstitialAd(jigsaw);
        AdmobInterstitialJigsaw.showInterstitialJigsawAd();
        assertFalse(AdmobInterstitialJigsaw.isInterstitialJigsawAdsAvailable());
        AdmobInterstitialJigsaw.loadInterstitialJigsawAd("");

        AdmobInterstitialSpin.initInterstitialSpinAd();
        AdmobInterstitialSpin.loadInterstitialSpinAd(UNIT);
        assertTrue(AdmobInterstitialSpin.isInterstitialSpinAdsAvailable());
        InterstitialAd spin = AdmobInterstitialSpin.getInterstitialAd();
        AdmobInterstitialSpin.showInterstitialSpinAd();
        AdmobInterstitialSpin.setInterstitialAd(spin);
        AdmobInterstitialSpin.showInterstitialSpinAd();
        assertFalse(AdmobInterstitialSpin.isInterstitialSpinAdsAvailable());
        AdmobInterstitialSpin.loadInterstitialSpinAd("");

        // Each slot yields loaded, two closes and then failedToLoad for the empty id, and each
        // label must match the slot's name exactly, case included.
        assertEquals(Arrays.asList(
                "loaded(Interstitial_Color2D)", "closed(Interstitial_Color2D)", "closed(Interstitial_Color2D)", "failedToLoad(Interstitial_Color2D)",
                "loaded(Interstitial_Jigsaw)", "closed(Interstitial_Jigsaw)", "closed(Interstitial_Jigsaw)", "failedToLoad(Interstitial_Jigsaw)",
                "loaded(Interstitial_spin)", "closed(Interstitial_spin)", "closed(Interstitial_spin)", "failedToLoad(Interstitial_spin)"), GameNatives.calls);
    }

    @Test
    public void rewardedIslandGivesRewardThenCloses() throws InterruptedException {
        AdmobRewardedIsland.initRewardedIslandAd();
        // Showing before any load must send nothing to the game.
        AdmobRewardedIsland.showRewardedIslandAd();
        assertTrue(GameNatives.calls.isEmpty());

        AdmobRewardedIsland.loadRewardedIslandAd(UNIT);
        assertTrue(AdmobRewardedIsland.isRewardedIslandAdsAvailable());
        RewardedAd island = AdmobRewardedIsland.getRewardedAd();
        AdmobRewardedIsland.showRewardedIslandAd();
        // The slot already reads empty right after the show call returns.
        assertFalse(AdmobRewardedIsland.isRewardedIslandAdsAvailable());
        AdmobRewardedIsland.setRewardedAd(island);
        AdmobRewardedIsland.showRewardedIslandAd();
        assertFalse(AdmobRewardedIsland.isRewardedIslandAdsAvailable());
        // The real show gives a reward and then a close; the put-back ad only closes, with no
        // second reward, so four calls in all.
        assertEquals(Arrays.asList("loaded(Rewarded_Island)", "rewarded(Rewarded_Island, coins, 10.0)", "closed(Rewarded_Island)",
                "closed(Rewarded_Island)"), GameNatives.calls);

        // The game thread asks for a show; the slot is cleared before the UI thread gets to it.
        AdmobRewardedIsland.loadRewardedIslandAd(UNIT);
        Thread game = new Thread(AdmobRewardedIsland::showRewardedIslandAd);
        game.start();
        // Joining ensures the show request was made before the slot is reset below.
        game.join();
        AdmobRewardedIsland.initRewardedIslandAd();
        shadowOf(Looper.getMainLooper()).idle();
        // The four earlier calls plus the new loaded make five: the delayed show, finding an empty
        // slot, must report neither a reward nor a close.
        assertEquals(5, GameNatives.calls.size());
    }

    @Test
    public void appOpenAdIsCachedUntilShown() {
        AdmobAppOpenAdsAndroid.loadAppOpenAds(UNIT);
        assertTrue(AdmobAppOpenAdsAndroid.isAppOpenAdLoaded());
        // The ad is still cached, so this load must add no second loaded call.
        AdmobAppOpenAdsAndroid.loadAppOpenAds(UNIT);
        // The show callback reports show, and dismissal reports closed and empties the slot, which
        // the next assertion checks.
        AdmobAppOpenAdsAndroid.showAppOpenAd();
        assertFalse(AdmobAppOpenAdsAndroid.isAppOpenAdLoaded());
        AdmobAppOpenAdsAndroid.loadAppOpenAds("");
        AdmobAppOpenAdsAndroid.loadAppOpenAds(UNIT);

        assertEquals(Arrays.asList("loaded()", "show()", "closed()", "failedToLoad()", "loaded()"), GameNatives.calls);
    }

    @Test
    public void mediationInterstitialLoadShowAndFail() {
        AdmobIntMedAdsAndroid.loadIntAds(UNIT);
        assertTrue(AdmobIntMedAdsAndroid.isIntAdLoaded());
        AdmobIntMedAdsAndroid.showIntAd();
        assertFalse(AdmobIntMedAdsAndroid.isIntAdLoaded());
        AdmobIntMedAdsAndroid.loadIntAds("");

        assertEquals(Arrays.asList("loaded()", "closed()", "failedToLoad()"), GameNatives.calls);
    }
}
