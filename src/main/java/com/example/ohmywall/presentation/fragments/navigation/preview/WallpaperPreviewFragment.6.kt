package com.example.ohmywall.presentation.fragments.navigation.preview

import android.Manifest.permission.WRITE_EXTERNAL_STORAGE
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.os.Build
import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.Toast
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import com.applovin.mediation.MaxAd
import com.applovin.mediation.MaxAdListener
import com.applovin.mediation.MaxError
import com.applovin.mediation.MaxReward
import com.applovin.mediation.MaxRewardedAdListener
import com.example.ohmywall.R
import com.example.ohmywall.ads.data.applovin.AdClickCounter
import com.example.ohmywall.ads.data.applovin.MaxInterstitialAds
import com.example.ohmywall.ads.data.applovin.MaxRewardAds
import com.example.ohmywall.common.interfaces.ArtisticWallpaperPagerClicked
import com.example.ohmywall.common.interfaces.EliteWallpaperPagerClicked
import com.example.ohmywall.common.interfaces.FeaturedWallpaperPagerClicked
import com.example.ohmywall.common.interfaces.LiveWallpaperPagerClicked
import com.example.ohmywall.common.util.Constants
import com.example.ohmywall.common.util.CustomWallpaperManager
import com.example.ohmywall.data.model.EliteWallpapersModel
import com.example.ohmywall.data.model.FeaturedWallpapersModel
import com.example.ohmywall.presentation.activities.main.AdConfig
import com.google.android.material.card.MaterialCardView
import dagger.hilt.android.AndroidEntryPoint

/**
 * Receives the pager click callbacks and gates each action behind AdConfig.isPaidUser(): paid
 * users act at once, others go through interstitial or rewarded ads first.
 */
