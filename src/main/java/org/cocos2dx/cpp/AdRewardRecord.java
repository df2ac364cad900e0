/*
 * Plain record of reward amount and count, reward and placement names, ad unit id and error text,
 * with no behavior.
 */
package org.cocos2dx.cpp;

class AdRewardRecord {
    double rewardAmount;
    int rewardCount;
    String rewardName;
    String placementName;
    String adUnitId;
    String errorMessage;
}
