/*
 * Holds a mutable AdMob on/off flag and an initialization entry point taking a Context.
 */
package com.example.adslibrary.domain.admob

import android.content.Context

interface admobProvider {
    var isAdmobEnabled: Boolean
    fun initializeAdmob(context: Context)
}