@AndroidEntryPoint
class WallpaperPreviewFragment : Fragment(), LiveWallpaperPagerClicked,
    ArtisticWallpaperPagerClicked, FeaturedWallpaperPagerClicked, EliteWallpaperPagerClicked {

    /**
     * Must be assigned before any reward callback arrives; onUserRewarded reads it and a lateinit
     * access before assignment throws.
     */
    private lateinit var eliteAdapter: EliteViewPagerAdapter
    private var position = 0
    /**
     * Must be assigned before any set-wallpaper click, since every path in onBothClicked calls it.
     */
    private lateinit var wallpaperManager: CustomWallpaperManager

    /**
     * Applies the bitmap to both home and lock screens. Every outcome hides progressBar and
     * re-enables home and lock, whether the set succeeds or fails.
     */
    override fun onBothClicked(
        item: EliteWallpapersModel,
        wallpaper: Bitmap,
        progressBar: ProgressBar,
        home: MaterialCardView,
        lock: MaterialCardView
    ) {
        // Paid users skip the ad gate and the click counter entirely.
        if (AdConfig.isPaidUser()) {
            wallpaperManager.setHomeAndLockScreenWallpaper(wallpaper) { success ->
                if (success) {
                    // The callback calls requireContext(), so it must run while the fragment is
                    // still attached.
                    Toast.makeText( requireContext(),
                        "Wallpaper set successfully!",
                        Toast.LENGTH_SHORT).show()
                    progressBar.visibility = View.GONE
                    home.isEnabled = true
                    lock.isEnabled = true
                }
                else {
                    Toast.makeText( requireContext(),
                        "Wallpaper failed to set!",
                        Toast.LENGTH_SHORT).show()
                    progressBar.visibility = View.GONE
                    home.isEnabled = true
                    lock.isEnabled = true
                }
            }
        } else {
            // When an ad is due, the wallpaper is applied from the ad's exit callbacks, not here.
            if (AdClickCounter.shouldShowAd()) {
                MaxInterstitialAds.showInterstitialAd(
                    requireActivity(),
                    object : MaxAdListener {

                        // Loaded, displayed and clicked do nothing, so the wallpaper is applied
                        // once, on hidden or on either failure.
                        override fun onAdLoaded(ad: MaxAd) {}

                        // A failed load still applies the wallpaper, so the user is never blocked
                        // by a missing ad.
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
                                } else {
                                    Toast.makeText(
                                        requireContext(),
                                        "Wallpaper failed to set!",
                                        Toast.LENGTH_SHORT
                                    ).show()
                                    progressBar.visibility = View.GONE
                                    home.isEnabled = true
                                    lock.isEnabled = true
                                }
                            }
                        }

                        override fun onAdDisplayed(ad: MaxAd) {}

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
                                } else {
                                    Toast.makeText(
                                        requireContext(),
                                        "Wallpaper failed to set!",
                                        Toast.LENGTH_SHORT
                                    ).show()
                                    progressBar.visibility = View.GONE
                                    home.isEnabled = true
                                    lock.isEnabled = true
                                }
                            }
                        }

                        override fun onAdClicked(ad: MaxAd) {}

                        // The normal path: the wallpaper is applied only after the interstitial is
                        // dismissed.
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
                                } else {
                                    Toast.makeText(
                                        requireContext(),
                                        "Wallpaper failed to set!",
                                        Toast.LENGTH_SHORT
                                    ).show()
                                    progressBar.visibility = View.GONE
                                    home.isEnabled = true
                                    lock.isEnabled = true
                                }
                            }
                        }
                    }
                )
            } else {
                // The counter advances only on taps that show no ad.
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
                    } else {
                        Toast.makeText(
                            requireContext(),
                            "Wallpaper failed to set!",
                            Toast.LENGTH_SHORT
                        ).show()
                        progressBar.visibility = View.GONE
                        home.isEnabled = true
                        lock.isEnabled = true
                    }
                }
            }
        }
    }

    override fun onPremiumButtonClicked(item: EliteWallpapersModel, position: Int) {
        // These key names and the "Elite" value are what the destination receives; renaming them
        // here changes its arguments.
        val bundle = Bundle()
        bundle.putString("Sub", item.cat_name)
        bundle.putString("from", "Elite")
        findNavController().navigate(R.id.featuredInAppFragment, bundle)
    }

    /**
     * A reward unlocks the download for the page at position; options switches to the download
     * icon.
     */
    override fun onAdsButtonClicked(options: ImageView, position: Int) {
        MaxRewardAds.showAd(object : MaxRewardedAdListener {

            override fun onAdLoaded(ad: MaxAd) {}

            // Every failure, dismissal and click calls initialize again with the same reward ad
            // id.
            override fun onAdLoadFailed(adUnitId: String, error: MaxError) {
                MaxRewardAds.initialize(requireActivity(), AdConfig.max_RewardAdId)
            }

            override fun onAdDisplayed(ad: MaxAd) {}

            override fun onAdHidden(ad: MaxAd) {
                MaxRewardAds.initialize(requireActivity(), AdConfig.max_RewardAdId)
            }

            override fun onAdClicked(ad: MaxAd) {
                MaxRewardAds.initialize(requireActivity(), AdConfig.max_RewardAdId)
            }

            override fun onAdDisplayFailed(ad: MaxAd, error: MaxError) {
                MaxRewardAds.initialize(requireActivity(), AdConfig.max_RewardAdId)
            }

            override fun onUserRewarded(ad: MaxAd, reward: MaxReward) {

                options.setImageResource(R.drawable.download)
                // Marks the adapter as rewarded, then redraws only the tapped page instead of the
                // whole list.
                eliteAdapter.setRewarded(true)
                eliteAdapter.notifyItemChanged(position)
            }
        })
    }

    /**
     * Saves the bitmap to the gallery under name. Non-paid users must earn a reward first.
     */
    override fun onDownloadButtonClicked(item: Bitmap, name: String, position: Int) {
        if (AdConfig.isPaidUser()) {
            // Up to API 32 (S_V2) the write permission is checked; on newer versions the save goes
            // straight through.
            if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.S_V2) {
                if (ContextCompat.checkSelfPermission(
                        requireContext(),
                        WRITE_EXTERNAL_STORAGE
                    ) == PackageManager.PERMISSION_DENIED
                ) { //permission denied
                    Log.e("TAG", "functionality: inside click permission")
                    // Request code 1. This tap saves nothing; once permission is granted the user
                    // has to tap again.
                    ActivityCompat.requestPermissions(
                        requireActivity(),
                        arrayOf(WRITE_EXTERNAL_STORAGE),
                        1
                    )

                } else {
                    Constants.saveImageToGallery(requireContext(), item, name)
                }
            } else {
                Constants.saveImageToGallery(requireContext(), item, name)
            }
        } else
            MaxRewardAds.showAd(object : MaxRewardedAdListener {
                // The image is saved only in onUserRewarded. Closing the ad or a failed load or
                // display saves nothing.
                override fun onAdLoaded(ad: MaxAd) {}

                override fun onAdDisplayed(ad: MaxAd) {}

                override fun onAdClicked(ad: MaxAd) {
                    MaxRewardAds.initialize(requireActivity(), AdConfig.max_RewardAdId)
                }

                override fun onAdHidden(ad: MaxAd) {
                    MaxRewardAds.initialize(requireActivity(), AdConfig.max_RewardAdId)
                }

                override fun onAdDisplayFailed(ad: MaxAd, error: MaxError) {
                    MaxRewardAds.initialize(requireActivity(), AdConfig.max_RewardAdId)
                }

                override fun onUserRewarded(ad: MaxAd, reward: MaxReward) {
                    // Same permission gate as the paid path, run after the reward is granted.
                    if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.S_V2) {
                        if (ContextCompat.checkSelfPermission(
                                requireContext(),
                                WRITE_EXTERNAL_STORAGE
                            ) == PackageManager.PERMISSION_DENIED
                        ) { //permission denied
                            Log.e("TAG", "functionality: inside click permission")
                            ActivityCompat.requestPermissions(
                                requireActivity(),
                                arrayOf(WRITE_EXTERNAL_STORAGE),
                                1
                            )
                        } else {
                            Constants.saveImageToGallery(requireContext(), item, name)
                        }
                    } else {
                        Constants.saveImageToGallery(requireContext(), item, name)
                    }
                }

                override fun onAdLoadFailed(adUnitId: String, error: MaxError) {
                    MaxRewardAds.initialize(requireActivity(), AdConfig.max_RewardAdId)
                }


            })
    }

    override fun onUnFavoriteClickedWhileViewing(item: FeaturedWallpapersModel, position: Int) {
        // The parameter shadows the field, so this.position is needed to store the tapped index.
        this.position = position
        getFeaturedListingViewModel().updateFavorite(item.id, false)
    }

    /**
     * Clears the favorite and then leaves this screen; the update is requested before
     * popBackStack().
     */
    override fun onUnFavoriteClicked(item: FeaturedWallpapersModel, position: Int) {
        this.position = position
        getFeaturedListingViewModel().updateFavorite(item.id, false)
        findNavController().popBackStack()
    }

    /**
     * Toggles the flag: a favorite item becomes unfavorited and the reverse. Unlike the two
     * methods above, which always pass false.
     */
    override fun onFavoriteClicked(item: FeaturedWallpapersModel, position: Int) {
        this.position = position
        getFeaturedListingViewModel().updateFavorite(item.id, !item.isFavorite)
    }
}
