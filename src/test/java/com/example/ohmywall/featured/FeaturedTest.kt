/*
 * Tests the Trending tab through AppDriver against the local BackendServer's catalogue. It covers
 * the category strip, each category's pager page and grid with its native ad slot and badges, the
 * preview a tap opens, interstitials, purchases, the header buttons and the overlay permission
 * prompt. open marks onboarding and the EULA done and waits until the current page's grid has an
 * adapter. The grid is found through the nav host's primary fragment and the page tagged by the
 * pager's current item. Its rows are read from the adapter's values list, where a null entry is
 * the ad slot.
 */
package com.example.ohmywall.featured

import android.Manifest
import android.content.DialogInterface
import android.os.Bundle
import android.provider.Settings
import android.view.View
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.applovin.mediation.ads.MaxInterstitialAd
import com.example.ohmywall.AppDriver
import com.example.ohmywall.R
import com.example.ohmywall.ads.data.applovin.AdClickCounter
import com.example.ohmywall.ads.data.applovin.MaxInterstitialAds
import com.example.ohmywall.common.datastore.PreferenceDataStoreKeysConstants
import com.example.ohmywall.common.util.Constants
import com.example.ohmywall.common.util.Response
import com.example.ohmywall.data.model.FeaturedWallpapersModel
import com.example.ohmywall.data.model.ProductPurchaseRequest
import com.example.ohmywall.domain.usecase.PostProductPurchaseUseCase
import com.example.ohmywall.hilt.ModuleHilt
import com.example.ohmywall.presentation.activities.billing.ProductModel
import com.example.ohmywall.presentation.activities.main.AdConfig
import com.example.ohmywall.presentation.fragments.navigation.featured.list.FeaturedListingViewModel
import com.example.ohmywall.presentation.fragments.navigation.featured.list.WallpaperListAdapter
import com.google.android.material.bottomnavigation.BottomNavigationView
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowSettings
import java.time.LocalDate
import java.time.format.DateTimeFormatter

