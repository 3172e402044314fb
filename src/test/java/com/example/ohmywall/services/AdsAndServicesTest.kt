/*
 * Robolectric tests reach the app's side services: a push message turned into a posted
 * notification, the after-call view opening the app, AppLovin interstitial and rewarded ads
 * through the stub SDK, the ad click counter, the AdMob helper's show threshold and the consent
 * step at splash. JUnit makes a new instance per test, so each test gets its own driver and event
 * list, and tearDown closes the driver even in tests that never launch it. listener() writes each
 * ad callback into events, so a test checks the callbacks' exact order.
 */
package com.example.ohmywall.services

import android.app.Activity
import android.app.Notification
import android.app.NotificationManager
import android.content.Intent
import android.os.Bundle
import com.applovin.mediation.MaxAd
import com.applovin.mediation.MaxAdListener
import com.applovin.mediation.MaxError
import com.applovin.mediation.MaxReward
import com.applovin.mediation.MaxRewardedAdListener
import com.calldorado.Calldorado
import com.example.adslibrary.data.admob.AdSettingManagerImpl
import com.example.adslibrary.data.admob.InterstitialAdsManagerImpl
import com.example.ohmywall.AppDriver
import com.example.ohmywall.R
import com.example.ohmywall.ads.data.applovin.AdClickCounter
import com.example.ohmywall.ads.data.applovin.MaxInterstitialAds
import com.example.ohmywall.ads.data.applovin.MaxRewardAds
import com.example.ohmywall.presentation.activities.main.AppConfigProvider
import com.example.ohmywall.presentation.activities.main.MainActivity
import com.example.ohmywall.presentation.services.MyFirebaseMessagingService
import com.google.android.gms.ads.AdError
import com.google.android.ump.FormError
import com.google.android.ump.UserMessagingPlatform
import com.google.firebase.messaging.RemoteMessage
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class AdsAndServicesTest {
    private val app = AppDriver()
    private val events = mutableListOf<String>()

    @After fun tearDown() = app.close()

    /**
     * One object serves both ad kinds, since the rewarded interface extends the plain one; both
     * failure callbacks record "failed", so any failure breaks the expected list.
     */
    private fun listener() = object : MaxRewardedAdListener {
        override fun onAdLoaded(ad: MaxAd) {}
        override fun onAdDisplayed(ad: MaxAd) { events += "displayed" }
        override fun onAdHidden(ad: MaxAd) { events += "hidden" }
        override fun onAdClicked(ad: MaxAd) {}
        override fun onAdLoadFailed(unit: String, error: MaxError) { events += "failed" }
        override fun onAdDisplayFailed(ad: MaxAd, error: MaxError) { events += "failed" }
        override fun onUserRewarded(ad: MaxAd, reward: MaxReward) { events += "rewarded" }
    }

    @Test fun aPushMessagePostsTheNotificationTheCodeBuilds() {
        // The assertions expect the posted title to come from the data field title, not from
        // gcm.n.title.
        val message = RemoteMessage(Bundle().apply {
            putString("gcm.n.e", "1"); putString("gcm.n.title", "New wallpapers")
            putString("title", "Fresh picks"); putString("body", "Ten new wallpapers")
            // Swaps the API path of the server URL for an image path, so the picture comes from
            // the same local server.
            putString("imageUrl", app.server.baseUrl().replace("api/app/", "media/featured/101.png"))
        })
        // setupService creates the service and runs its onCreate before the message is handed over
        // directly.
        Robolectric.setupService(MyFirebaseMessagingService::class.java).onMessageReceived(message)
        val manager = RuntimeEnvironment.getApplication().getSystemService(NotificationManager::class.java)
        // The notification must be posted under id 0.
        val posted = shadowOf(manager).getNotification(0)
        assertEquals("01101", posted.channelId)
        assertEquals("Fresh picks", posted.extras.getString(Notification.EXTRA_TITLE))
        assertEquals("Ten new wallpapers", posted.extras.getCharSequence(Notification.EXTRA_TEXT))
        // A picture in the extras shows that the image was fetched and attached.
        assertNotNull(posted.extras.get(Notification.EXTRA_PICTURE))
    }

    @Test fun theAfterCallViewOpensTheApp() {
        val view = Calldorado.getAftercallCustomView()
        view.setAftercall(true)
        view.rootView.performClick()
        val started = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        assertEquals(MainActivity::class.java.name, started.component?.className)
        // The flags are compared whole, so any further flag fails the check.
        assertEquals(Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK, started.flags)
    }

    @Test fun interstitialAndRewardedAdsReachTheStepAfterTheAd() {
        app.launch().idle(6_000) // remote config's 4 s fallback starts AppLovin, which preloads the ads
        MaxInterstitialAds.showInterstitialAd(app.activity, listener())
        app.idle(500)
        // An interstitial gives no reward: only displayed, then hidden.
        assertEquals(listOf("displayed", "hidden"), events)
        events.clear()
        MaxRewardAds.showAd(listener())
        app.idle(500)
        // The reward must arrive between displayed and hidden.
        assertEquals(listOf("displayed", "rewarded", "hidden"), events)
    }

    @Test fun theAdClickCounterAsksForAnAdEverySecondClick() {
        // Resets first so the count starts from a known value, whatever ran before.
        AdClickCounter.reset()
        AdClickCounter.increment()
        assertFalse(AdClickCounter.shouldShowAd())
        AdClickCounter.increment()
        assertTrue(AdClickCounter.shouldShowAd())
        // Asking again right after a yes gives no, so a yes uses up the due ad.
        assertFalse(AdClickCounter.shouldShowAd())
    }

    @Test fun theAdmobHelperLibraryLoadsAndShowsAnInterstitialOnItsThreshold() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        AdSettingManagerImpl.isInterstitialAdsEnabled = true
        InterstitialAdsManagerImpl.init(AppConfigProvider)
        InterstitialAdsManagerImpl.loadInterstitialAd(activity)
        app.idle(200)
        val shown = mutableListOf<String>()
        val listener = object : InterstitialAdsManagerImpl.InterstitialAdListener {
            override fun onAdClicked() {}
            override fun onAdImpression() {}
            override fun onAdShowedFullScreenContent() { shown += "shown" }
            override fun onAdDismissedFullScreenContent() { shown += "dismissed" }
            override fun onAdFailedToShowFullScreenContent(adError: AdError) {}
        }
        // Idles after each show so its posted callbacks arrive before the next call.
        repeat(3) { InterstitialAdsManagerImpl.showInterstitialAd(activity, listener); app.idle(200) }
        // Below the threshold a call only reports dismissed, so the caller goes on without an ad;
        // the third call shows one, giving dismissed, dismissed, shown, dismissed.
        assertEquals(listOf("dismissed", "dismissed", "shown", "dismissed"), shown)
        // Turned back off because the flag is shared state.
        AdSettingManagerImpl.isInterstitialAdsEnabled = false
    }

    @Test fun aConsentErrorStillLetsTheSplashGoOn() {
        val consent = UserMessagingPlatform.getConsentInformation(RuntimeEnvironment.getApplication())
        consent.setCanRequestAds(false)
        consent.setFormError(FormError(1, "no form"))
        // The wait is the check: a form error with ads not allowed must not stop the splash.
        app.launch().waitUntil("the language screen") { app.destination == R.id.afterSplashLanguage }
    }

    @Test fun consentGatheredLetsTheSplashGoOn() {
        UserMessagingPlatform.getConsentInformation(RuntimeEnvironment.getApplication()).setCanRequestAds(false)
        app.launch().waitUntil("the language screen") { app.destination == R.id.afterSplashLanguage }
    }
}
