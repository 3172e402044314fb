/*
 * Loads a native ad rendered on the max_native_small layout and publishes it in
 * Constants.globalNativeAdView.
 */
package com.example.ohmywall.ads.data.applovin

import android.app.Activity

import com.applovin.mediation.MaxAd
import com.applovin.mediation.nativeAds.MaxNativeAdListener
import com.applovin.mediation.nativeAds.MaxNativeAdLoader
import com.applovin.mediation.nativeAds.MaxNativeAdView
import com.applovin.mediation.nativeAds.MaxNativeAdViewBinder
import com.example.ohmywall.R
import com.example.ohmywall.common.util.Constants
import com.example.ohmywall.presentation.activities.main.AdConfig

object MaxNativeAds {

    /**
     * Loads one small native ad into Constants.globalNativeAdView, the view the grids' ad slots
     * show.
     */
    fun load(activity: Activity) {
        val binder = MaxNativeAdViewBinder.Builder(R.layout.max_native_small).build()
        val loader = MaxNativeAdLoader(AdConfig.max_NativeSmallAdId, activity)
        loader.setNativeAdListener(object : MaxNativeAdListener() {
            // Only success is handled, so a failed load leaves globalNativeAdView as it was.
            override fun onNativeAdLoaded(nativeAdView: MaxNativeAdView?, ad: MaxAd) {
                Constants.globalNativeAdView = nativeAdView
            }
        })
        // The ad is rendered into a view built from the binder, and each call builds a new view.
        loader.loadAd(MaxNativeAdView(binder, activity))
    }
}
