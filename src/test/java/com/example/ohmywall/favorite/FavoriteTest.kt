/*
 * Tests the favourites screen, its category tabs and the favourite viewer by driving the app
 * through AppDriver. start must run first: it marks onboarding and the EULA done, launches to the
 * Trending tab, waits until one known id of each kind is in Room, then resets the ad counter.
 * Favourites are created through the activity-scoped view models or through the preview. Checks
 * read the selected pager page inside the favourites fragment, and read the ids its adapter holds
 * by reflection.
 */
package com.example.ohmywall.favorite

import android.app.WallpaperManager
import android.content.Intent
import android.net.Uri
import android.provider.MediaStore
import android.view.View
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.example.ohmywall.AppDriver
import com.example.ohmywall.R
import com.example.ohmywall.ads.data.applovin.AdClickCounter
import com.example.ohmywall.ads.data.applovin.MaxInterstitialAds
import com.example.ohmywall.common.datastore.PreferenceDataStoreKeysConstants
import com.example.ohmywall.common.util.Constants
import com.example.ohmywall.data.local.AppDatabase
import com.example.ohmywall.presentation.fragments.navigation.artistic.ArtisticViewModel
import com.example.ohmywall.presentation.fragments.navigation.elite.EliteViewModel
import com.example.ohmywall.presentation.fragments.navigation.featured.list.FeaturedListingViewModel
import com.example.ohmywall.presentation.fragments.navigation.live.list.LiveViewModel
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.tabs.TabLayout
import kotlinx.coroutines.flow.MutableStateFlow
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.io.ByteArrayOutputStream

/** The favourites screen, its tabs and the viewer a favourite opens in, against the catalogue stand-in. */
@RunWith(RobolectricTestRunner::class)
class FavoriteTest {
    /**
     * A new AppDriver for each test, since JUnit creates a fresh instance for every test method.
     */
    private val app = AppDriver()
    /**
     * Activity-scoped provider, looked up again on each use so it follows the current activity.
     */
    private val models get() = ViewModelProvider(app.activity)
    private val tabs get() = app.activity.findViewById<TabLayout>(R.id.tab_layout)

    @After fun tearDown() = app.close()

    /** The returning start reaches the Trending tab; then the whole catalogue is in Room. */
    private fun start() {
        app.prefs(PreferenceDataStoreKeysConstants.ONBOARDING_COMPLETED, true)
        app.prefs(PreferenceDataStoreKeysConstants.EULA_ACCEPTED, true)
        app.launch().waitUntil("the trending tab") { app.destination == R.id.featuredFragment }
        val db = AppDatabase(app.activity)
        app.waitUntil("the catalogue in Room") {
            // Each countById returns 1 once that row is stored, so the sum reaches 4 only when all
            // four kinds have arrived.
            db.featuredWallpapersDao().countById(304) + db.artisticWallpapersDao().countById(704) +
                db.eliteWallpapersDao().countById(603) + db.liveWallpapersDao().countById(902) == 4
        }
        // Reset last so a test's ad-tap counting starts from zero, whatever the launch counted.
        AdClickCounter.reset()
    }

    /** The favourites screen on the tab of a category key ("Featured" is the Trending tab). */
    private fun favourites(key: String) {
        // Navigates only from elsewhere, so repeated calls do not stack a second favourites
        // screen.
        if (app.destination != R.id.favoriteFragment) app.navigate(R.id.favoriteFragment)
        // The tab index is looked up by key in the app's category list rather than assumed.
        tabs.getTabAt(Constants.getFavoriteCategories(app.activity).indexOfFirst { it.key == key })!!.select()
        app.idle(1_500)
    }

