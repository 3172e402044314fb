/*
 * Exercises the wallpaper preview pager for the Featured, Artistic and Elite categories under
 * Robolectric. `launch` waits until Room holds the catalogue and touches the three activity-scoped
 * view models so that their first loads happen first. `show` then hands each view model a list
 * built from the constant catalogue and navigates to wallpaperPreviewFragment with a category, a
 * position and a subcategory. It waits until the current page's loader is gone and the home button
 * has a listener. `view`, `tap` and `heart` read the page at `pager.currentItem` through
 * ViewPager2's inner RecyclerView. The tests check favourites against Room, the device dialog, a
 * page rebound to a failing image, setting wallpapers through the WallpaperManager shadow, saving
 * through MediaStore, and the ad-gated paths via AdClickCounter.
 */
package com.example.ohmywall.preview

import android.app.WallpaperManager
import android.content.Intent
import android.net.Uri
import android.os.SystemClock
import android.provider.MediaStore
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.core.os.bundleOf
import androidx.core.view.children
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.example.ohmywall.AppDriver
import com.example.ohmywall.R
import com.example.ohmywall.ads.data.applovin.AdClickCounter
import com.example.ohmywall.ads.data.applovin.MaxInterstitialAds
import com.example.ohmywall.common.util.Constants
import com.example.ohmywall.data.local.AppDatabase
import com.example.ohmywall.data.model.ArtisticWallpapersModel
import com.example.ohmywall.data.model.EliteWallpapersModel
import com.example.ohmywall.data.model.FeaturedWallpapersModel
import com.example.ohmywall.presentation.fragments.navigation.artistic.ArtisticViewModel
import com.example.ohmywall.presentation.fragments.navigation.elite.EliteViewModel
import com.example.ohmywall.presentation.fragments.navigation.featured.list.FeaturedListingViewModel
import com.example.ohmywall.presentation.fragments.navigation.preview.ArtisticViewPagerAdapter
import com.example.ohmywall.presentation.fragments.navigation.preview.EliteViewPagerAdapter
import com.example.ohmywall.presentation.fragments.navigation.preview.FeaturedViewPagerAdapter
import com.google.android.material.bottomsheet.BottomSheetDialog
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNotSame
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.io.ByteArrayOutputStream

@RunWith(RobolectricTestRunner::class)
class PreviewTest {
    private val app = AppDriver()
    /**
     * The Robolectric shadow of the system WallpaperManager, read for the bitmap set under each
     * flag.
     */
    private val wallpapers get() = shadowOf(WallpaperManager.getInstance(app.activity))

    @After fun tearDown() = app.close()

    /** Opens the preview as the tabs do, once the catalogue is in. */
    private fun open(category: String, position: Int, subCategory: String? = null) {
        // Both steps are needed: without `launch`, the lists that `show` hands over could be
        // replaced by the view models' own first loads.
        launch()
        show(category, position, subCategory)
    }

    private fun launch() {
        app.launch().waitUntil("the catalogue") { app.destination == R.id.afterSplashLanguage }
        val db = AppDatabase(app.activity)
        // Rows 603 and 704 mark that the Elite and Artistic tables have been filled.
        app.waitUntil("the catalogue in Room") { db.eliteWallpapersDao().countById(603) == 1 && db.artisticWallpapersDao().countById(704) == 1 }
        val models = ViewModelProvider(app.activity) // their first loads are in before show hands over the lists
        // `models[it]` creates each view model now, so that its first load starts before `show`
        // hands it a list.
        listOf(FeaturedListingViewModel::class.java, ArtisticViewModel::class.java, EliteViewModel::class.java).forEach { models[it] }
        app.idle(1_000)
    }

