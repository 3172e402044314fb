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
 * Hilt entry point that also acts as the click handler for the live, artistic, featured and elite
 * pagers.
 */
@AndroidEntryPoint
class WallpaperPreviewFragment : Fragment(),
    LiveWallpaperPagerClicked,
    ArtisticWallpaperPagerClicked,
    FeaturedWallpaperPagerClicked,
    EliteWallpaperPagerClicked {

    /**
     * Both lateinit fields must be assigned before any pager click arrives, or the first access
     * throws UninitializedPropertyAccessException.
     */
    private lateinit var wallpaperManager: CustomWallpaperManager
    private lateinit var adapterWallpapers: FeaturedViewPagerAdapter

    /**
     * Applies the bitmap to the home screen. On success or failure alike, the spinner is hidden,
     * the lock and both buttons are re-enabled, the overlay layout is hidden, any reward flag is
     * cleared and the pager is rebound. Only the toast differs.
     */
    override fun onHomeClicked(item: FeaturedWallpapersModel, wallpaper: Bitmap, progressBar: ProgressBar, lock: MaterialCardView, both: MaterialCardView, layout: ConstraintLayout) {
        // Paid users skip both the interstitial and the click counter.
        if (AdConfig.isPaidUser()) {
            wallpaperManager.setHomeWallpaper(wallpaper) { success ->
                if (success) {
                    Toast.makeText(context, "Wallpaper Set Successfully on Home screen!", Toast.LENGTH_SHORT).show()
                    progressBar.visibility = View.GONE
                    lock.isEnabled = true
                    both.isEnabled = true
                    // The reward flag is cleared after one attempt, whether it succeeded or not.
                    if (adapterWallpapers.isRewarded()) adapterWallpapers.setRewarded(false)
                    layout.visibility = View.GONE
                    adapterWallpapers.notifyDataSetChanged()
                } else {
                    progressBar.visibility = View.GONE
                    Toast.makeText(context, "Failed to Set Wallpaper", Toast.LENGTH_SHORT).show()
                    lock.isEnabled = true
                    both.isEnabled = true
                    layout.visibility = View.GONE
                    adapterWallpapers.notifyDataSetChanged()
                    if (adapterWallpapers.isRewarded()) adapterWallpapers.setRewarded(false)
                }
            }
        } else if (AdClickCounter.shouldShowAd()) {
            // Shows an interstitial before setting the wallpaper. The wallpaper is applied only
            // once the ad is dismissed or fails to load or display, so a missing ad never blocks
            // the action. The click counter is not incremented on this path.
            MaxInterstitialAds.showInterstitialAd(requireActivity(), object : MaxAdListener {
                override fun onAdLoaded(ad: MaxAd) {}
                override fun onAdDisplayed(ad: MaxAd) {}
                // Runs after the user closes the ad, so the wallpaper changes only after the ad is
                // off screen.
                override fun onAdHidden(ad: MaxAd) {
                    wallpaperManager.setHomeWallpaper(wallpaper) { success ->
                        if (success) {
                            Toast.makeText(
                                context,
                                "Wallpaper Set Successfully on Home screen!",
                                Toast.LENGTH_SHORT
                            ).show()
                            progressBar.visibility = View.GONE
                            lock.isEnabled = true
                            both.isEnabled = true
                            if (adapterWallpapers.isRewarded()) adapterWallpapers.setRewarded(false)
                            layout.visibility = View.GONE
                            adapterWallpapers.notifyDataSetChanged()
                        } else {
                            progressBar.visibility = View.GONE
                            Toast.makeText(context, "Failed to Set Wallpaper", Toast.LENGTH_SHORT)
                                .show()
                            lock.isEnabled = true
                            both.isEnabled = true
                            layout.visibility = View.GONE
                            adapterWallpapers.notifyDataSetChanged()
                            if (adapterWallpapers.isRewarded()) adapterWallpapers.setRewarded(false)
                        }
                    }
                }

                // Load and display failures fall through to setting the wallpaper directly, just
                // as after a dismissed ad.
                override fun onAdLoadFailed(adUnitId: String, error: MaxError) {
                    wallpaperManager.setHomeWallpaper(wallpaper) { success ->
                        if (success) {
                            Toast.makeText(
                                context,
                                "Wallpaper Set Successfully on Home screen!",
                                Toast.LENGTH_SHORT
                            ).show()
                            progressBar.visibility = View.GONE
                            lock.isEnabled = true
                            both.isEnabled = true
                            if (adapterWallpapers.isRewarded()) adapterWallpapers.setRewarded(false)
                            layout.visibility = View.GONE
                            adapterWallpapers.notifyDataSetChanged()
                        } else {
                            progressBar.visibility = View.GONE
                            Toast.makeText(context, "Failed to Set Wallpaper", Toast.LENGTH_SHORT)
                                .show()
                            lock.isEnabled = true
                            both.isEnabled = true
                            layout.visibility = View.GONE
                            adapterWallpapers.notifyDataSetChanged()
                            if (adapterWallpapers.isRewarded()) adapterWallpapers.setRewarded(false)
                        }
                    }
                }

                override fun onAdDisplayFailed(ad: MaxAd, error: MaxError) {
                    wallpaperManager.setHomeWallpaper(wallpaper) { success ->
                        if (success) {
                            Toast.makeText(
                                context,
                                "Wallpaper Set Successfully on Home screen!",
                                Toast.LENGTH_SHORT
                            ).show()
                            progressBar.visibility = View.GONE
                            lock.isEnabled = true
                            both.isEnabled = true
                            if (adapterWallpapers.isRewarded()) adapterWallpapers.setRewarded(false)
                            layout.visibility = View.GONE
                            adapterWallpapers.notifyDataSetChanged()
                        } else {
                            progressBar.visibility = View.GONE
                            Toast.makeText(context, "Failed to Set Wallpaper", Toast.LENGTH_SHORT)
                                .show()
                            lock.isEnabled = true
                            both.isEnabled = true
                            layout.visibility = View.GONE
                            adapterWallpapers.notifyDataSetChanged()
                            if (adapterWallpapers.isRewarded()) adapterWallpapers.setRewarded(false)
                        }
                    }
                }

                // Load, display and click events need no action. Only the hide and failure
                // callbacks go on to set the wallpaper.
                override fun onAdClicked(ad: MaxAd) {}
            })
        } else {
            // Counts this ad-free set toward the next interstitial. Paid users and the ad path
            // leave the counter unchanged.
            AdClickCounter.increment()
            wallpaperManager.setHomeWallpaper(wallpaper) { success ->
                if (success) {
                    Toast.makeText(
                        context,
                        "Wallpaper Set Successfully on Home screen!",
                        Toast.LENGTH_SHORT
                    ).show()
                    progressBar.visibility = View.GONE
                    lock.isEnabled = true
                    both.isEnabled = true
                    if (adapterWallpapers.isRewarded()) adapterWallpapers.setRewarded(false)
                    layout.visibility = View.GONE
                    adapterWallpapers.notifyDataSetChanged()
                } else {
                    progressBar.visibility = View.GONE
                    Toast.makeText(context, "Failed to Set Wallpaper", Toast.LENGTH_SHORT).show()
                    lock.isEnabled = true
                    both.isEnabled = true
                    layout.visibility = View.GONE
                    adapterWallpapers.notifyDataSetChanged()
                    if (adapterWallpapers.isRewarded()) adapterWallpapers.setRewarded(false)
                }
            }
        }
    }

}
