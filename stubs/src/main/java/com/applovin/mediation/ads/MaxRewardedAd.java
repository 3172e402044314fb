// Stand-in for the AppLovin MAX SDK (the served SDK lacks MaxRewardedAd.getInstance(String), which the code calls): a load succeeds with a blank ad; a show reports displayed, rewarded, hidden (posted to the main thread).
package com.applovin.mediation.ads;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.MaxReward;
import com.applovin.mediation.MaxRewardedAdListener;

import java.util.HashMap;
import java.util.Map;

public final class MaxRewardedAd {

    private static final Map<String, MaxRewardedAd> instances = new HashMap<>();

    private final MaxAd ad = new MaxAd() { };
    private MaxRewardedAdListener listener;
    private boolean ready;

    private MaxRewardedAd() {
    }

    /** One instance per ad unit. */
    public static synchronized MaxRewardedAd getInstance(String adUnitId) {
        return instances.computeIfAbsent(adUnitId, id -> new MaxRewardedAd());
    }

    public void setListener(MaxRewardedAdListener listener) {
        this.listener = listener;
    }

    public boolean isReady() {
        return ready;
    }

    public void loadAd() {
        new Handler(Looper.getMainLooper()).post(() -> {
            ready = true;
            MaxRewardedAdListener l = listener;
            if (l != null) {
                l.onAdLoaded(ad);
            }
        });
    }

    /**
     * Each callback goes to the listener set at the time it runs (so one set just after showAd gets
     * them). A shown ad is used up: load again for the next show. Not ready: the display fails.
     */
    public void showAd(Activity activity) {
        boolean wasReady = ready;
        ready = false;
        new Handler(Looper.getMainLooper()).post(() -> {
            if (!wasReady) {
                if (listener != null) {
                    listener.onAdDisplayFailed(ad, new MaxError() { });
                }
                return;
            }
            if (listener != null) {
                listener.onAdDisplayed(ad);
            }
            if (listener != null) {
                listener.onUserRewarded(ad, new MaxReward() { });
            }
            if (listener != null) {
                listener.onAdHidden(ad);
            }
        });
    }
}