    /** The list into the activity's view model, then navigate and wait for the page's HD image. */
    private fun show(category: String, position: Int, subCategory: String? = null) {
        val models = ViewModelProvider(app.activity)
        // The Featured list is narrowed to the given subcategory, so `position` indexes within
        // that subcategory, just as `shown` does.
        models[FeaturedListingViewModel::class.java].updateFeaturedWallpapers(ArrayList(Constants.featuredWallpapersList.filter { it.cat_name == subCategory }))
        models[ArtisticViewModel::class.java].updateArtisticWallpapers(ArrayList(Constants.artisticWallpapersList))
        models[EliteViewModel::class.java].updateEliteWallpapers(ArrayList(Constants.eliteWallpapersList))
        val nav = (app.activity.supportFragmentManager.findFragmentById(R.id.nav_host_main) as NavHostFragment).navController
        // The arguments match what the tabs pass, with "from" set to "main".
        nav.navigate(R.id.wallpaperPreviewFragment, bundleOf("category" to category, "position" to position, "subCategory" to subCategory, "from" to "main"))
        // Ready means the HD image has loaded (loader gone) and the apply buttons have been wired
        // with listeners.
        app.waitUntil("the HD image") { pageOrNull()?.findViewById<View>(R.id.loader)?.visibility == View.GONE && view<View>(R.id.home).hasOnClickListeners() }
    }

    /** Each pager once: category (its Room table in lower case), start page, subcategory. */
    private val pagers = listOf(Triple("Featured", 1, "Nature"), Triple("Artistic", 2, null), Triple("Elite", 1, "Space Pack"))

    /** What the pager of [category] shows, as [show] hands it over. */
    private fun shown(category: String, subCategory: String?): List<Any> = when (category) {
        "Featured" -> Constants.featuredWallpapersList.filter { it.cat_name == subCategory }
        "Elite" -> Constants.eliteWallpapersList.filter { it.cat_name == subCategory }
        else -> Constants.artisticWallpapersList
    }

    /** The model's id, once its favourite flag and HD address are set as given. */
    private fun Any.edit(favourite: Boolean, hdUrl: (String) -> String = { it }): Int = when (this) {
        is FeaturedWallpapersModel -> { isFavorite = favourite; hd_url = hdUrl(hd_url); id }
        is ArtisticWallpapersModel -> { isFavorite = favourite; hd_url = hdUrl(hd_url); id }
        is EliteWallpapersModel -> { isFavorite = favourite; hd_url = hdUrl(hd_url); id }
        else -> error(this)
    }

    /** Hands the open pager a new list with no favourites, as its host may. */
    @Suppress("UNCHECKED_CAST")
    private fun renew(list: List<Any>) {
        // Picks the open pager's adapter by type and hands it the list with an empty favourites
        // list. The unchecked casts hold only when the list comes from `shown` for that same
        // category.
        when (val adapter = pager.adapter) {
            is FeaturedViewPagerAdapter -> adapter.updateWallpapers(list as List<FeaturedWallpapersModel>, emptyList())
            is ArtisticViewPagerAdapter -> adapter.updateWallpapers(list as List<ArtisticWallpapersModel>, emptyList())
            is EliteViewPagerAdapter -> adapter.updateWallpapers(list as List<EliteWallpapersModel>, emptyList())
            else -> fail("no pager")
        }
        // A long idle lets the pager rebind and the new images load before the caller asserts.
        app.idle(2_000)
    }

    /**
     * Reads isFavorite with raw SQL, so any table name from `pagers` works; only the value 1
     * counts as stored. The result of `moveToFirst` is not checked.
     */
    private fun stored(table: String, id: Int) =
        AppDatabase(app.activity).query("SELECT isFavorite FROM $table WHERE id = ?", arrayOf(id)).use { it.moveToFirst(); it.getInt(0) == 1 }

    /**
     * The heart's state is read as the drawable resource it was created from.
     */
    private fun heart() = shadowOf(view<ImageView>(R.id.favorite).drawable).createdFromResId

