/*
 * Sets the activity's system bars and bottom navigation for one navigation destination just before
 * the next frame is drawn. The listener removes itself on its first call, so each instance applies
 * its destination's setup once, and each destination change needs its own registered instance. The
 * four top-level wallpaper destinations get a visible navigation bar, dark status icons on white
 * and the bottom navigation shown. The preview destination hides the bottom navigation and uses
 * light status icons. Every other destination only hides the bottom navigation.
 */
package com.example.ohmywall.presentation.activities.main

import android.view.View
import android.view.ViewTreeObserver
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.WindowInsetsControllerCompat
import androidx.navigation.NavDestination
import com.example.ohmywall.R

class MainActivityPreDrawListener(
    private val activity: MainActivity,
    private val destination: NavDestination,
) :
    ViewTreeObserver.OnPreDrawListener {
    override fun onPreDraw(): Boolean {
        // Remove the listener to ensure it is only called once
        activity.binding.root.viewTreeObserver.removeOnPreDrawListener(this)

        when (destination.id) {
            R.id.featuredFragment,
            R.id.liveFragment,
            R.id.artisticFragment,
            R.id.eliteFragment -> {
                val windowInsetsController =
                    WindowCompat.getInsetsController(activity.window, activity.window.decorView)
                windowInsetsController.show(WindowInsetsCompat.Type.navigationBars())
                // True means dark status bar icons, so they stay readable on the white status bar
                // set next.
                windowInsetsController.isAppearanceLightStatusBars = true
                activity.window.statusBarColor = android.graphics.Color.WHITE
                activity.binding.bottomNavigationView.visibility = View.VISIBLE
            }

            // This branch does not set a status bar colour, so whatever colour was set before
            // stays.
            R.id.wallpaperPreviewFragment -> {
                val windowInsetsController =
                    WindowCompat.getInsetsController(activity.window, activity.window.decorView)

                // Hidden system bars reappear transiently on swipe.
                windowInsetsController.systemBarsBehavior =
                    WindowInsetsControllerCompat.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE

                // Show the navigation bar.
                windowInsetsController.show(WindowInsetsCompat.Type.navigationBars())

                // Keep the status bar content light (white icons).
                windowInsetsController.isAppearanceLightStatusBars = false

                activity.binding.bottomNavigationView.visibility = View.GONE
            }


            else -> {
                // Hide the bottom navigation view on all other destinations.
                activity.binding.bottomNavigationView.visibility = View.GONE
            }
        }
        // Returning true lets the pending draw go ahead with the new settings applied.
        return true
    }
}
