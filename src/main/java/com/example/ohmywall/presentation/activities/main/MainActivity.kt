/*
 * Hosts the main wallpaper screen and ties together catalog loading, remote configuration, ads and
 * Play Billing. onCreate starts the view model's catalog and purchase requests and attaches
 * collectors to their result flows. It then fetches remote config, and either the fetch result or
 * a 4-second fallback runs setEvents, which applies the saved theme and builds the bottom
 * navigation, plus AppLovin setup. Billing runs in parallel: connect, load product details into
 * Constants.inAppProducts and SkuDetailsStorage, then find existing purchases and acknowledge
 * them. Results are shared through the Constants and AdConfig singletons, mainly purchasedProducts
 * and paidUser. setEvents relies on binding being inflated and selectedTheme already read, so that
 * order is kept.
 */
package com.example.ohmywall.presentation.activities.main

import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Color
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.provider.Settings
import android.util.Log
import android.view.Menu
import android.view.Window
import android.view.WindowInsetsController
import androidx.activity.OnBackPressedCallback
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatDelegate
import androidx.core.content.ContextCompat
import androidx.core.view.WindowCompat
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.ui.setupWithNavController
import com.android.billingclient.api.AcknowledgePurchaseParams
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClient.BillingResponseCode
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.SkuDetails
import com.android.billingclient.api.SkuDetailsParams
import com.applovin.sdk.AppLovinSdk
import com.applovin.sdk.AppLovinSdkInitializationConfiguration
import com.applovin.sdk.AppLovinTermsAndPrivacyPolicyFlowSettings
import com.example.ohmywall.R
import com.example.ohmywall.ads.data.applovin.AdClickCounter
import com.example.ohmywall.ads.data.applovin.MaxInterstitialAds
import com.example.ohmywall.ads.data.applovin.MaxNativeAds
import com.example.ohmywall.ads.data.applovin.MaxRewardAds
import com.example.ohmywall.common.datastore.PreferenceDataStoreKeysConstants
import com.example.ohmywall.common.datastore.UserPreferencesDataStoreHelper
import com.example.ohmywall.common.util.Constants
import com.example.ohmywall.common.util.Response
import com.example.ohmywall.databinding.ActivityMainBinding
import com.example.ohmywall.presentation.activities.billing.ProductModel
import com.example.ohmywall.presentation.activities.billing.SkuDetailsStorage
import com.example.ohmywall.presentation.activities.billing.Store
import com.example.ohmywall.presentation.activities.utils.LogEvents
import com.google.firebase.Firebase
import com.google.firebase.remoteconfig.ktx.remoteConfigSettings
import com.google.firebase.remoteconfig.remoteConfig
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.flow.first
import org.json.JSONException
import org.json.JSONObject

/**
 * Hilt injects into this activity, but the two view models are still obtained through
 * ViewModelProvider in onCreate rather than by injection.
 */
@AndroidEntryPoint
class MainActivity : Hilt_MainActivity() {
    internal lateinit var mainViewModel: MainActivityViewModel
    internal lateinit var binding: ActivityMainBinding
    /**
     * Created in attachBaseContext, which runs before onCreate, so it is ready when initObserver
     * reads the theme and language from it.
     */
    private lateinit var preferenceDataStoreHelper: UserPreferencesDataStoreHelper

    /**
     * Filled synchronously in initObserver from the stored theme, defaulting to "Light". setEvents
     * reads it to choose the night mode, so it must be set before remote config can answer.
     */
    private var selectedTheme = ""
    /**
     * Request code passed with the overlay-settings intent started from the prompt dialog.
     */
    private val REQUEST_OVERLAY = 10001
    /**
     * Counts answers to the overlay prompt, from either button. The prompt is offered only while
     * this is below 2, and the count starts again at zero with each new activity instance.
     */
    private var overlayPromptCount = 0

    private var _navController: NavController? = null
    /**
     * Non-null view of _navController. Only setEvents assigns it, after finding the
     * NavHostFragment, so any use before that throws. That covers a back press or a tab tap
     * arriving earlier.
     */
    private val navController get() = _navController!!
    private lateinit var billingViewModel: SharedBillingViewModel

    /**
     * The stored language code has to be known before super.attachBaseContext, so it is read with
     * runBlocking rather than collected later. An empty code, which is also the default here,
     * keeps the device locale. Any other code wraps the base context through Constants.setLocale.
     */
    override fun attachBaseContext(newBase: Context) {
        preferenceDataStoreHelper = UserPreferencesDataStoreHelper(newBase)
        val lang = runBlocking {
            preferenceDataStoreHelper.getPreference(
                PreferenceDataStoreKeysConstants.SELECTED_LANG_CODE, ""
            ).first()
        }
        if (lang.isNotEmpty()) {
            super.attachBaseContext(Constants.setLocale(newBase, lang))
        } else {
            super.attachBaseContext(newBase)
        }
    }

