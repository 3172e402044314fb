/*
 * Declares read-only ad configuration: on/off flags for three ad types and nullable ad unit ids,
 * with separate getters for the Max banner, interstitial, three native variants and reward.
 */
package com.example.adslibrary.domain.admob

interface ConfigProvider {
    fun isInterstitialAdsEnabled(): Boolean
    fun isBannerAdsEnabled(): Boolean
    fun isNativeAdsEnabled(): Boolean
    fun getInterstitialAdId(): String?
    fun getBannerAdId(): String?
    fun getNativeAdId(): String?
    fun getMaxBannerAdId(): String?
    fun getMaxInterstitialAdId(): String?
    fun getMaxNativeSmallAdId(): String?
    fun getMaxNativeMediumAdId(): String?
    fun getMaxNativeManualAdId(): String?
    fun getMaxRewardAdId(): String?
}
