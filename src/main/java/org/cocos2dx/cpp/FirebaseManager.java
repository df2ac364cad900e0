package org.cocos2dx.cpp;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

/**
 * Static access to the default Remote Config instance.
 */
public class FirebaseManager {
    /**
     * The Remote Config value of the key; "" when the key has none, never null.
     */
    static String getRemoteConfigValue(String key) {
        return FirebaseRemoteConfig.getInstance().getString(key);
    }
}
