/*
 * Robolectric tests of the settings screen: the dark mode switch stored in DataStore and applied
 * through AppCompatDelegate, the language row, link rows that start intents, the about dialog and
 * clearing Glide's image cache. openSettings launches the driver, waits for the language screen
 * and then navigates to settings; its before block runs on the driver ahead of launch, so stored
 * preferences are in place when the app reads them. Started intents are read from Robolectric's
 * queue in the order of the clicks.
 */
package com.example.ohmywall.settings

import android.content.Intent
import android.text.format.Formatter
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AppCompatDelegate
import androidx.appcompat.widget.SwitchCompat
import com.bumptech.glide.Glide
import com.example.ohmywall.AppDriver
import com.example.ohmywall.R
import com.example.ohmywall.common.datastore.PreferenceDataStoreKeysConstants.SELECTED_LANG_POS
import com.example.ohmywall.common.datastore.PreferenceDataStoreKeysConstants.SELECTED_THEME
import com.example.ohmywall.common.datastore.UserPreferencesDataStoreHelper
import com.example.ohmywall.common.util.Constants
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.io.File

@RunWith(RobolectricTestRunner::class)
class SettingsTest {
    private lateinit var app: AppDriver
    private val context get() = RuntimeEnvironment.getApplication()

    @After fun tearDown() = app.close()

    private fun openSettings(before: AppDriver.() -> Unit = {}) {
        // The block runs with the driver as receiver before launch; the language test stores
        // position 3 this way.
        app = AppDriver().apply(before).launch()
        app.waitUntil("the language screen") { app.destination == R.id.afterSplashLanguage }
        app.navigate(R.id.settingFragment)
        app.idle(500)
    }

    private fun view(id: Int) = app.activity.findViewById<View>(id)
    private fun text(id: Int) = app.activity.findViewById<TextView>(id).text.toString()

    private fun switchTheme(to: String, mode: Int) {
        view(R.id.enableDarkMode).performClick()
        // Waits until both the stored theme and the night mode match, reading DataStore afresh on
        // each poll with an empty default.
        app.waitUntil("$to stored and applied") {
            runBlocking { UserPreferencesDataStoreHelper(context).getFirstPreference(SELECTED_THEME, "") } == to &&
                AppCompatDelegate.getDefaultNightMode() == mode
        }
        // A night mode change recreates the activity, so after idling the screen must still be
        // settings and the switch must show the stored theme.
        app.idle(500)
        assertEquals(R.id.settingFragment, app.destination)
        assertEquals(to == "Dark", app.activity.findViewById<SwitchCompat>(R.id.enableDarkMode).isChecked)
    }

    @Test fun theDarkModeSwitchStoresAndAppliesTheThemeAndShowsTheStoredState() {
        openSettings()
        assertFalse(app.activity.findViewById<SwitchCompat>(R.id.enableDarkMode).isChecked)
        switchTheme("Dark", AppCompatDelegate.MODE_NIGHT_YES)
        switchTheme("Light", AppCompatDelegate.MODE_NIGHT_NO)
    }

    @Test fun theLanguageRowShowsTheStoredLanguageAndOpensTheLanguageScreen() {
        openSettings { prefs(SELECTED_LANG_POS, 3) }
        // Entry 3 of the list must match the stored position 3.
        assertEquals(Constants.getLanguageList("es")[3].lan_name, text(R.id.currentLanguage))
        view(R.id.languages).performClick()
        app.idle(300)
        assertEquals(R.id.languageFragment, app.destination)
        app.prefs(SELECTED_LANG_POS, 0)
    }

    @Test fun theLinkRowsOpenTheBrowserShareAndMail() {
        openSettings()
        val started = shadowOf(context)
        // Each row must start a view intent with exactly its link, checked against the intent that
        // its own click started.
        mapOf(R.id.privacy to Constants.privacyPolicy, R.id.threads to Constants.thread, R.id.pinterest to Constants.pintrest,
            R.id.instagram to Constants.insta, R.id.tiktok to Constants.tiktok, R.id.twitter to Constants.twitter,
            R.id.moreApps to "https://play.google.com/store/apps/dev?id=1234567890123456789").forEach { (row, url) ->
            view(row).performClick()
            val intent = started.nextStartedActivity
            assertEquals(Intent.ACTION_VIEW, intent.action)
            assertEquals(url, intent.dataString)
        }
        view(R.id.shareApp).performClick()
        // Share goes through a chooser: the started intent holds the send intent in EXTRA_INTENT.
        assertEquals(Intent.ACTION_SEND, started.nextStartedActivity.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!.action)
        view(R.id.help).performClick()
        val mail = started.nextStartedActivity
        // Help opens mail with no address; the body must carry the device id and the subject the
        // version.
        assertEquals("mailto:", mail.dataString)
        assertTrue(mail.getStringExtra(Intent.EXTRA_TEXT)!!.contains(AppDriver.DEVICE_ID))
        assertTrue(mail.getStringExtra(Intent.EXTRA_SUBJECT)!!.contains("(V-1.0 /Android)"))
    }

    @Test fun theAboutRowShowsTheVersionNotes() {
        openSettings()
        view(R.id.about).performClick()
        app.idle(200)
        val dialog = org.robolectric.shadows.ShadowDialog.getLatestDialog()
        assertTrue(dialog.findViewById<TextView>(R.id.dialog_text).text.startsWith("OhMyWall"))
    }

    @Test fun clearCacheEmptiesTheImageCacheAndShowsTheNewSize() {
        // 3,000,000 bytes are written before launch so the screen measures them when it opens;
        // sizes are compared through the same formatter, so the locale's units match.
        val cached = File(Glide.getPhotoCacheDir(context), "cached.0").apply { writeBytes(ByteArray(3_000_000)) }
        openSettings()
        assertEquals(Formatter.formatShortFileSize(app.activity, 3_000_000), text(R.id.cache))
        view(R.id.clearCache).performClick()
        app.waitUntil("the cache cleared") { text(R.id.cache) == Formatter.formatShortFileSize(app.activity, 0) }
        assertFalse(cached.exists())
        // Leaving before the clearing ends: the size has no label left to go to.
        view(R.id.clearCache).performClick()
        app.navController.navigateUp()
        // Runs the pending transaction now, so the settings view is gone while the second clearing
        // still runs.
        app.activity.supportFragmentManager.findFragmentById(R.id.nav_host_main)!!.childFragmentManager.executePendingTransactions()
        app.idle(1_000)
        // Passing means the late size update caused no crash and the back step held.
        assertEquals(R.id.afterSplashLanguage, app.destination)
    }
}
