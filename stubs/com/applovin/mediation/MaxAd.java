// Stand-in for AppLovin MAX's MaxAd (the SDK's ads come from AppLovin's servers, out of reach here).
package com.applovin.mediation;

public class MaxAd {
    private final String adUnitId;

    public MaxAd(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public String getAdUnitId() {
        return adUnitId;
    }
}
