/*
 * Checks the first run end to end through AppDriver. It covers the splash, the catalogue loaded
 * into Constants and Room, the language screen's stored choice, the bottom bar built from
 * AdConfig.tabPositions, and a splash that stays put when the base URL has a missing/ path
 * appended. Each test builds its own AppDriver, and tearDown closes it.
 */
package com.example.ohmywall

import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.example.ohmywall.common.datastore.PreferenceDataStoreKeysConstants
import com.example.ohmywall.common.util.Constants
import com.example.ohmywall.data.local.AppDatabase
import com.example.ohmywall.common.util.Response
import com.example.ohmywall.presentation.activities.main.AdConfig
import com.example.ohmywall.presentation.activities.main.EliteCategoriesCollector
import com.example.ohmywall.presentation.activities.main.FeaturedCategoriesCollector
import com.example.ohmywall.presentation.activities.main.LiveCategoriesCollector
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stub.backend.BackendServer

@RunWith(RobolectricTestRunner::class)
class StartTest {
    private lateinit var app: AppDriver

    @After fun tearDown() = app.close()

    @Test fun firstRunShowsTheSplashFillsTheCatalogueAndArrivesAtTheLanguageScreen() {
        app = AppDriver().launch()
        // Checked straight after launch(), before any idling, while only the splash has been
        // shown.
        assertEquals(R.id.splashFragment, app.destination)
        app.waitUntil("the language screen") { app.destination == R.id.afterSplashLanguage }
        // The catalogue lists are already filled by the time the splash gives way, so their sizes
        // can be checked here.
        assertEquals(11, Constants.featuredWallpapersList.size)
        assertEquals(3, Constants.featuredCategoriesList.size)
        assertEquals(6, Constants.eliteWallpapersList.size)
        assertEquals(4, Constants.artisticWallpapersList.size)
        assertEquals(2, Constants.liveCategoriesList.size)
        // A Success without data leaves the catalogue as it is.
        runBlocking {
            FeaturedCategoriesCollector(app.activity).emit(Response.Success(null))
            EliteCategoriesCollector(app.activity).emit(Response.Success(null))
            LiveCategoriesCollector.emit(Response.Success(null))
        }
        assertEquals(listOf(3, 2), listOf(Constants.featuredCategoriesList.size, Constants.liveCategoriesList.size))
        val db = AppDatabase(app.activity)
        // Room may lag behind the lists, so this waits until the first elite wallpaper's id is
        // stored exactly once.
        app.waitUntil("the catalogue in Room") { db.eliteWallpapersDao().countById(Constants.eliteWallpapersList[0].id) == 1 }
    }

    @Test fun theLanguageScreenMarksTheStoredChoiceAndMovesTheMarkOnATap() {
        app = AppDriver()
        // Stored before launch, so the language screen starts with position 2 marked.
        app.prefs(PreferenceDataStoreKeysConstants.SELECTED_LANG_CODE, "fr")
        app.prefs(PreferenceDataStoreKeysConstants.SELECTED_LANG_POS, 2)
        app.launch().waitUntil("the language screen") { app.destination == R.id.afterSplashLanguage }
        val list = app.activity.findViewById<RecyclerView>(R.id.langListViewAS)
        val white = app.activity.getColor(R.color.whiteApp)
        // A row counts as marked when its name text is drawn in whiteApp; only rows currently laid
        // out are checked.
        fun marked() = (0 until list.childCount).map { list.getChildAt(it) }
            .filter { it.findViewById<TextView>(R.id.name).currentTextColor == white }
            .map { list.getChildAdapterPosition(it) }
        // At least five rows laid out, so position 2 and rows other than it are present.
        app.waitUntil("the language list") { list.childCount > 4 }
        assertEquals(listOf(2), marked())
        // The last laid-out row is at position 4 or later, so the mark has to move off position 2.
        val tapped = list.getChildAt(list.childCount - 1)
        val position = list.getChildAdapterPosition(tapped)
        tapped.performClick()
        app.idle(200)
        assertEquals(listOf(position), marked())
    }

    @Test fun theBottomBarHoldsTheConfiguredTabsAndFillsOnlyThePickedOne() {
        // AdConfig is process-wide and AppDriver does not reset tabPositions, so the value is
        // restored in finally.
        val tabs = AdConfig.tabPositions
        AdConfig.tabPositions = arrayOf("Live", "Trending", "Elite") // remote config may leave a tab out
        try {
            app = AppDriver().launch()
            val bar = app.activity.findViewById<BottomNavigationView>(R.id.bottom_navigation_view)
            app.waitUntil("the tabs") { bar.menu.size() == 3 }
            fun icon(id: Int) = shadowOf(bar.menu.findItem(id).icon).createdFromResId
            bar.selectedItemId = R.id.live_nav
            app.idle(500)
            // Selecting Live both navigates and swaps its icon to the filled drawable.
            assertEquals(R.id.liveFragment to R.drawable.live_fill2, app.destination to icon(R.id.live_nav))
            bar.selectedItemId = R.id.elite_nav
            app.idle(500)
            assertEquals(R.id.eliteFragment, app.destination)
        } finally { AdConfig.tabPositions = tabs }
    }

    @Test fun anEmptyCatalogueKeepsTheSplashWaiting() {
        // The constructor sets the plain base URL; this override runs after it and before launch,
        // so the app starts with the missing/ path appended.
        app = AppDriver(BackendServer.start(0)).apply { System.setProperty("ohmywall.baseUrl", server.baseUrl() + "missing/") }.launch()
        // 20 s of simulated time is 200 idle steps, and the destination must still be the splash
        // after all of them.
        app.idle(20_000)
        assertEquals(R.id.splashFragment, app.destination)
        assertTrue(Constants.featuredWallpapersList.isEmpty())
    }
}
