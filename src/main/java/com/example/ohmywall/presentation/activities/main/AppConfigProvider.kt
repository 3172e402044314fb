/*
 * Adapts AdConfig to the ads library's ConfigProvider interface by forwarding every call to the
 * matching AdConfig field. Nothing is cached, so each call reads the field's current value and
 * later changes to AdConfig show up at once.
 */
package com.example.ohmywall.presentation.activities.main

import com.example.adslibrary.domain.admob.ConfigProvider

object AppConfigProvider : ConfigProvider {
    override fun getInterstitialAdId(): String = AdConfig.admob_Interstitial
    override fun isInterstitialAdsEnabled(): Boolean = AdConfig.Admob_InterstitialAdsEnabled
    override fun getBannerAdId(): String = AdConfig.admob_Banner
    override fun isBannerAdsEnabled(): Boolean = AdConfig.Admob_BannerAdsEnabled
    override fun getNativeAdId(): String = AdConfig.admob_Native
    override fun isNativeAdsEnabled(): Boolean = AdConfig.Admob_NativeAdsEnabled
    /**
     * MAX ids come without enable switches, and max_SDKKey is not passed through.
     */
    override fun getMaxRewardAdId(): String = AdConfig.max_RewardAdId
    override fun getMaxBannerAdId(): String = AdConfig.max_BannerAdId
    override fun getMaxInterstitialAdId(): String = AdConfig.max_InterstitialAdId
    override fun getMaxNativeManualAdId(): String = AdConfig.max_NativeManualAdId
    override fun getMaxNativeMediumAdId(): String = AdConfig.max_NativeMediumAdId
    override fun getMaxNativeSmallAdId(): String = AdConfig.max_NativeSmallAdId
}
