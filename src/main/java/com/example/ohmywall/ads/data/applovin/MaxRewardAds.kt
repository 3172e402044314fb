/*
 * Wraps one AppLovin MAX rewarded ad in a singleton. initialize binds the ad unit, remembers the
 * latest Activity and starts a load. showAd displays the ad in that Activity once it is ready.
 * Before initialize runs, showAd does nothing.
 */
package com.example.ohmywall.ads.data.applovin

import android.app.Activity

import com.applovin.mediation.MaxError
import com.applovin.mediation.MaxRewardedAdListener
import com.applovin.mediation.ads.MaxRewardedAd

object MaxRewardAds {

    private lateinit var rewardedAd: MaxRewardedAd
    private var retryAttempt = 0.0
    private var adUnitId = ""
    private var currentActivity: Activity? = null
    private var isInitialized = false

    // Callback interface for ad events
    interface RewardedAdCallback {
        fun onAdLoaded()
        fun onAdLoadFailed(error: MaxError?)
        fun onAdDisplayed()
        fun onAdDisplayFailed(error: MaxError?)
        fun onAdHidden()
        fun onUserRewarded()
    }

    private var adCallback: RewardedAdCallback? = null

    fun initialize(activity: Activity, adUnit: String) {
        // Only the first call's adUnit is kept. Later calls with a different unit still reuse the
        // original instance, but they refresh the Activity and reload.
        if (!isInitialized) {
            this.adUnitId = adUnit
            this.rewardedAd = MaxRewardedAd.getInstance(adUnit)
            isInitialized = true // mark as initialized
        }

        currentActivity = activity

        loadAd()

    }

    private fun loadAd() {
        // Guards against loading before initialize has assigned the lateinit field, which would
        // otherwise throw.
        if (::rewardedAd.isInitialized) {
            rewardedAd.loadAd()
        }
    }

    /**
     * Nothing happens unless initialize has run and the ad is ready.
     */
    fun showAd(listener: MaxRewardedAdListener) {
        if (::rewardedAd.isInitialized && rewardedAd.isReady) {
            currentActivity?.let { activity ->
                rewardedAd.showAd(activity)
            }
            rewardedAd.setListener(listener)
        }
    }

}
