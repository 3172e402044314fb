/*
 * Runs the splash screen: it sets up the system bars, gathers ad consent when ads cannot be
 * requested yet, then chooses the next screen. onViewCreated starts navigateToNextScreen, on the
 * consent callback or straight away. It then calls initObserver, which reads the theme, onboarding
 * and EULA preferences in separate coroutines. navigateToNextScreen waits five seconds, then
 * checks every two seconds until a wallpaper list has content. The two flag fields are shared
 * state: the preference coroutines write them and the navigation coroutine reads them once, so
 * navigation uses whatever values have arrived by then.
 */
package com.example.ohmywall.presentation.fragments.splash

import android.content.res.Configuration
import android.content.res.Resources
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.appcompat.app.AppCompatDelegate
import androidx.core.content.ContextCompat
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.WindowInsetsControllerCompat
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import com.calldorado.Calldorado
import com.example.ohmywall.R
import com.example.ohmywall.common.datastore.PreferenceDataStoreKeysConstants
import com.example.ohmywall.common.datastore.UserPreferencesDataStoreHelper
import com.example.ohmywall.common.interfaces.OnDayNightStateChanged
import com.example.ohmywall.common.util.Constants.artisticWallpapersList
import com.example.ohmywall.common.util.Constants.eliteCategoriesList
import com.example.ohmywall.common.util.Constants.eliteWallpapersList
import com.example.ohmywall.common.util.Constants.featuredCategoriesList
import com.example.ohmywall.common.util.Constants.featuredWallpapersList
import com.example.ohmywall.common.util.Constants.liveCategoriesList
import com.example.ohmywall.common.util.Constants.liveWallpapersList
import com.example.ohmywall.databinding.FragmentSplashBinding
import com.example.ohmywall.presentation.activities.utils.GoogleMobileAdsConsentManager
import com.example.ohmywall.presentation.activities.utils.LogEvents
import com.google.android.ump.FormError
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch

@AndroidEntryPoint
class SplashFragment : Hilt_SplashFragment(), OnDayNightStateChanged {
    /**
     * Non-null only between onCreateView and onDestroyView; the binding getter throws outside that
     * span, including from any coroutine that touches the view after it is gone.
     */
    private var _binding: FragmentSplashBinding? = null

    private val binding get() = _binding!!

    /**
     * Starts false and is overwritten on each emission of the onboarding preference;
     * navigateToNextScreen reads it only once, when it picks the destination.
     */
    var isOnBoardingCompleted = false
    /**
     * Stays false until the EULA preference's first value arrives; the preference read supplies
     * true when the key is absent.
     */
    var isEulaAccepted = false

    /**
     * Milliseconds spent in the polling loop, advanced by 2000 per pass. It is a field, so it
     * keeps its count across calls of navigateToNextScreen.
     */
    private var timeCounter = 0
    private lateinit var preferenceDataStoreHelper: UserPreferencesDataStoreHelper
    /**
     * Holds the theme name read once in initObserver.
     */
    private var selectedTheme = ""

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentSplashBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Shows the navigation bars and lets a swipe reveal hidden bars as transient. Light status
        // bar appearance is turned off, so the status bar icons are drawn light.
        val windowInsetsController =
            WindowCompat.getInsetsController(requireActivity().window, requireActivity().window.decorView)
        windowInsetsController.apply {
            systemBarsBehavior =
                WindowInsetsControllerCompat.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE
            show(
                WindowInsetsCompat.Type.navigationBars()
            )
            isAppearanceLightStatusBars = false
        }

