// Stand-in for the AppLovin MAX SDK (not served by a registry; the served 13.1.0 lacks MaxRewardedAd.getInstance(String)): what initialisation reports (nothing to read).
package com.applovin.sdk;

public interface AppLovinSdkConfiguration {
}
