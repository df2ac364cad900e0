// Stand-in for the IronSource SDK's AdInfo: which ad unit an event is for.
package com.ironsource.mediationsdk.adunit.adapter.utility;

/**
 * Keeps only the ad unit, unlike the SDK's AdInfo, which also reports network and revenue.
 */
public class AdInfo {
    private final String adUnit;

    public AdInfo(String adUnit) {
        this.adUnit = adUnit;
    }

    public String getAdUnit() {
        return adUnit;
    }
}
