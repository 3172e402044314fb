/*
 * Shows one favourite wallpaper from its arguments and acts on it. A Live item plays its video in
 * a looping ExoPlayer. Any other item loads a compressed image and then the HD image, whose bitmap
 * is kept in finalBitmap for setting and saving. isLocked decides whether the options control
 * opens the apply dialog or the premium sheet, and a rewarded ad unlocks the item for the life of
 * this fragment through isRewarded. Unfavouriting goes through the activity-scoped view model of
 * the item's category. onDestroyView releases the player and drops the binding.
 */
package com.example.ohmywall.presentation.fragments.navigation.favorite

import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.media3.common.MediaItem
import androidx.media3.common.Player
import androidx.media3.exoplayer.ExoPlayer
import androidx.navigation.fragment.findNavController
import com.applovin.mediation.MaxAd
import com.applovin.mediation.MaxError
import com.applovin.mediation.MaxReward
import com.applovin.mediation.MaxRewardedAdListener
import com.example.ohmywall.R
import com.example.ohmywall.ads.data.applovin.MaxRewardAds
import com.example.ohmywall.common.util.Constants
import com.example.ohmywall.common.util.CustomWallpaperManager
import com.example.ohmywall.common.util.ImageLoadingHelper
import com.example.ohmywall.presentation.fragments.navigation.live.LivePreviewFragment
import com.example.ohmywall.databinding.FragmentFavouriteViewWallpaperBinding
import com.example.ohmywall.presentation.activities.main.AdConfig
import com.example.ohmywall.presentation.fragments.navigation.artistic.ArtisticViewModel
import com.example.ohmywall.presentation.fragments.navigation.elite.EliteViewModel
import com.example.ohmywall.presentation.fragments.navigation.featured.list.FeaturedListingViewModel
import com.example.ohmywall.presentation.fragments.navigation.live.list.LiveViewModel
import com.example.ohmywall.presentation.fragments.navigation.preview.WallpaperPreviewFragment
import com.google.android.material.bottomsheet.BottomSheetDialog
import kotlinx.coroutines.launch

/**
 * One favourite, from the arguments FavoriteListFragment sends: shows it (a Live one plays its
 * video), sets it on home, lock or both, downloads, shares and unfavourites it.
 */
class FavouriteViewWallpaper : Fragment() {
    private var _binding: FragmentFavouriteViewWallpaperBinding? = null
    private val binding get() = _binding!!
    /**
     * Set in onViewCreated; the category and hdUrl getters read it, so they throw if used before
     * the view exists.
     */
    private lateinit var args: Bundle
    private lateinit var wallpaperManager: CustomWallpaperManager
    /**
     * Stays null until the HD image loads; setWallpaper and download do nothing while it is null.
     */
    private var finalBitmap: Bitmap? = null
    private var exoPlayer: ExoPlayer? = null
    /**
     * Held only in memory, so a new instance of this fragment starts with it false and the item
     * locked again.
     */
    private var isRewarded = false

    // Shared with the hosting activity, so the favourites list sees the change
    private val featuredListingViewModel: FeaturedListingViewModel by viewModels({ requireActivity() })
    private val artisticViewModel: ArtisticViewModel by viewModels({ requireActivity() })
    private val eliteViewModel: EliteViewModel by viewModels({ requireActivity() })
    private val liveViewModel: LiveViewModel by viewModels({ requireActivity() })

    private val category get() = args.getString("category")
    /**
     * Throws if urlHD is missing; playing, loading, sharing and setting the wallpaper all read it.
     */
    private val hdUrl get() = args.getString("urlHD")!!

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentFavouriteViewWallpaperBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        args = requireArguments()
        wallpaperManager = CustomWallpaperManager(requireContext(), requireActivity())
        val imageName = args.getString("imageName")!!
        // Drops only the last extension: "sky.night.jpg" shows as "sky.night", and a name without
        // a dot is shown unchanged.
        binding.titleFav.text = imageName.substringBeforeLast('.')
        binding.authorFav.text = args.getString("subCategory")
        // The size argument is read as kilobytes that may contain thousands commas: "2,048"
        // becomes 2048.0, and 2048 / 1024 shows as "2.0 MB". A missing or non-numeric value
        // throws.
        binding.sizeFav.text = String.format("%.1f MB", args.getString("size")!!.replace(",", "").toDouble() / 1024)
        binding.dimensionFav.text = args.getString("capacity")
        // infoCheck lives on WallpaperPreviewFragment, so the info panel keeps one open or closed
        // state across this screen and the preview; the click inverts it and showInfo writes it
        // back.
        showInfo(WallpaperPreviewFragment.infoCheck)
        binding.infoFav.setOnClickListener { showInfo(!WallpaperPreviewFragment.infoCheck) }
        binding.backFav.setOnClickListener { findNavController().navigateUp() }

