// Stand-in for Google Mobile Ads' RewardedAdLoadCallback (its ads come from Google's ad servers,
// out of reach here).
package com.google.android.gms.ads.rewarded;

import com.google.android.gms.ads.AdLoadCallback;

public abstract class RewardedAdLoadCallback extends AdLoadCallback<RewardedAd> {
}
