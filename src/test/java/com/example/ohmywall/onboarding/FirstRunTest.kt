/*
 * Walks the first-run flow under Robolectric through AppDriver: the language choice, the
 * onboarding pages, the agreement, the permission screen and then the Trending tab, which is
 * featuredFragment. It also covers the language screen reached from settings. Each test seeds
 * preference keys with `app.prefs` before `launch`, waits for a destination, then reads the stored
 * values back with `app.pref`. `click` pairs every tap with a 500 ms idle so that navigation and
 * writes have settled before the next assertion.
 */
package com.example.ohmywall.onboarding

import android.Manifest
import android.provider.Settings
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.example.ohmywall.AppDriver
import com.example.ohmywall.R
import com.example.ohmywall.common.datastore.PreferenceDataStoreKeysConstants.EULA_ACCEPTED
import com.example.ohmywall.common.datastore.PreferenceDataStoreKeysConstants.ONBOARDING_COMPLETED
import com.example.ohmywall.common.datastore.PreferenceDataStoreKeysConstants.SELECTED_LANG_CODE
import com.example.ohmywall.common.datastore.PreferenceDataStoreKeysConstants.SELECTED_LANG_POS
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowSettings

@RunWith(RobolectricTestRunner::class)
class FirstRunTest {
    /**
     * JUnit builds a new instance for each test, so each test gets a fresh driver and closes it in
     * `tearDown`.
     */
    private val app = AppDriver()

    @After fun tearDown() = app.close()

    private fun click(id: Int) {
        app.activity.findViewById<View>(id).performClick()
        app.idle(500)
    }

    @Test fun languageDoneStoresTheChoiceAndGoesOnToOnboarding() {
        // An empty code and position 0 make the first-run screen start with no saved language.
        app.prefs(SELECTED_LANG_CODE, ""); app.prefs(SELECTED_LANG_POS, 0)
        app.launch().waitUntil("the language screen") { app.destination == R.id.afterSplashLanguage }
        val list = app.activity.findViewById<RecyclerView>(R.id.langListViewAS)
        app.waitUntil("the language list") { list.childCount > 3 }
        // The third row, index 2, is expected to store the code "fr" with position 2 and to switch
        // the activity's configuration locale.
        list.getChildAt(2).performClick()
        click(R.id.doneAS)
        app.waitUntil("onboarding") { app.destination == R.id.onBoardingFragment }
        assertEquals("fr", app.pref(SELECTED_LANG_CODE, ""))
        assertEquals(2, app.pref(SELECTED_LANG_POS, 0))
        assertEquals("fr", app.activity.resources.configuration.locales[0].language)
    }

    @Test fun onboardingPagesEndByStoringTheFlagAndOpeningTheAgreement() {
        app.launch().waitUntil("the language screen") { app.destination == R.id.afterSplashLanguage }
        app.navigate(R.id.onBoardingFragment)
        // The first two taps only turn pages; the flag must still be false and the destination
        // unchanged until the third tap leaves for the agreement.
        repeat(2) { click(R.id.onboardingNext) }
        assertEquals(R.id.onBoardingFragment, app.destination)
        assertFalse(app.pref(ONBOARDING_COMPLETED, false))
        click(R.id.onboardingNext)
        app.waitUntil("the agreement") { app.destination == R.id.EULAScreen }
        assertEquals(true, app.pref(ONBOARDING_COMPLETED, false))
    }

    @Test fun theAgreementNeedsTheBoxTickedThenStoresItAndAsksForPermissions() {
        app.prefs(EULA_ACCEPTED, false)
        app.launch().waitUntil("the language screen") { app.destination == R.id.afterSplashLanguage }
        app.navigate(R.id.EULAScreen)
        val button = app.activity.findViewById<View>(R.id.Btn_permission)
        // The button starts disabled and is enabled only by ticking the box, so the agreement
        // cannot be stored unticked.
        assertFalse(button.isEnabled)
        click(R.id.appCompatCheckBox)
        assertTrue(button.isEnabled)
        click(R.id.Btn_permission)
        app.waitUntil("the permissions screen") { app.destination == R.id.permissionFragment }
        assertEquals(true, app.pref(EULA_ACCEPTED, false))
    }

