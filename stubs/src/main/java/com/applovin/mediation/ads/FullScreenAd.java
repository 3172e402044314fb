// Stand-in for the AppLovin MAX SDK (the served SDK lacks MaxRewardedAd.getInstance(String), which the code calls): what the interstitial and the rewarded ad share: a load succeeds with a blank ad; a show reports displayed, then hidden (posted to the main thread).
package com.applovin.mediation.ads;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdListener;
import com.applovin.mediation.MaxError;

public abstract class FullScreenAd<L extends MaxAdListener> {

    final MaxAd ad = new MaxAd() { };
    L listener;
    private boolean ready;

    public void setListener(L listener) {
        this.listener = listener;
    }

    public boolean isReady() {
        return ready;
    }

    /**
     * Always succeeds without fetching; the SDK loads over the network and can report failure.
     */
    public void loadAd() {
        new Handler(Looper.getMainLooper()).post(() -> {
            ready = true;
            L l = listener;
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
        // Shows no screen and hides at once; the SDK waits for the user to close the ad.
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
            shown();
            if (listener != null) {
                listener.onAdHidden(ad);
            }
        });
    }

    /** What happens between displayed and hidden. */
    void shown() {
    }
}
