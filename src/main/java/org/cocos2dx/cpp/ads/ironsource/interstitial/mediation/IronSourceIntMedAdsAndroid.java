package org.cocos2dx.cpp.ads.ironsource.interstitial.mediation;

/**
 * Demand-only interstitial events, keyed by the instance id, reach the game through these.
 */
public class IronSourceIntMedAdsAndroid {
    /**
     * Every callback carries only the instance id; failures pass no error detail.
     */
    public static native void onIntLoaded(String instanceId);
    public static native void onIntClosed(String instanceId);
    public static native void onIntFailedToLoad(String instanceId);
    public static native void onIntFailedToShow(String instanceId);
}
