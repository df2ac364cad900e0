// Stand-in for Google Mobile Ads' RewardedAd (its ads come from Google's ad servers, out of reach
// here); see FullScreenAd. The player earns the reward set for the ad unit, REWARD here.
package com.google.android.gms.ads.rewarded;

import android.app.Activity;
import android.content.Context;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenAd;
import com.google.android.gms.ads.OnUserEarnedRewardListener;

public class RewardedAd extends FullScreenAd {
    public static final RewardItem REWARD = new RewardItem("coins", 10);

    private RewardedAd(String adUnitId) {
        super(adUnitId);
    }

    public static void load(Context context, String adUnitId, AdRequest request, RewardedAdLoadCallback callback) {
        load(new RewardedAd(adUnitId), callback);
    }

    public void show(Activity activity, OnUserEarnedRewardListener listener) {
        // Activity ignored; the reward is always REWARD.
        play(() -> listener.onUserEarnedReward(REWARD));
    }
}
