// Stand-in for the AppLovin MAX SDK (the served SDK lacks MaxRewardedAd.getInstance(String), which the code calls): a load succeeds with a blank ad; a show reports displayed, then hidden (posted to the main thread).
package com.applovin.mediation.ads;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdListener;
import com.applovin.mediation.MaxError;

public final class MaxInterstitialAd {

    private final MaxAd ad = new MaxAd() { };
    private MaxAdListener listener;
    private boolean ready;

    public MaxInterstitialAd(String adUnitId, Context context) {
    }

    public void setListener(MaxAdListener listener) {
        this.listener = listener;
    }

    public boolean isReady() {
        return ready;
    }

    public void loadAd() {
        new Handler(Looper.getMainLooper()).post(() -> {
            ready = true;
            MaxAdListener l = listener;
            if (l != null) {
                l.onAdLoaded(ad);
            }
        });
    }

    /** A shown ad is used up: load again for the next show. Not ready: the display fails. */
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
                listener.onAdHidden(ad);
            }
        });
    }
}
