// Stand-in for the AppLovin MAX SDK (not served by a registry; the served 13.1.0 lacks MaxRewardedAd.getInstance(String)): rewarded ad events.
package com.applovin.mediation;

public interface MaxRewardedAdListener extends MaxAdListener {

    void onUserRewarded(MaxAd ad, MaxReward reward);
}
