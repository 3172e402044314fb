/*
 * Declares a native ad's lifecycle: load, preload, reload and show by Context, and availability
 * checks. It also binds a Google Mobile Ads NativeAd into a NativeAdView.
 */
package com.example.adslibrary.domain.admob

import android.content.Context

import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.gms.ads.nativead.NativeAdView

interface NativeAdManager {
    fun loadNativeAd(context: Context)
    fun showNativeAd(context: Context)
    fun reloadNativeAd(context: Context)
    fun isNativeAdAvailable(): Boolean
    fun isNativeAdLoaded(): Boolean
    fun preloadNativeAd(context: Context)
    fun populateNativeAdView(nativeAd: NativeAd, adView: NativeAdView)
}
