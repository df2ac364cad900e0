// Stand-in for Google Mobile Ads' AdView (its ads come from Google's ad servers, out of reach
// here): an empty banner view. No ad server is asked: a load with an ad unit id succeeds, an empty
// one fails.
package com.google.android.gms.ads;

import android.content.Context;
import android.widget.FrameLayout;

public class AdView extends FrameLayout {
    private String adUnitId;
    private AdListener adListener;

    public AdView(Context context) {
        super(context);
    }

    /** An empty view: there is no creative to size. */
    public void setAdSize(AdSize adSize) {
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void setAdListener(AdListener adListener) {
        this.adListener = adListener;
    }

    public void loadAd(AdRequest request) {
        // Answers inside loadAd; Google's SDK answers later, once its servers reply.
        if (adUnitId == null || adUnitId.isEmpty()) {
            adListener.onAdFailedToLoad(new LoadAdError(LoadAdError.ERROR_CODE_INVALID_REQUEST, "Empty ad unit id"));
        } else {
            adListener.onAdLoaded();
        }
    }
}
