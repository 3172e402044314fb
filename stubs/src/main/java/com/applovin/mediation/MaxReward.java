// Stand-in for the AppLovin MAX SDK (the served SDK lacks MaxRewardedAd.getInstance(String), which the code calls): the reward a rewarded ad grants (nothing to read).
package com.applovin.mediation;

/**
 * No getters, unlike the SDK's MaxReward, which gives a label and amount.
 */
public interface MaxReward {
}
