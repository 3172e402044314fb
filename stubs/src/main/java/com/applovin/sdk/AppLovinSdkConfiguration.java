// Stand-in for the AppLovin MAX SDK (the served SDK lacks MaxRewardedAd.getInstance(String), which the code calls): what initialisation reports (nothing to read).
package com.applovin.sdk;

public interface AppLovinSdkConfiguration {
}
