/*
 * Robolectric tests drive the app through purchase restore at start, the discount offer, the
 * product list and a purchase that arrives by broadcast. FakePlay answers in place of Play's
 * billing client: a test puts it into Constants.billingClient and reads launched to see which
 * product flows began. backend posts JSON to the driver's test server, where record stores a
 * purchase for AppDriver.DEVICE_ID and later polls read what the app reported. start must run
 * first, since it creates app, and playSells must run before any screen that shows products.
 */
package com.example.ohmywall.purchase

import android.app.Activity
import android.content.Intent
import android.graphics.Paint
import android.view.View
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.recyclerview.widget.RecyclerView
import com.android.billingclient.api.*
import com.example.ohmywall.AppDriver
import com.example.ohmywall.R
import com.example.ohmywall.common.util.Constants
import com.example.ohmywall.common.util.Response
import com.example.ohmywall.presentation.activities.main.AdConfig
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.net.HttpURLConnection
import java.net.URL
import java.time.LocalDate
import java.time.format.DateTimeFormatter

/** Play's answers as the billing library hands them back (no Play Store here): products, OK acknowledgements, flows noted. */
class FakePlay(private vararg val skus: SkuDetails) : BillingClient() {
    /**
     * SKU ids of every flow started, in call order; a test that expects one purchase compares this
     * with a one-element list, so a second launch fails it.
     */
    val launched = ArrayList<String>()
    private val ok = BillingResult.newBuilder().setResponseCode(BillingResponseCode.OK).build()
    /**
     * Answers at once with the products of the queried type, keeping their order: with playSells'
     * products an "inapp" query gets the lifetime unlock and then the offer, and a "subs" query
     * gets only the weekly one.
     */
    override fun querySkuDetailsAsync(p: SkuDetailsParams, l: SkuDetailsResponseListener) =
        l.onSkuDetailsResponse(ok, skus.filter { it.type == p.skuType })
    override fun launchBillingFlow(a: Activity, p: BillingFlowParams): BillingResult {
        // Collects the sku of each product in the flow's params; the launch always reports OK and
        // opens no screen.
        launched += p.zze().map { (it as SkuDetails).sku } // the flow's SkuDetails
        return ok
    }
    /**
     * Acknowledgement succeeds at once, inside the call, with the shared OK result.
     */
    override fun acknowledgePurchase(p: AcknowledgePurchaseParams, l: AcknowledgePurchaseResponseListener) =
        l.onAcknowledgePurchaseResponse(ok)
    /**
     * Ready, connected and supporting every feature, so a caller that checks these goes on
     * although startConnection is never run.
     */
    override fun isReady() = true
    override fun getConnectionState() = ConnectionState.CONNECTED
    override fun isFeatureSupported(f: String) = ok
    override fun showInAppMessages(a: Activity, p: InAppMessageParams, l: InAppMessageResponseListener) = ok
    override fun endConnection() {}
    /**
     * Every call below throws NotImplementedError, so the tests' flows must reach Play only
     * through the methods above.
     */
    override fun consumeAsync(p: ConsumeParams, l: ConsumeResponseListener) = TODO()
    override fun launchPriceChangeConfirmationFlow(a: Activity, p: PriceChangeFlowParams, l: PriceChangeConfirmationListener) = TODO()
    override fun queryProductDetailsAsync(p: QueryProductDetailsParams, l: ProductDetailsResponseListener) = TODO()
    override fun queryPurchaseHistoryAsync(p: QueryPurchaseHistoryParams, l: PurchaseHistoryResponseListener) = TODO()
    override fun queryPurchaseHistoryAsync(t: String, l: PurchaseHistoryResponseListener) = TODO()
    override fun queryPurchasesAsync(p: QueryPurchasesParams, l: PurchasesResponseListener) = TODO()
    override fun queryPurchasesAsync(t: String, l: PurchasesResponseListener) = TODO()
    override fun startConnection(l: BillingClientStateListener) = TODO()
}

