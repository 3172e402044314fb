// Stand-in for the AppLovin MAX SDK (the served SDK lacks MaxRewardedAd.getInstance(String), which the code calls): an ad error (nothing to read).
package com.applovin.mediation;

/**
 * No getters, unlike the SDK's MaxError, which gives a code and message.
 */
public interface MaxError {
}
