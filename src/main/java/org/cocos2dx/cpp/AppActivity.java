/*
 * Game activity that publishes itself through a static getter once created and registers
 * IronSource's LevelPlay and demand-only listeners for both rewarded and interstitial ads.
 */
package org.cocos2dx.cpp;

import android.os.Bundle;

import com.ironsource.mediationsdk.IronSource;

import dev.axmol.lib.AxmolActivity;

/**
 * The game's activity; once created it is handed to the static bridges through getsActivity().
 */
public class AppActivity extends AxmolActivity {
    /**
     * Null until the first onCreate; a recreated activity overwrites it with the newer instance.
     */
    private static AppActivity sActivity = null;

    public static AppActivity getsActivity() {
        return sActivity;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        sActivity = this;

        // One listener instance receives both the rewarded and the interstitial LevelPlay
        // callbacks.
        IronSourceLevelPlayListener levelPlayListener = new IronSourceLevelPlayListener();
        IronSource.setLevelPlayRewardedVideoListener(levelPlayListener);
        IronSource.setLevelPlayInterstitialListener(levelPlayListener);

        IronSourceDemandOnlyListener demandOnlyListener = new IronSourceDemandOnlyListener();
        IronSource.setISDemandOnlyInterstitialListener(demandOnlyListener);
        IronSource.setISDemandOnlyRewardedVideoListener(demandOnlyListener);
    }
}
