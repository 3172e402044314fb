/*
 * Exercises the Elite tab end to end through AppDriver: the shuffled category rows, each
 * category's grid, the search screen and the single view of a hit. This covers locked wallpapers,
 * rewarded and interstitial ads, favourites and the premium purchase path. Every test begins with
 * openTab, directly or through search, which launches the app and navigates to the tab. Lists are
 * read only after list has waited for the wanted position to be laid out, and arguments come from
 * the current back stack entry. Some tests change shared state directly, such as AdClickCounter,
 * Constants lists and purchased products.
 */
package com.example.ohmywall.elite

import android.app.WallpaperManager
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.navigation.Navigation
import androidx.recyclerview.widget.RecyclerView
import com.example.ohmywall.AppDriver
import com.example.ohmywall.R
import com.example.ohmywall.ads.data.applovin.AdClickCounter
import com.example.ohmywall.ads.data.applovin.MaxInterstitialAds
import com.example.ohmywall.common.util.Constants
import com.example.ohmywall.data.local.AppDatabase
import com.google.android.material.bottomnavigation.BottomNavigationView
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "h1200dp") // room for the rows and the grid
class EliteTabTest {
    /**
     * Assigned by openTab, which every test reaches before tearDown closes it.
     */
    private lateinit var app: AppDriver
    private val nav get() = Navigation.findNavController(app.activity, R.id.nav_host_main)
    private val args get() = nav.currentBackStackEntry!!.arguments!!

    @After fun tearDown() = app.close()

    private fun <T : View> view(id: Int): T = app.activity.findViewById(id)
    private fun list(id: Int, shown: Int): RecyclerView {
        // Waits until the holder at position shown - 1 exists, which means at least shown items
        // are laid out, not exactly that many; list(id, 3), for example, waits for position 2. The
        // lookup is nullable because the view may not be in the hierarchy yet.
        app.waitUntil("$shown items") { app.activity.findViewById<RecyclerView?>(id)?.findViewHolderForAdapterPosition(shown - 1) != null }
        return view(id)
    }
    /**
     * Only laid-out positions have holders, so this throws for items that are not yet bound or are
     * off screen.
     */
    private fun RecyclerView.at(i: Int) = findViewHolderForAdapterPosition(i)!!.itemView
    /** The row of a category (the app shuffles their order). */
    private fun row(name: String) = list(R.id.wallpapersRV, 2).at(Constants.eliteCategoriesList.indexOfFirst { it.cat_name == name })

    /** From the language screen, by navigation rather than by the bottom bar (as a return from another screen does). */
    private fun openTab() {
        // A fresh launch per test. The wait needs both the language screen and a bottom bar with
        // all four items before navigating, so the tab always opens from the same state.
        app = AppDriver().launch()
        app.waitUntil("the bottom bar") { app.destination == R.id.afterSplashLanguage && view<BottomNavigationView>(R.id.bottom_navigation_view).menu.size() == 4 }
        nav.navigate(R.id.eliteFragment)
    }

    @Test fun theTabShowsACategoryRowEachAndViewAllOpensTheCategorysList() {
        openTab()
        val row = row("Space Pack")
        assertEquals(R.id.elite_nav, view<BottomNavigationView>(R.id.bottom_navigation_view).selectedItemId)
        // Title and counter are compared as one pair so a mismatch shows both; the counter is the
        // pack's wallpaper count, three here.
        assertEquals("Space Pack" to "3", row.findViewById<TextView>(R.id.title).text.toString() to row.findViewById<TextView>(R.id.counter).text.toString())
        assertEquals(3, row.findViewById<RecyclerView>(R.id.categoryRV).adapter!!.itemCount)
        row.findViewById<View>(R.id.viewAll).performClick()
        assertEquals(R.id.eliteWallpapersListFragment, app.destination)
        assertEquals("Space Pack", list(R.id.wallpapersRV, 3).let { view<TextView>(R.id.title).text })
        assertEquals(3, view<RecyclerView>(R.id.wallpapersRV).adapter!!.itemCount)
    }

