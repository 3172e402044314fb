/*
 * Test helper that launches MainActivity under Robolectric against a local BackendServer and
 * advances the main looper in steps. The constructor resets process-wide state and must run before
 * launch(). After that, idle and waitUntil move simulated time forward while a test watches the
 * navigation destination. close() releases the activity, the server and the Firebase instances, so
 * the next test's constructor starts from nothing.
 */
package com.example.ohmywall

import android.os.Looper
import androidx.navigation.fragment.NavHostFragment
import com.bumptech.glide.Glide
import com.example.ohmywall.common.datastore.UserPreferencesDataStoreHelper
import com.example.ohmywall.common.util.Constants
import com.example.ohmywall.data.local.AppDatabase
import com.example.ohmywall.presentation.activities.main.AdConfig
import com.example.ohmywall.presentation.activities.main.MainActivity
import com.google.firebase.FirebaseApp
import com.google.firebase.provider.FirebaseInitProvider
import android.provider.Settings
import kotlinx.coroutines.runBlocking
import org.junit.Assert.fail
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import stub.backend.BackendServer
import java.time.Duration
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.edit

/**
 * Starts the app as a launcher would, against a backend stand-in, and drives its clock. The
 * process-wide state the app keeps in objects (Constants lists, the database and Firebase
 * singletons) is reset, since every test runs in the same JVM.
 */
class AppDriver(val server: BackendServer = BackendServer.start(0)) {
    lateinit var controller: ActivityController<MainActivity>
    val activity: MainActivity get() = controller.get()

    init {
        // Set here, ahead of launch(); StartTest overrides it between construction and launch to
        // point the app at another path.
        System.setProperty("ohmywall.baseUrl", server.baseUrl())
        Constants.featuredCategoriesList = ArrayList(); Constants.featuredWallpapersList = ArrayList()
        Constants.popularWallpapersList = ArrayList(); Constants.liveWallpapersList = ArrayList()
        Constants.artisticWallpapersList = ArrayList(); Constants.eliteCategoriesList = ArrayList()
        Constants.eliteWallpapersList = ArrayList(); Constants.liveCategoriesList = ArrayList()
        Constants.purchasedProducts = ArrayList(); Constants.globalNativeAdView = null
        Constants.inAppProducts = ArrayList(); Constants.discountOfferEnabled = false; AdConfig.paidUser = false
        // Nulls AppDatabase's private static instance field by reflection, so no database from an
        // earlier test is reached through it.
        AppDatabase::class.java.getDeclaredField("instance").apply { isAccessible = true }.set(null, null)
        // Preferences live in one store for the whole JVM: each test starts from none stored.
        val store = UserPreferencesDataStoreHelper::class.java.getDeclaredField("dataStore").apply { isAccessible = true }
        @Suppress("UNCHECKED_CAST")
        runBlocking { (store.get(UserPreferencesDataStoreHelper(RuntimeEnvironment.getApplication())) as DataStore<Preferences>).edit { it.clear() } }
        Glide.tearDown() // its caches sit in the first test's directories otherwise
        // What the device gives and Robolectric does not: an ANDROID_ID, and the manifest's providers started.
        Settings.Secure.putString(RuntimeEnvironment.getApplication().contentResolver, Settings.Secure.ANDROID_ID, DEVICE_ID)
        // close() clears the Firebase instances, so this normally sets the provider up again for
        // each test; the check skips that while an app is still registered.
        if (FirebaseApp.getApps(RuntimeEnvironment.getApplication()).isEmpty())
            Robolectric.setupContentProvider(FirebaseInitProvider::class.java, "com.example.ohmywall.firebaseinitprovider")
    }

    companion object {
        const val DEVICE_ID = "test-device"
    }

    /**
     * Blocks until the value is written; when called before launch(), it sets what the app reads
     * at start, as the language test does.
     */
    fun <T> prefs(key: Preferences.Key<T>, value: T) = runBlocking {
        UserPreferencesDataStoreHelper(RuntimeEnvironment.getApplication()).putPreference(key, value)
    }

    fun <T> pref(key: Preferences.Key<T>, default: T): T = runBlocking {
        UserPreferencesDataStoreHelper(RuntimeEnvironment.getApplication()).getFirstPreference(key, default)
    }

    /** Goes to a destination with the app's own NavController, as its screens do. */
    fun navigate(id: Int, args: android.os.Bundle? = null) {
        navController.navigate(id, args)
        idle(500)
    }

    fun launch(): AppDriver {
        // setup() takes the activity through create, start and resume, so the splash is already
        // the destination when this returns.
        controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        return this
    }

    /** Runs the main looper in steps of simulated time, letting background work finish in real time. */
    fun idle(millis: Long) {
        var left = millis
        while (left > 0) {
            Thread.sleep(5)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            left -= 100
        }
    }

    /**
     * The check runs before each wait, so a condition that is already true costs nothing. With the
     * 30 s default the test fails after 151 rounds of 200 ms, once waited reaches 30200.
     */
    fun waitUntil(what: String, limitMillis: Long = 30_000, check: () -> Boolean) {
        var waited = 0L
        while (!check()) {
            if (waited > limitMillis) fail("gave up waiting for $what")
            idle(200); waited += 200
        }
    }

    /**
     * Looked up from the activity's fragment manager on every access, so it needs launch() to have
     * run.
     */
    val navController get() = (activity.supportFragmentManager.findFragmentById(R.id.nav_host_main) as NavHostFragment).navController
    val destination: Int? get() = navController.currentDestination?.id

    fun close() {
        // An activity left alive would be recreated by a later test's theme change.
        if (::controller.isInitialized) controller.close()
        server.stop()
        // Lets the next constructor's getApps check come out empty, so Firebase starts afresh.
        FirebaseApp.clearInstancesForTest()
    }
}
