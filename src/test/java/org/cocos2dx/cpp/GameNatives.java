/*
 * Stands in for the game's native side in Robolectric tests. Each nested class shadows one ad
 * bridge class named in its @Implements, and each @Implementation method replaces one of that
 * bridge's static native callbacks with a call to record. record appends a text entry to the
 * shared calls list, so a test can compare the whole sequence of native calls with an expected
 * list. The shadows apply only to tests whose Robolectric configuration lists them. Nothing here
 * empties calls, so entries build up until a test clears the list.
 */
package org.cocos2dx.cpp;

import org.cocos2dx.cpp.ads.admob.appopen.AdmobAppOpenAdsAndroid;
import org.cocos2dx.cpp.ads.admob.interstitial.mediation.AdmobIntMedAdsAndroid;
import org.cocos2dx.cpp.ads.ironsource.interstitial.mediation.IronSourceIntMedAdsAndroid;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.util.ArrayList;
import java.util.List;

/**
 * Stands in for the game's native side: shadows of the bridges' native callbacks record each call
 * as "name(arguments)".
 */
public class GameNatives {
    /**
     * Entries are kept in arrival order and compared as whole strings, so an expected list must
     * match both the order and the exact formatting.
     */
    public static final List<String> calls = new ArrayList<>();

    /**
     * Builds the name, an opening parenthesis, the arguments joined by ", " and a closing
     * parenthesis, with each argument going through String.valueOf. For example,
     * record("completed", 5.0, "gems") gives "completed(5.0, gems)", record("loaded") gives
     * "loaded()", and a null argument prints as "null".
     */
    static void record(String name, Object... arguments) {
        StringBuilder call = new StringBuilder(name).append('(');
        for (int i = 0; i < arguments.length; i++) {
            // Adds the separator before every argument except the first, so there is no trailing
            // comma.
            call.append(i == 0 ? "" : ", ").append(arguments[i]);
        }
        calls.add(call.append(')').toString());
    }

    /**
     * The Color2D, Jigsaw and Spin shadows record the same three names, so an entry shows the
     * event and the ad name but not which of the three classes fired it.
     */
    @Implements(AdmobInterstitialColor2D.class)
    public static class Color2D {
        @Implementation protected static void onFireAdmobInterstitialColor2DAdLoaded(String name) { record("loaded", name); }
        @Implementation protected static void onFireAdmobInterstitialColor2DAdFailedToLoad(String name) { record("failedToLoad", name); }
        @Implementation protected static void onFireAdmobInterstitialColor2DAdClosed(String name) { record("closed", name); }
    }

    @Implements(AdmobInterstitialJigsaw.class)
    public static class Jigsaw {
        @Implementation protected static void onFireAdmobInterstitialJigsawAdLoaded(String name) { record("loaded", name); }
        @Implementation protected static void onFireAdmobInterstitialJigsawAdFailedToLoad(String name) { record("failedToLoad", name); }
        @Implementation protected static void onFireAdmobInterstitialJigsawAdClosed(String name) { record("closed", name); }
    }

    @Implements(AdmobInterstitialSpin.class)
    public static class Spin {
        @Implementation protected static void onFireAdmobInterstitialSpinAdLoaded(String name) { record("loaded", name); }
        @Implementation protected static void onFireAdmobInterstitialSpinAdFailedToLoad(String name) { record("failedToLoad", name); }
        @Implementation protected static void onFireAdmobInterstitialSpinAdClosed(String name) { record("closed", name); }
    }

    @Implements(AdmobRewardedIsland.class)
    public static class Island {
        @Implementation protected static void onFireAdmobRewardedIslandAdLoaded(String name) { record("loaded", name); }
        @Implementation protected static void onFireAdmobRewardedIslandAdFailedToLoad(String name) { record("failedToLoad", name); }
        /**
         * The reward type and amount follow the name, and the double amount always prints with a
         * decimal point: name "isle", type "coins" and amount 10 give "rewarded(isle, coins,
         * 10.0)".
         */
        @Implementation protected static void onFireAdMobRewardedIslandRewarded(String name, String type, double amount) { record("rewarded", name, type, amount); }
        @Implementation protected static void onFireAdmobRewardedIslandAdClosed(String name) { record("closed", name); }
    }

