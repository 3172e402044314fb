/*
 * Global mutable ad settings: a paid-user flag, tab labels, AdMob ad unit ids with per-format
 * enable switches, and MAX ad unit ids with an SDK key. Every value is a var, so any caller can
 * change it at runtime and all readers see the change.
 */
package com.example.ohmywall.presentation.activities.main

object AdConfig {
    var paidUser = false // Set to true if the user has a premium account
    /**
     * Both this property and paidUserNow only read paidUser, so setting paidUser is the sole way
     * to change them.
     */
    val isPaidUser get() = paidUser
    /**
     * Renamed for the JVM because the isPaidUser property's getter already takes the name
     * isPaidUser().
     */
    @JvmName("paidUserNow") fun isPaidUser() = paidUser
    var tabPositions = arrayOf("Live","Trending", "Artistic", "Elite")
    // AdMob Ad Unit IDs

    var admob_Interstitial = "ca-app-pub-3940256099942544/9214589741"
    var admob_Banner = "ca-app-pub-3940256099942544/9214589741"
    var admob_Native = "ca-app-pub-3940256099942544/2247696110"
    var admob_Reward = "ca-app-pub-3940256099942544/2247696110"

    var Admob_InterstitialAdsEnabled = true
    var Admob_BannerAdsEnabled = true
    var Admob_NativeAdsEnabled = true

    var max_RewardAdId = "YOUR_MAX_REWARD_AD_UNIT_ID"
    var max_BannerAdId = "YOUR_MAX_BANNER_AD_UNIT_ID"
    var max_InterstitialAdId = "YOUR_MAX_INTERSTITIAL_AD_UNIT_ID"
    var max_NativeManualAdId = "YOUR_MAX_NATIVE_MANUAL_AD_UNIT_ID"
    var max_NativeMediumAdId = "YOUR_MAX_NATIVE_MEDIUM_AD_UNIT_ID"
    var max_NativeSmallAdId = "YOUR_MAX_NATIVE_SMALL_AD_UNIT_ID"
    var max_SDKKey = "YOUR_MAX_SDK_KEY"
}
