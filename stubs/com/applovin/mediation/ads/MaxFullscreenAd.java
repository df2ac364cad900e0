// Part of the AppLovin MAX stand-in (its ads come from AppLovin's servers, out of reach here): what
// the interstitial and rewarded ads share. A load with an ad unit id makes the ad ready, an empty
// one fails; showing a ready ad plays as if the player watched it and closed it.
package com.applovin.mediation.ads;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdListener;
import com.applovin.mediation.MaxError;

public abstract class MaxFullscreenAd {
    private final MaxAd ad;
    MaxAdListener listener;
    private boolean ready = false;

    MaxFullscreenAd(String adUnitId) {
        ad = new MaxAd(adUnitId);
    }

    public void loadAd() {
        ready = !ad.getAdUnitId().isEmpty();
        if (ready) {
            listener.onAdLoaded(ad);
        } else {
            listener.onAdLoadFailed(ad.getAdUnitId(), new MaxError("Empty ad unit id"));
        }
    }

    public boolean isReady() {
        return ready;
    }

    public void showAd() {
        if (!ready) {
            listener.onAdDisplayFailed(ad, new MaxError("Ad not ready"));
            return;
        }
        // Everything through onAdHidden runs inside showAd; MAX reports these as the player acts.
        ready = false;
        listener.onAdDisplayed(ad);
        onShown(ad);
        listener.onAdHidden(ad);
    }

    /** Runs while the ad is on screen. */
    void onShown(MaxAd ad) {
    }
}
