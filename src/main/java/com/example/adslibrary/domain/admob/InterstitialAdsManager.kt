/*
 * Declares the contract for loading, checking and showing an interstitial ad. Showing needs an
 * Activity, while loading, reloading and preloading take only a Context. The listener type is
 * nested in the data-layer implementation class.
 */
package com.example.adslibrary.domain.admob

import android.app.Activity
import android.content.Context

import com.example.adslibrary.data.admob.InterstitialAdsManagerImpl

interface InterstitialAdsManager {
    fun isInterstitialAdLoaded(): Boolean
    fun loadInterstitialAd(context: Context)
    /**
     * adListener is not nullable, so every show reports back to a listener.
     */
    fun showInterstitialAd(activity: Activity, adListener: InterstitialAdsManagerImpl.InterstitialAdListener)
    fun reloadInterstitialAd(context: Context)
    fun willInterstitialAdShow(): Boolean
    fun isInterstitialAdAvailable(): Boolean
    fun preloadInterstitialAd(context: Context)
}