    /**
     * Returns the Settings.Secure ANDROID_ID. It is used as the key when fetching this device's
     * purchased products and in the acknowledgement log.
     */
    fun getDeviceId(context: Context): String {
        return Settings.Secure.getString(context.contentResolver, Settings.Secure.ANDROID_ID)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_main)
        // A transparent status bar, combined with not fitting system windows, lets the layout draw
        // behind the system bars; disableEdgeToEdge undoes the second part.
        window.statusBarColor = Color.TRANSPARENT
        WindowCompat.setDecorFitsSystemWindows(window, false)
        mainViewModel = ViewModelProvider(this)[MainActivityViewModel::class.java]
        billingViewModel = ViewModelProvider(this)[SharedBillingViewModel::class.java]

        // These requests run one after another in a single lifecycle-bound coroutine.
        // initObserver, called right after, attaches the collectors for the view model's response
        // flows.
        lifecycleScope.launch {
            mainViewModel.getLiveCategories()
            mainViewModel.getLiveWallpapers()
            mainViewModel.getFeaturedCategories()
            mainViewModel.getFeaturedWallpapers()
            mainViewModel.getArtisticWallpapers()
            mainViewModel.getEliteCategories()
            mainViewModel.getEliteWallpapers()
            mainViewModel.getPopularWallpaper()
            mainViewModel.fetchPurchasedProducts(getDeviceId(this@MainActivity))
        }

        // initObserver has to come before initRemoteConfig. A fetch that fails fast calls
        // setEvents, which reads selectedTheme, and initObserver fills that synchronously.
        initObserver()
        initRemoteConfig()