    private fun doubleTap() {
        val wallpaper = view<View>(R.id.wallpaper)
        val start = SystemClock.uptimeMillis()
        // Two down/up pairs at the same point, 150 ms apart, with each release 50 ms after its
        // press, so that the view sees one double tap.
        for (down in listOf(start, start + 150)) {
            wallpaper.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, 10f, 10f, 0))
            wallpaper.dispatchTouchEvent(MotionEvent.obtain(down, down + 50, MotionEvent.ACTION_UP, 10f, 10f, 0))
        }
        // Idles after the gesture so the favourite write and the heart change have landed.
        app.idle(1_500)
    }

    private val pager get() = app.activity.findViewById<ViewPager2>(R.id.viewPager)
    /**
     * ViewPager2's first child is its inner RecyclerView; the holder at `currentItem` is the
     * visible page. This returns null before the pager or that page exists.
     */
    private fun pageOrNull() = (pager?.getChildAt(0) as RecyclerView?)?.findViewHolderForAdapterPosition(pager.currentItem)?.itemView
    private fun <T : View> view(id: Int): T = pageOrNull()!!.findViewById(id)
    /**
     * Every tap idles for 1.5 s so that image work and database writes settle before the next
     * check.
     */
    private fun tap(id: Int) { view<View>(id).performClick(); app.idle(1_500) }

    @Test fun openingTheFeaturedPreviewShowsTheTappedWallpaperOfItsCategory() {
        open("Featured", 1, "Nature")
        // The second Nature wallpaper; its title is shown as image_name without the extension.
        val tapped = Constants.featuredWallpapersList.filter { it.cat_name == "Nature" }[1]
        assertEquals(1, pager.currentItem)
        assertEquals(tapped.image_name.substringBeforeLast('.'), view<android.widget.TextView>(R.id.title).text)
        tap(R.id.info)
        assertEquals(View.VISIBLE, view<View>(R.id.author).visibility)
        tap(R.id.share)
        // The chooser nests the shared intent, and its text must end with the wallpaper's HD
        // address.
        val chooser = shadowOf(app.activity).nextStartedActivity.getParcelableExtra(Intent.EXTRA_INTENT, Intent::class.java)!!
        assertTrue(chooser.getStringExtra(Intent.EXTRA_TEXT)!!.endsWith(tapped.hd_url))
        tap(R.id.device)
        val device = ShadowDialog.getLatestDialog()
        assertTrue(device.isShowing)
        device.findViewById<View>(R.id.closeDP).performClick()
        assertTrue(!device.isShowing)
        app.activity.findViewById<View>(R.id.back).performClick()
        app.idle(1_000)
        // Back leaves the preview for afterSplashLanguage, where `launch` stopped.
        assertEquals(R.id.afterSplashLanguage, app.destination)
    }

    @Test fun onEachPagerTheHeartAndTheDoubleTapRemoveAndAddAStoredFavouriteAgain() {
        launch()
        for ((category, position, subCategory) in pagers) {
            // The table is the category in lower case. `edit` marks the catalogue model as a
            // favourite and returns its id, so the list and the row agree before the page opens.
            val (table, id) = category.lowercase() to shown(category, subCategory)[position].edit(favourite = true)
            // Writes the flag straight into the row, so the page starts with a stored favourite.
            AppDatabase(app.activity).openHelper.writableDatabase.execSQL("UPDATE $table SET isFavorite = 1 WHERE id = ?", arrayOf(id))
            show(category, position, subCategory)
            // The filled heart shows that the page read the favourite from the list it was given.
            assertEquals(R.drawable.heart_filled, heart())
            // Starting from stored true, the steps alternate false, true, false, true, false: two
            // double taps and then three heart taps. Each step is checked against the row.
            listOf(false, true, false, true, false).forEachIndexed { step, favourite ->
                if (step < 2) doubleTap() else tap(R.id.favorite)
                assertEquals("$category, step $step", favourite, stored(table, id))
            }
            // The host hands over a list in which it is no favourite any more: the heart follows.
            renew(shown(category, subCategory))
            assertEquals(R.drawable.heart, heart())
            tap(R.id.favorite)
            assertTrue(stored(table, id))
            // Pops the preview so the next pager in the loop opens fresh.
            app.navController.popBackStack()
            app.idle(500)
        }
    }

    @Test fun onEachPagerBackOrAnOutsideTapClosesTheDevicePreviewAsTheCloseButtonDoes() {
        launch()
        for ((category, position, subCategory) in pagers) {
            show(category, position, subCategory)
            tap(R.id.device)
            val page = pageOrNull() as ViewGroup
            // While the device dialog shows, the activity's back button is hidden and the page
            // gains a child tagged "blurry".
            assertEquals(View.GONE, app.activity.findViewById<View>(R.id.back).visibility)
            assertTrue(page.children.any { it.tag == "blurry" })
            // `cancel` stands for back or an outside tap; afterwards both changes must be undone,
            // as the close button would do.
            ShadowDialog.getLatestDialog().cancel()
            app.idle(500)
            assertEquals(category, View.VISIBLE, app.activity.findViewById<View>(R.id.back).visibility)
            assertTrue(category, page.children.none { it.tag == "blurry" })
            app.navController.popBackStack()
            app.idle(500)
        }
    }

    @Test fun onEachPagerAPageReboundToAWallpaperWhoseHdImageFailsKeepsNoActionOfTheLastOne() {
        launch()
        val images = MediaStore.Images.Media.EXTERNAL_CONTENT_URI
        for ((category, position, subCategory) in pagers) {
            show(category, position, subCategory)
            // The page's holder now shows the next wallpaper, whose HD image is not found.
            val list = shown(category, subCategory).toMutableList()
            // Puts the next wallpaper at the current position, unmarked and with ".missing" added
            // to its HD address, so the same holder rebinds to an image that fails to load. The
            // `edit` changes that catalogue model itself.
            list[position] = list[position + 1].also { it.edit(favourite = false) { url -> "$url.missing" } }
            renew(list)
            // No apply button may stay enabled from the wallpaper the page showed before.
            assertTrue(category, listOf(R.id.home, R.id.lock, R.id.both).none { view<View>(it).isEnabled })
            tap(R.id.download)
            // Download must insert nothing into MediaStore images.
            assertTrue(category, shadowOf(app.activity.contentResolver).insertStatements.none { it.uri == images })
            assertEquals(category, View.VISIBLE, view<View>(R.id.wallpaper).visibility)
            app.navController.popBackStack()
            app.idle(500)
        }
    }

    @Test fun homeLockAndBothSetTheWallpaperTheThirdAfterTheCountedInterstitial() {
        open("Artistic", 0)
        // Resets the count so that the taps below are counted from zero.
        AdClickCounter.reset()
        tap(R.id.options)
        assertEquals(View.VISIBLE, view<View>(R.id.dialogApply).visibility)
        tap(R.id.home)
        val home = wallpapers.getBitmap(WallpaperManager.FLAG_SYSTEM)
        assertNotNull(home)
        // Home sets only the system bitmap and leaves the lock screen empty.
        assertNull(wallpapers.getBitmap(WallpaperManager.FLAG_LOCK))
        tap(R.id.lock)
        val lock = wallpapers.getBitmap(WallpaperManager.FLAG_LOCK)
        assertNotNull(lock)
        view<View>(R.id.both).performClick()
        // Right after the tap on both, home and lock are disabled while the apply runs.
        assertTrue(!view<View>(R.id.home).isEnabled && !view<View>(R.id.lock).isEnabled)
        app.idle(1_500)
        // `assertNotSame` compares identity, so these checks show that both bitmaps were replaced
        // by new ones.
        assertNotSame(home, wallpapers.getBitmap(WallpaperManager.FLAG_SYSTEM))
        assertNotSame(lock, wallpapers.getBitmap(WallpaperManager.FLAG_LOCK))
        assertTrue(view<View>(R.id.home).isEnabled && view<View>(R.id.lock).isEnabled)
        // The two counted taps made the third one show the interstitial, which starts the count again.
        assertEquals(1, AdClickCounter.increment())
    }

    @Test fun whenNoInterstitialCanShowTheArtisticLockScreenIsSetAnyway() {
        open("Artistic", 0)
        // Presets the count to two, so the next counted tap is the one that would show the
        // interstitial.
        AdClickCounter.reset(); AdClickCounter.increment(); AdClickCounter.increment()
        // Clears the private interstitialAd field on the MaxInterstitialAds object through
        // reflection, so no ad is ready to show.
        MaxInterstitialAds::class.java.getDeclaredField("interstitialAd").apply { isAccessible = true }.set(MaxInterstitialAds, null)
        tap(R.id.options)
        tap(R.id.lock)
        assertNotNull(wallpapers.getBitmap(WallpaperManager.FLAG_LOCK))
        // The lock progress bar must be hidden again once the wallpaper is set.
        assertEquals(View.GONE, view<View>(R.id.lockProgressbar).visibility)
    }

    @Test fun downloadAfterTheRewardedAdWritesTheImageThroughMediaStore() {
        open("Artistic", 3)
        val jpeg = ByteArrayOutputStream()
        val images = MediaStore.Images.Media.EXTERNAL_CONTENT_URI
        // Registers a stream for the row address the insert is expected to get, so the written
        // bytes are captured.
        shadowOf(app.activity.contentResolver).apply { setNextDatabaseIdForInserts(0); registerOutputStream(Uri.withAppendedPath(images, "1"), jpeg) }
        tap(R.id.options)
        tap(R.id.download)
        val insert = shadowOf(app.activity.contentResolver).insertStatements.single { it.uri == images }
        // The saved name is the image name with ".jpg" appended.
        assertEquals("canvas.png.jpg", insert.contentValues.getAsString(MediaStore.MediaColumns.DISPLAY_NAME))
        // Compares the first two bytes written to the captured stream, showing that encoded image
        // data reached MediaStore and not just an empty row.
        assertEquals(listOf(0xFF, 0xD8), jpeg.toByteArray().take(2).map { it.toInt() and 0xFF })
        assertEquals("Saved to Gallery!", ShadowToast.getTextOfLatestToast())
    }

    @Test fun theHeartTogglesTheFavouriteInRoom() {
        open("Artistic", 2)
        val db = AppDatabase(app.activity).artisticWallpapersDao()
        tap(R.id.favorite)
        // Position 2 of the Artistic list is id 703.
        assertEquals(listOf(703), db.getFavoriteArtisticWallpapers().map { it.id })
        tap(R.id.favorite)
        assertTrue(db.getFavoriteArtisticWallpapers().isEmpty())
    }

    @Test fun aLockedEliteItemShowsThePremiumSheetAndWatchAdUnlocksIt() {
        open("Elite", 1, "Space Pack")
        // Position 1 in Space Pack is the wallpaper titled "nebula".
        assertEquals("nebula", view<android.widget.TextView>(R.id.title).text)
        tap(R.id.options)
        val sheet = ShadowDialog.getLatestDialog() as BottomSheetDialog
        assertTrue(sheet.isShowing)
        // For a locked item, options opens the premium sheet instead of the apply panel.
        assertEquals(View.GONE, view<View>(R.id.dialogApply).visibility)
        sheet.findViewById<View>(R.id.Watch_Ad)!!.performClick()
        app.idle(1_500)
        assertTrue(!sheet.isShowing)
        // After the ad, the options icon switches to the download drawable, and the next tap opens
        // the apply panel.
        assertEquals(R.drawable.download, shadowOf(view<ImageView>(R.id.options).drawable).createdFromResId)
        tap(R.id.options)
        assertEquals(View.VISIBLE, view<View>(R.id.dialogApply).visibility)
    }
}
