// Stand-in for Google Mobile Ads' OnUserEarnedRewardListener (its ads come from Google's ad
// servers, out of reach here).
package com.google.android.gms.ads;

import com.google.android.gms.ads.rewarded.RewardItem;

public interface OnUserEarnedRewardListener {
    void onUserEarnedReward(RewardItem rewardItem);
}