    @Test fun inACategorysListATapIsDroppedWhileTheRowHasNoPositionAndNotLostWhenTheDueAdCannotShow() {
        openTab()
        row("Nature Pack").findViewById<View>(R.id.viewAll).performClick()
        val first = list(R.id.wallpapersRV, 3).at(0)
        // notifyDataSetChanged leaves every holder without an adapter position until the next
        // layout, so the click on the old item view lands while it has no position and must leave
        // the screen where it is.
        view<RecyclerView>(R.id.wallpapersRV).adapter!!.notifyDataSetChanged()
        first.performClick() // before the next layout
        assertEquals(R.id.eliteWallpapersListFragment, app.destination)
        // A reset followed by two increments makes the next tap the counted one that is due an
        // interstitial. Clearing the interstitialAd field by reflection means that ad cannot show,
        // and the tap must still reach the preview.
        AdClickCounter.reset(); repeat(2) { AdClickCounter.increment() }
        MaxInterstitialAds::class.java.getDeclaredField("interstitialAd").apply { isAccessible = true }.set(MaxInterstitialAds, null)
        list(R.id.wallpapersRV, 3).at(0).performClick()
        app.waitUntil("the preview without the ad") { app.destination == R.id.wallpaperPreviewFragment }
        assertEquals(0, args.getInt("position"))
    }

    @Test fun theSingleViewShowsAStoredFavouriteTogglesItByHeartAndDoubleTapAndSavesNothingWithoutItsHdImage() {
        search("lake", 1, open = false)
        val elite = AppDatabase(app.activity).eliteWallpapersDao()
        // The catalogue reaches Room asynchronously, so the favourite flag is set only once row
        // 502 exists; an update to an absent row would change nothing.
        app.waitUntil("the catalogue in Room") { elite.countById(502) == 1 }
        elite.updateFavorite(502, true)
        // Mutates the shared catalogue entry so its HD load fails; the download click must then
        // leave the screen on the single view.
        Constants.eliteWallpapersList.first { it.id == 502 }.hd_url += ".missing" // its HD image is not found
        view<RecyclerView>(R.id.SearchWallpapersRV).at(0).performClick()
        app.idle(2_000)
        val heart = view<ImageView>(R.id.favorite_eliteSearch)
        assertEquals(R.drawable.heart_filled, shadowOf(heart.drawable).createdFromResId)
        view<View>(R.id.download_eliteSearch).performClick()
        app.idle(1_000)
        assertEquals(R.id.eliteSearch_ViewFragment, app.destination)
        // Starting from the stored favourite, each step toggles the flag: two double taps on the
        // wallpaper give false then true, and two heart taps give false then true, each checked in
        // Room.
        listOf(false, true, false, true).forEachIndexed { step, favourite ->
            if (step < 2) doubleTap(view(R.id.wallpaper_elite_search)) else heart.performClick()
            app.idle(500)
            assertEquals("step $step", favourite, elite.getFavoriteEliteWallpapers().any { it.id == 502 })
        }
    }

