package com.example.adslibrary.data.admob

import android.app.Activity
import android.content.Context
import android.util.Log

import com.example.adslibrary.domain.admob.ConfigProvider
import com.example.adslibrary.domain.admob.InterstitialAdsManager
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback

/**
 * Shows an interstitial only once enough calls reach showInterstitialAd: with threshold 3, calls 1
 * and 2 skip, call 3 shows a loaded ad.
 */
object InterstitialAdsManagerImpl : InterstitialAdsManager {

    // global variables for click counter and ad show or not
    private var clickCounter = 0
    private var adShowThreshold = 3
    private var willIntAdShow = false

    // provides the interstitial ad unit id
    private var configProvider: ConfigProvider? = null
    internal var isInterstitialLoad: Boolean = false

    // initialize global values
    fun init(config: ConfigProvider) {
        configProvider = config
    }

    // this will hold the loaded Interstitial Ad
    internal var mInterstitialAd: InterstitialAd? = null

    // this will load the interstitial Ad
    override fun loadInterstitialAd(context: Context) {
        val adRequest: AdRequest = AdRequest.Builder().build()
        // Precondition: init must be called first, because the id is read with !! and throws if
        // missing. The result arrives later through the callback.
        InterstitialAd.load(
            context,
            configProvider?.getInterstitialAdId()!!,
            adRequest,
            object : InterstitialAdLoadCallback() {

                override fun onAdLoaded(interstitialAd: InterstitialAd) {
                    // The mInterstitialAd reference will be null until
                    // an ad is loaded.
                    mInterstitialAd = interstitialAd
                    isInterstitialLoad = true
                }

                override fun onAdFailedToLoad(loadAdError: LoadAdError) {
                    // Handle the error
                    mInterstitialAd = null
                    isInterstitialLoad = false
                }
            })
    }

    // this will show the interstitial ad
    override fun showInterstitialAd(
        activity: Activity,
        adListener: InterstitialAdListener
    ) {
        if (AdSettingManagerImpl.isInterstitialAdsEnabled) {
            Log.d("Admob", "showInterstitialAd: inside Ads Enabled")

            // increase the click counter
            Log.d("Admob", "showInterstitialAd: clickCounter = ${++clickCounter}")
            Log.d("Admob", "showInterstitialAd: will Ad Show = $willIntAdShow")

            // if click counter is below the threshold skip the ad
            if (clickCounter < adShowThreshold) {
                willIntAdShow = false
                Log.d("Admob", "inside the threshold")
                adListener.onAdDismissedFullScreenContent()
                return
            }
            willIntAdShow = true
            Log.d("Admob", "outside the threshold\nwill Ad Show: $willIntAdShow")


            // Threshold reached; if no ad is loaded the count resets to 0 and the listener is told
            // dismissed, so three more calls are needed.
            if (isInterstitialLoad) {
                mInterstitialAd?.let { ad ->
                    ad.fullScreenContentCallback = object : FullScreenContentCallback() {
                        override fun onAdClicked() {
                            // Called when a click is recorded for an ad.
                            adListener.onAdClicked()
                        }

                        override fun onAdImpression() {
                            // Called when an impression is recorded for an ad.
                            adListener.onAdImpression()
                        }

                        override fun onAdShowedFullScreenContent() {
                            // Called when ad is shown.
                            adListener.onAdShowedFullScreenContent()
                        }

                        override fun onAdDismissedFullScreenContent() {
                            // Called when ad is dismissed.
                            adListener.onAdDismissedFullScreenContent()
                            // Restarts the count and requests a fresh ad for the next time the
                            // threshold is reached.
                            clickCounter = 0
                            loadInterstitialAd(activity.baseContext)
                        }

                        override fun onAdFailedToShowFullScreenContent(adError: AdError) {
                            // Called when ad fails to show.
                            adListener.onAdFailedToShowFullScreenContent(adError)
                            clickCounter = 0
                            loadInterstitialAd(activity.baseContext)
                        }
                    }
                    ad.show(activity)
                    return
                }
            }
            Log.e("Admob", "Ad Not Loaded Yet")
            clickCounter = 0
            adListener.onAdDismissedFullScreenContent()
        } else {
            Log.d("Admob", "Interstitial Ads not enabled")
            adListener.onAdDismissedFullScreenContent()
        }
    }

    /**
     * Reports whether the last enabled call passed the threshold, not whether an ad was actually
     * shown; calls while disabled leave it unchanged.
     */
    override fun willInterstitialAdShow(): Boolean {
        return willIntAdShow
    }

    override fun preloadInterstitialAd(context: Context) {
    }

    override fun reloadInterstitialAd(context: Context) {
    }

    override fun isInterstitialAdLoaded(): Boolean {
        return isInterstitialLoad
    }

    override fun isInterstitialAdAvailable(): Boolean {
        return mInterstitialAd != null
    }

    /**
     * onAdDismissedFullScreenContent also arrives when no ad is shown (disabled, below threshold,
     * not loaded), so it can act as the one continue signal.
     */
    interface InterstitialAdListener {
        // Called when a click is recorded for an ad.
        fun onAdClicked()

        // Called when an impression is recorded for an ad.
        fun onAdImpression()

        // Called when ad showed the full screen content.
        fun onAdShowedFullScreenContent()

        // Called when ad dismissed.
        fun onAdDismissedFullScreenContent()

        // Called when ad fails to show.
        fun onAdFailedToShowFullScreenContent(adError: AdError)

    }
}
