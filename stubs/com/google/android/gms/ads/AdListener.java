// Stand-in for Google Mobile Ads' AdListener (its ads come from Google's ad servers, out of reach
// here): a banner's load events.
package com.google.android.gms.ads;

public abstract class AdListener {
    public void onAdLoaded() {
    }

    public void onAdFailedToLoad(LoadAdError loadAdError) {
    }
}
