// Stand-in for Google Mobile Ads' InterstitialAdLoadCallback (its ads come from Google's ad
// servers, out of reach here).
package com.google.android.gms.ads.interstitial;

import com.google.android.gms.ads.AdLoadCallback;

public abstract class InterstitialAdLoadCallback extends AdLoadCallback<InterstitialAd> {
}
