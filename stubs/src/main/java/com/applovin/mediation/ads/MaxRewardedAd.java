// Stand-in for the AppLovin MAX SDK (the served SDK lacks MaxRewardedAd.getInstance(String), which the code calls): a rewarded ad; a show reports displayed, rewarded, hidden.
package com.applovin.mediation.ads;

import com.applovin.mediation.MaxReward;
import com.applovin.mediation.MaxRewardedAdListener;

import java.util.HashMap;
import java.util.Map;

public final class MaxRewardedAd extends FullScreenAd<MaxRewardedAdListener> {

    private static final Map<String, MaxRewardedAd> instances = new HashMap<>();

    private MaxRewardedAd() {
    }

    /** One instance per ad unit. */
    public static synchronized MaxRewardedAd getInstance(String adUnitId) {
        return instances.computeIfAbsent(adUnitId, id -> new MaxRewardedAd());
    }

    @Override
    void shown() {
        if (listener != null) {
            // Every show grants a reward, an empty MaxReward, whereas the real SDK rewards only
            // once the user has earned it.
            listener.onUserRewarded(ad, new MaxReward() { });
        }
    }
}
