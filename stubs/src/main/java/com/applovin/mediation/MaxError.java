// Stand-in for the AppLovin MAX SDK (not served by a registry; the served 13.1.0 lacks MaxRewardedAd.getInstance(String)): an ad error (nothing to read).
package com.applovin.mediation;

public interface MaxError {
}
