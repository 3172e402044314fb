/*
 * Builds the settings screen. It inflates the view binding, hides the system navigation bar, and
 * reads the stored theme, language position and notification-denial count from the preferences
 * data store. It then wires the rows to navigation, external intents, cache clearing, ad consent
 * and the after-call settings. The binding exists only between onCreateView and onDestroyView, so
 * setEvents, initObservers and onDayNightApplied must run inside that window. The dark-mode switch
 * recolors the view at once through onDayNightApplied, then saves the choice and calls
 * AppCompatDelegate. The notification row and onRequestPermissionsResult share a denial counter
 * kept in the data store: the row reads it to decide what to do, and the result callback updates
 * it.
 */
package com.example.ohmywall.presentation.fragments.settings

import android.Manifest
import android.annotation.SuppressLint
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.Settings
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowInsets
import android.view.WindowInsetsController
import android.widget.TextView
import android.widget.Toast

import androidx.activity.enableEdgeToEdge
import androidx.activity.result.ActivityResultLauncher
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatDelegate
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController

import com.calldorado.Calldorado
import com.example.ohmywall.R
import com.example.ohmywall.common.datastore.PreferenceDataStoreKeysConstants
import com.example.ohmywall.common.datastore.UserPreferencesDataStoreHelper
import com.example.ohmywall.common.interfaces.OnDayNightStateChanged
import com.example.ohmywall.common.util.Constants
import com.example.ohmywall.common.util.ImageLoadingHelper
import com.example.ohmywall.databinding.FragmentSettingBinding
import com.example.ohmywall.presentation.activities.main.AdConfig
import com.example.ohmywall.presentation.activities.utils.GoogleMobileAdsConsentManager
import com.example.ohmywall.presentation.activities.utils.LogEvents
import com.google.android.ump.FormError

import dagger.hilt.android.AndroidEntryPoint

import io.noties.markwon.Markwon

import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch

/**
 * Settings fragment that also implements OnDayNightStateChanged. The same onDayNightApplied
 * recoloring can therefore be driven by the switch here or by anything that holds this fragment as
 * that interface.
 */
@AndroidEntryPoint
class

