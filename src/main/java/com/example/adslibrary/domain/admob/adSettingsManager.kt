/*
 * Holds mutable switches for debug mode, test mode and five ad types, plus a debug-log toggle and
 * a tagged log call that accepts a nullable value.
 */
package com.example.adslibrary.domain.admob

interface adSettingsManager {
    var isDebugModeEnabled: Boolean
    var isTestModeEnabled: Boolean

    // Ad Type Toggles
    var isBannerAdsEnabled: Boolean
    var isInterstitialAdsEnabled: Boolean
    var isNativeAdsEnabled: Boolean
    var isAppOpenAdsEnabled: Boolean
    var isRewardedAdsEnabled: Boolean

    fun setDebugLogEnabled(enabled: Boolean)
    fun showDebugLog(tag: String, message: String, value: Any?)
}