        setUpBilling()

    }

    /**
     * Builds a fresh BillingClient and stores it in Constants.billingClient, so every billing call
     * in this class uses the most recently built client. The purchase listener forwards only OK
     * results that have a non-null list; cancelled or failed flows end there. A successful
     * connection triggers product and purchase queries. A disconnection calls this method again,
     * which builds and connects yet another client and then repeats both queries.
     */
    private fun setUpBilling() {
        Constants.billingClient = BillingClient.newBuilder(this)
            .setListener { billingResult, purchases ->
                if (billingResult.responseCode == BillingResponseCode.OK && purchases != null) {
                    for (purchase in purchases) {
                        handlePurchase(purchase)
                    }
                }
            }
            .enablePendingPurchases()
            .build()

        Constants.billingClient.startConnection(object : BillingClientStateListener {
            override fun onBillingSetupFinished(billingResult: BillingResult) {
                if (billingResult.responseCode == BillingResponseCode.OK) {
                    queryProducts()
                    queryPurchases()
                }
            }

            override fun onBillingServiceDisconnected() {
                setUpBilling()
            }
        })
    }

    /**
     * Two independent async queries, one for one-time products ("inapp") and one for subscriptions
     * ("subs"). Both feed processExistingPurchases in whichever order they finish, and a failed
     * response code skips that batch silently.
     */
    private fun queryPurchases() {
        Constants.billingClient.queryPurchasesAsync(
            "inapp"
        ) { billingResult, purchases ->
            if (billingResult.responseCode == BillingResponseCode.OK) {
                processExistingPurchases(purchases)
            }
        }

        Constants.billingClient.queryPurchasesAsync(
            "subs"
        ) { billingResult, purchases ->
            if (billingResult.responseCode == BillingResponseCode.OK) {
                processExistingPurchases(purchases)
            }
        }
    }
    /**
     * Only purchases in the PURCHASED state count; pending ones are logged and skipped.
     * Unacknowledged purchases are sent for acknowledgement, but their product IDs are recorded
     * and paidUser is set right away, without waiting for that acknowledgement to succeed.
     */
    private fun processExistingPurchases(purchases: List<Purchase>) {
        for (purchase in purchases) {
            Log.d("Billing", "Existing purchase found: ${purchase.products}")
            if (purchase.purchaseState == Purchase.PurchaseState.PURCHASED) {
                if (!purchase.isAcknowledged) {
                    acknowledgePurchase(purchase)
                }
                for (productId in purchase.products) {
                    Constants.purchasedProducts.add(productId)
                    AdConfig.paidUser = true
                }
            }
        }
    }
    /**
     * Sends the same combined ID list twice: once typed SUBS, labelled "SUBS", and once typed
     * INAPP, labelled "INAPP". Every returned item is appended to Constants.inAppProducts and
     * stored in SkuDetailsStorage under its SKU. The two callbacks are independent, so the list's
     * order depends on which query answers first. Because items are appended, each reconnect that
     * calls this again adds the returned items again.
     */
    fun queryProducts() {
        //For Subscription
        val subsProductQueryList = Store.SUBSCRIPTION_IDS + Store.PRODUCT_IDS

        val params = SkuDetailsParams.newBuilder()
            .setSkusList(subsProductQueryList)
            .setType(BillingClient.SkuType.SUBS)
            .build()
        Constants.billingClient.querySkuDetailsAsync(
            params
        ) { billingResult: BillingResult, skuDetailsList: List<SkuDetails?>? ->
            if (billingResult.responseCode == BillingResponseCode.OK && skuDetailsList != null) {
                for (skuDetails in skuDetailsList) {
                    Constants.inAppProducts.add(
                        ProductModel(
                            skuDetails!!.sku,
                            skuDetails.title,
                            skuDetails.price,
                            "SUBS",
                            getDuration(skuDetails)
                        )
                    )
                    SkuDetailsStorage.skuDetailsMap.put(skuDetails.sku, skuDetails)
                    Log.d("Billing", "Subs List: $skuDetails")
                }
            }
        }

        //For InApp Purchase
        val inAppProductQueryList = Store.SUBSCRIPTION_IDS + Store.PRODUCT_IDS

        val inAppParams = SkuDetailsParams.newBuilder()
            .setSkusList(inAppProductQueryList)
            .setType(BillingClient.SkuType.INAPP)
            .build()
        Constants.billingClient.querySkuDetailsAsync(
            inAppParams
        ) { billingResult: BillingResult, skuDetailsList: List<SkuDetails?>? ->
            if (billingResult.responseCode == BillingResponseCode.OK && skuDetailsList != null) {
                for (skuDetails in skuDetailsList) {
                    Constants.inAppProducts.add(
                        ProductModel(
                            skuDetails!!.sku,
                            skuDetails.title,
                            skuDetails.price,
                            "INAPP",
                            getDuration(skuDetails)
                        )
                    )
                    SkuDetailsStorage.skuDetailsMap.put(skuDetails.sku, skuDetails)
                    Log.d("Billing", "InApp List: $skuDetails")
                }
            }
        }
    }
    /**
     * Only starts the Play purchase screen. The outcome comes back later through the listener set
     * in setUpBilling, then handlePurchase. Here, only a failure to launch the flow is reported,
     * and that goes to standard output.
     */
    fun launchPurchase(skuDetails: SkuDetails, from: String) {
        val params = BillingFlowParams.newBuilder()
            .setSkuDetails(skuDetails)
            .build()
        val billingResult = Constants.billingClient.launchBillingFlow(this, params)
        if (billingResult.responseCode != BillingResponseCode.OK) {
            println("Error launching billing flow: ${billingResult.debugMessage}")
        }
    }
    /**
     * Receives each purchase from the billing listener. Only a PURCHASED purchase that is not yet
     * acknowledged goes on. For a new purchase, acknowledgePurchase is where product IDs and paid
     * status are recorded, so nothing is recorded here.
     */
    private fun handlePurchase(purchase: Purchase) {
        if (purchase.purchaseState == Purchase.PurchaseState.PURCHASED) {
            if (!purchase.isAcknowledged) {
                acknowledgePurchase(purchase)
            } else
                Log.d("Billing", "handlePurchase: Purchase already acknowledged: $purchase.")
        }
    }
    /**
     * Acknowledges by purchase token; the outcome arrives asynchronously. On OK it records the
     * product IDs, signals the shared billing view model, marks the user paid, reports the
     * purchase to the main view model and starts logging its purchase state. postValue is used so
     * the signal can come from the billing callback thread. On any other code it only logs, so
     * paid status is not set on this path.
     */
    private fun acknowledgePurchase(purchase: Purchase) {
        Log.d("Billing", "acknowledgePurchase: ProductPurchased: " + purchase.products.firstOrNull())
        val params = AcknowledgePurchaseParams.newBuilder()
            .setPurchaseToken(purchase.purchaseToken)
            .build()
        Constants.billingClient.acknowledgePurchase(params) { billingResult ->
            if (billingResult.responseCode == BillingResponseCode.OK) {
                Log.d("Billing", "acknowledgePurchase: Purchase acknowledged: ${purchase.products}")

                Constants.purchasedProducts.addAll(purchase.products)
                billingViewModel.purchaseAcknowledged.postValue(true)
                AdConfig.paidUser = true

                // Runs in lifecycleScope, so it is cancelled if the activity is destroyed before
                // it completes.
                lifecycleScope.launch {
                    postPurchaseToViewModel(this@MainActivity, purchase)
                }
                // Each successful acknowledgement launches one more collector on purchaseState,
                // and each lasts as long as the activity.
                getResponse()
                Log.d("APIResponse", "acknowledgePurchase: Purchase acknowledged\n Deviceid: ${getDeviceId(this)}\nid:${purchase.products}")

            } else {
                Log.e(
                    "Billing",
                    "Error acknowledging purchase: ${billingResult.debugMessage}"
                )
            }
        }
    }

    /**
     * The fetch may take up to 10 seconds, and a fetched result is reused for an hour before the
     * network is asked again. The XML defaults supply values when nothing has been fetched.
     */
    private fun initRemoteConfig() {
        val remoteConfig = Firebase.remoteConfig
        val configSettings = remoteConfigSettings {
            fetchTimeoutInSeconds = 10
            minimumFetchIntervalInSeconds = 3600
        }
        remoteConfig.setConfigSettingsAsync(configSettings)
        remoteConfig.setDefaultsAsync(R.xml.remote_config_defaults)

        // Shared between the timeout runnable and the completion listener so that only the first
        // to run applies configuration; the other returns. Both run on the main looper, because
        // the listener is registered with this activity, so a plain var is enough.
        var hasHandledResponse = false

        // Fall back to the defaults if the fetch hasn't answered in time
        val handler = Handler(Looper.getMainLooper())
        // After 4 seconds without a result, setEvents and initAppLovinSDK run with whatever
        // Constants and AdConfig already hold. A fetch that completes later is then ignored, so
        // its values are not copied into those objects during this launch.
        handler.postDelayed({
            if (!hasHandledResponse) {
                Log.w("Remote", "Timeout reached - using fallback")
                setEvents()
                initAppLovinSDK()
                hasHandledResponse = true
            }
        }, 4000)

        remoteConfig.fetchAndActivate().addOnCompleteListener(this) { task ->
            if (hasHandledResponse) return@addOnCompleteListener
            hasHandledResponse = true

            if (task.isSuccessful) {
                // Raw strings for the tab list, the ad IDs, the app links and the offer. The first
                // three are parsed below; the JSON ones are read inside try blocks.
                val tabs = remoteConfig.getString("tablistAndroid_2")
                val adConfigJson = remoteConfig.getString("adIds")
                val appInfoJson = remoteConfig.getString("app_info")
                val inAppOffer = remoteConfig.getString("inappOffer")


                Log.d("Remote", "tabs: $tabs")
                Log.d("Remote", "adConfigJson: $adConfigJson")
                Log.d("Remote", "appInfoJson: $appInfoJson")
                Log.d("Remote", "inAppOffer: $inAppOffer")

                // Fields are assigned in order, and a missing key throws. For example, if
                // "expiryDate" is absent, enable, title and subtitle are already updated while
                // expiry and discount keep their previous values. Text that is not JSON leaves all
                // five unchanged.
                try {
                    val offerObj = JSONObject(inAppOffer)
                    Constants.discountOfferEnabled = offerObj.getBoolean("enable")
                    Constants.discountTittle = offerObj.getString("title")
                    Constants.discountSubTittle = offerObj.getString("subtitle")
                    Constants.discountExpiryDate = offerObj.getString("expiryDate")
                    Constants.discountPercentage = offerObj.getString("discount")
                } catch (e: Exception) {
                    Log.e("RemoteConfig", "Offer Parse ERROR: ${e.message}")
                }

                parseRemoteConfigData(appInfoJson)

                // Quotes are stripped, then the text is split on commas and trimmed. For example,
                // the text "Trending", "Live" ,Elite gives [Trending, Live, Elite]. An empty
                // string gives a single empty entry, which setEvents turns into no tabs.
                val parsedTabs =
                    tabs.replace("\"", "").split(",").map { it.trim() }.toTypedArray()
                AdConfig.tabPositions = parsedTabs

                // Every ID is read with getString, so one missing key stops the rest. For example,
                // a missing "applovinAndroidInitId" leaves that ID and the two after it unchanged.
                // It also skips initAppLovinSDK on this path, while setEvents below still runs.
                try {
                    val adJson = JSONObject(adConfigJson)
                    AdConfig.admob_Banner =
                        adJson.getString("androidBannerId")
                    AdConfig.admob_Interstitial =
                        adJson.getString("androidIntId")
                    AdConfig.admob_Native =
                        adJson.getString("androidNativeId")
                    AdConfig.admob_Reward =
                        adJson.getString("androidrewardedId")
                    AdConfig.max_SDKKey =
                        adJson.getString("applovinSDkKey")
                    AdConfig.max_RewardAdId =
                        adJson.getString("applovinAndroidRewardedId")
                    AdConfig.max_BannerAdId =
                        adJson.getString("applovinAndroidBannerId")
                    AdConfig.max_InterstitialAdId =
                        adJson.getString("applovinAndroidInitId")
                    AdConfig.max_NativeManualAdId =
                        adJson.getString("applovinAndroidNativeManualId")
                    AdConfig.max_NativeMediumAdId =
                        adJson.getString("applovinAndroidNativeMediumId")
                    AdConfig.max_NativeSmallAdId =
                        adJson.getString("applovinAndroidNativeSmallId")
                    initAppLovinSDK()
                } catch (e: Exception) {
                    Log.e("RemoteConfig", "Ad Parse ERROR: ${e.message}")
                }

                // Runs on every successful fetch, even when either JSON block failed to parse, so
                // the navigation is always built.
                setEvents()

            } else {
                // On a failed fetch, the same two steps run as on the timeout, using prior values.
                Log.e("Remote", "RemoteConfig failed: ${task.exception?.message}")
                setEvents()
                initAppLovinSDK()
            }
        }
    }


    /**
     * Builds the init configuration from AdConfig.max_SDKKey with MAX mediation. The terms and
     * privacy flow is enabled with Constants.privacyPolicy before initialize is called.
     * Interstitial, native and reward loading waits for the initialization callback. The click
     * counter is reset immediately, without waiting for it.
     */
    private fun initAppLovinSDK() {
        val initConfig: AppLovinSdkInitializationConfiguration = AppLovinSdkInitializationConfiguration.builder(
            AdConfig.max_SDKKey,
            this
        )
            .setMediationProvider("max")
            .build()

        val privacySettings: AppLovinTermsAndPrivacyPolicyFlowSettings = AppLovinSdk.getInstance(this).getSettings().getTermsAndPrivacyPolicyFlowSettings()
        privacySettings.setEnabled(true)
        privacySettings.setPrivacyPolicyUri(Uri.parse(Constants.privacyPolicy))

        AppLovinSdk.getInstance(this).initialize(initConfig) { _ ->
            MaxInterstitialAds.preloadInterstitials(this)
            MaxNativeAds.load(this)
            MaxRewardAds.initialize(
                this,
                AdConfig.max_RewardAdId
            )
        }
        AdClickCounter.reset()
    }

    /**
     * optString turns a missing key into an empty string, and that empty string still overwrites
     * the previous Constants value. Only text that fails to parse as JSON, which is caught here,
     * leaves all eight fields untouched.
     */
    private fun parseRemoteConfigData(jsonString: String) {
        try {
            val jsonObject = JSONObject(jsonString)
            val privacyUrl = jsonObject.optString("privacy_url", "")
            val tosUrl = jsonObject.optString("tos_url", "")
            val supportMail = jsonObject.optString("support_mail", "")
            val thread = jsonObject.optString("thread", "")
            val pinterest = jsonObject.optString("pinterest", "")
            val instagram = jsonObject.optString("instagram", "")
            val tiktok = jsonObject.optString("tiktok", "")
            val twitter = jsonObject.optString("twitter", "")

            Constants.privacyPolicy = privacyUrl
            Constants.tos = tosUrl
            Constants.support = supportMail
            Constants.thread = thread
            Constants.pintrest = pinterest
            Constants.insta = instagram
            Constants.tiktok = tiktok
            Constants.twitter = twitter
        } catch (e: JSONException) {
            Log.e("RemoteConfig", "JSON Parsing Error: ${e.message}")
        }
    }

    /**
     * After the synchronous theme read, each flow gets its own collector in lifecycleScope. They
     * run concurrently and stay active until the activity is destroyed.
     */
    private fun initObserver() {

        // Read at once: a remote config that fails fast runs setEvents before a background read ends.
        runBlocking {
            selectedTheme = preferenceDataStoreHelper.getPreference(
                PreferenceDataStoreKeysConstants.SELECTED_THEME, "Light"
            ).first()
        }

        // The default here is "en", while attachBaseContext defaults to an empty code meaning no
        // override. So the collector sees "en" when nothing is stored.
        lifecycleScope.launch {
            preferenceDataStoreHelper.getPreference(PreferenceDataStoreKeysConstants.SELECTED_LANG_CODE, "en")
                .collect(LocaleCollector(this@MainActivity))
        }

        lifecycleScope.launch { mainViewModel.categoriesResponse.collect(FeaturedCategoriesCollector(this@MainActivity)) }
        lifecycleScope.launch { mainViewModel.featuredWallpapersResponse.collect(FeaturedWallpapersCollector(this@MainActivity)) }
        lifecycleScope.launch { mainViewModel.popularWallpapersResponse.collect(PopularWallpapersCollector) }
        lifecycleScope.launch { mainViewModel.liveCategoriesResponse.collect(LiveCategoriesCollector) }
        lifecycleScope.launch { mainViewModel.liveWallpapersResponse.collect(LiveWallpapersCollector(this@MainActivity)) }
        lifecycleScope.launch { mainViewModel.eliteCategoriesResponse.collect(EliteCategoriesCollector(this@MainActivity)) }
        lifecycleScope.launch { mainViewModel.eliteWallpapersResponse.collect(EliteWallpapersCollector(this@MainActivity)) }
        lifecycleScope.launch { mainViewModel.artisticWallpapersResponse.collect(ArtisticWallpapersCollector(this@MainActivity)) }

        // Error and Loading states are ignored.
        lifecycleScope.launch {
            mainViewModel.productsState.collect { state ->
                when (state) {
                    is Response.Error -> {

                    }
                    is Response.Loading -> {

                    }
                    is Response.Success -> {
                        Log.d("APIResponse", "initObserver: ${state.data}")
                        // A Success replaces the whole list with the server's product IDs. IDs
                        // added earlier by the billing callbacks are therefore dropped if this
                        // response arrives after them. paidUser is only ever set to true here, so
                        // an empty list leaves an earlier paid status in place.
                        Constants.purchasedProducts = ArrayList(state.data.map { it.product_id })
                        if (state.data.isNotEmpty())
                            AdConfig.paidUser = true
                    }
                    else -> {}
                }
            }
        }

    }

    /**
     * Only logs each state of the view model's purchaseState; nothing else is updated.
     */
    private fun getResponse() {
        lifecycleScope.launch {
            mainViewModel.purchaseState
                .collect { state ->
                    when (state) {
                        is Response.Error -> {
                            Log.d("APIResponse", "getResponse: Some Error")
                        }
                        is Response.Loading -> {
                            Log.d("APIResponse", "getResponse: Loading...")
                        }
                        is Response.Success -> {

                            Log.d("APIResponse", "getResponse: ${state.data}")
                        }
                        else -> {}
                    }
                }
        }
    }

    /**
     * Called once, by whichever remote-config path wins. It applies the night mode for
     * selectedTheme, where any unrecognised value follows the system. It then registers the back
     * handler and rebuilds the bottom navigation from AdConfig.tabPositions.
     */
    private fun setEvents() {


        when (selectedTheme) {
            "System" -> {
                AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM)
            }

            "Dark" -> {
                AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_YES)

            }

            "Light" -> {
                AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO)

            }

            else -> {
                AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM)
            }
        }


        init()


        // The menu is rebuilt from scratch, and each item's order is its position in the
        // configured list, so the list order sets the tab order. Unknown names add nothing but
        // still advance index. For example, [Live, X, Elite] gives Live order 0 and Elite order 2.
        binding.bottomNavigationView.menu.clear()
        var index = 0
        for (tab in AdConfig.tabPositions) {

            when (tab) {
                "Trending" -> {
                    binding.bottomNavigationView.menu.add(
                        0,
                        R.id.featured_nav,
                        index,
                        R.string.trending
                    )
                    binding.bottomNavigationView.menu.findItem(R.id.featured_nav)
                        .setIcon(R.drawable.trendingfill)
                }

                "Live" -> {
                    binding.bottomNavigationView.menu.add(0, R.id.live_nav, index, R.string.live)
                    binding.bottomNavigationView.menu.findItem(R.id.live_nav)
                        .setIcon(R.drawable.ic_live)
                }

                "Elite" -> {
                    binding.bottomNavigationView.menu.add(0, R.id.elite_nav, index, R.string.elite)
                    binding.bottomNavigationView.menu.findItem(R.id.elite_nav)
                        .setIcon(R.drawable.ic_elite)
                }

                "Artistic" -> {
                    binding.bottomNavigationView.menu.add(
                        0,
                        R.id.artistic_nav,
                        index,
                        R.string.artistic
                    )
                    binding.bottomNavigationView.menu.findItem(R.id.artistic_nav)
                        .setIcon(R.drawable.ic_artistic)
                }
            }

            index++
        }
        val navHostFragment =
            supportFragmentManager.findFragmentById(R.id.nav_host_main) as? NavHostFragment
        // Without the host, the method returns after the menu is built but before the controller
        // and listeners are set, leaving _navController null.
        if (navHostFragment == null) {
            Log.e("NavError", "NavHostFragment not found! R.id.nav_host_main might be missing or not inflated yet.")
            return
        }
        _navController = navHostFragment.navController
        binding.bottomNavigationView.setupWithNavController(navController)
        // Every destination change adds another pre-draw listener to the root view's tree
        // observer, carrying the new destination.
        navController.addOnDestinationChangedListener { _, destination, _ ->
            val observer = binding.root.viewTreeObserver
            observer.addOnPreDrawListener(
                 MainActivityPreDrawListener(this , destination)
            )


        }
        // This replaces the selection listener installed by setupWithNavController, so tab
        // navigation is done here by hand. Each branch sets only the chosen tab's filled icon, and
        // the safe calls cope with tabs that are absent from the configured list. Only Featured
        // checks the current destination before navigating and runs the overlay check. Unknown IDs
        // return false and leave the selection unchanged.
        binding.bottomNavigationView.setOnItemSelectedListener { item ->
            val bottomMenu: Menu = binding.bottomNavigationView.menu
            when (item.itemId) {
                R.id.featured_nav -> {
                    bottomMenu.findItem(R.id.featured_nav)?.icon?.clearColorFilter()
                    bottomMenu.findItem(R.id.featured_nav)?.setIcon(R.drawable.trendingfill)
                    bottomMenu.findItem(R.id.live_nav)?.setIcon(R.drawable.ic_live)
                    bottomMenu.findItem(R.id.artistic_nav)?.setIcon(R.drawable.ic_artistic)
                    bottomMenu.findItem(R.id.elite_nav)?.setIcon(R.drawable.ic_elite)
                    if (navController.currentDestination?.id != R.id.featuredFragment) {
                        navController.navigate(R.id.featuredFragment)
                    }
                    LogEvents.logEvent(this, LogEvents.wallpapertype_selected, "wallpapertype", "Featured")
                    checkIfPhonePermissionIsEnabled()

                    return@setOnItemSelectedListener true
                }

                R.id.live_nav -> {
                    bottomMenu.findItem(R.id.featured_nav)?.setIcon(R.drawable.trendingicon)
                    bottomMenu.findItem(R.id.live_nav)?.setIcon(R.drawable.live_fill2)
                    bottomMenu.findItem(R.id.artistic_nav)?.setIcon(R.drawable.ic_artistic)
                    bottomMenu.findItem(R.id.elite_nav)?.setIcon(R.drawable.ic_elite)
                    navController.navigate(R.id.liveFragment)
                    LogEvents.logEvent(this, LogEvents.wallpapertype_selected, "wallpapertype", "Live")
                    return@setOnItemSelectedListener true
                }

                R.id.artistic_nav -> {
                    bottomMenu.findItem(R.id.featured_nav)?.setIcon(R.drawable.trendingicon)
                    bottomMenu.findItem(R.id.live_nav)?.setIcon(R.drawable.ic_live)
                    bottomMenu.findItem(R.id.artistic_nav)?.setIcon(R.drawable.artistic_fill)
                    bottomMenu.findItem(R.id.elite_nav)?.setIcon(R.drawable.ic_elite)
                    navController.navigate(R.id.artisticFragment)
                    LogEvents.logEvent(this, LogEvents.wallpapertype_selected, "wallpapertype", "Artistic")
                    return@setOnItemSelectedListener true
                }

                R.id.elite_nav -> {
                    bottomMenu.findItem(R.id.featured_nav)?.setIcon(R.drawable.trendingicon)
                    bottomMenu.findItem(R.id.live_nav)?.setIcon(R.drawable.ic_live)
                    bottomMenu.findItem(R.id.artistic_nav)?.setIcon(R.drawable.ic_artistic)
                    bottomMenu.findItem(R.id.elite_nav)?.setIcon(R.drawable.elite_fill)
                    navController.navigate(R.id.eliteFragment)
                    LogEvents.logEvent(this, LogEvents.wallpapertype_selected, "wallpapertype", "Elite")

                    return@setOnItemSelectedListener true
                }
            }

            return@setOnItemSelectedListener false
        }
        // Has an effect only when "Trending" was in the configured list; otherwise findItem
        // returns null and nothing is checked.
        binding.bottomNavigationView.menu.findItem(R.id.featured_nav)?.isChecked = true
    }

    /**
     * Reverses the edge-to-edge setup from onCreate, so the content fits inside the system bars
     * again. On API 30 and above, hidden bars also become revealable by swiping.
     */
    private fun disableEdgeToEdge(window: Window) {
        WindowCompat.setDecorFitsSystemWindows(window, true)

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            val controller = window.insetsController
            if (controller != null) {

                controller.systemBarsBehavior =
                    WindowInsetsController.BEHAVIOR_SHOW_BARS_BY_SWIPE
            }
        }
    }

    /**
     * The dialog is offered only while fewer than two answers have been given, the phone-state
     * permission is already granted, and overlay drawing is not yet allowed. It is posted after
     * 1.5 seconds and cannot be dismissed without a button. The count rises only when a button is
     * pressed, so several Featured taps before the first answer can each post a dialog.
     */
    private fun checkIfPhonePermissionIsEnabled() {
        if (overlayPromptCount < 2) {
            if (ContextCompat.checkSelfPermission(
                    this,
                    android.Manifest.permission.READ_PHONE_STATE
                ) == PackageManager.PERMISSION_GRANTED
            ) {
                if (!Settings.canDrawOverlays(this)) {
                    val handler = Handler()
                    handler.postDelayed({
                        AlertDialog.Builder(this)
                            .setTitle("Enable Overlay Permission")
                            .setMessage("To continue, please enable 'Display over other apps' for ${applicationInfo.loadLabel(packageManager)} in the next screen.")
                            .setPositiveButton("Go to Settings") { _, _ ->
                                val intent = Intent(
                                    Settings.ACTION_MANAGE_OVERLAY_PERMISSION,
                                    Uri.parse("package:$packageName")
                                )
                                startActivityForResult(intent, REQUEST_OVERLAY)
                                overlayPromptCount++
                            }
                            .setNegativeButton("Cancel") { dialog, _ ->
                                overlayPromptCount++
                                dialog.dismiss()
                            }
                            .setCancelable(false)
                            .show()
                    }, 1500)
                }



            }
        }
    }

    /**
     * Registers a back handler tied to this activity's lifecycle. On Live, Elite, Artistic or
     * Favorite, back returns to Featured and selects its tab. On Featured, finishAffinity closes
     * this activity and the ones below it with the same affinity. Any other screen navigates up,
     * and finishes in the same way when there is nothing left to pop.
     */
    private fun init() {
        onBackPressedDispatcher.addCallback(this ,  object :OnBackPressedCallback(true){


            override fun handleOnBackPressed() {
                when (navController.currentDestination?.id) {
                    R.id.liveFragment, R.id.eliteFragment, R.id.artisticFragment, R.id.featuredFragment, R.id.favoriteFragment -> {
                        when (navController.currentDestination?.id) {
                            R.id.liveFragment, R.id.eliteFragment, R.id.artisticFragment, R.id.favoriteFragment -> {
                                binding.bottomNavigationView.menu.findItem(R.id.artistic_nav)
                                    ?.setIcon(R.drawable.ic_artistic)
                                binding.bottomNavigationView.menu.findItem(R.id.featured_nav)
                                    ?.setIcon(R.drawable.trendingicon)
                                binding.bottomNavigationView.menu.findItem(R.id.elite_nav)
                                    ?.setIcon(R.drawable.ic_elite)
                                navController.navigate(R.id.featuredFragment)
                                binding.bottomNavigationView.selectedItemId = R.id.featured_nav
                            }

                            R.id.featuredFragment -> {
                                finishAffinity()
                            }
                        }
                    }

                    else -> {
                        if (!navController.navigateUp()) {
                            finishAffinity()
                        }
                    }
                }
            }

        }  )

    }

    /**
     * A SKU listed in Store.SUBSCRIPTION_IDS gives "Weekly" if its name contains "weekly" in any
     * case, and "Yearly" otherwise. Any other SKU gives "Lifetime". For example, a subscription
     * SKU pro_weekly gives Weekly, while the same name outside that list gives Lifetime.
     */
    fun getDuration(iapItem : SkuDetails): String {
        var duration = "Lifetime"
        for (skuID in Store.SUBSCRIPTION_IDS) {
            if(skuID == iapItem.sku){
                duration = if(iapItem.sku.contains("weekly", true)){
                    "Weekly"
                } else{
                    "Yearly"
                }
            }
        }
        return duration
    }
}
