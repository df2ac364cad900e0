package org.cocos2dx.cpp;

/**
 * IronSource events reach the game through these, the same callbacks as ApplovinMaxAdsManager's.
 */
public class IronSourceManager {
    /**
     * Calling one without a matching native function throws UnsatisfiedLinkError.
     */
    public static native void onRewardedAdLoaded(String id);

    public static native void onRewardedVideoCompleted(double amount, String label);

    public static native void onRewardedVideoClosed(String id);

    public static native void onRewardedError(String id, String error);
}