    /**
     * Walks from the nav host to the favourites fragment, then to the ViewPager2 page fragment
     * tagged f followed by the selected tab position.
     */
    private fun page(): View = app.activity.supportFragmentManager.findFragmentById(R.id.nav_host_main)!!.childFragmentManager
        .primaryNavigationFragment!!.childFragmentManager.findFragmentByTag("f${tabs.selectedTabPosition}")!!.requireView()
    private val grid get() = page().findViewById<RecyclerView>(R.id.wallpapersRV)
    /**
     * Reads the adapter's values field by reflection and calls getId on each entry, so the check
     * covers everything the adapter holds, not only the rows laid out.
     */
    private fun shownIds() = (grid.adapter!!.javaClass.getDeclaredField("values").apply { isAccessible = true }.get(grid.adapter) as List<*>)
        .map { it!!.javaClass.getMethod("getId").invoke(it) }

    private fun open(row: Int) {
        grid.findViewHolderForAdapterPosition(row)!!.itemView.performClick()
        // Also waits for the viewer's title view, not just the destination, since that view exists
        // only once the fragment has been created.
        app.waitUntil("the favourite") { app.destination == R.id.favouriteViewWallpaper && app.activity.findViewById<View>(R.id.title_fav) != null }
        app.idle(1_000)
    }
    private fun backToFavourites() = app.waitUntil("the favourites again") { app.destination == R.id.favoriteFragment && tabs != null }
    private fun <T : View> viewer(id: Int): T = app.activity.findViewById(id)
    private fun tap(id: Int) { viewer<View>(id).performClick(); app.idle(1_000) }

    @Test fun aWallpaperFavouritedInThePreviewAppearsUnderItsTab() {
        start()
        // Loads the catalogue into the view model the preview reads, so position 2 resolves to a
        // wallpaper; the Artistic tab then expects id 703.
        models[ArtisticViewModel::class.java].updateArtisticWallpapers(ArrayList(Constants.artisticWallpapersList))
        app.navigate(R.id.wallpaperPreviewFragment, bundleOf("category" to "Artistic", "position" to 2))
        val pager = app.activity.findViewById<ViewPager2>(R.id.viewPager)
        // The pager's first child is its internal RecyclerView; position 2 may not be laid out
        // yet, hence the null-safe lookup.
        val preview = { (pager.getChildAt(0) as RecyclerView).findViewHolderForAdapterPosition(2)?.itemView }
        app.waitUntil("the preview") { preview()?.findViewById<View>(R.id.loader)?.visibility == View.GONE }
        preview()!!.findViewById<View>(R.id.favorite).performClick()
        app.idle(1_500)
        favourites("Artistic")
        assertEquals(listOf(703), shownIds())
        assertTrue(grid.isShown)
        favourites("Featured")
        // The Trending tab shows its empty state because only an Artistic wallpaper was
        // favourited.
        assertEquals(View.VISIBLE, page().findViewById<View>(R.id.NoFav).visibility)
    }

    @Test fun comingBackToTheFavouritesAddsNoCollector() {
        start()
        favourites("Elite")
        val elite = models[EliteViewModel::class.java].eliteWallpapersResponse as MutableStateFlow
        // Collector count before the lifecycle churn; two pause/resume cycles must leave it
        // unchanged, so a resume does not start a second collection of the same flow.
        val collectors = elite.subscriptionCount.value
        repeat(2) { app.controller.pause().resume(); app.idle(500) }
        assertEquals(collectors, elite.subscriptionCount.value)
    }

    @Test fun withNoFavouritesATabShowsTheEmptyState() {
        start()
        favourites("Live")
        assertEquals(View.GONE, grid.visibility)
        assertEquals(View.VISIBLE, page().findViewById<View>(R.id.NoFav).visibility)
        assertEquals(app.activity.getString(R.string.no_favourites), page().findViewById<TextView>(R.id.txtFAV).text)
        assertTrue(page().findViewById<View>(R.id.txtFAV).isShown)
    }

