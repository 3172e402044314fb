// Stand-in for the AppLovin MAX SDK (the served SDK lacks MaxRewardedAd.getInstance(String), which the code calls): an interstitial ad.
package com.applovin.mediation.ads;

import android.content.Context;

import com.applovin.mediation.MaxAdListener;

public final class MaxInterstitialAd extends FullScreenAd<MaxAdListener> {

    /**
     * Both arguments are ignored here.
     */
    public MaxInterstitialAd(String adUnitId, Context context) {
    }
}
