package com.example.ohmywall.presentation.activities.utils

import android.content.Context
import android.os.Bundle
import com.google.firebase.analytics.FirebaseAnalytics

/**
 * Event names are public vars, so any caller can reassign them. Firebase Analytics event names may
 * contain only letters, digits and underscores and must start with a letter.
 */
object LogEvents {
    // For Splash Screen
    var SPLASH_VIEW: String = "SplashScr_View"

    // For Main Screen
    var MAIN_SCREEN: String = "MainScr_View"

    // For Wallpapers Categories Item Clicks
    var wallpapertype_selected: String = "Wallpapertype_selected"
    var Featured_category: String = "Featured_category"
    var Elite_category: String = "Elite_category"
    var Live_category: String = "Live_category"

    // For Language Selection from Language Screen item Click
    var language_selected: String = "language_selected"
    var LANGUAGE_SCR: String = "LanguageScr_View"
    var LANGUAGE_SCR_DONE_CLICK: String = "LanguageScr_Done_Click"

    // For Theme Setting
    var THEME: String = "Theme"

    // For Social Media Link posts
    var SOCIAL_ACCOUNT: String = "Social_Account"

    // For click on language setting button
    var LANGUAGE_SETTING: String = "Language_SettingBT_click"

    //For Elite Screen keyword search
    var ELITE_SCREEN: String = "Search_Keyword"

    //For Wallpaper Screen download message
    var WALLPAPER_SCREEN: String = "Download_Msg"

    /**
     * The parameter is added only when both key and value are non-null. Otherwise the event is
     * logged with an empty bundle.
     */
    fun logEvent(context: Context, event: String, paramKey: String? = null, paramValue: String? = null) {

        // Obtain the FirebaseAnalytics instance.
        val firebaseAnalytics = FirebaseAnalytics.getInstance(context)
        val bundle = Bundle()
        if (paramKey != null && paramValue != null) {
            bundle.putString(paramKey, paramValue)
        }
        firebaseAnalytics.logEvent(event, bundle)
    }

    /**
     * A call with only context and event resolves to this overload, because Kotlin prefers a
     * candidate that needs no default arguments.
     */
    fun logEvent(context: Context, event: String) {

        // Obtain the FirebaseAnalytics instance.
        val firebaseAnalytics = FirebaseAnalytics.getInstance(context)

        firebaseAnalytics.logEvent(event, null)
    }
}
