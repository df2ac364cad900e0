// Stand-in for Google Mobile Ads' AdLoadCallback (its ads come from Google's ad servers, out of
// reach here): the result of a full-screen ad's load.
package com.google.android.gms.ads;

public abstract class AdLoadCallback<AdT> {
    public void onAdLoaded(AdT ad) {
    }

    public void onAdFailedToLoad(LoadAdError loadAdError) {
    }
}
