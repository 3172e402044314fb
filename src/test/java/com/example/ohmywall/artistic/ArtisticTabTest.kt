/*
 * Drives the Artistic tab from the bottom bar on a tall screen. openTab launches the app, waits on
 * the language screen for the four-item bar, selects Artistic and waits for the grid. waitForGrid
 * is reused after each return from another screen, and tags reads the badge visibility of the
 * first four cells.
 */
package com.example.ohmywall.artistic

import android.view.View
import android.widget.TextView
import androidx.navigation.Navigation
import androidx.recyclerview.widget.RecyclerView
import com.example.ohmywall.AppDriver
import com.example.ohmywall.R
import com.example.ohmywall.common.util.Constants
import com.google.android.material.bottomnavigation.BottomNavigationView
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "h1200dp") // room for the grid's rows
class ArtisticTabTest {
    private lateinit var app: AppDriver
    private val nav get() = Navigation.findNavController(app.activity, R.id.nav_host_main)
    /**
     * Looked up on every use, since the grid view is rebuilt after coming back from another
     * screen.
     */
    private val grid get() = app.activity.findViewById<RecyclerView>(R.id.wallpapersRV)

    @After fun tearDown() = app.close()

    /** From the language screen, a tap on the bottom bar's Artistic item. */
    private fun openTab() {
        app = AppDriver().launch()
        val bar = { app.activity.findViewById<BottomNavigationView>(R.id.bottom_navigation_view) }
        app.waitUntil("the bottom bar") { app.destination == R.id.afterSplashLanguage && bar().menu.size() == 4 }
        bar().selectedItemId = R.id.artistic_nav
        waitForGrid()
    }

    private fun waitForGrid() = app.waitUntil("the artistic grid") {
        // The lookup is nullable because the grid is absent while another screen is showing; a
        // holder at position 3 means the first four cells are laid out.
        app.activity.findViewById<RecyclerView?>(R.id.wallpapersRV)?.findViewHolderForAdapterPosition(3) != null
    }

    private fun tags() = (0..3).map { grid.findViewHolderForAdapterPosition(it)!!.itemView.findViewById<View>(R.id.bg_tag).visibility }

    @Test fun theGridShowsTheArtisticWallpapersWithTheirProTagUntilArtisticIsBought() {
        openTab()
        assertEquals("4", app.activity.findViewById<TextView>(R.id.counterArtistic).text)
        assertEquals(5, grid.adapter!!.itemCount) // an ad slot after the fourth wallpaper
        assertEquals(listOf(View.GONE, View.VISIBLE, View.VISIBLE, View.GONE), tags()) // Free, Pro, Ads, Free
        Constants.purchasedProducts.add("unlock_artistic")
        // The test relies on a pause and resume for the grid to pick up the new purchase.
        app.controller.pause().resume()
        app.idle(300)
        assertEquals(listOf(View.GONE, View.GONE, View.GONE, View.GONE), tags())
    }

    @Test fun aTapOpensThePreviewAndEveryThirdTapFirstShowsTheInterstitial() {
        openTab()
        app.idle(200)
        for (tap in 0..2) {
            grid.findViewHolderForAdapterPosition(tap)!!.itemView.performClick()
            // On the third tap the destination is checked before any idling and is still the tab,
            // because the interstitial comes first.
            if (tap == 2) assertEquals(R.id.artisticFragment, app.destination)
            app.idle(200)
            assertEquals(R.id.wallpaperPreviewFragment, app.destination)
            val args = nav.currentBackStackEntry!!.arguments!!
            // The preview receives the category name and the tapped adapter position.
            assertEquals("Artistic" to tap, args.getString("category") to args.getInt("position"))
            nav.popBackStack()
            waitForGrid()
        }
    }

    @Test fun theHeaderButtonsOpenSettingsFavouritesAndTheDiscount() {
        openTab()
        // Each screen is asserted straight after the click, with no idling, so these navigations
        // happen during the click itself.
        for ((button, screen) in listOf(R.id.more to R.id.settingFragment, R.id.FavArtistic to R.id.favoriteFragment, R.id.appCompatButton to R.id.discountFragment)) {
            app.activity.findViewById<View>(button).performClick()
            assertEquals(screen, app.destination)
            nav.popBackStack()
            waitForGrid()
        }
    }
}