    private fun doubleTap(wallpaper: View) {
        // Two down/up pairs 150 ms apart at one spot, each up 50 ms after its down, so the second
        // down falls inside the platform double-tap timeout.
        val start = SystemClock.uptimeMillis()
        for (down in listOf(start, start + 150)) {
            wallpaper.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, 10f, 10f, 0))
            wallpaper.dispatchTouchEvent(MotionEvent.obtain(down, down + 50, MotionEvent.ACTION_UP, 10f, 10f, 0))
        }
    }

    @Test fun inACategorysListTheBlurredWallpaperOpensOnlyAfterARewardedAd() {
        openTab()
        row("Nature Pack").findViewById<View>(R.id.viewAll).performClick()
        val grid = list(R.id.wallpapersRV, 3)
        // Only the middle wallpaper of Nature Pack is blurred; tapping it must not navigate at
        // once, only after the rewarded ad.
        assertEquals(listOf(View.GONE, View.VISIBLE, View.GONE), (0..2).map { grid.at(it).findViewById<View>(R.id.blurView).visibility })
        grid.at(1).performClick()
        assertEquals(R.id.eliteWallpapersListFragment, app.destination)
        app.waitUntil("the preview after the reward") { app.destination == R.id.wallpaperPreviewFragment }
        assertEquals(listOf("Nature Pack", "Elite", "main"), listOf("subCategory", "category", "from").map { args.getString(it) })
        assertEquals(1, args.getInt("position"))
    }

    /** The search screen, with the query typed; the single view of the first hit once [open] is true. */
    private fun search(query: String, hits: Int, open: Boolean = true) {
        openTab()
        // Waits for the category rows so the tab has loaded before the search button is used.
        list(R.id.wallpapersRV, 2)
        view<View>(R.id.SearchElite).performClick()
        app.idle(200)
        view<EditText>(R.id.search_edt).setText(query)
        // list proves only that there are at least hits items; the next assert pins the exact
        // count.
        list(R.id.SearchWallpapersRV, hits)
        assertEquals(hits, view<RecyclerView>(R.id.SearchWallpapersRV).adapter!!.itemCount)
        if (open) view<RecyclerView>(R.id.SearchWallpapersRV).at(0).performClick()
    }

    @Test fun theSearchMatchesNamesAndCategoriesAndOpensAHitInTheSingleView() {
        // Upper-case SPACE still returns the three Space Pack wallpapers, so the match ignores
        // case; with open false the screen stays on search.
        search("SPACE", 3, open = false)
        assertEquals(R.id.eliteSearchFragment, app.destination)
        view<EditText>(R.id.search_edt).setText("lake")
        list(R.id.SearchWallpapersRV, 1).at(0).performClick()
        assertEquals(R.id.eliteSearch_ViewFragment, app.destination)
        assertEquals(listOf("Nature Pack", "lake.png"), listOf("subCategory", "imageName").map { args.getString(it) })
        app.idle(200)
        assertEquals("lake", view<TextView>(R.id.title_eliteSearch).text)
    }

    /**
     * The home button gets its click listener only once the HD image is ready, so the listener's
     * presence marks the load as finished.
     */
    private fun waitForTheHdImage() = app.waitUntil("the HD image") { app.activity.findViewById<View?>(R.id.home)?.hasOnClickListeners() == true }

    @Test fun aLockedWallpaperOpensAfterTheRewardedAdAndIsSetOnTheHomeScreen() {
        search("canyon", 1)
        waitForTheHdImage()
        view<View>(R.id.options).performClick()
        // While the wallpaper is locked, the options sheet hides the apply panel and offers
        // Watch_Ad instead.
        assertEquals(View.GONE, view<View>(R.id.dialogApply).visibility)
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.Watch_Ad).performClick()
        app.idle(200)
        waitForTheHdImage()
        view<View>(R.id.options).performClick()
        assertEquals(View.VISIBLE, view<View>(R.id.dialogApply).visibility)
        view<View>(R.id.home).performClick()
        app.idle(1000)
        // Robolectric's WallpaperManager shadow keeps the bitmap set for the system flag, so a
        // non-null bitmap proves the home-screen set happened.
        assertNotNull(shadowOf(WallpaperManager.getInstance(app.activity)).getBitmap(WallpaperManager.FLAG_SYSTEM))
    }

    @Test fun aLockedCategoryStaysLockedUntilThePurchaseCheckSaysBought() {
        search("mountain", 1)
        waitForTheHdImage()
        assertEquals(View.GONE, view<View>(R.id.share_eliteSearch).visibility)
        view<View>(R.id.options).performClick()
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.Premium_user).performClick()
        app.idle(200)
        assertEquals(R.id.featuredInAppFragment, app.destination)
        assertEquals(listOf("Nature Pack", "Elite"), listOf("Sub", "from").map { args.getString(it) })
        // Marking the product bought in the shared list and going back makes the single view check
        // again; share and apply then show.
        Constants.purchasedProducts.add("unlock_premium_lifetime")
        nav.popBackStack()
        app.idle(200)
        waitForTheHdImage()
        assertEquals(View.VISIBLE, view<View>(R.id.share_eliteSearch).visibility)
        view<View>(R.id.options).performClick()
        assertEquals(View.VISIBLE, view<View>(R.id.dialogApply).visibility)
    }
}
