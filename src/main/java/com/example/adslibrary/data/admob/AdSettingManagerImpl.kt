package com.example.adslibrary.data.admob

import android.util.Log

import com.example.adslibrary.domain.admob.adSettingsManager

/**
 * Process-wide singleton; every flag starts false, so each ad type stays off until its setter is
 * called.
 */
object AdSettingManagerImpl : adSettingsManager {

    private var bannerAdsEnabled = false
    private var nativeAdsEnabled = false
    private var interstitialAdsEnabled = false
    private var appOpenAdsEnabled = false
    private var rewardedAdsEnabled = false
    private var testModeEnabled = false
    private var debugModeEnabled = false
    private var debugLogEnabled = false

    override fun isInterstitialAdsEnabled(): Boolean = interstitialAdsEnabled

    override fun isNativeAdsEnabled(): Boolean = nativeAdsEnabled

    override fun isBannerAdsEnabled(): Boolean = bannerAdsEnabled

    override fun isAppOpenAdsEnabled(): Boolean = appOpenAdsEnabled

    override fun isRewardedAdsEnabled(): Boolean = rewardedAdsEnabled

    override fun isTestModeEnabled(): Boolean = testModeEnabled

    override fun isDebugModeEnabled(): Boolean = debugModeEnabled

    override fun setInterstitialAdsEnabled(enabled: Boolean) {
        interstitialAdsEnabled = enabled
    }

    override fun setNativeAdsEnabled(enabled: Boolean) {
        nativeAdsEnabled = enabled
    }

    override fun setBannerAdsEnabled(enabled: Boolean) {
        bannerAdsEnabled = enabled
    }

    override fun setAppOpenAdsEnabled(enabled: Boolean) {
        appOpenAdsEnabled = enabled
    }

    override fun setRewardedAdsEnabled(enabled: Boolean) {
        rewardedAdsEnabled = enabled
    }

    override fun setTestModeEnabled(enabled: Boolean) {
        testModeEnabled = enabled
    }

    override fun setDebugModeEnabled(enabled: Boolean) {
        debugModeEnabled = enabled
    }

    /**
     * Message and value are logged only when debug logging is on; otherwise each call still writes
     * one error-level line without them.
     */
    override fun showDebugLog(tag : String, message : String , value : Any) {
        if (debugLogEnabled) {
            Log.d(tag, "showDebugLog: $message : $value ")
        } else {
            Log.e(tag, "showDebugLog: DEBUG LOG DISABLED ")
        }
    }

    override fun setDebugLogEnabled(enabled: Boolean) {
        debugLogEnabled = enabled
    }


}