    @Test fun aFavouriteOfEachKindOpensInTheViewer() {
        start()
        models[FeaturedListingViewModel::class.java].updateFavorite(101, true)
        models[ArtisticViewModel::class.java].updateFavorite(701, true)
        models[EliteViewModel::class.java].updateFavorite(602, true)
        models[LiveViewModel::class.java].updateFavorite(801, true)
        // Each pair is a category key and the title expected for the one favourite set above; only
        // Live shows the video view.
        for ((key, title) in listOf("Featured" to "swirl", "Artistic" to "brush", "Elite" to "nebula", "Live" to "tide")) {
            favourites(key)
            open(0)
            assertEquals(title, viewer<TextView>(R.id.title_fav).text)
            assertEquals(key == "Live", viewer<View>(R.id.videoView_fav).isShown)
            app.activity.onBackPressedDispatcher.onBackPressed()
            backToFavourites()
        }
    }

    @Test fun theViewerSetsSharesAndDownloadsAFreeFavourite() {
        start()
        models[FeaturedListingViewModel::class.java].updateFavorite(101, true)
        favourites("Featured")
        open(0)
        app.waitUntil("the HD image") { viewer<View>(R.id.progressBar_fav).visibility == View.GONE }
        tap(R.id.options)
        assertEquals(View.VISIBLE, viewer<View>(R.id.dialogApply).visibility)
        tap(R.id.home)
        assertNotNull(shadowOf(WallpaperManager.getInstance(app.activity)).getBitmap(WallpaperManager.FLAG_SYSTEM))
        tap(R.id.favourite_share)
        // The share starts a chooser, and the wrapped intent carries the text holding the HD image
        // link.
        val chooser = shadowOf(app.activity).nextStartedActivity.getParcelableExtra(Intent.EXTRA_INTENT, Intent::class.java)!!
        assertTrue(chooser.getStringExtra(Intent.EXTRA_TEXT)!!.endsWith("media/featured/101_hd.png"))
        val images = MediaStore.Images.Media.EXTERNAL_CONTENT_URI
        // An output stream is registered for the image Uri that the next insert is given, so the
        // download has somewhere to write and the success toast can appear.
        shadowOf(app.activity.contentResolver).apply { setNextDatabaseIdForInserts(0); registerOutputStream(Uri.withAppendedPath(images, "1"), ByteArrayOutputStream()) }
        tap(R.id.favourite_download)
        assertEquals("Saved to Gallery!", ShadowToast.getTextOfLatestToast())
    }

    @Test fun unfavouritingInTheViewerTakesItOffItsTab() {
        start()
        models[ArtisticViewModel::class.java].updateFavorite(704, true)
        favourites("Artistic")
        open(0)
        tap(R.id.favorite_fav)
        backToFavourites()
        app.idle(1_000)
        assertEquals(View.VISIBLE, page().findViewById<View>(R.id.NoFav).visibility)
        // Checks Room directly, so the empty state is backed by the stored flag having been
        // cleared.
        assertTrue(AppDatabase(app.activity).artisticWallpapersDao().getFavoriteArtisticWallpapers().isEmpty())
    }

    @Test fun aLockedFavouriteOffersThePremiumSheetNotThePanel() {
        start()
        models[ArtisticViewModel::class.java].updateFavorite(702, true)
        favourites("Artistic")
        open(0)
        tap(R.id.options)
        // A locked favourite opens the bottom sheet, and both the apply panel and share stay
        // hidden.
        assertTrue((ShadowDialog.getLatestDialog() as BottomSheetDialog).isShowing)
        assertEquals(View.GONE, viewer<View>(R.id.dialogApply).visibility)
        assertEquals(View.GONE, viewer<View>(R.id.favourite_share).visibility)
    }

    @Test fun whenTheCountedInterstitialCannotShowTheTapStillOpensTheFavourite() {
        start()
        models[EliteViewModel::class.java].updateFavorite(501, true)
        favourites("Elite")
        // start reset the counter, so two increments make this open the counted tap; with
        // interstitialAd nulled the ad cannot show, and the viewer must still open.
        AdClickCounter.increment(); AdClickCounter.increment()
        MaxInterstitialAds::class.java.getDeclaredField("interstitialAd").apply { isAccessible = true }.set(MaxInterstitialAds, null)
        open(0)
        assertEquals("mountain", viewer<TextView>(R.id.title_fav).text)
    }
}