/** The Trending tab against the backend stand-in (3 categories, 11 wallpapers); a tall screen lays out every row. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w400dp-h1800dp")
class FeaturedTest {
    private val app = AppDriver()
    private val nav get() = (app.activity.supportFragmentManager.findFragmentById(R.id.nav_host_main) as NavHostFragment).navController
    private val bottomNav get() = app.activity.findViewById<BottomNavigationView>(R.id.bottom_navigation_view)
    /**
     * The category strip is a RecyclerView under the tab_layout id, so each tab is one of its item
     * views.
     */
    private val strip get() = app.activity.findViewById<RecyclerView>(R.id.tab_layout)
    private val pager: ViewPager2? get() = app.activity.findViewById(R.id.view_pager)

    @After fun tearDown() {
        app.close()
        // Constants outlives the test, so the offer flag set by the header test is switched back
        // off here.
        Constants.discountOfferEnabled = false
    }

    private fun open() {
        app.prefs(PreferenceDataStoreKeysConstants.ONBOARDING_COMPLETED, true)
        app.prefs(PreferenceDataStoreKeysConstants.EULA_ACCEPTED, true)
        app.launch().waitUntil("the trending tab") {
            app.destination == R.id.featuredFragment && bottomNav.menu.size() == 4 && grid()?.adapter != null
        }
        app.idle(1_000)
    }

    /**
     * Reads the custom title of each attached strip child, in layout order.
     */
    private fun titles() = (0 until strip.childCount).map { strip.getChildAt(it).findViewById<TextView>(R.id.customTabTitle) }
    private fun grid(): RecyclerView? {
        val featured = (app.activity.supportFragmentManager.findFragmentById(R.id.nav_host_main) as NavHostFragment)
            .childFragmentManager.primaryNavigationFragment ?: return null
        // Null until the pager exists; the grid is then looked up on the page fragment tagged f
        // plus the current item.
        val page = pager?.currentItem ?: return null
        return featured.childFragmentManager.findFragmentByTag("f$page")?.view?.findViewById(R.id.wallpapersRV)
    }
    /**
     * Reads the adapter's values field by reflection; entries are nullable because null marks the
     * ad slot, for example index 4 on the Abstract page.
     */
    @Suppress("UNCHECKED_CAST")
    private fun shown() = WallpaperListAdapter::class.java.getDeclaredField("values").apply { isAccessible = true }
        .get(grid()!!.adapter) as List<FeaturedWallpapersModel?>
    private fun row(position: Int) = grid()!!.findViewHolderForAdapterPosition(position)!!.itemView
    private fun wallpapersOf(category: String) = Constants.featuredWallpapersList.filter { it.cat_name == category }

    private fun select(index: Int) {
        strip.findViewHolderForAdapterPosition(index)!!.itemView.performClick()
        // Waits for both the pager's current page and a grid with children before any row is read.
        app.waitUntil("page $index") { pager!!.currentItem == index && grid()?.childCount ?: 0 > 0 }
        app.idle(500)
    }

    private fun tap(position: Int): Bundle {
        row(position).performClick()
        app.waitUntil("the preview") { app.destination == R.id.wallpaperPreviewFragment }
        return nav.currentBackStackEntry!!.arguments!!
    }

    private fun back() {
        app.activity.onBackPressedDispatcher.onBackPressed()
        app.waitUntil("the trending tab again") { app.destination == R.id.featuredFragment && grid()?.childCount ?: 0 > 0 }
        app.idle(500)
    }

    /**
     * A loaded interstitial that is no longer ready right after a tap is taken as shown;
     * reflection reaches the interstitialAd field.
     */
    private fun adReady() = (MaxInterstitialAds::class.java.getDeclaredField("interstitialAd")
        .apply { isAccessible = true }.get(MaxInterstitialAds) as MaxInterstitialAd?)?.isReady == true

    @Test fun theDefaultTabShowsTheStoredCategoriesAndTheFirstCategorysWallpapersWithAdSlotAndBadges() {
        open()
        assertEquals(R.id.featured_nav, bottomNav.selectedItemId)
        assertEquals(listOf("Abstract", "Nature", "City"), titles().map { it.text.toString() })
        assertEquals(app.activity.getColor(R.color.SelectedTabTextColor), titles()[0].currentTextColor)
        val rows = shown()
        assertEquals(wallpapersOf("Abstract"), rows.filterNotNull())
        // Exactly one ad slot, at index 4, so the four wallpapers sit in rows 0 to 3 and row 4
        // must be the native ad view's parent.
        assertEquals(listOf(4), rows.indices.filter { rows[it] == null })
        assertSame(row(4), Constants.globalNativeAdView!!.parent)
        // The badge shows only for Pro or Ads subscriptions, checked row by row.
        for (i in 0..3) assertEquals(rows[i]!!.subscriptionType in listOf("Pro", "Ads"), row(i).findViewById<View>(R.id.bg_tag).isShown)
        // The ad slot bound while no ad is there hides; bound again once the ad is there, it shows it.
        val ad = Constants.globalNativeAdView
        for ((shown, visibility) in listOf(null to View.GONE, ad to View.VISIBLE)) {
            Constants.globalNativeAdView = shown
            grid()!!.adapter!!.notifyDataSetChanged()
            app.idle(500)
            assertEquals(visibility, row(4).visibility)
        }
    }

    @Test fun choosingACategoryShowsItsWallpapersAndSwipingMovesTheMark() {
        open()
        select(2)
        assertEquals(wallpapersOf("City"), shown().filterNotNull())
        pager!!.currentItem = 1
        app.idle(1_000)
        // Compared without filterNotNull, so the Nature page's list must hold no ad slot.
        assertEquals(wallpapersOf("Nature"), shown())
        assertEquals(app.activity.getColor(R.color.SelectedTabTextColor), titles()[1].currentTextColor)
        // Setting currentItem works as a swipe: the selected colour moves to the Nature title and
        // off City.
        assertEquals(app.activity.getColor(R.color.tabsTextColor), titles()[2].currentTextColor)
    }

    @Test fun aTapOpensThePreviewWithTheCategoryAndTheWallpapersIndex() {
        open()
        select(2)
        val published = ViewModelProvider(app.activity)[FeaturedListingViewModel::class.java].featuredWallpapersResponse
        // The observer keeps the LiveData active, so its value can still be read after the preview
        // covers the list.
        published.observeForever { }
        val args = tap(3)
        // Index 3 of the City list, the City sub-category and the Featured kind reach the preview.
        assertEquals(listOf("City", "Featured", 3), listOf(args.getString("subCategory"), args.getString("category"), args.getInt("position")))
        assertEquals(wallpapersOf("City"), published.value)
    }

    @Test fun anUnpaidUserSeesTheInterstitialOnEveryThirdTap() {
        open()
        app.waitUntil("an interstitial loaded") { adReady() }
        val adShown = (1..4).map {
            row(0).performClick()
            // Sampled right after the click, before the preview opens; the expected list false,
            // false, true, false puts the ad on the third tap only.
            val shown = !adReady()
            app.waitUntil("the preview") { app.destination == R.id.wallpaperPreviewFragment }
            back()
            shown
        }
        assertEquals(listOf(false, false, true, false), adShown)
    }

    @Test fun aRecordedPurchaseHidesBadgesAndAdSlotsAndSkipsTheInterstitial() {
        val api = ModuleHilt.providesWebApiInterface()
        runBlocking {
            // Posted for AppDriver.DEVICE_ID before launch, so the purchase is recorded before the
            // app starts; the first non-Loading answer ends the wait.
            PostProductPurchaseUseCase(ModuleHilt.providesPostProductPurchaseRepo(api))(
                ProductPurchaseRequest("unlock_premium_lifetime", "token-1", AppDriver.DEVICE_ID)).first { it !is Response.Loading }
        }
        open()
        app.waitUntil("the purchase") { AdConfig.isPaidUser }
        select(2)
        for (i in 0..3) assertEquals(false, row(i).findViewById<View>(R.id.bg_tag).isShown)
        assertEquals(View.GONE, row(4).visibility)
        app.waitUntil("an interstitial loaded") { adReady() }
        // Two increments make this tap the counted third; the ad is still ready after it, which
        // shows the interstitial was skipped.
        repeat(2) { AdClickCounter.increment() }
        tap(0)
        assertEquals(true, adReady())
    }

    @Test fun theHeaderButtonsOpenSettingsFavouritesAndTheOffer() {
        // What the remote config's offer and Play's answer to the product query set.
        Constants.discountOfferEnabled = true
        // The expiry is three days ahead, written in dd-MM-yyyy form.
        Constants.discountExpiryDate = LocalDate.now().plusDays(3).format(DateTimeFormatter.ofPattern("dd-MM-yyyy"))
        Constants.inAppProducts = arrayListOf(ProductModel("discount_offer", "Lifetime Gift Offer (OMW - Live Wallpaper 4k HD)", "$4.99", "INAPP", ""),
            ProductModel("unlock_premium_lifetime", "Unlock All App (OMW - Live Wallpaper 4k HD)", "$9.99", "INAPP", ""))
        open()
        assertEquals(View.GONE, app.activity.findViewById<View>(R.id.Tittle).visibility)
        // Each header button must reach its destination, and back returns to the tab before the
        // next button is tried.
        for ((button, destination) in listOf(R.id.more to R.id.settingFragment, R.id.Fav_Featured to R.id.favoriteFragment,
                R.id.appCompatButton to R.id.discountFragment)) {
            app.activity.findViewById<View>(button).performClick()
            app.idle(300)
            assertEquals(destination, app.destination)
            back()
        }
    }

    @Test fun selectingTheTabAsksForTheOverlayPermissionAtMostTwice() {
        // Overlay drawing is denied so reselecting the tab has a permission to ask for;
        // READ_PHONE_STATE is granted beforehand.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_PHONE_STATE)
        ShadowSettings.setCanDrawOverlays(false)
        open()
        // Three reselections: accept, then decline, then expect no dialog at all, so the prompt
        // appears at most twice whatever the answers.
        val answers = listOf(DialogInterface.BUTTON_POSITIVE, DialogInterface.BUTTON_NEGATIVE, null)
        for (answer in answers) {
            val before = ShadowDialog.getShownDialogs().size
            bottomNav.selectedItemId = R.id.featured_nav
            app.idle(2_000)
            // Counts the dialogs shown rather than checking the latest one, because the latest
            // stays the old dialog when no new one appears.
            assertEquals(if (answer == null) before else before + 1, ShadowDialog.getShownDialogs().size)
            if (answer != null) (ShadowDialog.getLatestDialog() as androidx.appcompat.app.AlertDialog).getButton(answer).performClick()
            app.idle(100)
            if (answer == DialogInterface.BUTTON_POSITIVE)
                // Accepting starts the system overlay settings screen for a result.
                assertEquals(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, shadowOf(app.activity).nextStartedActivityForResult.intent.action)
        }
    }
}
