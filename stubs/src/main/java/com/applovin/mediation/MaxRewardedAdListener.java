// Stand-in for the AppLovin MAX SDK (the served SDK lacks MaxRewardedAd.getInstance(String), which the code calls): rewarded ad events.
package com.applovin.mediation;

public interface MaxRewardedAdListener extends MaxAdListener {

    void onUserRewarded(MaxAd ad, MaxReward reward);
}
