// Stand-in for AppLovin MAX's MaxInterstitialAd; see MaxFullscreenAd.
package com.applovin.mediation.ads;

import android.content.Context;

import com.applovin.mediation.MaxAdListener;

public class MaxInterstitialAd extends MaxFullscreenAd {
    public MaxInterstitialAd(String adUnitId, Context context) {
        // The context is ignored, unlike AppLovin MAX's MaxInterstitialAd, which uses it; here
        // nothing checks that the SDK has been initialized.
        super(adUnitId);
    }

    public void setListener(MaxAdListener listener) {
        this.listener = listener;
    }
}