    @Implements(AdmobAppOpenAdsAndroid.class)
    public static class AppOpen {
        /**
         * These callbacks and the IntMed ones take no arguments, so their entries end in empty
         * parentheses, as in "loaded()".
         */
        @Implementation protected static void onAppOpenAdLoaded() { record("loaded"); }
        @Implementation protected static void onAppOpenAdShow() { record("show"); }
        @Implementation protected static void onAppOpenAdFailedToLoad() { record("failedToLoad"); }
        @Implementation protected static void onAppOpenAdFailedToShow() { record("failedToShow"); }
        @Implementation protected static void onAppOpenAdClosed() { record("closed"); }
    }

    @Implements(AdmobIntMedAdsAndroid.class)
    public static class IntMed {
        @Implementation protected static void onIntLoaded() { record("loaded"); }
        @Implementation protected static void onIntClosed() { record("closed"); }
        @Implementation protected static void onIntFailedToLoad() { record("failedToLoad"); }
        @Implementation protected static void onIntFailedToShow() { record("failedToShow"); }
    }

    /**
     * The Max and IronSource shadows record identical names in the same formats, so an entry alone
     * doesn't show which network made the call.
     */
    @Implements(ApplovinMaxAdsManager.class)
    public static class Max {
        @Implementation protected static void onRewardedAdLoaded(String id) { record("loaded", id); }
        /**
         * The amount is recorded before the label, in the native method's own order: 5.0 and
         * "gems" give "completed(5.0, gems)".
         */
        @Implementation protected static void onRewardedVideoCompleted(double amount, String label) { record("completed", amount, label); }
        @Implementation protected static void onRewardedVideoClosed(String id) { record("closed", id); }
        @Implementation protected static void onRewardedError(String id, String error) { record("error", id, error); }
    }

    @Implements(ApplovinMaxAdsFightManager.class)
    public static class Fight {
        /**
         * Fight and Jump put their manager's name in front of each event, so entries from the two
         * interstitial managers stay distinct even though they shadow methods of the same names.
         */
        @Implementation protected static void onInterstitialAdLoaded() { record("fightLoaded"); }
        @Implementation protected static void onInterstitialAdClosed() { record("fightClosed"); }
        @Implementation protected static void onInterstitialAdError(String id) { record("fightError", id); }
    }

    @Implements(ApplovinMaxAdsJumpManager.class)
    public static class Jump {
        @Implementation protected static void onInterstitialAdLoaded() { record("jumpLoaded"); }
        @Implementation protected static void onInterstitialAdClosed() { record("jumpClosed"); }
        @Implementation protected static void onInterstitialAdError(String id) { record("jumpError", id); }
    }

    @Implements(IronSourceManager.class)
    public static class IronSource {
        @Implementation protected static void onRewardedAdLoaded(String id) { record("loaded", id); }
        @Implementation protected static void onRewardedVideoCompleted(double amount, String label) { record("completed", amount, label); }
        @Implementation protected static void onRewardedVideoClosed(String id) { record("closed", id); }
        @Implementation protected static void onRewardedError(String id, String error) { record("error", id, error); }
    }

    @Implements(IronSourceIntMedAdsAndroid.class)
    public static class IronSourceIntMed {
        /**
         * The "int" prefix keeps these entries apart from the IronSource rewarded shadow's
         * "loaded(...)" and "closed(...)".
         */
        @Implementation protected static void onIntLoaded(String id) { record("intLoaded", id); }
        @Implementation protected static void onIntClosed(String id) { record("intClosed", id); }
        @Implementation protected static void onIntFailedToLoad(String id) { record("intFailedToLoad", id); }
        @Implementation protected static void onIntFailedToShow(String id) { record("intFailedToShow", id); }
    }
}
