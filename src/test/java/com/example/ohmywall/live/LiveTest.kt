/*
 * Drives the live-wallpaper feature end to end under Robolectric through AppDriver. The tests go
 * from the first-run language screen to the Live tab and wait until each category page has listed
 * its wallpapers from Room. From there they tap into a preview and check playback, the info panel,
 * the favourite, sharing and the device dialog. Other tests check that download or options writes
 * the video to files, stores its path under VIDEO_PATH in WALLPAPER_PREFS and starts the system's
 * change-live-wallpaper activity, and that a failed download does neither. The last test checks
 * that the manifest's wallpaper service builds a looping player for the stored path. `pages`,
 * `page` and `text` read through `app`, so they only work after `start` has set it.
 */
package com.example.ohmywall.live

import android.app.WallpaperManager
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.graphics.SurfaceTexture
import android.net.Uri
import android.os.Looper
import android.service.wallpaper.WallpaperService
import android.view.Surface
import android.view.View
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.media3.common.PlaybackException
import androidx.media3.common.Player
import androidx.media3.ui.PlayerView
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.example.ohmywall.AppDriver
import com.example.ohmywall.R
import com.example.ohmywall.common.datastore.PreferenceDataStoreKeysConstants
import com.example.ohmywall.common.util.Constants
import com.example.ohmywall.common.util.LiveWallpaperService
import com.example.ohmywall.data.local.AppDatabase
import com.example.ohmywall.presentation.fragments.navigation.live.LiveCategoryTabAdapter
import com.example.ohmywall.presentation.fragments.navigation.live.LiveFragment
import com.example.ohmywall.presentation.fragments.navigation.live.list.LiveListFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowSurfaceView
import java.io.File
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class LiveTest {
    /**
     * Set by `start` so that `tearDown` can close the driver even when an assertion fails midway;
     * it stays null in the service test, which never launches the app, and then `tearDown` does
     * nothing.
     */
    private var app: AppDriver? = null
    private val context: Context get() = RuntimeEnvironment.getApplication()
    /**
     * The same preferences file the preview writes and LiveWallpaperService reads; its VIDEO_PATH
     * key is the only link the tests check between the download and the service.
     */
    private val prefs get() = context.getSharedPreferences("WALLPAPER_PREFS", Context.MODE_PRIVATE)

    @After fun tearDown() { app?.close() }

    /** The app past the splash, on a first run's language screen. */
    private fun start(): AppDriver {
        // Storing false for onboarding before launch makes every test begin at the language
        // screen, a fixed destination from which `navigate` can jump anywhere.
        val app = AppDriver().also { this.app = it }
        app.prefs(PreferenceDataStoreKeysConstants.ONBOARDING_COMPLETED, false)
        app.launch().waitUntil("the language screen") { app.destination == R.id.afterSplashLanguage }
        return app
    }

    /** The Live tab, once each category page lists its wallpapers from Room. */
    private fun liveTab(): AppDriver {
        val app = start()
        app.navigate(R.id.liveFragment)
        // A page only counts as ready once its RecyclerView adapter has items, so later taps on
        // `getChildAt(0)` never land on an empty list. `pages()` is read again on each poll
        // because ViewPager2 creates page fragments lazily.
        app.waitUntil("the live pages") { pages().isNotEmpty() && (pages()[0].binding.wallpapersRV.adapter?.itemCount ?: 0) > 0 }
        return app
    }

    /**
     * Walks from the nav host to the LiveFragment and then into its child fragments, keeping the
     * LiveListFragment pages. The result is empty until the Live tab is shown, and the `app!!`
     * throws if `start` has not run.
     */
    private fun pages() = (app!!.activity.supportFragmentManager.findFragmentById(R.id.nav_host_main) as NavHostFragment)
        .childFragmentManager.fragments.filterIsInstance<LiveFragment>()
        .flatMap { it.childFragmentManager.fragments }.filterIsInstance<LiveListFragment>()

    /**
     * `single` throws when no page, or more than one page, carries that category argument, so a
     * page can only be asked for after ViewPager2 has created it.
     */
    private fun page(name: String) = pages().single { it.requireArguments().getString("category") == name }

    private fun openFirstWaves(): AppDriver {
        val app = liveTab()
        // The first Waves row is the wallpaper that the preview test checks as id 801.
        page("Waves").binding.wallpapersRV.getChildAt(0).performClick()
        app.waitUntil("the live preview") { app.activity.findViewById<View>(R.id.liveWallpaper) != null }
        return app
    }

    /**
     * Reads a TextView of the activity as a plain string; it throws if the id is not in the
     * current layout.
     */
    private fun text(id: Int) = app!!.activity.findViewById<TextView>(id).text.toString()

    @Test fun theLiveTabListsTheCategoriesAndEachPageItsWallpapers() {
        val app = liveTab()
        val tabs = app.activity.findViewById<RecyclerView>(R.id.LiveCategoryRV)
        // Only attached children are read, so this checks both the titles and their order: Waves
        // first, then Fire.
        assertEquals(listOf("Waves", "Fire"), (0 until tabs.childCount).map { tabs.getChildAt(it).findViewById<TextView>(R.id.tabTitle).text.toString() })
        assertEquals(2, page("Waves").binding.wallpapersRV.adapter!!.itemCount)
        tabs.getChildAt(1).performClick()
        // Tapping the second tab must both create the Fire page with its two wallpapers and move
        // the pager to index 1, which the next line checks.
        app.waitUntil("the Fire page") { pages().any { it.requireArguments().getString("category") == "Fire" && it.binding.wallpapersRV.adapter?.itemCount == 2 } }
        assertEquals(1, app.activity.findViewById<ViewPager2>(R.id.LiveViewPager).currentItem)
    }

    @Test fun theTabStripTakesAShorterCategoryListWhileAScrollComesBeforeItsRefresh() {
        val app = liveTab()
        val tabs = app.activity.findViewById<RecyclerView>(R.id.LiveCategoryRV)
        val adapter = tabs.adapter as LiveCategoryTabAdapter
        // Twelve tabs that alternate the first two categories (index `it % 2` gives 0, 1, 0, 1 and
        // so on) make the strip wide enough to scroll.
        adapter.updateCategories(List(12) { Constants.liveCategoriesList[it % 2] })
        app.idle(500)
        // The shrink to one category is requested before the 2000 px scroll, so the scroll runs
        // while the shorter list is still being applied. The strip must end up showing only the
        // first category's title.
        adapter.updateCategories(Constants.liveCategoriesList.take(1))
        tabs.scrollBy(2_000, 0)
        app.idle(500)
        assertEquals(listOf(Constants.liveCategoriesList[0].cat_name), (0 until tabs.childCount).map { tabs.getChildAt(it).findViewById<TextView>(R.id.tabTitle).text.toString() })
    }

    @Test fun aTappedWallpaperOpensItsPreviewThatPlaysShowsFavouritesAndShares() {
        val app = openFirstWaves()
        val player = app.activity.findViewById<PlayerView>(R.id.liveWallpaper).player!!
        // The player must be fed the hd_url of wallpaper 801 from the constant catalogue, parsed
        // the same way the app parses it.
        assertEquals(Uri.parse(Constants.liveWallpapersList.single { it.id == 801 }.hd_url), player.currentMediaItem!!.localConfiguration!!.uri)
        // The expected size is built with the same `%.1f MB` format as the screen, so 1.5 gives
        // matching text under any default locale's decimal separator.
        assertEquals(listOf("tide.mp4", "Waves", String.format("%.1f MB", 1.5), "64x112", "HD"), listOf(R.id.title, R.id.author, R.id.size, R.id.dimension, R.id.quality).map(::text))
        app.activity.findViewById<View>(R.id.info).performClick()
        assertEquals(View.VISIBLE, app.activity.findViewById<View>(R.id.WallpaperInfo).visibility)
        app.activity.findViewById<View>(R.id.favorite).performClick()
        // Room is read directly, and polled rather than checked once, so that the test does not
        // depend on when the favourite write lands.
        val dao = AppDatabase(app.activity).liveWallpapersDao()
        app.waitUntil("the favourite in Room") { dao.getFavoriteLiveWallpapers().map { it.id } == listOf(801) }
        app.activity.findViewById<View>(R.id.share).performClick()
        // Share starts a chooser; the text that is actually shared sits in the intent nested under
        // EXTRA_INTENT.
        val shared = shadowOf(app.activity).nextStartedActivity.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertTrue(shared.getStringExtra(Intent.EXTRA_TEXT)!!.endsWith("media/live/801.mp4"))
        app.activity.findViewById<View>(R.id.device).performClick()
        val device = ShadowDialog.getLatestDialog()
        // The image request that Glide attached to the dialog's view is read from its view tag,
        // and its string form must name the video's address.
        val shown = device.findViewById<View>(R.id.deviceWallpaper).getTag(com.bumptech.glide.R.id.glide_custom_view_target_tag)
        assertTrue(device.isShowing && shown.toString().contains("media/live/801.mp4"))
        device.findViewById<View>(R.id.closeDP).performClick()
        assertFalse(device.isShowing)
        app.activity.findViewById<View>(R.id.Back).performClick()
        // Back counts as done only when the player view has left the layout and the Waves page has
        // a view again.
        app.waitUntil("the live tab again") { app.activity.findViewById<View>(R.id.liveWallpaper) == null && page("Waves").view != null }
    }

    @Test fun downloadOrOptionsStoresTheVideoPathAndAsksTheSystemForTheAppsLiveWallpaper() {
        val app = openFirstWaves()
        // Registers a fake picker that answers ACTION_CHANGE_LIVE_WALLPAPER with the default
        // category, so that the app's request resolves under Robolectric and is recorded as a
        // started activity.
        val picker = ComponentName("com.android.wallpaper.livepicker", "LiveWallpaperChange")
        shadowOf(context.packageManager).apply {
            addActivityIfNotPresent(picker)
            addIntentFilterForActivity(picker, IntentFilter(WallpaperManager.ACTION_CHANGE_LIVE_WALLPAPER).apply { addCategory(Intent.CATEGORY_DEFAULT) })
        }
        for (control in listOf(R.id.downloadLive, R.id.options)) {
            // Clearing the preferences on each pass stops the second control from passing on the
            // path that the first one stored.
            prefs.edit().clear().commit()
            app.activity.findViewById<View>(control).performClick()
            app.waitUntil("the stored video path") { prefs.getString("VIDEO_PATH", null) != null }
            val video = File(context.filesDir, "video.mp4")
            assertEquals(video.path, prefs.getString("VIDEO_PATH", null))
            // The length check shows that the whole video was written to `video.mp4`, not just
            // created.
            assertEquals(1534L, video.length())
            // `nextStartedActivity` removes the intent it returns, so each pass sees only the
            // request its own click made.
            val asked = shadowOf(app.activity).nextStartedActivity
            assertEquals(WallpaperManager.ACTION_CHANGE_LIVE_WALLPAPER, asked.action)
            assertEquals(ComponentName(context, LiveWallpaperService::class.java), asked.getParcelableExtra<ComponentName>(WallpaperManager.EXTRA_LIVE_WALLPAPER_COMPONENT))
        }
    }

    @Test fun aFailedDownloadStoresNothingAndAsksNothing() {
        val app = start()
        // Opens the preview directly with an address the test server does not have, skipping the
        // list entirely.
        app.navigate(R.id.livePreviewFragment, bundleOf("url" to app.server.baseUrl() + "missing.mp4", "size" to "1"))
        app.activity.findViewById<View>(R.id.downloadLive).performClick()
        // A fixed idle is used instead of `waitUntil` because success here means nothing changes.
        app.idle(2000)
        assertNull(prefs.getString("VIDEO_PATH", null))
        assertNull(shadowOf(app.activity).nextStartedActivity)
    }

    @Test fun theDeclaredServicePlaysTheStoredVideoOnItsSurface() {
        // Exactly one service must answer WallpaperService.SERVICE_INTERFACE, and it must be
        // guarded by BIND_WALLPAPER.
        val found = context.packageManager.queryIntentServices(Intent(WallpaperService.SERVICE_INTERFACE), 0).single().serviceInfo
        assertEquals(LiveWallpaperService::class.java.name to android.Manifest.permission.BIND_WALLPAPER, found.name to found.permission)
        // A file that exists but holds only 16 zero bytes, so the player finds it and then fails
        // to decode it.
        val video = File(context.filesDir, "video.mp4").apply { writeBytes(ByteArray(16)) }
        val service = Robolectric.buildService(LiveWallpaperService::class.java).create().get()
        val surface = Surface(SurfaceTexture(0))
        // A fake holder whose `getSurface` returns a SurfaceTexture-backed Surface, which is all
        // the engine needs to attach a player.
        val holder = object : ShadowSurfaceView.FakeSurfaceHolder() { override fun getSurface() = surface }
        val idle = service.onCreateEngine() as LiveWallpaperService.WallpaperVideoEngine
        idle.onSurfaceCreated(holder)
        // An engine whose surface appears before any VIDEO_PATH is stored must build no player.
        assertNull(idle.exoPlayer)
        prefs.edit().putString("VIDEO_PATH", video.path).commit()
        val engine = service.onCreateEngine() as LiveWallpaperService.WallpaperVideoEngine
        engine.onSurfaceCreated(holder)
        val player = engine.exoPlayer!!
        assertEquals(Uri.fromFile(video), player.currentMediaItem!!.localConfiguration!!.uri)
        // The player must loop the file (REPEAT_MODE_ALL) and start on its own.
        assertEquals(Player.REPEAT_MODE_ALL to true, player.repeatMode to player.playWhenReady)
        // The 16 bytes are no video: the file is reloaded once, then left, not retried forever.
        var errors = 0
        player.addListener(object : Player.Listener { override fun onPlayerError(error: PlaybackException) { errors++ } })
        // Alternates a real 50 ms sleep with 50 ms of main-looper time, so that work from the
        // player's own threads can post back to the main thread and run.
        fun settle(millis: Long) = repeat((millis / 50).toInt()) { Thread.sleep(50); shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50)) }
        // Polls up to 101 times, settling 100 ms each time, until two errors are seen. The extra
        // second afterwards gives a third error the chance to show up and fail the exact count.
        for (waited in 0..100) if (errors < 2) settle(100)
        settle(1_000)
        assertEquals(2, errors)
        // An update that comes before any path is set builds no player for a path of "null".
        idle.onCreate(holder)
        context.sendBroadcast(Intent(LiveWallpaperService.ACTION_UPDATE_WALLPAPER))
        settle(200)
        assertNull(idle.exoPlayer)
        // Both engines are destroyed so their players are released before the test ends.
        idle.onDestroy()
        engine.onDestroy()
    }
}