SettingFragment : Hilt_SettingFragment(), OnDayNightStateChanged {
    // Non-null accessor for _binding. Reading it before onCreateView or after onDestroyView throws
    // NullPointerException, which is why the clear-cache callback below goes through _binding with
    // safe calls.
    private val binding get() = _binding!!
    // Set in onCreateView and cleared in onDestroyView, so the fragment does not keep a destroyed
    // view hierarchy alive while it sits on the back stack.
    private var _binding: FragmentSettingBinding? = null
    // Built by hand in onCreateView, not injected, so it is usable only from that point on. Every
    // data-store read and write in this class goes through it.
    lateinit var preferenceDataStoreHelper: UserPreferencesDataStoreHelper
    // Holds the last theme string read from the data store. It is filled in both onViewCreated and
    // onResume, with "Light" passed as the default.
    private var selectedTheme: String = ""
    private var openDialog = false
    private val PREFS_NAME = "permission_prefs"
    private val denialCount = 0
    private val requestPermissionLauncher: ActivityResultLauncher<String>? = null


    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        // Inflated with attachToParent false because the fragment manager adds the returned root
        // to the container itself.
        _binding = FragmentSettingBinding.inflate(inflater, container, false)
        // Created before onViewCreated runs, so every listener and coroutine that reads
        // preferences finds it initialized.
        preferenceDataStoreHelper = UserPreferencesDataStoreHelper(requireContext())


        return binding.root
    }

    @Suppress("DEPRECATION")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)


        // Lets the whole activity window draw behind the system bars, not just this fragment's
        // view.
        requireActivity().enableEdgeToEdge()
        val window = requireActivity().window
        // The offer banner shows only when the discount offer is enabled and the user has not
        // paid. Enabled with an unpaid user gives VISIBLE. Enabled with a paid user, or disabled
        // with any user, gives GONE.
        if (Constants.discountOfferEnabled) {
            if (!AdConfig.isPaidUser) {
                binding.OfferBanner.visibility = View.VISIBLE
            } else {
                binding.OfferBanner.visibility = View.GONE
            }
        } else {
            binding.OfferBanner.visibility = View.GONE
        }
        // Enable immersive mode
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            // For Android 11 (API 30) and above
            val controller = window.insetsController
            // insetsController is nullable, hence the safe call. On this path only the navigation
            // bars are hidden; the status bar stays.
            controller?.let {
                it.hide(WindowInsets.Type.navigationBars())
                // With this behavior an edge swipe brings the hidden navigation bar back for a
                // moment, and it hides again afterwards. The older path below also hides the
                // status bar through SYSTEM_UI_FLAG_FULLSCREEN.
                it.systemBarsBehavior =
                    WindowInsetsController.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE
            }
        } else {
            // For versions below Android 11
            @Suppress("DEPRECATION") window.decorView.systemUiVisibility = (View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY or View.SYSTEM_UI_FLAG_FULLSCREEN or View.SYSTEM_UI_FLAG_HIDE_NAVIGATION)
        }

        // This runs on the view's lifecycleScope, so it ends with the view it writes to.
        viewLifecycleOwner.lifecycleScope.launch {
            // first() takes a single value from the preference flow and stops collecting. The
            // switch is therefore set once per view and does not follow later changes to the
            // stored theme.
            selectedTheme =
                preferenceDataStoreHelper.getPreference(
                    PreferenceDataStoreKeysConstants.SELECTED_THEME,
                    "Light"
                ).first()
            // The switch is checked only for the exact string "Dark". "Light" or any other stored
            // value leaves it unchecked.
            binding.enableDarkMode.isChecked = selectedTheme == "Dark"

        }
        // The shimmer starts on the offer button whether or not the banner above is visible.
        binding.OfferButton.startShimmerAnimation()
        // setEvents needs binding and requireContext, so it must run here, after inflation.
        // initObservers then fills the current-language label.
        setEvents()
        initObservers()
        getDeviceId(requireContext())
    }



    // Reads the device's ANDROID_ID from secure settings. The help email embeds this value at the
    // top of its body.
    fun getDeviceId(context: Context): String {
        @SuppressLint("HardwareIds") val androidId = Settings.Secure.getString(
            context.contentResolver, Settings.Secure.ANDROID_ID
        )
        return androidId
    }

    // Attaches every listener and sets paid-only visibility. It reads binding throughout, so it is
    // only valid while the fragment's view exists.
    private fun setEvents() {
        // The store rows show only for paid users. This is the inverse of the offer banner, which
        // shows only for unpaid users.
        if (AdConfig.isPaidUser) {
            binding.store.visibility = View.VISIBLE
            binding.storeOptions.visibility = View.VISIBLE
        } else {
            binding.store.visibility = View.GONE
            binding.storeOptions.visibility = View.GONE
        }
        binding.back.setOnClickListener {
            // navigateUp pops this destination and returns to whichever screen opened settings in
            // the nav graph.
            findNavController().navigateUp()
        }
        binding.OfferBanner.setOnClickListener {
            findNavController().navigate(R.id.discountFragment)
        }
        // The separate offer button leads to the same discount destination as the banner.
        binding.Offerbtn.setOnClickListener {
            findNavController().navigate(R.id.discountFragment)
        }



        binding.languages.setOnClickListener {
            // The language-setting analytics event is logged before navigating to the language
            // screen.
            LogEvents.logEvent(requireContext(), LogEvents.LANGUAGE_SETTING)
            findNavController().navigate(R.id.languageFragment)
        }

        // Social Handling
        binding.threads.setOnClickListener {
            // Each social button logs the shared SOCIAL_ACCOUNT event with a "platform" parameter
            // naming the network. It then opens the matching link from Constants with ACTION_VIEW,
            // leaving the choice of handling app to the system.
            LogEvents.logEvent(
                requireContext(), LogEvents.SOCIAL_ACCOUNT, "platform", "Threads"
            )
            startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(Constants.thread)))
        }

        binding.pinterest.setOnClickListener {
            LogEvents.logEvent(
                requireContext(), LogEvents.SOCIAL_ACCOUNT, "platform", "Pinterest"
            )
            startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(Constants.pintrest)))
        }
        binding.instagram.setOnClickListener {
            LogEvents.logEvent(
                requireContext(), LogEvents.SOCIAL_ACCOUNT, "platform", "Instagram"
            )
            startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(Constants.insta)))
        }

        binding.tiktok.setOnClickListener {
            LogEvents.logEvent(
                requireContext(), LogEvents.SOCIAL_ACCOUNT, "platform", "Tiktok"
            )
            startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(Constants.tiktok)))
        }
        binding.twitter.setOnClickListener {
            LogEvents.logEvent(
                requireContext(), LogEvents.SOCIAL_ACCOUNT, "platform", "Twitter"
            )
            startActivity(
                Intent(
                    Intent.ACTION_VIEW, Uri.parse(Constants.twitter)
                )
            )
        }


        // privacy Handling
        binding.privacy.setOnClickListener {
            // The privacy link opens with ACTION_VIEW like the social buttons, but logs no event.
            startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(Constants.privacyPolicy)))

        }
        binding.moreApps.setOnClickListener {
            // Opens a fixed store developer-page link with ACTION_VIEW. Nothing is logged for this
            // row.
            startActivity(
                Intent(
                    Intent.ACTION_VIEW, Uri.parse(
                        "https://play.google.com/store/apps/dev?id=1234567890123456789"
                    )
                )
            )
        }


        binding.about.setOnClickListener {
            // Reads the whole version.md asset into memory as one string. AssetManager.open throws
            // IOException if the asset is absent. use closes the reader whether reading succeeds
            // or fails.
            val markdownContent = requireContext().assets.open("version.md").bufferedReader().use { it.readText() }

            // The dialog gets its custom layout by resource id, so the dialog inflates it itself.
            // The OK button has a null listener, which just dismisses the dialog.
            val dialog = AlertDialog.Builder(requireContext())
                .setTitle("App Version Information")
                .setView(R.layout.dialog_about)
                .setPositiveButton("OK", null)
                .create()

            dialog.show()

            // The layout given to setView is inflated only when the dialog is shown, so this
            // lookup must come after show(). If dialog_text is not found, the safe call skips
            // rendering and the dialog shows the layout without the version text.
            val textView = dialog.findViewById<TextView>(R.id.dialog_text)
            textView?.let {
                // Markwon parses the markdown and sets the rendered, styled text directly on the
                // found TextView.
                val markwon = Markwon.create(requireContext())
                markwon.setMarkdown(it, markdownContent)
            }


        }



        // share app handling
        binding.shareApp.setOnClickListener {
            // ACTION_SEND with text/plain lets any app that accepts plain text receive the
            // message. The store link in it is built from this app's own package name, so it
            // follows the installed package.
            val shareIntent = Intent(Intent.ACTION_SEND).apply {
                type = "text/plain"
                putExtra(
                    Intent.EXTRA_TEXT,
                    "Check out this awesome app: https://play.google.com/store/apps/details?id=${requireContext().packageName}"
                )
            }
            // createChooser shows the app picker on every share, even if the user set a default
            // for ACTION_SEND.
            startActivity(Intent.createChooser(shareIntent, "Share App"))
        }

        binding.help.setOnClickListener {
            // Flags 0 request only basic package info, which is enough to read versionName.
            val packageInfo = requireContext().packageManager.getPackageInfo(
                requireContext().packageName, 0
            )
            // versionName can be null. The subject template would then read "V-null".
            val version = packageInfo.versionName

            // ACTION_SENDTO with a bare mailto: URI limits the handlers to email apps. Recipient,
            // subject and body are supplied as extras rather than in the URI.
            val intent = Intent(Intent.ACTION_SENDTO).apply {
                data = Uri.parse("mailto:")
                putExtra(
                    Intent.EXTRA_EMAIL,
                    arrayOf("support@app-support.example")
                )
                putExtra(Intent.EXTRA_SUBJECT, "ohmywall (V-$version /Android) Feedback ")
                // The body opens with the value from getDeviceId, followed by a line asking the
                // user to keep it. Support can then match the message to this device.
                putExtra(
                    Intent.EXTRA_TEXT,
                    "--->${getDeviceId(requireContext())}\nPLEASE DO NOT REMOVE THIS ID, It is essential for your inquiry to be resolved quickly\n\nWrite Here"
                )

            }

            // With no email app installed, startActivity throws ActivityNotFoundException. It is
            // caught here and replaced by a short toast.
            try {
                startActivity(intent)
            } catch (e: ActivityNotFoundException) {
                Toast.makeText(requireContext(), "No email app found.", Toast.LENGTH_SHORT).show()
            }
        }

        // handle notification permission with preference settings
        binding.notificaiton.setOnClickListener {
            // Runs on the fragment's lifecycleScope rather than the view's. The stored denial
            // count, read once with first(), decides whether to ask for permission again or to
            // send the user to system settings.
            lifecycleScope.launch {
                val denialCount =
                    preferenceDataStoreHelper.getPreference(
                        PreferenceDataStoreKeysConstants.NOTIFICATION_DENIAL, 0
                    ).first()
                Log.d("Settings", "setEvents: denalcount: $denialCount ")

                // Logic to handle notification permission
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    // Below API 33 this block is skipped, so the tap only logs the count. On API
                    // 33 and above, an ungranted permission is requested with code 101 while the
                    // stored count is 0 or 1; at 2 or more the app's notification settings open
                    // instead. An already-granted permission only shows a toast.
                    if (ContextCompat.checkSelfPermission(
                            requireContext(), Manifest.permission.POST_NOTIFICATIONS
                        ) != PackageManager.PERMISSION_GRANTED
                    ) {
                        // Permission not granted
                        if (denialCount < 2) {
                            // Show permission dialog if denialCount is less than 2
                            requestPermissions(
                                arrayOf(Manifest.permission.POST_NOTIFICATIONS), 101
                            )
                        } else {
                            // Take the user directly to notification settings if denialCount is 2 or more
                            openNotificationSettings()
                        }
                    } else {
                        // Permission already granted

                        Toast.makeText(
                            requireContext(), "Notification permission already granted",
                            Toast.LENGTH_SHORT
                        ).show()

                    }
                }

            }

        }


        // Dark mode
        binding.enableDarkMode.setOnCheckedChangeListener { buttonView, isChecked ->
            onDayNightApplied(if (isChecked) AppCompatDelegate.MODE_NIGHT_YES else AppCompatDelegate.MODE_NIGHT_NO)
            // onDayNightApplied has already recolored this view synchronously, before this
            // coroutine starts. Writing the preference first keeps the stored value ahead of the
            // mode change.
            lifecycleScope.launch {
                val theme = if (isChecked) "Dark" else "Light"
                // Stores the same "Light" or "Dark" strings that onViewCreated and onResume read
                // back under SELECTED_THEME.
                preferenceDataStoreHelper.putPreference(
                    PreferenceDataStoreKeysConstants.SELECTED_THEME, theme
                )
                // setDefaultNightMode applies app-wide and can recreate started activities. It is
                // called only after the write above has finished.
                AppCompatDelegate.setDefaultNightMode(
                    if (isChecked) AppCompatDelegate.MODE_NIGHT_YES else AppCompatDelegate.MODE_NIGHT_NO
                )
            }
        }
        // Setting even an empty click listener makes the dark-mode row clickable. Taps on the row
        // itself are consumed with no action, and only the switch inside it reacts.
        binding.darkMode.setOnClickListener { }

        // The cache size is shown once, when the listeners are set up. It is refreshed only by the
        // clear-cache callback below, not in onResume.
        binding.cache.text = ImageLoadingHelper().getCacheSize(requireContext())
        // clear cache handling
        binding.clearCache.setOnClickListener {

            // The size label is refreshed only from the completion callback, after the clearing
            // has finished, and only while the view is still there.
            ImageLoadingHelper().clearGlideCache(
                requireContext()
            ) {
                _binding?.cache?.text = ImageLoadingHelper().getCacheSize(requireContext())
            }

        }


        // after-call settings
        binding.AfterCallSetting.setOnClickListener {
            // Opens Calldorado's own settings activity, started from the hosting activity.
            Calldorado.createSettingsActivity(requireActivity())
        }


        //For payments
        binding.Payments.setOnClickListener {

        }


        binding.cancel.setOnClickListener {
            // Builds the Play subscriptions link for this app's own package, so the store opens
            // straight to that app's subscription entry.
            val packageName = requireContext().packageName
            val url =
                "https://play.google.com/store/account/subscriptions?package=$packageName"
            val intent = Intent(Intent.ACTION_VIEW).apply {
                data = Uri.parse(url)
                // Pinning the intent to com.android.vending means only the Play Store app can
                // handle it. On a device without it, startActivity throws
                // ActivityNotFoundException.
                setPackage("com.android.vending")
            }
            requireContext().startActivity(intent)
        }


        // The switch is set from canRequestAds() before its listener is attached. This initial
        // assignment therefore does not start consent gathering.
        binding.enableConsent.isChecked =
            GoogleMobileAdsConsentManager(requireContext()).canRequestAds()
        binding.enableConsent.setOnCheckedChangeListener { _, isChecked ->
            if (isChecked) {
                // Turning the switch on runs consent gathering with the hosting activity. The
                // first callback shows ConsentLayout when it receives true and hides it when it
                // receives false. The completion listener marks the user as consented for
                // Calldorado only when no FormError came back.
                GoogleMobileAdsConsentManager(requireContext())
                    .gatherConsent(requireContext(),
                        requireActivity(), true, { isConsentVisible ->
                            binding.ConsentLayout.visibility =
                                if (isConsentVisible) View.VISIBLE else View.GONE
                        }, object :
                            GoogleMobileAdsConsentManager.OnConsentGatheringCompleteListener {
                            override fun consentGatheringComplete(error: FormError?) {
                                if (error == null) {
                                    Log.d("CMP", "Consent gathered successfully")
                                    Calldorado.setAdsUserConsented(requireContext(), true)
                                } else {
                                    // On failure only a log line is written. The switch stays
                                    // checked and Calldorado's consent flag is left as it was.
                                    Log.d("CMP", "Consent gathering failed: ${error.message}")
                                }

                            }
                        })
            } else {
                // Turning the switch off withdraws Calldorado consent directly, without showing
                // any form, and keeps the switch visible.
                Log.d("CMP", "Consent Disabled")
                binding.enableConsent.visibility = View.VISIBLE
                Calldorado.setAdsUserConsented(requireContext(), false)
            }
        }
    }


    // Reads the saved language position once and shows that entry's name. The default of 0 selects
    // the first entry of the list built by Constants.getLanguageList. A stored position outside
    // the list's range would throw IndexOutOfBoundsException.
    private fun initObservers() {
        viewLifecycleOwner.lifecycleScope.launch {
            val selectedLangPos =
                preferenceDataStoreHelper.getFirstPreference(
                    PreferenceDataStoreKeysConstants.SELECTED_LANG_POS, 0
                )
            val languageList = Constants.getLanguageList("es")
            binding.currentLanguage.text =
                languageList[selectedLangPos].lan_name

        }
    }

    // Runs each time the fragment returns to the foreground, for example after coming back from
    // the language screen. It re-reads the theme into selectedTheme and refreshes the language
    // label through initObservers.
    override fun onResume() {
        super.onResume()
        // Uses the fragment's lifecycleScope. It only assigns selectedTheme and never touches
        // binding.
        lifecycleScope.launch {
            val theme = preferenceDataStoreHelper.getPreference(
                PreferenceDataStoreKeysConstants.SELECTED_THEME, "Light"
            )
            selectedTheme = theme.first()
        }
        initObservers()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the binding lets the old view hierarchy be collected. From here until
        // onCreateView runs again, reading binding throws.
        _binding = null
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Only request code 101, the code used by the notification row, is handled. Other codes
        // pass through to the superclass alone.
        if (requestCode == 101) {
            lifecycleScope.launch {

                // This is the count before the current result is recorded. Traced: a grant leaves
                // it unchanged. A denial writes 1 when 0 was stored and 2 when 1 was stored. Only
                // when the value read is exactly 2 does it write 3 and also open notification
                // settings.
                val denialCount = preferenceDataStoreHelper.getPreference(
                    PreferenceDataStoreKeysConstants.NOTIFICATION_DENIAL, 0
                ).first()

                // The platform delivers an empty grantResults array when the request is
                // interrupted. That case falls through to the denial path below.
                if ((grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED)) {
                    Toast.makeText(
                        requireContext(), "Notification permission already granted",
                        Toast.LENGTH_SHORT
                    ).show()

                    // return@launch leaves only this coroutine, so a grant skips the counter
                    // update and the settings check.
                    return@launch
                }
                // Increment the denial count and store it persistently
                preferenceDataStoreHelper.putPreference(
                    PreferenceDataStoreKeysConstants.NOTIFICATION_DENIAL, denialCount + 1
                )

                // If the stored count was already 2, take the user to the notification settings
                if (denialCount == 2) {
                    openNotificationSettings()
                }
            }
        }
    }
    // Opens this app's page in the system notification settings. EXTRA_APP_PACKAGE tells the
    // settings screen which app to show. Both the notification row and the permission result call
    // it.
    fun openNotificationSettings() {
        val intent = Intent(Settings.ACTION_APP_NOTIFICATION_SETTINGS).apply {
            putExtra(Settings.EXTRA_APP_PACKAGE, requireContext().packageName)
        }
        startActivity(intent)


    }

    // Recolors the screen manually. MODE_NIGHT_NO selects the day palette; any other state,
    // including MODE_NIGHT_YES or a follow-system value, selects the night palette. It reads
    // binding, so it must only be called while the view exists.
    override fun onDayNightApplied(state: Int) {

        // Several values are the same in both branches: root background, generalOptions, back and
        // social icon tints, and the setting_card_bg cards. The real day and night differences are
        // row backgrounds, some text colors, the divider views and the row icon tints.
        if (state == AppCompatDelegate.MODE_NIGHT_NO) {
            binding.root.setBackgroundColor(
                ContextCompat.getColor(
                    requireContext(), R.color.background
                )
            )
            binding.generalOptions.setBackgroundColor(
                ContextCompat.getColor(
                    requireContext(),
                    R.color.night
                )
            )
            binding.back.imageTintList = ContextCompat.getColorStateList(
                requireContext(),
                R.color.SocialIconsColor
            )
            binding.threads.imageTintList = ContextCompat.getColorStateList(
                requireContext(),
                R.color.SocialIconsColor
            )
            binding.pinterest.imageTintList = ContextCompat.getColorStateList(
                requireContext(),
                R.color.SocialIconsColor
            )
            binding.instagram.imageTintList = ContextCompat.getColorStateList(
                requireContext(),
                R.color.SocialIconsColor
            )
            binding.tiktok.imageTintList = ContextCompat.getColorStateList(
                requireContext(),
                R.color.SocialIconsColor
            )
            binding.twitter.imageTintList = ContextCompat.getColorStateList(
                requireContext(),
                R.color.SocialIconsColor
            )
            // In day mode the title and the changing row labels take textColor; the night branch
            // uses whiteApp for the same views.
            binding.title.setTextColor(
                ContextCompat.getColor(
                    requireContext(),
                    R.color.textColor
                )
            )
            // Row backgrounds take setting_card_bgDay here and bottomNav in the night branch.
            binding.darkMode.setBackgroundColor(
                ContextCompat.getColor(
                    requireContext(),
                    R.color.setting_card_bgDay
                )
            )
            binding.darkModeText.setTextColor(
                ContextCompat.getColor(
                    requireContext(),
                    R.color.textColor
                )
            )
            binding.languages.setBackgroundColor(resources.getColor(R.color.setting_card_bgDay))
            binding.languagesText.setTextColor(
                ContextCompat.getColor(
                    requireContext(),
                    R.color.textColor
                )
            )
            binding.currentLanguage.setTextColor(
                ContextCompat.getColor(
                    requireContext(),
                    R.color.textColor
                )
            )
            binding.AfterCallSetting.setBackgroundColor(
                ContextCompat.getColor(
                    requireContext(),
                    R.color.setting_card_bgDay
                )
            )

            binding.notificaiton.setBackgroundColor(
                ContextCompat.getColor(
                    requireContext(),
                    R.color.setting_card_bgDay
                )
            )
            binding.notiText.setTextColor(
                ContextCompat.getColor(
                    requireContext(),
                    R.color.textColor
                )
            )

            binding.clearCache.setBackgroundColor(
                ContextCompat.getColor(
                    requireContext(),
                    R.color.setting_card_bgDay
                )
            )
            // cache, ccText, helpText, pp, aboutText, shareText and moreText keep textColor in
            // both modes. Only their row backgrounds switch.
            binding.cache.setTextColor(
                ContextCompat.getColor(
                    requireContext(),
                    R.color.textColor
                )
            )
            binding.ccText.setTextColor(
                ContextCompat.getColor(
                    requireContext(),
                    R.color.textColor
                )
            )

            binding.help.setBackgroundColor(
                ContextCompat.getColor(
                    requireContext(),
                    R.color.setting_card_bgDay
                )
            )
            binding.helpText.setTextColor(
                ContextCompat.getColor(
                    requireContext(),
                    R.color.textColor
                )
            )

            binding.privacy.setBackgroundColor(
                ContextCompat.getColor(
                    requireContext(),
                    R.color.setting_card_bgDay
                )
            )
            binding.pp.setTextColor(
                ContextCompat.getColor(
                    requireContext(),
                    R.color.textColor
                )
            )

            binding.about.setBackgroundColor(
                ContextCompat.getColor(
                    requireContext(),
                    R.color.setting_card_bgDay
                )
            )
            binding.aboutText.setTextColor(
                ContextCompat.getColor(
                    requireContext(),
                    R.color.textColor
                )
            )

            binding.shareApp.setBackgroundColor(
                ContextCompat.getColor(
                    requireContext(),
                    R.color.setting_card_bgDay
                )
            )
            binding.shareText.setTextColor(
                ContextCompat.getColor(
                    requireContext(),
                    R.color.textColor
                )
            )
            // The seven divider views take whiteApp in day mode and night in night mode.
            binding.view1.setBackgroundColor(
                ContextCompat.getColor(
                    requireContext(),
                    R.color.whiteApp
                )
            )
            binding.view2.setBackgroundColor(
                ContextCompat.getColor(
                    requireContext(),
                    R.color.whiteApp
                )
            )
            binding.view3.setBackgroundColor(
                ContextCompat.getColor(
                    requireContext(),
                    R.color.whiteApp
                )
            )
            binding.view4.setBackgroundColor(
                ContextCompat.getColor(
                    requireContext(),
                    R.color.whiteApp
                )
            )
            binding.view5.setBackgroundColor(
                ContextCompat.getColor(
                    requireContext(),
                    R.color.whiteApp
                )
            )
            binding.view6.setBackgroundColor(
                ContextCompat.getColor(
                    requireContext(),
                    R.color.whiteApp
                )
            )
            binding.view7.setBackgroundColor(
                ContextCompat.getColor(
                    requireContext(),
                    R.color.whiteApp
                )
            )
            binding.moreApps.setBackgroundColor(
                ContextCompat.getColor(
                    requireContext(),
                    R.color.setting_card_bgDay
                )
            )
            binding.moreText.setTextColor(
                ContextCompat.getColor(
                    requireContext(),
                    R.color.textColor
                )
            )
            // The general, support and others headings, afterCallTxt and cardAfterCall are set
            // here. The night branch sets afterCallTxt but not the headings or cardAfterCall, so
            // those keep whatever color they last had.
            binding.general.setTextColor(
                ContextCompat.getColor(
                    requireContext(),
                    R.color.textColor
                )
            )
            binding.support.setTextColor(
                ContextCompat.getColor(
                    requireContext(),
                    R.color.textColor
                )
            )
            binding.others.setTextColor(
                ContextCompat.getColor(
                    requireContext(),
                    R.color.textColor
                )
            )
            binding.afterCallTxt.setTextColor(
                ContextCompat.getColor(
                    requireContext(),
                    R.color.textColor
                )
            )
            binding.cardAbout.setCardBackgroundColor(
                ContextCompat.getColor(
                    requireContext(),
                    R.color.setting_card_bg
                )
            )
            binding.cardMoreApps.setCardBackgroundColor(
                ContextCompat.getColor(
                    requireContext(),
                    R.color.setting_card_bg
                )
            )
            binding.cardShareApps.setCardBackgroundColor(
                ContextCompat.getColor(
                    requireContext(),
                    R.color.setting_card_bg
                )
            )
            binding.cardPrivcacy.setCardBackgroundColor(
                ContextCompat.getColor(
                    requireContext(),
                    R.color.setting_card_bg
                )
            )
            binding.cardHelpApps.setCardBackgroundColor(
                ContextCompat.getColor(
                    requireContext(),
                    R.color.setting_card_bg
                )
            )
            binding.cacheIcon.setCardBackgroundColor(
                ContextCompat.getColor(
                    requireContext(),
                    R.color.setting_card_bg
                )
            )
            binding.notificationIcon.setCardBackgroundColor(
                ContextCompat.getColor(
                    requireContext(),
                    R.color.setting_card_bg
                )
            )
            binding.languagesIcon.setCardBackgroundColor(
                ContextCompat.getColor(
                    requireContext(),
                    R.color.setting_card_bg
                )
            )
            binding.darkModeIcon.setCardBackgroundColor(
                ContextCompat.getColor(
                    requireContext(),
                    R.color.setting_card_bg
                )
            )
            binding.cardAfterCall.setCardBackgroundColor(
                ContextCompat.getColor(
                    requireContext(),
                    R.color.setting_card_bg
                )
            )

            // Row icons are tinted blackApp here and whiteApp in the night branch. The social
            // icons keep SocialIconsColor in both.
            binding.imgTheme.imageTintList = ContextCompat.getColorStateList(
                requireContext(),
                R.color.blackApp
            )
            binding.imgLanguage.imageTintList = ContextCompat.getColorStateList(
                requireContext(),
                R.color.blackApp
            )
            binding.imgNotification.imageTintList = ContextCompat.getColorStateList(
                requireContext(),
                R.color.blackApp
            )
            binding.imgClearCache.imageTintList = ContextCompat.getColorStateList(
                requireContext(),
                R.color.blackApp
            )
            binding.imgHelp.imageTintList = ContextCompat.getColorStateList(
                requireContext(),
                R.color.blackApp
            )
            binding.imgPrivacy.imageTintList = ContextCompat.getColorStateList(
                requireContext(),
                R.color.blackApp
            )
            binding.imgShare.imageTintList = ContextCompat.getColorStateList(
                requireContext(),
                R.color.blackApp
            )
            binding.imgMore.imageTintList = ContextCompat.getColorStateList(
                requireContext(),
                R.color.blackApp
            )
            binding.imgAbout.imageTintList = ContextCompat.getColorStateList(
                requireContext(),
                R.color.blackApp
            )
            binding.imgAfterCall.imageTintList = ContextCompat.getColorStateList(
                requireContext(),
                R.color.blackApp
            )
        } else {
            // Night palette: rows take bottomNav, the title and the changing labels take whiteApp,
            // and dividers take night. Card colors repeat the day values.
            binding.root.setBackgroundColor(
                ContextCompat.getColor(
                    requireContext(), R.color.background
                )
            )
            binding.generalOptions.setBackgroundColor(
                ContextCompat.getColor(
                    requireContext(),
                    R.color.night
                )
            )
            binding.back.imageTintList = ContextCompat.getColorStateList(
                requireContext(),
                R.color.SocialIconsColor
            )
            binding.threads.imageTintList = ContextCompat.getColorStateList(
                requireContext(),
                R.color.SocialIconsColor
            )
            binding.pinterest.imageTintList = ContextCompat.getColorStateList(
                requireContext(),
                R.color.SocialIconsColor
            )
            binding.instagram.imageTintList = ContextCompat.getColorStateList(
                requireContext(),
                R.color.SocialIconsColor
            )
            binding.tiktok.imageTintList = ContextCompat.getColorStateList(
                requireContext(),
                R.color.SocialIconsColor
            )
            binding.twitter.imageTintList = ContextCompat.getColorStateList(
                requireContext(),
                R.color.SocialIconsColor
            )
            binding.title.setTextColor(
                ContextCompat.getColor(
                    requireContext(),
                    R.color.whiteApp
                )
            )
            binding.darkMode.setBackgroundColor(
                ContextCompat.getColor(
                    requireContext(),
                    R.color.bottomNav
                )
            )
            binding.darkModeText.setTextColor(
                ContextCompat.getColor(
                    requireContext(),
                    R.color.whiteApp
                )
            )
            binding.languages.setBackgroundColor(resources.getColor(R.color.bottomNav))
            binding.languagesText.setTextColor(
                ContextCompat.getColor(
                    requireContext(),
                    R.color.whiteApp
                )
            )
            binding.currentLanguage.setTextColor(
                ContextCompat.getColor(
                    requireContext(),
                    R.color.whiteApp
                )
            )
            // afterCallTxt is set in both branches, even though the headings next to it are set
            // only in the day branch.
            binding.afterCallTxt.setTextColor(
                ContextCompat.getColor(
                    requireContext(),
                    R.color.whiteApp
                )
            )
            binding.AfterCallSetting.setBackgroundColor(
                ContextCompat.getColor(
                    requireContext(),
                    R.color.bottomNav
                )
            )
            binding.notificaiton.setBackgroundColor(
                ContextCompat.getColor(
                    requireContext(),
                    R.color.bottomNav
                )
            )
            binding.notiText.setTextColor(
                ContextCompat.getColor(
                    requireContext(),
                    R.color.whiteApp
                )
            )

            binding.clearCache.setBackgroundColor(
                ContextCompat.getColor(
                    requireContext(),
                    R.color.bottomNav
                )
            )
            // These labels keep textColor in night mode too, unlike the labels above, which switch
            // to whiteApp.
            binding.cache.setTextColor(
                ContextCompat.getColor(
                    requireContext(),
                    R.color.textColor
                )
            )
            binding.ccText.setTextColor(
                ContextCompat.getColor(
                    requireContext(),
                    R.color.textColor
                )
            )

            binding.help.setBackgroundColor(
                ContextCompat.getColor(
                    requireContext(),
                    R.color.bottomNav
                )
            )
            binding.helpText.setTextColor(
                ContextCompat.getColor(
                    requireContext(),
                    R.color.textColor
                )
            )

            binding.privacy.setBackgroundColor(
                ContextCompat.getColor(
                    requireContext(),
                    R.color.bottomNav
                )
            )
            binding.pp.setTextColor(
                ContextCompat.getColor(
                    requireContext(),
                    R.color.textColor
                )
            )

            binding.about.setBackgroundColor(
                ContextCompat.getColor(
                    requireContext(),
                    R.color.bottomNav
                )
            )
            binding.aboutText.setTextColor(
                ContextCompat.getColor(
                    requireContext(),
                    R.color.textColor
                )
            )

            binding.shareApp.setBackgroundColor(
                ContextCompat.getColor(
                    requireContext(),
                    R.color.bottomNav
                )
            )
            binding.shareText.setTextColor(
                ContextCompat.getColor(
                    requireContext(),
                    R.color.textColor
                )
            )
            // Dividers take night here, against whiteApp in the day branch.
            binding.view1.setBackgroundColor(
                ContextCompat.getColor(
                    requireContext(),
                    R.color.night
                )
            )
            binding.view2.setBackgroundColor(
                ContextCompat.getColor(
                    requireContext(),
                    R.color.night
                )
            )
            binding.view3.setBackgroundColor(
                ContextCompat.getColor(
                    requireContext(),
                    R.color.night
                )
            )
            binding.view4.setBackgroundColor(
                ContextCompat.getColor(
                    requireContext(),
                    R.color.night
                )
            )
            binding.view5.setBackgroundColor(
                ContextCompat.getColor(
                    requireContext(),
                    R.color.night
                )
            )
            binding.view6.setBackgroundColor(
                ContextCompat.getColor(
                    requireContext(),
                    R.color.night
                )
            )
            binding.view7.setBackgroundColor(
                ContextCompat.getColor(
                    requireContext(),
                    R.color.night
                )
            )

            binding.moreApps.setBackgroundColor(
                ContextCompat.getColor(
                    requireContext(),
                    R.color.bottomNav
                )
            )
            binding.moreText.setTextColor(
                ContextCompat.getColor(
                    requireContext(),
                    R.color.textColor
                )
            )

            binding.cardAbout.setCardBackgroundColor(
                ContextCompat.getColor(
                    requireContext(),
                    R.color.setting_card_bg
                )
            )
            binding.cardMoreApps.setCardBackgroundColor(
                ContextCompat.getColor(
                    requireContext(),
                    R.color.setting_card_bg
                )
            )
            binding.cardShareApps.setCardBackgroundColor(
                ContextCompat.getColor(
                    requireContext(),
                    R.color.setting_card_bg
                )
            )
            binding.cardPrivcacy.setCardBackgroundColor(
                ContextCompat.getColor(
                    requireContext(),
                    R.color.setting_card_bg
                )
            )
            binding.cardHelpApps.setCardBackgroundColor(
                ContextCompat.getColor(
                    requireContext(),
                    R.color.setting_card_bg
                )
            )
            binding.cacheIcon.setCardBackgroundColor(
                ContextCompat.getColor(
                    requireContext(),
                    R.color.setting_card_bg
                )
            )
            binding.notificationIcon.setCardBackgroundColor(
                ContextCompat.getColor(
                    requireContext(),
                    R.color.setting_card_bg
                )
            )
            binding.languagesIcon.setCardBackgroundColor(
                ContextCompat.getColor(
                    requireContext(),
                    R.color.setting_card_bg
                )
            )
            binding.darkModeIcon.setCardBackgroundColor(
                ContextCompat.getColor(
                    requireContext(),
                    R.color.setting_card_bg
                )
            )


            // Row icons flip to whiteApp so they stay visible on the bottomNav row backgrounds set
            // above.
            binding.imgTheme.imageTintList = ContextCompat.getColorStateList(
                requireContext(),
                R.color.whiteApp
            )
            binding.imgLanguage.imageTintList = ContextCompat.getColorStateList(
                requireContext(),
                R.color.whiteApp
            )
            binding.imgNotification.imageTintList = ContextCompat.getColorStateList(
                requireContext(),
                R.color.whiteApp
            )
            binding.imgClearCache.imageTintList = ContextCompat.getColorStateList(
                requireContext(),
                R.color.whiteApp
            )
            binding.imgHelp.imageTintList = ContextCompat.getColorStateList(
                requireContext(),
                R.color.whiteApp
            )
            binding.imgPrivacy.imageTintList = ContextCompat.getColorStateList(
                requireContext(),
                R.color.whiteApp
            )
            binding.imgShare.imageTintList = ContextCompat.getColorStateList(
                requireContext(),
                R.color.whiteApp
            )
            binding.imgMore.imageTintList = ContextCompat.getColorStateList(
                requireContext(),
                R.color.whiteApp
            )
            binding.imgAbout.imageTintList = ContextCompat.getColorStateList(
                requireContext(),
                R.color.whiteApp
            )
            binding.imgAfterCall.imageTintList = ContextCompat.getColorStateList(
                requireContext(),
                R.color.whiteApp
            )

        }

    }
}