@RunWith(RobolectricTestRunner::class)
class PurchaseTest {
    /**
     * Set by start; every test calls it, since tearDown reads this and an unset lateinit throws.
     */
    private lateinit var app: AppDriver

    @After fun tearDown() = app.close()

    /**
     * before runs after the driver exists but before launch, so backend records made there are in
     * place when the app starts up; the first test records nature_unlock this way.
     */
    private fun start(before: () -> Unit = {}) {
        app = AppDriver()
        before()
        app.launch()
        app.waitUntil("the language screen") { app.destination == R.id.afterSplashLanguage }
    }

    /**
     * Always POSTs, even for a path that carries a query string, and returns the body as text;
     * HttpURLConnection throws on an error status, so a failed backend call fails the test.
     */
    private fun backend(path: String, body: String = "") = (URL(app.server.baseUrl() + path).openConnection() as HttpURLConnection).run {
        requestMethod = "POST"; doOutput = true; setRequestProperty("Content-Type", "application/json")
        outputStream.write(body.toByteArray()); inputStream.reader().readText()
    }
    private fun record(product: String) = backend("addProduct", """{"product_id":"$product","transaction_id":"t","device_id":"${AppDriver.DEVICE_ID}"}""")

    /** Play answers the app's own product query with three products, the offer last. */
    private fun playSells(): FakePlay {
        // Titles carry an app-name suffix in parentheses; the assertions expect screens to show
        // them without it, as "Weekly Premium".
        fun sku(id: String, type: String, title: String, price: String) =
            SkuDetails("""{"productId":"$id","type":"$type","title":"$title (OMW - Live Wallpaper 4k HD)","price":"$price"}""")
        val play = FakePlay(sku("unlock_weekly_premium", "subs", "Weekly Premium", "$1.99"),
            sku("unlock_premium_lifetime", "inapp", "Unlock All App", "$9.99"),
            sku("discount_offer", "inapp", "Lifetime Gift Offer", "$4.99"))
        // Replaced before the query so that the query reaches FakePlay.
        Constants.billingClient = play
        app.activity.queryProducts()
        return play
    }

    private fun view(id: Int) = app.activity.findViewById<View>(id)
    private fun text(id: Int) = app.activity.findViewById<TextView>(id).text.toString()
    /**
     * Idles 300 ms after the click so navigation and posted work finish before the next check.
     */
    private fun click(id: Int) { view(id).performClick(); app.idle(300) }

    @Test fun aPurchaseRecordedAtTheBackendIsRestoredAtStartAndUnlocksOnlyItsCategory() {
        start { record("nature_unlock") }
        // The restore at start yields exactly the one recorded product, which makes the user paid
        // but unlocks only its own pack.
        assertEquals(listOf("nature_unlock"), Constants.purchasedProducts)
        assertTrue(AdConfig.isPaidUser() && Constants.isEliteCategoryPurchased("Nature Pack"))
        assertFalse(Constants.isEliteCategoryPurchased("Space Pack") || Constants.isAllAppPurchased())
        app.navigate(R.id.settingFragment)
        app.idle(500)
        click(R.id.cancel)
        assertEquals("com.android.vending", shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity.`package`)
    }

