/*
 * Holds process-wide ad flags in one shared object that other ad classes read, for example the
 * banner view checking isBannerAdsEnabled before loading; nothing here changes the flags, so
 * callers must set them.
 */
package com.example.adslibrary.data.admob

import android.util.Log

import com.example.adslibrary.domain.admob.adSettingsManager

object AdSettingManagerImpl : adSettingsManager {

    override var isBannerAdsEnabled = false
    override var isNativeAdsEnabled = false
    override var isInterstitialAdsEnabled = false
    override var isAppOpenAdsEnabled = false
    override var isRewardedAdsEnabled = false
    override var isTestModeEnabled = false
    override var isDebugModeEnabled = false
    private var debugLogEnabled = false

    override fun showDebugLog(tag : String, message : String , value : Any?) {
        // While debug logging is off, the message and value are dropped and a fixed error-level
        // line is written instead, so every call still logs something.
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
