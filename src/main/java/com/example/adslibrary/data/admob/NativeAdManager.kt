/*
 * Loads a native ad for a fixed ad unit and inflates the given layout, whose root must be a
 * NativeAdView, into a container supplied by the caller. Each successful load destroys the ad held
 * before and keeps the new one, so only the latest ad stays alive. Failed loads are only logged
 * and leave the container unchanged.
 */
package com.example.adslibrary.data.admob

import android.content.Context
import android.util.Log
import android.view.View
import android.widget.FrameLayout

import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdLoader
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.gms.ads.nativead.NativeAdOptions
import com.google.android.gms.ads.nativead.NativeAdView

class NativeAdManager(private val context: Context, private val adUnitId: String, private val layout : Int) {
    private var nativeAd: NativeAd? = null

    fun getLayout() : Int{
        return layout
    }
    fun loadNativeAd(adContainer: FrameLayout) {
        val adLoader: AdLoader = AdLoader.Builder(context, adUnitId)
            .forNativeAd { ad : NativeAd ->
                // Show the ad.
                if(nativeAd !=null){
                    nativeAd?.destroy()
                }
                nativeAd = ad

                // The cast throws ClassCastException if the layout's root is not a NativeAdView.
                val adView = View.inflate(context, layout, null) as NativeAdView
                populateNativeAdView(ad, adView)
                // Replaces whatever the container showed, so repeated loads into one container
                // display only the newest ad.
                adContainer.removeAllViews()
                adContainer.addView(adView)
            }
            .withAdListener(object : AdListener() {
                override fun onAdFailedToLoad(adError: LoadAdError) {
                    Log.e("NativeAd", "Failed to load native ad: ${adError.message}")
                }
            })
            .withNativeAdOptions(
                NativeAdOptions.Builder()
                    .setRequestCustomMuteThisAd(true)
                    .setAdChoicesPlacement(NativeAdOptions.ADCHOICES_TOP_RIGHT)
                    .build()
            )
            .build()

        adLoader.loadAd(AdRequest.Builder().build())
    }

    private fun populateNativeAdView(nativeAd: NativeAd, adView: NativeAdView) {
    }


}