    @Test fun unpaidByDefaultSettingsLeadToTheOfferWhichCountsDownAndBuys() {
        start()
        // Waits for the restore to answer so the unpaid checks see its final result, not the state
        // before it.
        app.waitUntil("the restore answered") { app.activity.mainViewModel.productsState.value is Response.Success }
        assertFalse(AdConfig.isPaidUser || Constants.isAllAppPurchased() || Constants.isEliteCategoryPurchased("Nature Pack"))
        val play = playSells()
        // What the remote config's inappOffer JSON sets.
        Constants.discountOfferEnabled = true
        Constants.discountTittle = "Winter Sale"; Constants.discountSubTittle = "Everything, for good"
        // An expiry three days ahead, in day-month-year form, keeps the offer live with time left
        // on its countdown.
        Constants.discountExpiryDate = LocalDate.now().plusDays(3).format(DateTimeFormatter.ofPattern("dd-MM-yyyy"))
        app.navigate(R.id.settingFragment)
        app.idle(500)
        assertEquals(View.GONE, view(R.id.storeOptions).visibility)
        click(R.id.OfferBanner)
        assertEquals(R.id.discountFragment, app.destination)
        // The offer title shows without its suffix, the offer price comes from discount_offer and
        // the struck-through old price from the lifetime unlock.
        assertEquals(listOf("Winter Sale", "Everything, for good", "Lifetime Gift Offer", "$4.99", "$9.99"),
            listOf(R.id.TittleDiscount, R.id.SubTittleDiscount, R.id.OfferTittle, R.id.priceOffer, R.id.discount).map(::text))
        assertTrue(app.activity.findViewById<TextView>(R.id.discount).paintFlags and Paint.STRIKE_THRU_TEXT_FLAG != 0)
        // The seconds label must change within one idle second, showing that the countdown ticks.
        val secs = text(R.id.secs)
        app.idle(1000)
        assertNotEquals(secs, text(R.id.secs))
        click(R.id.DiscountPayment)
        assertEquals(listOf("discount_offer"), play.launched)
        click(R.id.Close)
        assertEquals(R.id.settingFragment, app.destination)
    }

    /**
     * A tall screen lets the RecyclerView lay out all three rows; childCount counts only laid-out
     * rows.
     */
    @Test @Config(qualifiers = "h900dp")
    fun thePurchaseScreenListsPlaysProductsBuysTheChosenOneRestoresAndLinks() {
        start()
        val play = playSells()
        app.navigate(R.id.featuredInAppFragment, bundleOf("Sub" to "Nature Pack", "from" to "Elite"))
        app.idle(500)
        val list = app.activity.findViewById<RecyclerView>(R.id.recyclerView)
        assertEquals(listOf("Weekly Premium", "Unlock All App", "Lifetime Gift Offer"),
            (0 until list.childCount).map { list.getChildAt(it).findViewById<TextView>(R.id.productName).text.toString() })
        // Row 1 is Unlock All App, so paying launches unlock_premium_lifetime.
        list.getChildAt(1).performClick()
        click(R.id.proceedToPayment)
        assertEquals(listOf("unlock_premium_lifetime"), play.launched)
        // nextStartedActivity takes the oldest started intent off the queue, so each link is
        // checked against its own intent.
        val started = shadowOf(RuntimeEnvironment.getApplication())
        click(R.id.PrivacyPolicy)
        assertEquals(Constants.privacyPolicy, started.nextStartedActivity.dataString)
        click(R.id.termsOfService)
        assertEquals(Constants.tos, started.nextStartedActivity.dataString)
        // The purchase is recorded only now, so only the restore button's fetch can find it.
        record("unlock_premium_lifetime")
        click(R.id.RestoreBtn)
        app.waitUntil("the purchase restored") { Constants.isAllAppPurchased() }
        assertTrue(AdConfig.isPaidUser)
        click(R.id.Back)
        assertEquals(R.id.afterSplashLanguage, app.destination)
    }

    @Test fun anAcknowledgedPurchaseUnlocksTheAppAndIsReportedToTheBackend() {
        start()
        Constants.billingClient = FakePlay()
        // Play's billing activity hands a purchase to the billing library by this broadcast; the library calls the app's listener.
        app.activity.sendBroadcast(Intent("com.android.vending.billing.PURCHASES_UPDATED").putExtra("RESPONSE_CODE", 0)
            .putExtra("INAPP_PURCHASE_DATA", """{"productId":"discount_offer","purchaseToken":"token-7","purchaseState":0,"acknowledged":false}""")
            .putExtra("INAPP_DATA_SIGNATURE", "signature"))
        // Polls the backend until it holds exactly the one reported purchase for this device.
        app.waitUntil("the purchase reported") { backend("getProductByDeviceId?device_id=${AppDriver.DEVICE_ID}") == """[{"product_id":"discount_offer"}]""" }
        assertTrue(AdConfig.isPaidUser && Constants.isAllAppPurchased())
    }
}
