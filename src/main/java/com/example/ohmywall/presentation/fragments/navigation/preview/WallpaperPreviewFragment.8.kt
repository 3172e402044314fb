package com.example.ohmywall.presentation.fragments.navigation.preview

import android.graphics.Bitmap
import android.view.View
import android.widget.ProgressBar
import android.widget.Toast
import androidx.constraintlayout.widget.ConstraintLayout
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
import com.example.ohmywall.data.model.FeaturedWallpapersModel
import com.example.ohmywall.presentation.activities.main.AdConfig
import com.google.android.material.card.MaterialCardView
import dagger.hilt.android.AndroidEntryPoint

/**
 * The four BaseFragment flags are passed as given. This fragment answers set-wallpaper clicks from
 * the live, artistic, featured and elite pagers.
 */
@AndroidEntryPoint
class WallpaperPreviewFragment : BaseFragment(false, false, false, true),
    LiveWallpaperPagerClicked,
    ArtisticWallpaperPagerClicked,
    FeaturedWallpaperPagerClicked,
    EliteWallpaperPagerClicked {

    /**
     * Must be assigned before any pager click arrives. Reading a lateinit property earlier throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var wallpaperManager: CustomWallpaperManager
    private lateinit var adapterWallpapers: FeaturedViewPagerAdapter

    /**
     * Sets the bitmap on both home and lock screens. Paid users get it at once. Others may first
     * see an interstitial, and the wallpaper is applied only once that ad closes or fails. Every
     * outcome ends the same way: hide the progress bar, re-enable the home and lock cards, hide
     * the layout, clear isRewarded and refresh the adapter. Success and failure differ only in the
     * toast text.
     */
    override fun onBothClicked(
        item: FeaturedWallpapersModel,
        wallpaper: Bitmap,
        progressBar: ProgressBar,
        home: MaterialCardView,
        lock: MaterialCardView,
        layout: ConstraintLayout
    ) {
        // Read once here, so a change to the paid flag during the ad flow does not switch branches
        // midway.
        val isPaidUser = AdConfig.isPaidUser

        if (isPaidUser) {
            wallpaperManager.setHomeAndLockScreenWallpaper(wallpaper) { success ->
                if (success) {
                    // requireContext throws IllegalStateException if the fragment has detached
                    // before the callback fires. The view and toast calls here also assume the
                    // callback is delivered on the main thread.
                    Toast.makeText(
                        requireContext(),
                        "Wallpaper set successfully!",
                        Toast.LENGTH_SHORT
                    ).show()

                    progressBar.visibility = View.GONE
                    home.isEnabled = true
                    lock.isEnabled = true
                    layout.visibility = View.GONE

                    // The reward covers a single set, so it is cleared whether or not the set
                    // succeeded.
                    if (adapterWallpapers.isRewarded) {
                        adapterWallpapers.isRewarded = false
                    }

                    // Rebinds every page so any item drawn in the rewarded state is redrawn
                    // without it.
                    adapterWallpapers.notifyDataSetChanged()
                } else {
                    Toast.makeText(requireContext(), "Wallpaper failed to set", Toast.LENGTH_SHORT)
                        .show()
                    progressBar.visibility = View.GONE
                    home.isEnabled = true
                    lock.isEnabled = true
                    layout.visibility = View.GONE

                    if (adapterWallpapers.isRewarded) {
                        adapterWallpapers.isRewarded = false
                    }

                    adapterWallpapers.notifyDataSetChanged()
                }
            }
        } else {
            // Only this branch shows an interstitial. The click counter is not incremented here,
            // only in the no-ad branch below.
            if (AdClickCounter.shouldShowAd()) {
                MaxInterstitialAds.showInterstitialAd(
                    requireActivity(),
                    object : MaxAdListener {
                        // Left empty because the wallpaper must not be applied until the ad is
                        // dismissed. A set started here would run while the ad covers the screen.
                        override fun onAdLoaded(ad: MaxAd) {

                        }

                        override fun onAdDisplayed(ad: MaxAd) {

                        }

                        // The normal path after the user closes the ad.
                        override fun onAdHidden(ad: MaxAd) {
                            wallpaperManager.setHomeAndLockScreenWallpaper(wallpaper) { success ->
                                if (success) {
                                    Toast.makeText(
                                        requireContext(),
                                        "Wallpaper set successfully!",
                                        Toast.LENGTH_SHORT
                                    ).show()

                                    progressBar.visibility = View.GONE
                                    home.isEnabled = true
                                    lock.isEnabled = true
                                    layout.visibility = View.GONE

                                    if (adapterWallpapers.isRewarded) {
                                        adapterWallpapers.isRewarded = false
                                    }

                                    adapterWallpapers.notifyDataSetChanged()
                                } else {
                                    Toast.makeText(
                                        requireContext(),
                                        "Wallpaper failed to set",
                                        Toast.LENGTH_SHORT
                                    ).show()

                                    progressBar.visibility = View.GONE
                                    home.isEnabled = true
                                    lock.isEnabled = true
                                    layout.visibility = View.GONE

                                    if (adapterWallpapers.isRewarded) {
                                        adapterWallpapers.isRewarded = false
                                    }

                                    adapterWallpapers.notifyDataSetChanged()
                                }
                            }
                        }

                        override fun onAdClicked(ad: MaxAd) {

                        }

                        // If no ad could be loaded, the wallpaper is still applied, so the user is
                        // never left without a result.
                        override fun onAdLoadFailed(adUnitId: String, error: MaxError) {
                            wallpaperManager.setHomeAndLockScreenWallpaper(wallpaper) { success ->
                                if (success) {
                                    Toast.makeText(
                                        requireContext(),
                                        "Wallpaper set successfully!",
                                        Toast.LENGTH_SHORT
                                    ).show()

                                    progressBar.visibility = View.GONE
                                    home.isEnabled = true
                                    lock.isEnabled = true
                                    layout.visibility = View.GONE

                                    if (adapterWallpapers.isRewarded) {
                                        adapterWallpapers.isRewarded = false
                                    }

                                    adapterWallpapers.notifyDataSetChanged()
                                } else {
                                    Toast.makeText(
                                        requireContext(),
                                        "Wallpaper failed to set",
                                        Toast.LENGTH_SHORT
                                    ).show()

                                    progressBar.visibility = View.GONE
                                    home.isEnabled = true
                                    lock.isEnabled = true
                                    layout.visibility = View.GONE

                                    if (adapterWallpapers.isRewarded) {
                                        adapterWallpapers.isRewarded = false
                                    }

                                    adapterWallpapers.notifyDataSetChanged()
                                }
                            }
                        }

                        // Same fallback when a loaded ad cannot be shown. Without it, the progress
                        // bar would stay visible and the cards would stay disabled.
                        override fun onAdDisplayFailed(ad: MaxAd, error: MaxError) {
                            wallpaperManager.setHomeAndLockScreenWallpaper(wallpaper) { success ->
                                if (success) {
                                    Toast.makeText(
                                        requireContext(),
                                        "Wallpaper set successfully!",
                                        Toast.LENGTH_SHORT
                                    ).show()

                                    progressBar.visibility = View.GONE
                                    home.isEnabled = true
                                    lock.isEnabled = true
                                    layout.visibility = View.GONE

                                    if (adapterWallpapers.isRewarded) {
                                        adapterWallpapers.isRewarded = false
                                    }

                                    adapterWallpapers.notifyDataSetChanged()
                                } else {
                                    Toast.makeText(
                                        requireContext(),
                                        "Wallpaper failed to set",
                                        Toast.LENGTH_SHORT
                                    ).show()

                                    progressBar.visibility = View.GONE
                                    home.isEnabled = true
                                    lock.isEnabled = true
                                    layout.visibility = View.GONE

                                    if (adapterWallpapers.isRewarded) {
                                        adapterWallpapers.isRewarded = false
                                    }

                                    adapterWallpapers.notifyDataSetChanged()
                                }
                            }
                        }
                    }
                )
            } else {
                // Counts this ad-free set toward the next interstitial decision made by
                // shouldShowAd.
                AdClickCounter.increment()
                wallpaperManager.setHomeAndLockScreenWallpaper(wallpaper) { success ->
                    if (success) {
                        Toast.makeText(
                            requireContext(),
                            "Wallpaper set successfully!",
                            Toast.LENGTH_SHORT
                        ).show()

                        progressBar.visibility = View.GONE
                        home.isEnabled = true
                        lock.isEnabled = true
                        layout.visibility = View.GONE

                        if (adapterWallpapers.isRewarded) {
                            adapterWallpapers.isRewarded = false
                        }

                        adapterWallpapers.notifyDataSetChanged()
                    } else {
                        Toast.makeText(requireContext(), "Wallpaper failed to set", Toast.LENGTH_SHORT)
                            .show()

                        progressBar.visibility = View.GONE
                        home.isEnabled = true
                        lock.isEnabled = true
                        layout.visibility = View.GONE

                        if (adapterWallpapers.isRewarded) {
                            adapterWallpapers.isRewarded = false
                        }

                        adapterWallpapers.notifyDataSetChanged()
                    }
                }
            }
        }
    }

}