    @Test fun permissionsGrantedInSettingsLeadToTheTrendingTab() {
        app.launch().waitUntil("the language screen") { app.destination == R.id.afterSplashLanguage }
        app.navigate(R.id.permissionFragment)
        click(R.id.BtnGotoSettings)
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, shadowOf(app.activity).nextStartedActivity.action)
        // Returning from settings without any grant must leave the user on the permission screen.
        app.controller.pause().resume()
        app.idle(500)
        assertEquals(R.id.permissionFragment, app.destination)
        // Both the phone-state permission and the overlay permission must be granted before the
        // next resume moves on to Trending.
        shadowOf(app.activity.application).grantPermissions(Manifest.permission.READ_PHONE_STATE)
        ShadowSettings.setCanDrawOverlays(true)
        app.controller.pause().resume()
        app.waitUntil("the Trending tab") { app.destination == R.id.featuredFragment }
    }

    @Test fun theNextStartWithBothFlagsGoesStraightToTheTrendingTab() {
        app.prefs(ONBOARDING_COMPLETED, true); app.prefs(EULA_ACCEPTED, true)
        // With both flags stored, launch skips the language, onboarding and agreement screens.
        app.launch().waitUntil("the Trending tab") { app.destination == R.id.featuredFragment }
    }

    @Test fun theLanguageScreenFromSettingsStoresTheChoiceAndReturnsToTheTabs() {
        app.prefs(ONBOARDING_COMPLETED, true); app.prefs(EULA_ACCEPTED, true)
        app.prefs(SELECTED_LANG_CODE, "en"); app.prefs(SELECTED_LANG_POS, 0)
        app.launch().waitUntil("the Trending tab") { app.destination == R.id.featuredFragment }
        app.navigate(R.id.languageFragment)
        // Back from this screen returns straight to Trending without storing anything.
        click(R.id.back)
        assertEquals(R.id.featuredFragment, app.destination)
        // Left forward before its list is set up, the screen stays on the back stack without its view.
        val host = app.activity.supportFragmentManager.findFragmentById(R.id.nav_host_main)!!.childFragmentManager
        val crashes = mutableListOf<Throwable>()
        val handler = Thread.currentThread().uncaughtExceptionHandler
        // Collects uncaught exceptions instead of letting them end the test, so any crash raised
        // during the quick navigation below fails the assertion cleanly.
        Thread.currentThread().setUncaughtExceptionHandler { _, e -> crashes += e }
        // `executePendingTransactions` after each navigate moves the language screen onto the back
        // stack before its list is set up.
        for (to in listOf(R.id.languageFragment, R.id.settingFragment)) { app.navController.navigate(to); host.executePendingTransactions() }
        app.idle(500)
        // Restores the previous handler before asserting, so later tests are not affected.
        Thread.currentThread().uncaughtExceptionHandler = handler
        assertEquals(listOf<Throwable>(), crashes)
        // Popping back recreates the language screen's view from the back stack; the
        // `click(R.id.back)` that follows then has to work on it.
        app.navController.popBackStack()
        app.idle(500)
        click(R.id.back)
        app.navigate(R.id.languageFragment)
        val list = app.activity.findViewById<RecyclerView>(R.id.langListView)
        app.waitUntil("the language list") { list.childCount > 3 }
        // The fourth row, index 3, is expected to store "de" with position 3.
        list.getChildAt(3).performClick()
        click(R.id.done)
        app.waitUntil("the Trending tab") { app.destination == R.id.featuredFragment }
        assertEquals("de", app.pref(SELECTED_LANG_CODE, ""))
        assertEquals(3, app.pref(SELECTED_LANG_POS, 0))
    }
}
