// Part of the Google Mobile Ads stand-in (its ads come from Google's ad servers, out of reach
// here): what the interstitial, rewarded and app open ads share. No ad server is asked: a load with
// an ad unit id gives an ad, an empty one fails; a show plays as if the player watched the ad and
// closed it, and a second show of the same ad fails.
package com.google.android.gms.ads;

public abstract class FullScreenAd {
    private final String adUnitId;
    private FullScreenContentCallback fullScreenContentCallback;
    private boolean shown;

    protected FullScreenAd(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public String getAdUnitId() {
        return adUnitId;
    }

    public void setFullScreenContentCallback(FullScreenContentCallback callback) {
        fullScreenContentCallback = callback;
    }

    protected static <AdT extends FullScreenAd> void load(AdT ad, AdLoadCallback<AdT> callback) {
        if (ad.getAdUnitId() == null || ad.getAdUnitId().isEmpty()) {
            callback.onAdFailedToLoad(new LoadAdError(LoadAdError.ERROR_CODE_INVALID_REQUEST, "Empty ad unit id"));
        } else {
            callback.onAdLoaded(ad);
        }
    }

    /** Shows the ad; reward, when not null, runs while it is on screen. */
    protected void play(Runnable reward) {
        if (shown) {
            fullScreenContentCallback.onAdFailedToShowFullScreenContent(new AdError(1, "The ad has already been shown"));
            return;
        }
        // All callbacks and the reward run inside show; Google's SDK sends them while the player
        // watches.
        shown = true;
        fullScreenContentCallback.onAdShowedFullScreenContent();
        fullScreenContentCallback.onAdImpression();
        if (reward != null) {
            reward.run();
        }
        fullScreenContentCallback.onAdDismissedFullScreenContent();
    }
}