        // Live items have no still image: the spinner is hidden at once and the video plays on
        // repeat as soon as it is ready.
        if (category == "Live") {
            binding.progressBarFav.visibility = View.GONE
            exoPlayer = ExoPlayer.Builder(requireContext()).build().apply {
                setMediaItem(MediaItem.fromUri(hdUrl))
                repeatMode = Player.REPEAT_MODE_ALL
                prepare()
                playWhenReady = true
            }
            binding.videoViewFav.player = exoPlayer
            binding.videoViewFav.visibility = View.VISIBLE
        } else {
            ImageLoadingHelper().loadImage(
                binding.shimmerLayoutFav.shimmerViewContainer, binding.progressBarFav, binding.wallpaperFav,
                args.getString("urlCompress")!!, hdUrl, object : ImageLoadingHelper.ImageLoadCallback {
                    override fun onImageLoaded(bitmap: Bitmap?) {
                        // The HD load starts only after the compressed image succeeds; if either
                        // load fails, finalBitmap stays null and the apply and download actions do
                        // nothing.
                        if (bitmap != null) {
                            ImageLoadingHelper().loadHighResImage(binding.progressBarFav, binding.HDWallpaperFav, hdUrl,
                                object : ImageLoadingHelper.HDImageLoadCallback {
                                    override fun onImageLoaded(bitmap: Bitmap?) {
                                        finalBitmap = bitmap
                                    }

                                    override fun onImageLoadFailed() {}
                                })
                        }
                    }

                    override fun onImageLoadFailed() {}
                })
        }

        // Lock state is drawn here and again only after a reward, so a purchase made elsewhere
        // shows when this view is next created.
        showLock()
        binding.options.setOnClickListener {
            // A locked item opens the premium sheet instead of the apply dialog, so a locked
            // wallpaper can't be set from here.
            if (isLocked()) showPremiumSheet() else binding.dialogApply.visibility = View.VISIBLE
        }
        binding.home.setOnClickListener { setWallpaper { bitmap, done -> wallpaperManager.setHomeWallpaper(bitmap, done) } }
        binding.lock.setOnClickListener { setWallpaper { bitmap, done -> wallpaperManager.setLockScreenWallpaper(bitmap, done) } }
        binding.both.setOnClickListener { setWallpaper { bitmap, done -> wallpaperManager.setHomeAndLockScreenWallpaper(bitmap, done) } }

        // Paid users save at once; others after a rewarded ad, as in the preview.
        binding.favouriteDownload.setOnClickListener {
            if (AdConfig.isPaidUser()) download() else MaxRewardAds.showAd(rewarded { download() })
        }
        binding.favouriteShare.setOnClickListener {
            val sendIntent = Intent(Intent.ACTION_SEND)
            sendIntent.type = "text/plain"
            sendIntent.putExtra(Intent.EXTRA_TEXT, "Check out this awesome Wallpaper: $hdUrl")
            startActivity(Intent.createChooser(sendIntent, "Share App"))
        }
        binding.favouriteDevice.setOnClickListener { LivePreviewFragment.showDevicePreview(this, args.getString("urlCompress")) }

