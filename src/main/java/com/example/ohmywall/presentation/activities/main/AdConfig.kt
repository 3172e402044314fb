package com.example.ohmywall.presentation.activities.main

object AdConfig {
    var isPaidUser = false // Set to true if the user has a premium account
    /**
     * Array index is the tab position, so reordering changes which tab is which.
     */
    var tabPositions = arrayOf("Live","Trending", "Artistic", "Elite")
    // AdMob Ad Unit IDs

    var Admob_Interstitial = "ca-app-pub-3940256099942544/9214589741"
    /**
     * Banner reuses the interstitial unit ID, and reward reuses the native one.
     */
    var Admob_Banner = "ca-app-pub-3940256099942544/9214589741"
    var Admob_Native = "ca-app-pub-3940256099942544/2247696110"
    var Admob_Reward = "ca-app-pub-3940256099942544/2247696110"

    /**
     * AppConfigProvider reads these vars on every call, so runtime changes apply.
     */
    var Admob_InterstitialAdsEnabled = true
    var Admob_BannerAdsEnabled = true
    var Admob_NativeAdsEnabled = true

    var Max_RewardAdId = "YOUR_MAX_REWARD_AD_UNIT_ID"
    var Max_BannerAdId = "YOUR_MAX_BANNER_AD_UNIT_ID"
    var Max_InterstitialAdId = "YOUR_MAX_INTERSTITIAL_AD_UNIT_ID"
    var Max_NativeManualAdId = "YOUR_MAX_NATIVE_MANUAL_AD_UNIT_ID"
    var Max_NativeMediumAdId = "YOUR_MAX_NATIVE_MEDIUM_AD_UNIT_ID"
    var Max_NativeSmallAdId = "YOUR_MAX_NATIVE_SMALL_AD_UNIT_ID"
    var Max_SDKKey = "YOUR_MAX_SDK_KEY"
}
