package com.example.ohmywall.presentation.fragments.navigation.preview

import android.graphics.Bitmap
import android.view.View
import android.widget.ProgressBar
import android.widget.Toast
import androidx.fragment.app.Fragment

import com.applovin.mediation.MaxAd
import com.applovin.mediation.MaxAdListener
import com.applovin.mediation.MaxError
import com.example.ohmywall.ads.data.applovin.AdClickCounter
import com.example.ohmywall.ads.data.applovin.MaxInterstitialAds
import com.example.ohmywall.common.interfaces.ArtisticWallpaperPagerClicked
import com.example.ohmywall.common.interfaces.EliteWallpaperPagerClicked
import com.example.ohmywall.common.interfaces.FeaturedWallpaperPagerClicked
import com.example.ohmywall.common.interfaces.LiveWallpaperPagerClicked
import com.example.ohmywall.common.util.CustomWallpaperManager
import com.example.ohmywall.data.model.EliteWallpapersModel
import com.example.ohmywall.presentation.activities.main.AdConfig
import com.google.android.material.card.MaterialCardView

import dagger.hilt.android.AndroidEntryPoint

// Handlers that set a chosen wallpaper on the home screen or the lock screen, either
// directly for paid users, after an interstitial ad, or after counting the click.
@AndroidEntryPoint
class WallpaperPreviewFragment : Fragment(), LiveWallpaperPagerClicked,
    ArtisticWallpaperPagerClicked,
    FeaturedWallpaperPagerClicked, EliteWallpaperPagerClicked {

    /**
     * Must be assigned before any click handler runs, because every path reads it and a lateinit
     * property throws if it is read unassigned.
     */
    private lateinit var wallpaperManager : CustomWallpaperManager

    /**
     * Sets the home-screen wallpaper by one of three paths. Paid users get it at once; otherwise
     * an interstitial is shown first when the counter says so, and if not the click is counted.
     * Every path ends in the same callback, which hides the progress bar and re-enables the lock
     * and both cards, whether the set succeeded or failed.
     */
    override fun onHomeClicked(
        item: EliteWallpapersModel,
        wallpaper: Bitmap,
        progressBar: ProgressBar,
        lock: MaterialCardView,
        both: MaterialCardView
    ) {
        // Paid users skip both the ad and the click counter.
        if (AdConfig.isPaidUser()) {
            wallpaperManager.setHomeWallpaper(wallpaper) { success ->
                if (success) {
                    Toast.makeText(
                        requireContext(),
                        "Wallpaper set successfully on home screen",
                        Toast.LENGTH_SHORT
                    ).show()
                    // These steps run on failure too, so the progress bar and the disabled cards
                    // are always released once the set completes.
                    progressBar.visibility = View.GONE
                    lock.isEnabled = true
                    both.isEnabled = true
                } else {
                    Toast.makeText(
                        requireContext(),
                        "Wallpaper failed to set on home screen",
                        Toast.LENGTH_SHORT
                    ).show()
                    progressBar.visibility = View.GONE
                    lock.isEnabled = true
                    both.isEnabled = true
                }
            }
        } else if (AdClickCounter.shouldShowAd()) {
            // The wallpaper is set only from onAdHidden, onAdLoadFailed or onAdDisplayFailed. If
            // none of them fires, the progress bar stays visible and the other cards stay
            // disabled.
            MaxInterstitialAds.showInterstitialAd(requireActivity(), object : MaxAdListener {
                // Loading, display and clicks do nothing here; the set waits until the ad is gone
                // or has failed.
                override fun onAdLoaded(p0: MaxAd) {
                }

                override fun onAdDisplayed(p0: MaxAd) {
                }

                // Setting after the ad is dismissed keeps the change from happening behind the ad.
                // The fragment must still be attached when this runs, because requireContext()
                // throws otherwise.
                override fun onAdHidden(p0: MaxAd) {
                    wallpaperManager.setHomeWallpaper(wallpaper) { success ->
                        if (success) {
                            Toast.makeText(
                                requireContext(),
                                "Wallpaper set successfully on home screen",
                                Toast.LENGTH_SHORT
                            ).show()
                            progressBar.visibility = View.GONE
                            lock.isEnabled = true
                            both.isEnabled = true
                        } else {
                            Toast.makeText(
                                requireContext(),
                                "Wallpaper failed to set on home screen",
                                Toast.LENGTH_SHORT
                            ).show()
                            progressBar.visibility = View.GONE
                            lock.isEnabled = true
                            both.isEnabled = true
                        }
                    }
                }

                // A failed load still sets the wallpaper, so a missing ad never blocks the action.
                override fun onAdLoadFailed(
                    p0: String,
                    p1: MaxError
                ) {
                    wallpaperManager.setHomeWallpaper(wallpaper) { success ->
                        if (success) {
                            Toast.makeText(
                                requireContext(),
                                "Wallpaper set successfully on home screen",
                                Toast.LENGTH_SHORT
                            ).show()
                            progressBar.visibility = View.GONE
                            lock.isEnabled = true
                            both.isEnabled = true
                        } else {
                            Toast.makeText(
                                requireContext(),
                                "Wallpaper failed to set on home screen",
                                Toast.LENGTH_SHORT
                            ).show()
                            progressBar.visibility = View.GONE
                            lock.isEnabled = true
                            both.isEnabled = true
                        }
                    }
                }

                // A failed display falls back the same way as a failed load.
                override fun onAdDisplayFailed(
                    p0: MaxAd,
                    p1: MaxError
                ) {
                    wallpaperManager.setHomeWallpaper(wallpaper) { success ->
                        if (success) {
                            Toast.makeText(
                                requireContext(),
                                "Wallpaper set successfully on home screen",
                                Toast.LENGTH_SHORT
                            ).show()
                            progressBar.visibility = View.GONE
                            lock.isEnabled = true
                            both.isEnabled = true
                        } else {
                            Toast.makeText(
                                requireContext(),
                                "Wallpaper failed to set on home screen",
                                Toast.LENGTH_SHORT
                            ).show()
                            progressBar.visibility = View.GONE
                            lock.isEnabled = true
                            both.isEnabled = true
                        }
                    }
                }

                override fun onAdClicked(p0: MaxAd) {
                }

            })
        } else {
            // The counter advances only on this path. The ad path and the paid path leave it
            // unchanged, so only free sets without an ad move it toward the next shouldShowAd()
            // that returns true.
            AdClickCounter.increment()
            wallpaperManager.setHomeWallpaper(wallpaper) { success ->
                if (success) {
                    Toast.makeText(
                        requireContext(),
                        "Wallpaper set successfully on home screen",
                        Toast.LENGTH_SHORT
                    ).show()
                    progressBar.visibility = View.GONE
                    lock.isEnabled = true
                    both.isEnabled = true
                } else {
                    Toast.makeText(
                        requireContext(),
                        "Wallpaper failed to set on home screen",
                        Toast.LENGTH_SHORT
                    ).show()
                    progressBar.visibility = View.GONE
                    lock.isEnabled = true
                    both.isEnabled = true
                }
            }
        }

    }

    /**
     * Mirrors onHomeClicked for the lock screen, with the same three paths. Here the home and both
     * cards are the ones re-enabled and the progress bar is hidden.
     */
    override fun onLockClicked(
        item: EliteWallpapersModel,
        wallpaper: Bitmap,
        progressBar: ProgressBar,
        home: MaterialCardView,
        both: MaterialCardView
    ) {
        // Paid users skip the ad and leave the click counter unchanged.
        if (AdConfig.isPaidUser()) {
            wallpaperManager.setLockScreenWallpaper(wallpaper) { success ->
                if (success) {
                    Toast.makeText(
                        requireContext(),
                        "Wallpaper set successfully on lock screen",
                        Toast.LENGTH_SHORT
                    ).show()
                    // The progress bar and cards are released on both outcomes, so a failed set
                    // still leaves the screen usable.
                    progressBar.visibility = View.GONE
                    home.isEnabled = true
                    both.isEnabled = true
                } else {
                    Toast.makeText(
                        requireContext(),
                        "Wallpaper failed to set on lock screen",
                        Toast.LENGTH_SHORT
                    ).show()
                    progressBar.visibility = View.GONE
                    home.isEnabled = true
                    both.isEnabled = true
                }
            }
        } else if (AdClickCounter.shouldShowAd()) {

            // The lock-screen set runs only after the ad is hidden or fails to load or display.
            // Without one of those callbacks the UI stays in its busy state.
            MaxInterstitialAds.showInterstitialAd(requireActivity(), object : MaxAdListener {
                override fun onAdLoaded(p0: MaxAd) {
                }

                override fun onAdDisplayed(p0: MaxAd) {
                }

                // The fragment must still be attached when the ad closes, because requireContext()
                // in the callback throws otherwise.
                override fun onAdHidden(p0: MaxAd) {
                    wallpaperManager.setLockScreenWallpaper(wallpaper) { success ->
                        if (success) {
                            Toast.makeText(
                                requireContext(),
                                "Wallpaper set successfully on lock screen",
                                Toast.LENGTH_SHORT
                            ).show()
                            progressBar.visibility = View.GONE
                            home.isEnabled = true
                            both.isEnabled = true
                        } else {
                            Toast.makeText(
                                requireContext(),
                                "Wallpaper failed to set on lock screen",
                                Toast.LENGTH_SHORT
                            ).show()
                            progressBar.visibility = View.GONE
                            home.isEnabled = true
                            both.isEnabled = true
                        }
                    }
                }

                // A load failure still applies the wallpaper rather than dropping the request.
                override fun onAdLoadFailed(
                    p0: String,
                    p1: MaxError
                ) {
                    wallpaperManager.setLockScreenWallpaper(wallpaper) { success ->
                        if (success) {
                            Toast.makeText(
                                requireContext(),
                                "Wallpaper set successfully on lock screen",
                                Toast.LENGTH_SHORT
                            ).show()
                            progressBar.visibility = View.GONE
                            home.isEnabled = true
                            both.isEnabled = true
                        } else {
                            Toast.makeText(
                                requireContext(),
                                "Wallpaper failed to set on lock screen",
                                Toast.LENGTH_SHORT
                            ).show()
                            progressBar.visibility = View.GONE
                            home.isEnabled = true
                            both.isEnabled = true
                        }
                    }
                }

                // A display failure is handled like a load failure.
                override fun onAdDisplayFailed(
                    p0: MaxAd,
                    p1: MaxError
                ) {
                    wallpaperManager.setLockScreenWallpaper(wallpaper) { success ->
                        if (success) {
                            Toast.makeText(
                                requireContext(),
                                "Wallpaper set successfully on lock screen",
                                Toast.LENGTH_SHORT
                            ).show()
                            progressBar.visibility = View.GONE
                            home.isEnabled = true
                            both.isEnabled = true
                        } else {
                            Toast.makeText(
                                requireContext(),
                                "Wallpaper failed to set on lock screen",
                                Toast.LENGTH_SHORT
                            ).show()
                            progressBar.visibility = View.GONE
                            home.isEnabled = true
                            both.isEnabled = true
                        }
                    }
                }

                override fun onAdClicked(p0: MaxAd) {
                }

            })
        } else {
            // The click is counted only when no ad is shown and the user is not paid.
            AdClickCounter.increment()
            wallpaperManager.setLockScreenWallpaper(wallpaper) { success ->
                if (success) {
                    Toast.makeText(
                        requireContext(),
                        "Wallpaper set successfully on lock screen",
                        Toast.LENGTH_SHORT
                    ).show()
                    progressBar.visibility = View.GONE
                    home.isEnabled = true
                    both.isEnabled = true
                } else {
                    Toast.makeText(
                        requireContext(),
                        "Wallpaper failed to set on lock screen",
                        Toast.LENGTH_SHORT
                    ).show()
                    progressBar.visibility = View.GONE
                    home.isEnabled = true
                    both.isEnabled = true
                }
            }
        }
    }
}
