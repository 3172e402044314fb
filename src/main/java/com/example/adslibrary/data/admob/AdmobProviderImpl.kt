package com.example.adslibrary.data.admob

import android.content.Context
import android.util.Log

import com.example.adslibrary.domain.admob.admobProvider
import com.google.android.gms.ads.MobileAds

object AdmobProviderImpl : admobProvider {


    private var admobEnabled = false

    override fun initializeAdmob(context: Context) {
        // The status is only logged; nothing waits for it and admobEnabled is left unchanged.
        MobileAds.initialize(context) { initializationStatus ->
            Log.d("Admob", "initializeAdmob: ${initializationStatus.toString()}")
        }
    }

    override fun isAdmobEnabled(): Boolean = admobEnabled
    override fun setAdmobEnabled(enabled: Boolean){
        admobEnabled = enabled
    }
}
