// Stand-in for the AppLovin MAX SDK (not served by a registry; the served 13.1.0 lacks MaxRewardedAd.getInstance(String)): a loaded ad (nothing to read).
package com.applovin.mediation;

public interface MaxAd {
}