        // Must be assigned before initObserver runs at the end of this method, because every
        // preference read goes through this helper.
        preferenceDataStoreHelper = UserPreferencesDataStoreHelper(requireContext())
        val googleMobileAdsConsentManager = GoogleMobileAdsConsentManager(requireContext())
        // When ads cannot be requested yet, consent is gathered first. Navigation starts from the
        // completion callback, on success and on a consent error alike.
        if (!googleMobileAdsConsentManager.canRequestAds()) {
            val consentManager = GoogleMobileAdsConsentManager(requireContext())
            consentManager.gatherConsent(
                requireContext(),
                requireActivity(),
                true,
                { },
                onConsentGatheringCompleteListener = object :
                    GoogleMobileAdsConsentManager.OnConsentGatheringCompleteListener {
                    override fun consentGatheringComplete(error: FormError?) {
                        if (error == null) {
                            Log.d("CMP", "Consent gathered successfully")
                            Calldorado.setAdsUserConsented(requireContext(), true)
                            // Same check as the branch below: one extra 500 ms wait if any of the
                            // seven lists is still empty, then navigation begins.
                            lifecycleScope.launch {
                                if (
                                    liveCategoriesList.isEmpty() ||
                                    liveWallpapersList.isEmpty() ||
                                    featuredCategoriesList.isEmpty() ||
                                    featuredWallpapersList.isEmpty() ||
                                    eliteCategoriesList.isEmpty() ||
                                    eliteWallpapersList.isEmpty() ||
                                    artisticWallpapersList.isEmpty()
                                ) {
                                    // Wait for lists to be updated
                                    delay(500)
                                }
                                // Navigate to the next screen
                                navigateToNextScreen()
                            }
                        } else {
                            // On a consent form error, navigation starts at once, without the 500
                            // ms list check.
                            Log.d("CMP", "Consent gathering failed: ${error.message}")
                            navigateToNextScreen()
                        }
                    }
                }
            )
        } else {
            // Consent already allows ads, so no form is shown.
            lifecycleScope.launch {
                // Give the lists a short moment if any of them is still empty
                if (
                    liveCategoriesList.isEmpty() ||
                    liveWallpapersList.isEmpty() ||
                    featuredCategoriesList.isEmpty() ||
                    featuredWallpapersList.isEmpty() ||
                    eliteCategoriesList.isEmpty() ||
                    eliteWallpapersList.isEmpty() ||
                    artisticWallpapersList.isEmpty()
                ) {
                    // Wait for lists to be updated
                    delay(500)
                }
                // Navigate to the next screen
                navigateToNextScreen()
            }
        }
        // Runs after navigation has been launched, but navigation waits at least 5000 ms before
        // reading the flags, which gives the preference reads that time to finish.
        initObserver()
    }

    fun navigateToNextScreen() {
        // Timing when all four lists stay empty: the first check is at 5000 ms and later checks
        // follow every 2000 ms. timeCounter reaches 8000 on the fifth pass, about 13000 ms in,
        // which shows the first toast; the others come at 21000 and 29000 ms, and no toasts follow
        // after that.
        lifecycleScope.launch {
            // Initial delay
            delay(5000)


            // The loop ends as soon as any one of the four wallpaper lists is non-empty. It keeps
            // waiting only while all four are empty, and nothing sets an upper bound on the
            // wait.
            while (
                liveWallpapersList.isEmpty() &&
                featuredWallpapersList.isEmpty() &&
                artisticWallpapersList.isEmpty() &&
                eliteWallpapersList.isEmpty()
            ) {
                // Check if the timeCounter matches specified intervals, in milliseconds
                if (timeCounter in listOf(8000, 16000, 24000)) {
                    // requireContext throws if the fragment is no longer attached at this point in
                    // the wait.
                    Toast.makeText(requireContext(), "Internet connection is slow.\nPlease wait", Toast.LENGTH_SHORT).show()
                }

                Log.d("SPLASH", "Wallpaper lists are empty. Waiting...")

                // Increase timeCounter by 2000 milliseconds
                timeCounter += 2000
                delay(2000) // Wait for 2000 milliseconds before checking again
            }

            // Debugging: Log onboarding and EULA status
            Log.d("SPLASH", "navigateToNextScreen: isOnBoarding: $isOnBoardingCompleted\nisEulaAccepted: $isEulaAccepted")

            // Navigation logic based on onboarding and EULA status
            if (isAdded) { // Ensure the fragment is still attached
                findNavController().currentDestination?.apply {
                    // Navigation happens only while the splash screen is still the current
                    // destination; if it is not, this call does nothing.
                    if (id == R.id.splashFragment) { // Check if the current destination is the splash screen
                        // Example: onboarding false and EULA true gives afterSplashLanguage. Both
                        // false also falls to afterSplashLanguage through else.
                        val destinationId = when {
                            // Case 1: Onboarding is completed and EULA is accepted
                            isOnBoardingCompleted && isEulaAccepted -> R.id.featuredFragment

                            // Case 2: Onboarding is not completed but EULA is accepted
                            !isOnBoardingCompleted && isEulaAccepted -> R.id.afterSplashLanguage

                            // Case 3: Onboarding is completed but EULA is not accepted
                            isOnBoardingCompleted && !isEulaAccepted -> R.id.EULAScreen

                            // Fallback case for unexpected states
                            else -> R.id.afterSplashLanguage
                        }

                        // Navigate to the determined destination
                        findNavController().navigate(destinationId)
                    }
                }
            }
        }
    }

    override fun onResume() {
        super.onResume()
        if (isAdded) { // Check if the fragment is still added before accessing the context
            // Logs the splash view event on every resume, not only the first one.
            LogEvents.logEvent(requireContext(), LogEvents.SPLASH_VIEW)
        }
    }

    /**
     * Launches three independent coroutines with no fixed completion order. Their values reach the
     * view and the flags whenever each read finishes.
     */
    private fun initObserver() {

        // here check if it is night mode or not according to the night mode change the background drawable
        lifecycleScope.launch {
            // first() takes one value and stops, so later theme changes are not picked up here;
            // onDayNightApplied handles later switches.
            selectedTheme = preferenceDataStoreHelper.getPreference(
                PreferenceDataStoreKeysConstants.SELECTED_THEME,
                "Light"
            ).first()  // Use first() to get the first emission

            // Any stored value other than "Dark", including the default "Light", gets the light
            // splash image.
            when (selectedTheme) {
                "Light" -> binding.backgroundImageView.setImageDrawable(
                    ContextCompat.getDrawable(
                        requireActivity(), R.drawable.ic_splash
                    )
                )

                "Dark" -> binding.backgroundImageView.setImageDrawable(
                    ContextCompat.getDrawable(
                        requireActivity(), R.drawable.ic_splash_dark
                    )
                )

                else -> binding.backgroundImageView.setImageDrawable(
                    ContextCompat.getDrawable(
                        requireActivity(), R.drawable.ic_splash
                    )
                )
            }
        }

        lifecycleScope.launch {
            // collect keeps running for as long as lifecycleScope is active, so each later
            // onboarding change updates the flag again.
            preferenceDataStoreHelper.getPreference(
                PreferenceDataStoreKeysConstants.ONBOARDING_COMPLETED, false
            ).collect {
                isOnBoardingCompleted = it
                Log.d("SPLASH", "EULA Accepted (Flow): $isEulaAccepted")
            }
        }

        lifecycleScope.launch {
            // One-shot read; when the key has never been written, the default makes this true.
            isEulaAccepted = preferenceDataStoreHelper.getPreference(
                PreferenceDataStoreKeysConstants.EULA_ACCEPTED, true
            ).first()
        }


    }


    private fun isSystemModeDark(): Boolean {
        return when (Resources.getSystem().configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK) {
            Configuration.UI_MODE_NIGHT_YES -> true
            Configuration.UI_MODE_NIGHT_NO -> false
            Configuration.UI_MODE_NIGHT_UNDEFINED -> false
            else -> false
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Releases the binding with the view; the binding getter throws after this.
        _binding = null
    }

    override fun onDayNightApplied(state: Int) {
        // Only the explicit night-off and night-on modes change the view; any other mode value
        // leaves the image and text colors as they are.
        when (state) {

            AppCompatDelegate.MODE_NIGHT_NO -> {
                // Night off: light splash image.
                binding.backgroundImageView.setImageDrawable(
                    ContextCompat.getDrawable(
                        requireActivity(), R.drawable.ic_splash
                    )
                )
                binding.heading1.setTextColor(resources.getColor(R.color.textColor))
                binding.tagLine.setTextColor(resources.getColor(R.color.textColor))
            }

            AppCompatDelegate.MODE_NIGHT_YES -> {
                // Night on: dark splash image. Both branches set the heading and tagline to the
                // same textColor resource.
                binding.backgroundImageView.setImageDrawable(
                    ContextCompat.getDrawable(
                        requireActivity(), R.drawable.ic_splash_dark
                    )
                )
                binding.heading1.setTextColor(resources.getColor(R.color.textColor))
                binding.tagLine.setTextColor(resources.getColor(R.color.textColor))
            }
        }
    }

}
