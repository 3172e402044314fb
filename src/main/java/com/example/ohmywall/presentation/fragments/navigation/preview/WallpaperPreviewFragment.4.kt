package com.example.ohmywall.presentation.fragments.navigation.preview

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
import com.example.ohmywall.data.model.ArtisticWallpapersModel
import com.example.ohmywall.data.model.EliteWallpapersModel
import com.example.ohmywall.presentation.activities.main.AdConfig
import com.google.android.material.card.MaterialCardView

import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class WallpaperPreviewFragment : Fragment(), LiveWallpaperPagerClicked, ArtisticWallpaperPagerClicked,
    FeaturedWallpaperPagerClicked, EliteWallpaperPagerClicked {

    /**
     * This must be assigned before a reward arrives in onAdsClicked. Otherwise reading it throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var adapterArtistic: ArtisticViewPagerAdapter
    /**
     * Holds the index of the last item unfavorited from this screen.
     */
    private  var position = 0
    /**
     * This must be assigned before any onHomeClicked call, since every path uses it.
     */
    private lateinit var wallpaperManager: CustomWallpaperManager

    override fun onHomeClicked(
        item: ArtisticWallpapersModel,
        wallpaper: Bitmap,
        progressbar: ProgressBar,
        lock: MaterialCardView,
        both: MaterialCardView
    ) {
        if (AdConfig.isPaidUser()){
            // The callback reports success as a Boolean. Both branches hide the progress bar and
            // re-enable both cards, so the controls are never left disabled after an attempt.
            wallpaperManager.setHomeWallpaper(wallpaper) { success ->
                if (success) {
                    // requireContext throws if the fragment is detached by the time the callback
                    // runs.
                    Toast.makeText(
                        requireContext(),
                        "Wallpaper set successfully on home screen!",
                        Toast.LENGTH_SHORT
                    ).show()
                    progressbar.visibility = View.GONE
                    both.isEnabled = true
                    lock.isEnabled = true
                } else {
                    Toast.makeText(
                        requireContext(),
                        "Wallpaper failed to set  on home screen!",
                        Toast.LENGTH_SHORT
                    ).show()
                    progressbar.visibility = View.GONE
                    both.isEnabled = true
                    lock.isEnabled = true
                }
            }
        }else{
            // Free users get an interstitial only when the counter says so. Otherwise the counter
            // is bumped and the wallpaper is set at once, so the ad path itself never increments
            // it.
            if (AdClickCounter.shouldShowAd()) {
                // show ad
                MaxInterstitialAds.showInterstitialAd(requireActivity(),object :
                    MaxAdListener {
                    override fun onAdLoaded(maxAd: MaxAd) {

                    }

                    override fun onAdDisplayed(maxAd: MaxAd) {

                    }

                    override fun onAdClicked(maxAd: MaxAd) {

                    }

                    // The wallpaper is applied only once the interstitial closes. onAdLoaded,
                    // onAdDisplayed and onAdClicked leave the progress bar running.
                    override fun onAdHidden(maxAd: MaxAd) {
                        wallpaperManager.setHomeWallpaper(wallpaper) { success ->
                            if (success) {
                                Toast.makeText(
                                    requireContext(),
                                    "Wallpaper set successfully on home screen!",
                                    Toast.LENGTH_SHORT
                                ).show()
                                progressbar.visibility = View.GONE
                                both.isEnabled = true
                                lock.isEnabled = true
                            } else {
                                Toast.makeText(
                                    requireContext(),
                                    "Wallpaper failed to set  on home screen!",
                                    Toast.LENGTH_SHORT
                                ).show()
                                progressbar.visibility = View.GONE
                                both.isEnabled = true
                                lock.isEnabled = true
                            }
                        }
                    }

                    // A failed load still applies the wallpaper, so a missing ad never blocks the
                    // user's request.
                    override fun onAdLoadFailed(p0: String, p1: MaxError) {
                        wallpaperManager.setHomeWallpaper(wallpaper) { success ->
                            if (success) {
                                Toast.makeText(
                                    requireContext(),
                                    "Wallpaper set successfully on home screen!",
                                    Toast.LENGTH_SHORT
                                ).show()
                                progressbar.visibility = View.GONE
                                both.isEnabled = true
                                lock.isEnabled = true
                            } else {
                                Toast.makeText(
                                    requireContext(),
                                    "Wallpaper failed to set  on home screen!",
                                    Toast.LENGTH_SHORT
                                ).show()
                                progressbar.visibility = View.GONE
                                both.isEnabled = true
                                lock.isEnabled = true
                            }
                        }
                    }

                    // The same happens when a loaded ad fails to display.
                    override fun onAdDisplayFailed(p0: MaxAd, p1: MaxError) {
                        wallpaperManager.setHomeWallpaper(wallpaper) { success ->
                            if (success) {
                                Toast.makeText(
                                    requireContext(),
                                    "Wallpaper set successfully on home screen!",
                                    Toast.LENGTH_SHORT
                                ).show()
                                progressbar.visibility = View.GONE
                                both.isEnabled = true
                                lock.isEnabled = true
                            } else {
                                Toast.makeText(
                                    requireContext(),
                                    "Wallpaper failed to set  on home screen!",
                                    Toast.LENGTH_SHORT
                                ).show()
                                progressbar.visibility = View.GONE
                                both.isEnabled = true
                                lock.isEnabled = true
                            }
                        }
                    }

                })

            } else {
                // Increment ad click count
                AdClickCounter.increment()
                wallpaperManager.setHomeWallpaper(wallpaper) { success ->
                    if (success) {
                        Toast.makeText(
                            requireContext(),
                            "Wallpaper set successfully on home screen!",
                            Toast.LENGTH_SHORT
                        ).show()
                        progressbar.visibility = View.GONE
                        both.isEnabled = true
                        lock.isEnabled = true
                    } else {
                        Toast.makeText(
                            requireContext(),
                            "Wallpaper failed to set  on home screen!",
                            Toast.LENGTH_SHORT
                        ).show()
                        progressbar.visibility = View.GONE
                        both.isEnabled = true
                        lock.isEnabled = true
                    }
                }
            }
        }

    }


    /**
     * The destination reads the category under "Sub" and the source screen under "from", which is
     * fixed to "Artistic" here.
     */
    override fun onPremiumClicked(item: ArtisticWallpapersModel, position: Int) {
        val bundle = Bundle()
        bundle.putString("Sub",item.cat_name)
        bundle.putString("from","Artistic")

        findNavController().navigate(R.id.featuredInAppFragment,bundle)
    }


    /**
     * Watching a rewarded ad unlocks the item at this position in the artistic pager.
     */
    override fun onAdsClicked(options: ImageView, position: Int) {
        MaxRewardAds.showAd(object : MaxRewardedAdListener {
            override fun onAdLoaded(maxAd: MaxAd) {

            }

            override fun onAdDisplayed(maxAd: MaxAd) {

            }

            override fun onAdClicked(maxAd: MaxAd) {

            }

            // The next rewarded ad is loaded after close, load failure or display failure alike.
            override fun onAdHidden(maxAd: MaxAd) {
                // Ad is hidden
                MaxRewardAds.initialize(requireActivity(), AdConfig.max_RewardAdId)
            }

            override fun onAdLoadFailed(adUnitId: String, error: MaxError) {
                // Ad failed to load
                MaxRewardAds.initialize(requireActivity(), AdConfig.max_RewardAdId)
            }

            override fun onAdDisplayFailed(ad: MaxAd, error: MaxError) {

                MaxRewardAds.initialize(requireActivity(), AdConfig.max_RewardAdId)
            }

            // The icon changes to download, the adapter is marked rewarded, and the item at this
            // position is rebound so it shows the unlocked state.
            override fun onUserRewarded(ad: MaxAd, reward: MaxReward) {
                options.setImageResource(R.drawable.download)
                adapterArtistic.setRewarded(true)
                adapterArtistic.notifyItemChanged(position)
            }

        })
    }

    /**
     * Paid users save directly. Free users save only after a rewarded ad grants its reward.
     */
    override fun onDownloadClickedArtistic(item: Bitmap, name: String, position: Int) {
        if (AdConfig.isPaidUser()){
            // API 32 (S_V2) and below need WRITE_EXTERNAL_STORAGE to write to the gallery. Newer
            // versions save without asking.
            if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.S_V2) {
                if (ContextCompat.checkSelfPermission(
                        requireContext(),
                        android.Manifest.permission.WRITE_EXTERNAL_STORAGE
                    ) == PackageManager.PERMISSION_DENIED
                ) {
                    Log.e("TAG", "functionality: inside click permission")
                    // This call only requests the permission with request code 1. The image is not
                    // saved here, so the save happens on a later tap once the permission is
                    // granted.
                    ActivityCompat.requestPermissions(
                        requireActivity(),
                        arrayOf(android.Manifest.permission.WRITE_EXTERNAL_STORAGE),
                        1
                    )
                } else {
                    Constants.saveImageToGallery(requireContext(), item, name)

                }
            } else {
                Constants.saveImageToGallery(requireContext(), item, name)
            }
        }else{
            // show rewarded ad before saving
            MaxRewardAds.showAd(object : MaxRewardedAdListener {
                override fun onAdLoaded(maxAd: MaxAd) {

                }

                override fun onAdDisplayed(maxAd: MaxAd) {

                }

                override fun onAdClicked(maxAd: MaxAd) {

                }

                // Reinitializing after the ad closes loads the next rewarded ad, so the following
                // showAd has one ready.
                override fun onAdHidden(maxAd: MaxAd) {
                    // Ad is hidden
                    MaxRewardAds.initialize(requireActivity(), AdConfig.max_RewardAdId)
                }

                override fun onAdLoadFailed(adUnitId: String, error: MaxError) {
                    // Ad failed to load
                    MaxRewardAds.initialize(requireActivity(), AdConfig.max_RewardAdId)
                }

                override fun onAdDisplayFailed(ad: MaxAd, error: MaxError) {

                    MaxRewardAds.initialize(requireActivity(), AdConfig.max_RewardAdId)
                }

                // Saving is tied to the reward alone. Closing the ad early or a failed load never
                // saves the image.
                override fun onUserRewarded(ad: MaxAd, reward: MaxReward) {
                    if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.S_V2) {
                        if (ContextCompat.checkSelfPermission(
                                requireContext(),
                                android.Manifest.permission.WRITE_EXTERNAL_STORAGE
                            ) == PackageManager.PERMISSION_DENIED
                        ) {
                            Log.e("TAG", "functionality: inside click permission")
                            ActivityCompat.requestPermissions(
                                requireActivity(),
                                arrayOf(android.Manifest.permission.WRITE_EXTERNAL_STORAGE),
                                1
                            )
                        } else {
                            Constants.saveImageToGallery(requireContext(), item, name)

                        }
                    } else {
                        Constants.saveImageToGallery(requireContext(), item, name)
                    }
                }

            })
        }

    }


    /**
     * Unfavoriting while viewing keeps this screen open and only records the position.
     */
    override fun onUnFavoriteClickedWhileViewing(item: EliteWallpapersModel, position: Int) {
        this.position = position
        eliteViewModel.updateFavorite(item.id, false)
    }

    /**
     * Unlike onUnFavoriteClickedWhileViewing, this version also pops back to the previous
     * destination after clearing the favorite.
     */
    override fun onUnFavoriteClicked(item: EliteWallpapersModel, position: Int) {
        this.position = position
        eliteViewModel.updateFavorite(item.id, false)
        findNavController().popBackStack()
    }

    /**
     * This toggles the favorite flag. The stored position stays unchanged, unlike the unfavorite
     * handlers.
     */
    override fun onFavoriteClicked(item: EliteWallpapersModel, position: Int) {
        eliteViewModel.updateFavorite(item.id, !item.isFavorite)

    }

}
