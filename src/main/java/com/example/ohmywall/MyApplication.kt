/*
 * Starts the app under Hilt. onCreate starts the Calldorado SDK with a custom after-call view and
 * colors, initializes AndroidNetworking, and applies Material dynamic colors. It then switches
 * AdMob, debug logging and all five ad types off through the AdmobProviderImpl and
 * AdSettingManagerImpl singletons. A private helper checks connectivity asynchronously and reports
 * the result through a callback.
 */
package com.example.ohmywall

import android.app.Application
import android.content.Context
import android.graphics.Color

import com.androidnetworking.AndroidNetworking
import com.androidnetworking.common.Priority
import com.androidnetworking.error.ANError
import com.androidnetworking.interfaces.OkHttpResponseListener
import com.calldorado.Calldorado
import com.example.adslibrary.data.admob.AdSettingManagerImpl
import com.example.adslibrary.data.admob.AdmobProviderImpl
import com.example.ohmywall.presentation.fragments.custom_cdo.AfterCallCustomView
import com.google.android.material.color.DynamicColors

import dagger.hilt.android.HiltAndroidApp

import okhttp3.Response

import java.util.HashMap

@HiltAndroidApp
class MyApplication : Hilt_MyApplication() {
    override fun onCreate() {
        super.onCreate()

        // --- Initialize CallDorado SDK ---
        Calldorado.start(this)
        Calldorado.setAftercallCustomView(this, AfterCallCustomView(this))
        // AndroidNetworking must be initialized before any request is built, including the one in
        // isInternetAvailable.
        AndroidNetworking.initialize(this)


        // Apply Dynamic Colors
        DynamicColors.applyToActivitiesIfAvailable(this)

        setCalldoradoColors()

        // --- Configure AdMob: all ad types disabled ---

        AdmobProviderImpl.isAdmobEnabled = false
        AdSettingManagerImpl.setDebugLogEnabled(false)
        AdSettingManagerImpl.isBannerAdsEnabled = false
        AdSettingManagerImpl.isInterstitialAdsEnabled = false
        AdSettingManagerImpl.isNativeAdsEnabled = false
        AdSettingManagerImpl.isAppOpenAdsEnabled = false
        AdSettingManagerImpl.isRewardedAdsEnabled = false
    }

    /**
     * Sends a low-priority GET and calls back true when the library delivers onResponse and false
     * when it delivers onError. The response content is never inspected, and the result arrives
     * later through the callback, not as a return value.
     */
    private fun isInternetAvailable(callback: (Boolean) -> Unit) {
        val url = "https://clients3.google.com/generate_204" // Lightweight check URL

        AndroidNetworking.get(url)
            .setPriority(Priority.LOW)
            .build()
            .getAsOkHttpResponse(object : OkHttpResponseListener {
                override fun onResponse(response: Response) {
                    callback(true)
                }

                override fun onError(anError: ANError) {
                    callback(false)
                }
            })
    }

    /**
     * Builds a map from Calldorado color elements to ARGB ints and passes it to Calldorado in one
     * call. Only the main color comes from app resources; the other three are fixed values.
     */
    private fun setCalldoradoColors() {
        val colors = HashMap<Calldorado.ColorElement, Int>()
        colors[Calldorado.ColorElement.MainColor] = getColor(R.color.CDO_ColorMain)
        colors[Calldorado.ColorElement.ToolbarColor] = Color.DKGRAY
        // Color.parseColor throws IllegalArgumentException on a malformed string, so these
        // literals must keep the #RRGGBB form.
        colors[Calldorado.ColorElement.NavigationColor] = Color.parseColor("#202124")
        colors[Calldorado.ColorElement.FeatureBgColor] = Color.parseColor("#ffffff")

        Calldorado.setCustomColors(this, colors)
    }
}
