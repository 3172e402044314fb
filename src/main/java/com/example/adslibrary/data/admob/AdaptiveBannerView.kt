/*
 * A FrameLayout that, each time it is attached to a window, builds and loads an anchored adaptive
 * banner sized to the screen width, but only when AdSettingManagerImpl enables banner ads. init
 * must supply a ConfigProvider before the view is attached, because the ad unit id is read from it
 * with a non-null assertion. The AdView becomes a child only after it reports a successful load.
 * Detaching destroys the AdView and clears the reference.
 */
package com.example.adslibrary.data.admob

import android.content.Context
import android.content.res.Resources
import android.util.AttributeSet
import android.util.Log
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout

import com.example.adslibrary.domain.admob.ConfigProvider
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.AdView

class AdaptiveBannerView @JvmOverloads constructor(
    private val context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : FrameLayout(context, attrs, defStyle) {


    private var adView: AdView? = null
    private val bannerLog = "bannerLog"

    // provides the banner ad unit id
    private var configProvider: ConfigProvider? = null

    // initialize global variables
    fun init(config: ConfigProvider) {
        configProvider = config
    }


    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        if (AdSettingManagerImpl.isBannerAdsEnabled) {
            showAd()
        } else {
            Log.d("Admob", "Banner Ads not enabled ")
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // The next attach builds and loads a new AdView.
        adView?.destroy()
        adView = null
    }

    private fun loadAd() {
        // The AdView is created and requested at most once per attach; detaching destroys it.
        if (adView == null) {
            adView = AdView(context).apply {
                val adSize = this@AdaptiveBannerView.getAdSize()
                setAdSize(adSize)
                // Throws NullPointerException if init was not called or the provider returns null.
                adUnitId = configProvider?.getBannerAdId()!!
                layoutParams = LayoutParams(
                    LayoutParams.WRAP_CONTENT,
                    LayoutParams.WRAP_CONTENT,
                    Gravity.CENTER
                )

                adListener = object : AdListener() {
                    override fun onAdLoaded() {
                        // Load success code
                        this@AdaptiveBannerView.removeAllViews()
                        this@AdaptiveBannerView.addView(adView)
                    }
                }

                val adRequest = AdRequest.Builder().build()
                loadAd(adRequest)
            }
        }
    }

    private fun showAd() {
        visibility = View.VISIBLE
        loadAd()
    }

    private fun hideAd() {
        visibility = View.GONE
        adView?.let {
            removeAllViews()
            adView = null
        }
    }

    private fun getAdSize(): AdSize {
        val displayMetrics = Resources.getSystem().displayMetrics
        val density = displayMetrics.density
        val adWidthPixels = displayMetrics.widthPixels
        // Converts pixels to dp because the adaptive size expects dp; a 1080 px wide display at
        // density 2.75 gives 392 dp after truncation. This uses the full display width, not the
        // view's own width.
        val adWidth = (adWidthPixels / density).toInt()
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(context, adWidth)
    }

}
