/*
 * Starts the Mobile Ads SDK and logs its initialization status when it completes; initializeAdmob
 * neither reads nor sets the isAdmobEnabled flag.
 */
package com.example.adslibrary.data.admob

import android.content.Context
import android.util.Log

import com.example.adslibrary.domain.admob.admobProvider
import com.google.android.gms.ads.MobileAds

object AdmobProviderImpl : admobProvider {


    override var isAdmobEnabled = false

    override fun initializeAdmob(context: Context) {
        MobileAds.initialize(context) { initializationStatus ->
            Log.d("Admob", "initializeAdmob: $initializationStatus")
        }
    }

}