        // Unfavouriting takes the wallpaper off the favourites, so the viewer closes.
        binding.favoriteFav.setOnClickListener {
            val id = args.getInt("id")
            // The category picks the view model; an unknown category updates nothing, yet the
            // screen still closes.
            when (category) {
                "Featured" -> featuredListingViewModel.updateFavorite(id, false)
                "Artistic" -> artisticViewModel.updateFavorite(id, false)
                "Elite" -> eliteViewModel.updateFavorite(id, false)
                "Live" -> liveViewModel.updateFavorite(id, false)
            }
            findNavController().popBackStack()
        }
    }

    private fun showInfo(shown: Boolean) {
        WallpaperPreviewFragment.infoCheck = shown
        binding.WallpaperInfoFav.visibility = if (shown) View.VISIBLE else View.INVISIBLE
        binding.infoFav.setImageResource(if (shown) R.drawable.info_circle_filled else R.drawable.info_circle)
    }

    /**
     * The same purchase checks as the preview pages: Featured and Artistic "Pro"/"Ads" items and
     * Elite pro items stay locked until bought or, for this view, a rewarded ad; Live is not locked.
     */
    private fun isLocked(): Boolean {
        // Both "Pro" and "Ads" subscription types count as paid for Featured and Artistic; a
        // missing type counts as free.
        val paidType = args.getString("subscriptionType") == "Pro" || args.getString("subscriptionType") == "Ads"
        val subCategory = args.getString("subCategory").orEmpty()
        // A reward overrides every category: once isRewarded is true, nothing is locked. For
        // example, an Elite item with pro true whose subcategory is not bought stays locked until
        // the rewarded ad completes.
        return !isRewarded && when (category) {
            "Featured" -> paidType && !Constants.isAllAppPurchased()
            "Artistic" -> paidType && !Constants.isArtisticPurchased(subCategory)
            "Elite" -> args.getBoolean("pro") && !Constants.isEliteCategoryPurchased(subCategory)
            else -> false
        }
    }

    private fun showLock() {
        binding.options.setImageResource(if (isLocked()) R.drawable.locked else R.drawable.download)
        // Sharing is hidden while the item is locked, so the HD URL can't be shared from this
        // control before it is unlocked.
        binding.favouriteShare.visibility = if (isLocked()) View.GONE else View.VISIBLE
    }

    private fun showPremiumSheet() {
        val sheet = BottomSheetDialog(requireContext())
        sheet.setContentView(R.layout.dialog_premium_user)
        // The sheet's views are looked up with safe calls, so a layout without one of these ids
        // just leaves that action out.
        sheet.findViewById<View>(R.id.Watch_Ad)?.setOnClickListener {
            sheet.dismiss()
            MaxRewardAds.showAd(rewarded {
                // The reward unlocks only this fragment instance; showLock then swaps the options
                // icon and shows the share button.
                isRewarded = true
                showLock()
            })
        }
        sheet.findViewById<View>(R.id.Premium_user)?.setOnClickListener {
            sheet.dismiss()
            // The purchase screen receives the subcategory as Sub and this category as from, and
            // passes from on to the purchase launch.
            findNavController().navigate(R.id.featuredInAppFragment, bundleOf("Sub" to args.getString("subCategory"), "from" to category))
        }
        sheet.findViewById<View>(R.id.close)?.setOnClickListener { sheet.dismiss() }
        sheet.show()
    }

    /** The HD image is set once loaded; a Live favourite becomes the app's live wallpaper instead. */
    private fun setWallpaper(set: (Bitmap, (Boolean) -> Unit) -> Unit) {
        // Live items ignore the chosen target and always go through setLiveWallpaper.
        if (category == "Live") return setLiveWallpaper()
        // Before the HD bitmap arrives a tap does nothing: there is no toast and the dialog stays
        // open.
        val bitmap = finalBitmap ?: return
        set(bitmap) { success ->
            Toast.makeText(requireContext(), if (success) "Wallpaper set successfully" else "Wallpaper failed to set", Toast.LENGTH_SHORT).show()
            binding.dialogApply.visibility = View.GONE
        }
    }

    private fun download() {
        // For a Live item, download sets it as the live wallpaper rather than saving a file to the
        // gallery.
        if (category == "Live") return setLiveWallpaper()
        finalBitmap?.let { Constants.saveImageToGallery(requireContext(), it, args.getString("imageName")!!) }
    }

    /** Sets a live favourite as the live wallpaper, as the live preview does. */
    private fun setLiveWallpaper() {
        // Runs on the view lifecycle scope, so leaving the screen cancels a download still in
        // progress.
        viewLifecycleOwner.lifecycleScope.launch { LivePreviewFragment.setLiveWallpaper(requireContext(), hdUrl) }
    }

    /** A rewarded ad that runs onRewarded when the user earns the reward and loads the next ad after. */
    private fun rewarded(onRewarded: () -> Unit) = object : MaxRewardedAdListener {
        override fun onUserRewarded(ad: MaxAd, reward: MaxReward) = onRewarded()
        // Reloading uses requireActivity, so it throws if the fragment is no longer attached when
        // the ad closes.
        override fun onAdHidden(ad: MaxAd) = MaxRewardAds.initialize(requireActivity(), AdConfig.max_RewardAdId)
        override fun onAdLoaded(ad: MaxAd) {}
        override fun onAdDisplayed(ad: MaxAd) {}
        override fun onAdClicked(ad: MaxAd) {}
        override fun onAdLoadFailed(adUnitId: String, error: MaxError) {}
        override fun onAdDisplayFailed(ad: MaxAd, error: MaxError) {}
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The player is released before the binding is dropped, so no playback outlives the view.
        exoPlayer?.release()
        exoPlayer = null
        _binding = null
    }
}
