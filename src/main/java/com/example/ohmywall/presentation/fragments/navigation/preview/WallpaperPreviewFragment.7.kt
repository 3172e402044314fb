package com.example.ohmywall.presentation.fragments.navigation.preview

import android.graphics.Bitmap
import android.view.View
import android.widget.ProgressBar
import android.widget.Toast
import androidx.constraintlayout.widget.ConstraintLayout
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
import com.example.ohmywall.data.model.FeaturedWallpapersModel
import com.example.ohmywall.presentation.activities.main.AdConfig
import com.google.android.material.card.MaterialCardView
import dagger.hilt.android.AndroidEntryPoint

/**
 * Wallpaper preview fragment. The lock screen wallpaper action chooses between a paid path,
 * an interstitial ad path and a counted path, then sets the wallpaper and updates the UI and adapter.
 */
@AndroidEntryPoint
class WallpaperPreviewFragment : Fragment(), LiveWallpaperPagerClicked, ArtisticWallpaperPagerClicked,
    FeaturedWallpaperPagerClicked, EliteWallpaperPagerClicked {

    /**
     * Must be assigned before any pager click arrives; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var adapterWallpapers: FeaturedViewPagerAdapter

    /**
     * Same rule as the adapter: it must be set before onLockClicked runs, since every path calls
     * it.
     */
    private lateinit var wallpaperManager: CustomWallpaperManager

    /**
     * Paid users set the wallpaper at once. Other users either see an interstitial first or, with
     * no ad due, bump the click counter and set it at once. Every path ends the same way on
     * success or failure: progress bar hidden, home and both buttons re-enabled, the layout
     * hidden, isRewarded cleared and the adapter refreshed.
     */
    override fun onLockClicked(item: FeaturedWallpapersModel, wallpaper: Bitmap, progressBar: ProgressBar, home: MaterialCardView, both: MaterialCardView, layout: ConstraintLayout) {
        if (AdConfig.isPaidUser()) {
            // The callback calls requireContext(), so the fragment must still be attached when it
            // fires; a detached fragment makes it throw IllegalStateException.
            wallpaperManager.setLockScreenWallpaper(wallpaper) { success ->
                if (success) {
                    Toast.makeText(requireContext(), "Wallpaper set successfully on lock screen!", Toast.LENGTH_SHORT).show()
                    progressBar.visibility = View.GONE
                    home.isEnabled = true
                    both.isEnabled = true
                    layout.visibility = View.GONE
                    // Cleared after every attempt, so the flag never carries into the next one.
                    // The full refresh then rebinds the pages with the new value.
                    if (adapterWallpapers.isRewarded) adapterWallpapers.isRewarded = false
                    adapterWallpapers.notifyDataSetChanged()
                } else {
                    // Failure restores the same UI state as success; only the toast text differs,
                    // so the buttons are never left disabled.
                    progressBar.visibility = View.GONE
                    Toast.makeText(requireContext(), "Wallpaper failed to set on lock screen!", Toast.LENGTH_SHORT).show()
                    home.isEnabled = true
                    both.isEnabled = true
                    layout.visibility = View.GONE
                    if (adapterWallpapers.isRewarded) adapterWallpapers.isRewarded = false
                    adapterWallpapers.notifyDataSetChanged()
                }
            }
        } else {
            // When an ad is due, the wallpaper is set only once the ad flow ends, by being closed,
            // failing to load or failing to display. The counter is not incremented on this path.
            if (AdClickCounter.shouldShowAd()) {
                MaxInterstitialAds.showInterstitialAd(requireActivity(), object : MaxAdListener {
                    // Nothing happens here; setting waits for onAdHidden so it does not run while
                    // the ad covers the screen.
                    override fun onAdDisplayed(ad: MaxAd) {
                    }

                    override fun onAdHidden(ad: MaxAd) {
                        wallpaperManager.setLockScreenWallpaper(wallpaper) { success ->
                            if (success) {
                                Toast.makeText(requireContext(), "Wallpaper set successfully on lock screen!", Toast.LENGTH_SHORT).show()
                                progressBar.visibility = View.GONE
                                home.isEnabled = true
                                both.isEnabled = true
                                layout.visibility = View.GONE
                                if (adapterWallpapers.isRewarded) adapterWallpapers.isRewarded = false
                                adapterWallpapers.notifyDataSetChanged()
                            } else {
                                progressBar.visibility = View.GONE
                                Toast.makeText(requireContext(), "Wallpaper failed to set on lock screen!", Toast.LENGTH_SHORT).show()
                                home.isEnabled = true
                                both.isEnabled = true
                                layout.visibility = View.GONE
                                if (adapterWallpapers.isRewarded) adapterWallpapers.isRewarded = false
                                adapterWallpapers.notifyDataSetChanged()
                            }
                        }
                    }

                    // A load event alone does not finish the flow, so nothing is done here.
                    override fun onAdLoaded(ad: MaxAd) {
                    }

                    // A failed load must not block the user, so the wallpaper is set as if no ad
                    // was due.
                    override fun onAdLoadFailed(adUnitId: String, error: MaxError) {
                        wallpaperManager.setLockScreenWallpaper(wallpaper) { success ->
                            if (success) {
                                Toast.makeText(requireContext(), "Wallpaper set successfully on lock screen!", Toast.LENGTH_SHORT).show()
                                progressBar.visibility = View.GONE
                                home.isEnabled = true
                                both.isEnabled = true
                                layout.visibility = View.GONE
                                if (adapterWallpapers.isRewarded) adapterWallpapers.isRewarded = false
                                adapterWallpapers.notifyDataSetChanged()
                            } else {
                                progressBar.visibility = View.GONE
                                Toast.makeText(requireContext(), "Wallpaper failed to set on lock screen!", Toast.LENGTH_SHORT).show()
                                home.isEnabled = true
                                both.isEnabled = true
                                layout.visibility = View.GONE
                                if (adapterWallpapers.isRewarded) adapterWallpapers.isRewarded = false
                                adapterWallpapers.notifyDataSetChanged()
                            }
                        }
                    }

                    // A click does not end the ad, so onAdHidden still does the work.
                    override fun onAdClicked(ad: MaxAd) {
                    }

                    // If the ad cannot be shown, onAdHidden will not follow, so the wallpaper is
                    // set here instead.
                    override fun onAdDisplayFailed(ad: MaxAd, error: MaxError) {
                        wallpaperManager.setLockScreenWallpaper(wallpaper) { success ->
                            if (success) {
                                Toast.makeText(requireContext(), "Wallpaper set successfully on lock screen!", Toast.LENGTH_SHORT).show()
                                progressBar.visibility = View.GONE
                                home.isEnabled = true
                                both.isEnabled = true
                                layout.visibility = View.GONE
                                if (adapterWallpapers.isRewarded) adapterWallpapers.isRewarded = false
                                adapterWallpapers.notifyDataSetChanged()
                            } else {
                                progressBar.visibility = View.GONE
                                Toast.makeText(requireContext(), "Wallpaper failed to set on lock screen!", Toast.LENGTH_SHORT).show()
                                home.isEnabled = true
                                both.isEnabled = true
                                layout.visibility = View.GONE
                                if (adapterWallpapers.isRewarded) adapterWallpapers.isRewarded = false
                                adapterWallpapers.notifyDataSetChanged()
                            }
                        }
                    }
                })
            } else {
                // Counted only when no ad is shown; this count drives the next shouldShowAd
                // decision.
                AdClickCounter.increment()
                wallpaperManager.setLockScreenWallpaper(wallpaper) { success ->
                    if (success) {
                        Toast.makeText(requireContext(), "Wallpaper set successfully on lock screen!", Toast.LENGTH_SHORT).show()
                        progressBar.visibility = View.GONE
                        home.isEnabled = true
                        both.isEnabled = true
                        layout.visibility = View.GONE
                        if (adapterWallpapers.isRewarded) adapterWallpapers.isRewarded = false
                        adapterWallpapers.notifyDataSetChanged()
                    } else {
                        progressBar.visibility = View.GONE
                        Toast.makeText(requireContext(), "Wallpaper failed to set on lock screen!", Toast.LENGTH_SHORT).show()
                        home.isEnabled = true
                        both.isEnabled = true
                        layout.visibility = View.GONE
                        if (adapterWallpapers.isRewarded) adapterWallpapers.isRewarded = false
                        adapterWallpapers.notifyDataSetChanged()
                    }
                }
            }
        }
    }

}
