/*
 * Keeps one interstitial ad for the process, shows it on request and reloads it after each show.
 */
package com.example.ohmywall.ads.data.applovin

import android.app.Activity

import com.applovin.mediation.MaxAd
import com.applovin.mediation.MaxAdListener
import com.applovin.mediation.MaxError
import com.applovin.mediation.ads.MaxInterstitialAd
import com.example.ohmywall.presentation.activities.main.AdConfig

object MaxInterstitialAds {

    /**
     * Null until preloadInterstitials runs; each call replaces the previous ad.
     */
    private var interstitialAd: MaxInterstitialAd? = null

    /**
     * Loads one interstitial of AdConfig.max_InterstitialAdId; each shown ad loads the next.
     */
    fun preloadInterstitials(activity: Activity) {
        interstitialAd = MaxInterstitialAd(AdConfig.max_InterstitialAdId, activity).also { it.loadAd() }
    }

    /**
     * Shows the loaded ad through the caller's listener. Without a ready ad the listener hears a
     * load failure at once, so the caller goes on.
     */
    fun showInterstitialAd(activity: Activity, listener: MaxAdListener) {
        val ad = interstitialAd
        // An ad that is still loading counts as missing.
        if (ad == null || !ad.isReady) {
            listener.onAdLoadFailed(AdConfig.max_InterstitialAdId, object : MaxError {})
            return
        }
        // Delegation forwards every callback to the caller's listener; only onAdHidden adds a
        // reload, so the next call can find a ready ad.
        ad.setListener(object : MaxAdListener by listener {
            override fun onAdHidden(maxAd: MaxAd) {
                listener.onAdHidden(maxAd)
                ad.loadAd()
            }
        })
        ad.showAd(activity)
    }
}
