// Stand-in for the AppLovin MAX SDK (the served SDK lacks MaxRewardedAd.getInstance(String), which the code calls): a loaded ad (nothing to read).
package com.applovin.mediation;

/**
 * No getters, unlike the SDK's MaxAd, which reports ad unit, format and network.
 */
public interface MaxAd {
}
