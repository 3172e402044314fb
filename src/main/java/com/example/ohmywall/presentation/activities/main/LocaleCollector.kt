/*
 * Applies an emitted language code to the activity. The configuration gets the locale and its
 * layout direction, then is written back with the display metrics from the context that
 * Constants.setLocale returns.
 */
package com.example.ohmywall.presentation.activities.main

import android.content.res.Configuration
import android.content.res.Resources
import android.view.View

import com.example.ohmywall.common.util.Constants

import java.util.Locale

import kotlinx.coroutines.flow.FlowCollector

class LocaleCollector(private val activity: MainActivity) : FlowCollector<String> {
    override suspend fun emit(value: String) {
        val resources = Constants.setLocale(activity, value)
            .resources
        val locale = Locale(value)

        val activityResources: Resources = activity.resources
        val config: Configuration = activityResources.configuration
        config.setLocale(locale)
        config.setLayoutDirection(Locale(value))
        // Forces left-to-right on the window, whatever direction the locale implies.
        activity.window.decorView.layoutDirection = View.LAYOUT_DIRECTION_LTR
        activityResources.updateConfiguration(config, resources.displayMetrics)
    }
}
