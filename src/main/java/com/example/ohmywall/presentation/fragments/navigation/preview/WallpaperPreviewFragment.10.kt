package com.example.ohmywall.presentation.fragments.navigation.preview

import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.os.Build
import android.os.Bundle
import android.util.Log
import android.widget.ImageView
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import com.applovin.mediation.MaxAd
import com.applovin.mediation.MaxError
import com.applovin.mediation.MaxReward
import com.applovin.mediation.MaxRewardedAdListener
import com.example.ohmywall.R
import com.example.ohmywall.ads.data.applovin.MaxRewardAds
import com.example.ohmywall.common.interfaces.ArtisticWallpaperPagerClicked
import com.example.ohmywall.common.interfaces.EliteWallpaperPagerClicked
import com.example.ohmywall.common.interfaces.FeaturedWallpaperPagerClicked
import com.example.ohmywall.common.interfaces.LiveWallpaperPagerClicked
import com.example.ohmywall.common.util.Constants
import com.example.ohmywall.data.model.FeaturedWallpapersModel
import com.example.ohmywall.data.model.LiveWallpapersModel
import com.example.ohmywall.presentation.activities.main.AdConfig
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class WallpaperPreviewFragment : Fragment(), LiveWallpaperPagerClicked,
    ArtisticWallpaperPagerClicked, FeaturedWallpaperPagerClicked, EliteWallpaperPagerClicked {

    /**
     * These flags live on the class, not the instance, so every preview fragment shares them for
     * the life of the process.
     */
    companion object {
        var favorites = false
        var infoCheck = false
    }

//    Featured Adapter
    private lateinit var adapterWallpapers : FeaturedViewPagerAdapter

    override fun unFavouriteClicked(item: LiveWallpapersModel, position: Int) {

    }

    override fun onBothClicked(item: LiveWallpapersModel, position: Int) {

    }

    override fun onLockClicked(item: LiveWallpapersModel, position: Int) {

    }

    override fun onHomeClicked(item: LiveWallpapersModel, position: Int) {

    }

    override fun onFavoriteClicked(item: LiveWallpapersModel, position: Int) {

    }

    override fun onSaveInstanceState(outState: Bundle) {
    }

//    Callback Features Clicks

    override fun onPremiumClicked(item: FeaturedWallpapersModel, position: Int) {
        // The keys must match what featuredInAppFragment reads from its arguments.
        val bundle = Bundle().apply {
            putString("Sub", "")
            putString("from","Featured")
        }
        findNavController().navigate(R.id.featuredInAppFragment,bundle)
    }

    override fun onFeaturedAdsClicked(item: ImageView, position: Int) {
        MaxRewardAds.showAd(object: MaxRewardedAdListener{
            override fun onAdLoaded(p0: MaxAd) {

            }

            override fun onAdDisplayed(p0: MaxAd) {

            }

            override fun onAdHidden(p0: MaxAd) {
                // Each ad outcome re-initializes the rewarded ad so another can be shown.
                // requireActivity() throws IllegalStateException if the fragment is detached when
                // the callback fires.
                MaxRewardAds.initialize(requireActivity(),AdConfig.max_RewardAdId)
            }

            override fun onAdClicked(p0: MaxAd) {
                MaxRewardAds.initialize(requireActivity(),AdConfig.max_RewardAdId)
            }

            override fun onAdLoadFailed(p0: String, p1: MaxError) {
                MaxRewardAds.initialize(requireActivity(),AdConfig.max_RewardAdId)
            }

            override fun onAdDisplayFailed(p0: MaxAd, p1: MaxError) {
                MaxRewardAds.initialize(requireActivity(),AdConfig.max_RewardAdId)
            }

            override fun onUserRewarded(p0: MaxAd, p1: MaxReward) {
                item.setImageResource(R.drawable.download)
                // The adapter is told the reward was granted, and only the tapped page is rebound.
                // The icon above changes at once, without waiting for the rebind.
                adapterWallpapers.setRewarded(true)
                adapterWallpapers.notifyItemChanged(position)
            }

        })
    }

    override fun onDownloadClicked(
        item: Bitmap,
        name: String,
        position: Int
    ) {
        // Paid users skip the ad and go straight to the save path.
        if (AdConfig.isPaidUser()){
            // Only API 32 and below check WRITE_EXTERNAL_STORAGE here; on API 33 and above the
            // save runs with no permission check.
            if (android.os.Build.VERSION.SDK_INT <= Build.VERSION_CODES.S_V2){
                if (ContextCompat.checkSelfPermission(
                        requireContext(),
                        android.Manifest.permission.WRITE_EXTERNAL_STORAGE
                    ) == PackageManager.PERMISSION_DENIED){
                    // Permission not granted, request it
                    Log.e("TAG", "functionality: inside click permission")
                    // The request is asynchronous, so this tap ends without saving the image.
                    ActivityCompat.requestPermissions(
                        requireActivity(),
                        arrayOf(android.Manifest.permission.WRITE_EXTERNAL_STORAGE),
                        1
                    )
                }else{
                    Log.e("TAG", "functionality: inside click dialog")
                    Constants.saveImageToGallery(requireContext(),item,name)
                }
            }else{
                Constants.saveImageToGallery(requireContext(),item,name)
            }
        }else{
            // Free users get the image only after a rewarded ad; a failed, skipped or closed ad
            // never saves it.
            MaxRewardAds.showAd(object:MaxRewardedAdListener{
                override fun onAdLoaded(p0: MaxAd) {

                }

                override fun onAdDisplayed(p0: MaxAd) {

                }

                override fun onAdHidden(p0: MaxAd) {
                    MaxRewardAds.initialize(requireActivity(),AdConfig.max_RewardAdId)
                }

                override fun onAdClicked(p0: MaxAd) {
                    MaxRewardAds.initialize(requireActivity(),AdConfig.max_RewardAdId)
                }

                override fun onAdLoadFailed(p0: String, p1: MaxError) {
                    MaxRewardAds.initialize(requireActivity(),AdConfig.max_RewardAdId)
                }

                override fun onAdDisplayFailed(p0: MaxAd, p1: MaxError) {
                    MaxRewardAds.initialize(requireActivity(),AdConfig.max_RewardAdId)
                }

                // Saving follows the same permission rule as paid users, but it happens only once
                // the reward is granted.
                override fun onUserRewarded(p0: MaxAd, p1: MaxReward) {
                    if (android.os.Build.VERSION.SDK_INT <= Build.VERSION_CODES.S_V2){
                        if (ContextCompat.checkSelfPermission(
                                requireContext(),
                                android.Manifest.permission.WRITE_EXTERNAL_STORAGE
                            ) == PackageManager.PERMISSION_DENIED){
                            // Permission not granted, request it
                            Log.e("TAG", "functionality: inside click permission")
                            ActivityCompat.requestPermissions(
                                requireActivity(),
                                arrayOf(android.Manifest.permission.WRITE_EXTERNAL_STORAGE),
                                1
                            )
                        }else{
                            Log.e("TAG", "functionality: inside click dialog")
                            Constants.saveImageToGallery(requireContext(),item,name)
                        }
                    }else{
                        Constants.saveImageToGallery(requireContext(),item,name)
                    }
                }

            })
        }
    }

}
