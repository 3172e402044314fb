package com.example.ohmywall.onboarding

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

@RunWith(RobolectricTestRunner::class)
class FirstRunTest {
    private val app = AppDriver()

    @After fun tearDown() = app.close()

    private fun click(id: Int) {
        app.activity.findViewById<View>(id).performClick()
        app.idle(500)
    }

    @Test fun languageDoneStoresTheChoiceAndGoesOnToOnboarding() {
        app.prefs(SELECTED_LANG_CODE, ""); app.prefs(SELECTED_LANG_POS, 0)
        app.launch().waitUntil("the language screen") { app.destination == R.id.afterSplashLanguage }
        val list = app.activity.findViewById<RecyclerView>(R.id.langListViewAS)
        app.waitUntil("the language list") { list.childCount > 3 }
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
        assertFalse(button.isEnabled)
        click(R.id.appCompatCheckBox)
        assertTrue(button.isEnabled)
        click(R.id.Btn_permission)
        app.waitUntil("the permissions screen") { app.destination == R.id.permissionFragment }
        assertEquals(true, app.pref(EULA_ACCEPTED, false))
    }
}
