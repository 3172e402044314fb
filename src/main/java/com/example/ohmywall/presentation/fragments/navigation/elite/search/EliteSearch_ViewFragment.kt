/*
 * Shows one elite wallpaper chosen from search results in full screen. It reads the wallpaper's
 * URLs, size, name, id and pro flag from the fragment arguments and hands them to bindWallpaper,
 * which wires every control. The compressed image loads first, then the HD image. The home, lock
 * and both buttons only work once the HD load reports back, and they call this fragment's own
 * EliteSearch_WallpaperClicked methods, which set the wallpaper through CustomWallpaperManager. A
 * pro wallpaper stays locked unless a matching product or the whole app is purchased, or a
 * rewarded ad was watched here. Favourite toggles go to the activity-scoped EliteViewModel.
 */
package com.example.ohmywall.presentation.fragments.navigation.elite.search

import android.Manifest
import android.app.Dialog
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.RenderEffect
import android.graphics.Shader
import android.graphics.drawable.ColorDrawable
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.util.Log
import android.view.GestureDetector
import android.view.HapticFeedbackConstants
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.Toast

import androidx.cardview.widget.CardView
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController

import com.applovin.mediation.MaxAd
import com.applovin.mediation.MaxError
import com.applovin.mediation.MaxReward
import com.applovin.mediation.MaxRewardedAdListener
import com.bumptech.glide.Glide
import com.example.ohmywall.R
import com.example.ohmywall.ads.data.applovin.MaxRewardAds
import com.example.ohmywall.common.interfaces.EliteSearch_WallpaperClicked
import com.example.ohmywall.common.util.Constants
import com.example.ohmywall.common.util.CustomWallpaperManager
import com.example.ohmywall.common.util.ImageLoadingHelper
import com.example.ohmywall.data.local.AppDatabase
import com.example.ohmywall.data.model.EliteWallpapersModel
import com.example.ohmywall.databinding.FragmentEliteSearchViewBinding
import com.example.ohmywall.presentation.activities.main.AdConfig
import com.example.ohmywall.presentation.fragments.navigation.elite.EliteViewModel
import com.example.ohmywall.presentation.fragments.navigation.preview.WallpaperPreviewFragment
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.card.MaterialCardView

/**
 * Implements EliteSearch_WallpaperClicked itself and points listener at this, so the delayed apply
 * handlers and favourite handlers in bindWallpaper end up in the override methods further down.
 */
class EliteSearch_ViewFragment : Fragment() , EliteSearch_WallpaperClicked {

    /**
     * Assigned in onCreateView; because it is lateinit, any read before that throws.
     */
    lateinit var binding : FragmentEliteSearchViewBinding
    /**
     * Taken from the "id" argument, which gives 0 when absent; it is matched against the stored
     * favourite ids to choose the starting heart icon.
     */
    var wallpaperId = 0
    /**
     * Written only by the HD load callback, possibly with null, and read by the download handler.
     */
    var finalBitmap : Bitmap? = null

    private var subCategoryName: String = ""
    private var category: String = ""
    private var isPro: Boolean = false
    /**
     * Set by a completed rewarded ad in onAdsButtonClicked and never stored anywhere else, so it
     * unlocks pro wallpapers only for this fragment instance.
     */
    private var isRewarded = false

    /**
     * Starts at -1 but becomes 0 when the arguments lack "position"; it is passed unchanged to the
     * favourite callbacks and the premium sheet.
     */
    private var position = -1
    private var compressUrl = ""
    private var hdUrl = ""
    private var size = ""
    /**
     * Shown as-is in the dimension label, with no parsing.
     */
    private var capacity = ""
    /**
     * Used both for the title label, minus its extension, and as the file name passed to
     * saveImageToGallery.
     */
    var imageName = ""

    /**
     * Always this fragment once onViewCreated has run; handlers must not fire before that
     * assignment.
     */
    lateinit var listener : EliteSearch_WallpaperClicked

    private lateinit var wallpaperManager : CustomWallpaperManager

    /**
     * Scoped to the activity through requireActivity(), so other fragments of the same activity
     * that obtain EliteViewModel this way share this instance.
     */
    private val eliteViewModel: EliteViewModel by viewModels({ requireActivity() })


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

    }


    /**
     * Only inflates and stores the binding; all wiring waits for onViewCreated, where the
     * arguments are read.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflate the layout for this fragment
        binding = FragmentEliteSearchViewBinding.inflate(inflater,container,false)
        return binding.root
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)


        // When keys are missing, subCategory falls back to "all", category to "Featured", and the
        // int and boolean keys to 0 and false. The other strings go through toString(), so an
        // absent key becomes the text "null" rather than an empty string.
        arguments?.let { bundle ->
            subCategoryName = bundle.getString("subCategory") ?: "all"
            category = bundle.getString("category") ?: "Featured"

            position = bundle.getInt("position", 0)

            compressUrl = bundle.getString("urlCompress").toString()
            hdUrl = bundle.getString("urlHD").toString()
            size = bundle.getString("size").toString()
            capacity = bundle.getString("capacity").toString()
            imageName = bundle.getString("imageName").toString()
            wallpaperId = bundle.getInt("id")
            isPro = bundle.getBoolean("pro")
        }

        // requireContext and requireActivity throw unless the fragment is attached, which it is by
        // onViewCreated.
        wallpaperManager = CustomWallpaperManager(requireContext(),requireActivity())

        listener = this

        binding.backEliteSearch.setOnClickListener {
            findNavController().navigateUp()
        }


        // The model is built from the argument fields, and bindWallpaper also reads several of
        // those fields directly (compressUrl, capacity, subCategoryName, imageName) rather than
        // through the model.
        bindWallpaper(EliteWallpapersModel(wallpaperId, subCategoryName, imageName , hdUrl , compressUrl , size , capacity = capacity , pro = isPro))
    }



    /**
     * Wires the whole screen for one wallpaper and can run more than once. After a rewarded ad it
     * is called again, which replaces every click listener, re-reads the favourite state and
     * restarts both image loads.
     */
    private fun bindWallpaper(wallpaper : EliteWallpapersModel) {


        // infoCheck is a static flag on WallpaperPreviewFragment, so the info labels start in
        // whatever state the flag was last left, including by this screen's info button or single
        // tap.
        if (WallpaperPreviewFragment.infoCheck){

            binding.sizeEliteSearch.visibility = View.VISIBLE
            binding.dimensionEliteSearch.visibility = View.VISIBLE
            binding.authorEliteSearch.visibility = View.VISIBLE
            binding.titleEliteSearch.visibility = View.VISIBLE
            binding.infoEliteSearch.setImageResource(R.drawable.info_circle_filled)

        }else{

            binding.sizeEliteSearch.visibility = View.INVISIBLE
            binding.dimensionEliteSearch.visibility = View.INVISIBLE
            binding.authorEliteSearch.visibility = View.INVISIBLE
            binding.titleEliteSearch.visibility = View.INVISIBLE
            binding.infoEliteSearch.setImageResource(R.drawable.info_circle)

        }

        // Loads compressUrl into the low-res view first. Only a non-null result starts the HD load
        // from wallpaper.hd_url into a separate view; a failure or a null bitmap disables home,
        // both and lock.
        ImageLoadingHelper().loadImage(
            binding.shimmerLayoutElite.shimmerViewContainer,
            binding.loader,
            binding.wallpaperEliteSearch,
            compressUrl,
            hdUrl,
            object : ImageLoadingHelper.ImageLoadCallback {
                override fun onImageLoaded(bitmap: Bitmap?) {

                    if (bitmap==null){
                        binding.apply {
                            home.isEnabled = false
                            both.isEnabled = false
                            lock.isEnabled = false
                        }
                    }else {

                        // The apply buttons are enabled and given handlers only inside this HD
                        // callback. Here bitmap is the non-null compressed image, so hdBitmap ?:
                        // bitmap always hands the listener a usable bitmap, falling back to the
                        // compressed one when the HD result is null.
                        ImageLoadingHelper().loadHighResImage(binding.loader, binding.HDwallpaperEliteSearch, wallpaper.hd_url,
                            object : ImageLoadingHelper.HDImageLoadCallback {
                                override fun onImageLoaded(hdBitmap: Bitmap?) {
                                    finalBitmap = hdBitmap

                                    binding.apply {
                                        home.isEnabled = true
                                        both.isEnabled = true
                                        lock.isEnabled = true

                                        // Each apply button shows its own progress bar and
                                        // disables the other two, then calls the listener 800 ms
                                        // later. The listener's wallpaper-manager callback hides
                                        // that bar and re-enables the other two, whether or not
                                        // the set succeeded.
                                        home.setOnClickListener {

                                            home.performHapticFeedback(HapticFeedbackConstants.CONFIRM)
                                            binding.homeProgressbar.visibility = View.VISIBLE
                                            lock.isEnabled = false
                                            both.isEnabled = false

                                            // Handler() with no argument uses the current thread's
                                            // looper, the main thread here, so the delayed block
                                            // runs on the UI thread.
                                            Handler().postDelayed({

                                                // The apply runs only if the progress bar is still
                                                // visible when the delay ends.
                                                if (binding.homeProgressbar.visibility == View.VISIBLE) {
                                                    listener.onHomeClicked(
                                                        wallpaper,
                                                        hdBitmap ?: bitmap,
                                                        binding.homeProgressbar,
                                                        lock,
                                                        both
                                                    )
                                                }
                                            }, 800)

                                        }

                                        both.setOnClickListener {

                                            both.performHapticFeedback(HapticFeedbackConstants.CONFIRM)
                                            binding.BothProgressbar.visibility = View.VISIBLE
                                            lock.isEnabled = false
                                            home.isEnabled = false

                                            Handler().postDelayed({
                                                listener.onBothClicked(
                                                    wallpaper,
                                                    hdBitmap ?: bitmap,
                                                    binding.BothProgressbar,
                                                    home,
                                                    lock
                                                )
                                            }, 800)

                                        }

                                        lock.setOnClickListener {
                                            lock.performHapticFeedback(HapticFeedbackConstants.CONFIRM)
                                            binding.lockProgressbar.visibility = View.VISIBLE
                                            home.isEnabled = false
                                            both.isEnabled = false
                                            Handler().postDelayed({
                                                listener.onLockClicked(
                                                    wallpaper,
                                                    hdBitmap ?: bitmap,
                                                    binding.lockProgressbar,
                                                    home,
                                                    both
                                                )
                                            }, 800)

                                        }

                                    }

                                }

                                // On an HD failure no apply handlers are attached and finalBitmap
                                // keeps its previous value.
                                override fun onImageLoadFailed() {
                                }

                            })
                    }
                }

                override fun onImageLoadFailed() {
                    binding.apply {
                        home.isEnabled = false
                        both.isEnabled = false
                        lock.isEnabled = false
                    }
                }

            }
        )

        // size is treated as kilobytes that may contain thousands separators. For example, "2,048"
        // becomes 2048.0, divided by 1024 gives 2.0, and shows as "2.0 MB"; "1,536" shows as "1.5
        // MB". String.format uses the default locale, so the decimal mark may be a comma.
        val sizeInKilobytes = wallpaper.size.replace(",","").toDouble()
        val sizeInMegaBytes = sizeInKilobytes / 1024
        binding.sizeEliteSearch.text = String.format("%.1f MB", sizeInMegaBytes)
        binding.dimensionEliteSearch.text = capacity
        binding.authorEliteSearch.text = subCategoryName
        // Drops only the last extension: "sunset.jpg" shows "sunset", "a.b.png" shows "a.b", and a
        // name with no dot is shown unchanged.
        binding.titleEliteSearch.text = imageName.takeIf { it.contains('.') }?.substringBeforeLast('.') ?: imageName

        // handle pro wallpaper
        if (wallpaper.pro){
            // Any one of three conditions unlocks a pro wallpaper: a purchased product matching
            // its cat_name, a rewarded ad watched in this fragment, or the all-app purchase. While
            // locked, it shows the lock icon and hides share.
            if (!isCategoryPurchased(wallpaper.cat_name) && !isRewarded  && !Constants.isAllAppPurchased()){
                binding.options.setImageResource(R.drawable.locked)
                binding.shareEliteSearch.visibility = View.GONE
            }else{
                binding.options.setImageResource(R.drawable.download)
                binding.shareEliteSearch.visibility = View.VISIBLE
            }
        }
        else {
            binding.options.setImageResource(R.drawable.download)
            binding.shareEliteSearch.visibility = View.VISIBLE
        }

        // The same three-way check is re-evaluated on every tap rather than reusing the icon
        // decision. When locked, the tap opens the premium sheet; when unlocked, it shows the
        // dialogApply panel.
        binding.options.setOnClickListener {
            if (wallpaper.pro){
                if (!isCategoryPurchased(wallpaper.cat_name) && !isRewarded && !Constants.isAllAppPurchased()) {
                    showPremiumDialog(wallpaper, position, binding.options)
                }
                else {
                    binding.dialogApply.visibility = View.VISIBLE
                }
            }
            else {
                binding.dialogApply.visibility = View.VISIBLE
            }
        }

        // Toggles the four info labels together, using sizeEliteSearch's visibility as the state,
        // and stores the result in the shared infoCheck flag so the next bind starts the same way.
        // GONE matches neither branch, so the tap then does nothing.
        binding.infoEliteSearch.setOnClickListener {
            if (binding.sizeEliteSearch.visibility == View.INVISIBLE) {

                binding.sizeEliteSearch.visibility = View.VISIBLE
                binding.dimensionEliteSearch.visibility = View.VISIBLE
                binding.authorEliteSearch.visibility = View.VISIBLE
                binding.titleEliteSearch.visibility = View.VISIBLE

                WallpaperPreviewFragment.infoCheck = true
                binding.infoEliteSearch.setImageResource(R.drawable.info_circle_filled)

            }
            else if (binding.sizeEliteSearch.visibility == View.VISIBLE){

                binding.sizeEliteSearch.visibility = View.INVISIBLE
                binding.dimensionEliteSearch.visibility = View.INVISIBLE
                binding.authorEliteSearch.visibility = View.INVISIBLE
                binding.titleEliteSearch.visibility = View.INVISIBLE

                binding.infoEliteSearch.setImageResource(R.drawable.info_circle)

                WallpaperPreviewFragment.infoCheck = false
            }
        }

        // Shares only the HD URL as plain text through the system chooser; no image data is
        // attached.
        binding.shareEliteSearch.setOnClickListener {

            // Share the wallpaper link
            val sendIntent = Intent(Intent.ACTION_SEND)
            sendIntent.type = "text/plain"
            sendIntent.putExtra(Intent.EXTRA_TEXT, "Check out this awesome Wallpaper: ${wallpaper.hd_url}")
            requireContext().startActivity(Intent.createChooser(sendIntent, "Share App"))

        }

        // Paid users save straight away. Everyone else must finish a rewarded ad, and the save
        // then runs from onUserRewarded using the bitmap captured at tap time, even if finalBitmap
        // changes during the ad.
        binding.downloadEliteSearch.setOnClickListener {
            // Nothing is saved until the HD image has loaded.
            val bitmap = finalBitmap ?: return@setOnClickListener
            if (AdConfig.isPaidUser()){
                val sdkVersion = Build.VERSION.SDK_INT

                // Up to API 32 (S_V2), the write permission must already be granted. When it is
                // denied, this tap only requests it with request code 1 and saves nothing.
                if (sdkVersion <= Build.VERSION_CODES.S_V2) {
                    // On API 32 or lower, request storage permissions
                    if (ContextCompat.checkSelfPermission(requireContext(), Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_DENIED) {
                        Log.e("TAG", "functionality: inside click permission")
                        ActivityCompat.requestPermissions(requireActivity(), arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE), 1)
                    } else {
                        // Permission is already granted, proceed with saving the file
                        Constants.saveImageToGallery(requireContext(), bitmap, imageName)
                    }
                } else {
                    // Above API 32, no need to request storage permissions
                    Constants.saveImageToGallery(requireContext(), bitmap, imageName)
                }
            }
            else
                MaxRewardAds.showAd(object : MaxRewardedAdListener{
                    override fun onAdLoaded(ad: MaxAd) {
                    }

                    override fun onAdDisplayed(ad: MaxAd) {
                    }

                    // Hidden, load-failed and display-failed each call initialize again with
                    // max_RewardAdId; loaded, displayed and clicked do nothing here.
                    override fun onAdHidden(ad: MaxAd) {
                        MaxRewardAds.initialize(requireActivity(),AdConfig.max_RewardAdId)

                    }

                    override fun onAdClicked(ad: MaxAd) {
                    }

                    override fun onAdLoadFailed(adUnitId: String, error: MaxError) {
                        MaxRewardAds.initialize(requireActivity(),AdConfig.max_RewardAdId)

                    }

                    override fun onAdDisplayFailed(ad: MaxAd, error: MaxError) {
                        MaxRewardAds.initialize(requireActivity(),AdConfig.max_RewardAdId)

                    }

                    // Repeats the same API-level and permission check as the paid path, so a
                    // denied permission again means a request and no save.
                    override fun onUserRewarded(ad: MaxAd, reward: MaxReward) {
                        val sdkVersion = Build.VERSION.SDK_INT

                        if (sdkVersion <= Build.VERSION_CODES.S_V2) {
                            // On API 32 or lower, request storage permissions
                            if (ContextCompat.checkSelfPermission(
                                    requireContext(),
                                    Manifest.permission.WRITE_EXTERNAL_STORAGE
                                ) == PackageManager.PERMISSION_DENIED
                            ) {
                                Log.e("TAG", "functionality: inside click permission")
                                ActivityCompat.requestPermissions(
                                    requireActivity(),
                                    arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE),
                                    1
                                )
                            } else {
                                // Permission is already granted, proceed with saving the file
                                Constants.saveImageToGallery(requireContext(), bitmap, imageName)
                            }
                        } else {
                            // Above API 32, no need to request storage permissions
                            Constants.saveImageToGallery(requireContext(), bitmap, imageName)
                        }
                    }

                })
        }

        // Opens dialog_device_preview full screen with a transparent background. Meanwhile the HD
        // view behind it is blurred and the back and options controls are hidden.
        binding.deviceEliteSearch.setOnClickListener {
            val dialog = Dialog(requireContext())
            dialog.setContentView(R.layout.dialog_device_preview)

            dialog.window?.setLayout(
                WindowManager.LayoutParams.MATCH_PARENT,
                WindowManager.LayoutParams.MATCH_PARENT
            )
            dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))


            // Blur radius is 30 in both directions; CLAMP extends the edge pixels so the blurred
            // border does not fade out.
            val blurEffect = RenderEffect.createBlurEffect(30.0f, 30.0f, Shader.TileMode.CLAMP)
            binding.HDwallpaperEliteSearch.setRenderEffect(blurEffect)
            binding.backEliteSearch.visibility = View.GONE
            binding.options.visibility = View.GONE

            val closeImg = dialog.findViewById<ImageView>(R.id.closeDP)
            val img = dialog.findViewById<ImageView>(R.id.deviceWallpaper)
            // img!! throws if the layout lacks a deviceWallpaper view, whereas a missing closeDP
            // view only leaves the dialog without this close handler.
            Glide.with(requireContext()).load(wallpaper.hd_url).into(img!!)
            // The close button clears the blur and restores back and options before dismissing.
            closeImg?.setOnClickListener {
                binding.HDwallpaperEliteSearch.setRenderEffect(null)
                binding.backEliteSearch.visibility = View.VISIBLE
                binding.options.visibility = View.VISIBLE
                dialog.dismiss()
            }

            // Hides the status and navigation bars once the dialog window is shown; the sticky
            // immersive flag makes a swipe reveal them only briefly.
            dialog.setOnShowListener {
                dialog.window?.decorView?.systemUiVisibility = (
                    View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
                            or View.SYSTEM_UI_FLAG_FULLSCREEN
                            or View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                            or View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                            or View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                            or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN)
            }

            dialog.show()
        }

        // The stored favourites decide the heart; a removal here clears isFavorite for the next tap.
        val favoritesSet = AppDatabase(requireContext()).eliteWallpapersDao().getFavoriteEliteWallpapers().map { it.id }.toMutableSet()
        var isFavorite = favoritesSet.contains(wallpaperId)
        var addedHere = false
        if (isFavorite){
            binding.favoriteEliteSearch.setImageResource(R.drawable.heart_filled)
        }
        else
            binding.favoriteEliteSearch.setImageResource(R.drawable.heart)

        // Trace for a stored favourite: the first tap removes it (both flags false, empty heart),
        // the second adds it (addedHere true, filled heart, animation), the third removes it
        // again, and so on.
        binding.favoriteEliteSearch.setOnClickListener {

            // addedHere tracks favourite changes made during this view. The same flag is read by
            // the double-tap handler, so the heart button and double-tap toggle the same state.
            if (isFavorite || addedHere) {
                isFavorite = false
                // WallpaperPreviewFragment.favorites only chooses which callback runs; both
                // implementations here write updateFavorite(id, false).
                if (WallpaperPreviewFragment.favorites) {
                    addedHere = false
                    binding.apply {
                        HeartAnimation.visibility = View.GONE
                        favoriteEliteSearch.setImageResource(R.drawable.heart)
                        listener.onUnFavoriteClicked(wallpaper, position)
                    }
                } else {

                    binding.HeartAnimation.visibility = View.GONE
                    binding.favoriteEliteSearch.setImageResource(R.drawable.heart)
                    addedHere = false
                    listener.onUnFavoriteClickedWhileViewing(wallpaper, position)
                }
            }
            else
            {
                binding.HeartAnimation.visibility = View.VISIBLE
                binding.HeartAnimation.playAnimation()
                // The heart animation is hidden after 1300 ms, whether or not it has finished
                // playing.
                Handler().postDelayed({
                    binding.HeartAnimation.visibility = View.GONE
                }, 1300)
                listener.onFavoriteClicked(wallpaper,position)
                binding.favoriteEliteSearch.setImageResource(R.drawable.heart_filled)
                addedHere = true

            }
        }

        // A double tap on the wallpaper toggles the favourite as the heart button does.
        val gestureDetector = GestureDetector(context, object : GestureDetector.SimpleOnGestureListener() {
            override fun onDoubleTap(e: MotionEvent): Boolean {
                super.onDoubleTap(e)

                // isFavorite holds the stored state until a removal clears it.

                if (isFavorite || addedHere) {
                    isFavorite = false
                    if (WallpaperPreviewFragment.favorites) {
                        binding.HeartAnimation.visibility = View.GONE
                        binding.favoriteEliteSearch.setImageResource(R.drawable.heart)
                        addedHere = false
                        listener.onUnFavoriteClicked(wallpaper, position)
                    }
                    else {
                        binding.HeartAnimation.visibility = View.GONE
                        binding.favoriteEliteSearch.setImageResource(R.drawable.heart)
                        addedHere = false
                        listener.onUnFavoriteClickedWhileViewing(wallpaper, position)
                    }
                }
                else
                {
                    binding.HeartAnimation.visibility = View.VISIBLE
                    binding.HeartAnimation.playAnimation()

                    Handler().postDelayed({
                        binding.HeartAnimation.visibility = View.GONE
                    }, 1300)

                    // Calls the same listener methods as the heart button, so both gestures reach
                    // the view model by one path.
                    listener.onFavoriteClicked(wallpaper, position)
                    binding.favoriteEliteSearch.setImageResource(R.drawable.heart_filled)
                    addedHere = true

                }
                return true
            }

            // GestureDetector fires this only once it is sure no second tap follows, so a double
            // tap never also toggles the info labels. A single tap toggles them exactly as the
            // info button does, including updating infoCheck.
            override fun onSingleTapConfirmed(e: MotionEvent): Boolean {
                super.onSingleTapConfirmed(e)
                if(binding.sizeEliteSearch.visibility == View.INVISIBLE) {
                    binding.sizeEliteSearch.visibility = View.VISIBLE
                    binding.dimensionEliteSearch.visibility = View.VISIBLE
                    binding.authorEliteSearch.visibility = View.VISIBLE
                    binding.titleEliteSearch.visibility = View.VISIBLE
                    WallpaperPreviewFragment.infoCheck = true
                    binding.infoEliteSearch.setImageResource(R.drawable.info_circle_filled)
                }
                else if (binding.sizeEliteSearch.visibility == View.VISIBLE){
                    binding.sizeEliteSearch.visibility = View.INVISIBLE
                    binding.dimensionEliteSearch.visibility = View.INVISIBLE
                    binding.authorEliteSearch.visibility = View.INVISIBLE
                    binding.titleEliteSearch.visibility = View.INVISIBLE
                    binding.infoEliteSearch.setImageResource(R.drawable.info_circle)
                    WallpaperPreviewFragment.infoCheck = false
                }
                return true
            }
        })

        // Returns true for every event, so the view keeps receiving the whole gesture, which the
        // detector needs in order to see both taps of a double tap.
        binding.wallpaperEliteSearch.setOnTouchListener { view, motionEvent ->
            gestureDetector.onTouchEvent(motionEvent)
            true
        }

    }

    /**
     * Both unfavourite callbacks do the same thing: clear the favourite flag for item.id through
     * the shared view model. position is passed but not read.
     */
    override fun onUnFavoriteClickedWhileViewing(item: EliteWallpapersModel, position: Int) {
        eliteViewModel.updateFavorite(item.id, false)
    }

    override fun onUnFavoriteClicked(item: EliteWallpapersModel, position: Int) {
        eliteViewModel.updateFavorite(item.id, false)
    }

    /**
     * Writes the inverse of the model's isFavorite flag for item.id rather than a fixed value.
     */
    override fun onFavoriteClicked(item: EliteWallpapersModel, position: Int) {
        eliteViewModel.updateFavorite(item.id, !item.isFavorite)
    }

    /**
     * The result arrives through CustomWallpaperManager's callback. Whatever the outcome, the
     * progress bar is hidden and the home and both buttons are re-enabled; only the toast text
     * differs.
     */
    override fun onLockClicked(item: EliteWallpapersModel, wallpaper: Bitmap, progressBar: ProgressBar, home: MaterialCardView, both: MaterialCardView) {
        wallpaperManager.setLockScreenWallpaper(wallpaper) { success ->
            if (success) {
                Toast.makeText(requireContext(), "Wallpaper set successfully on lock screen", Toast.LENGTH_SHORT).show()
                progressBar.visibility = View.GONE
                home.isEnabled = true
                both.isEnabled = true
            } else {
                Toast.makeText(requireContext(), "Wallpaper failed to set on lock screen", Toast.LENGTH_SHORT).show()
                progressBar.visibility = View.GONE
                home.isEnabled = true
                both.isEnabled = true
            }
        }
    }

    /**
     * Same pattern for the home and lock screens together; afterwards home and lock are
     * re-enabled.
     */
    override fun onBothClicked(item: EliteWallpapersModel, wallpaper: Bitmap, progressBar: ProgressBar, home: MaterialCardView, lock: MaterialCardView) {
        wallpaperManager.setHomeAndLockScreenWallpaper(wallpaper) { success ->
            if (success) {
                Toast.makeText(requireContext(), "Wallpaper set successfully!", Toast.LENGTH_SHORT).show()
                progressBar.visibility = View.GONE
                home.isEnabled = true
                lock.isEnabled = true
            } else {
                Toast.makeText(requireContext(), "Wallpaper failed to set!", Toast.LENGTH_SHORT).show()
                progressBar.visibility = View.GONE
                home.isEnabled = true
                lock.isEnabled = true
            }
        }
    }

    /**
     * Same pattern for the home screen alone; afterwards lock and both are re-enabled.
     */
    override fun onHomeClicked(item: EliteWallpapersModel, wallpaper: Bitmap, progressBar: ProgressBar, lock: MaterialCardView, both: MaterialCardView) {
        wallpaperManager.setHomeWallpaper(wallpaper) { success ->
            if (success) {
                Toast.makeText(requireContext(), "Wallpaper set successfully on home screen", Toast.LENGTH_SHORT).show()
                progressBar.visibility = View.GONE
                lock.isEnabled = true
                both.isEnabled = true
            } else {
                Toast.makeText(requireContext(), "Wallpaper failed to set on home screen", Toast.LENGTH_SHORT).show()
                progressBar.visibility = View.GONE
                lock.isEnabled = true
                both.isEnabled = true
            }
        }
    }

    /**
     * Case-insensitive substring match against every purchased product id; for example, cat_name
     * "Nature" matches "elite_nature_pack". An empty catName matches any product, and an empty
     * purchase list gives false.
     */
    private fun isCategoryPurchased(catName: String): Boolean {
        Log.d("Billing", "isCategoryPurchased: catName: $catName")
        return Constants.purchasedProducts
            .any { productId ->
                productId.lowercase().contains(catName.lowercase())
            }
    }

    /**
     * Bottom sheet offering two ways past the lock: a rewarded ad or the purchase screen. Either
     * button dismisses the sheet, and the premium route receives the position field.
     */
    private fun showPremiumDialog(item: EliteWallpapersModel, adapterPos: Int, options: ImageView) {

        val dialogPremium = BottomSheetDialog(requireContext())
        dialogPremium.setContentView(R.layout.dialog_premium_user)
        val watchAdButton = dialogPremium.findViewById<CardView>(R.id.Watch_Ad)
        val premiumButton = dialogPremium.findViewById<CardView>(R.id.Premium_user)
        watchAdButton?.setOnClickListener {
            onAdsButtonClicked()
            dialogPremium.dismiss()
        }
        premiumButton?.setOnClickListener {
            onPremiumButtonClicked(item, position)
            dialogPremium.dismiss()
        }

        val closeImg = dialogPremium.findViewById<ImageView>(R.id.close)
        val img = dialogPremium.findViewById<ImageView>(R.id.deviceWallpaper)
        // Previews the compressed image; img!! requires a deviceWallpaper view in
        // dialog_premium_user.
        Glide.with(requireContext()).load(item.compress_url).into(img!!)
        closeImg?.setOnClickListener {
            dialogPremium.dismiss()
        }
        dialogPremium.setCancelable(true)

        dialogPremium.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dialogPremium.show()
    }

    /**
     * The bundle carries only the subcategory name and the source tag "Elite"; nothing identifying
     * the wallpaper itself is passed.
     */
    private fun onPremiumButtonClicked(wallpaper: EliteWallpapersModel, bindingAdapterPosition: Int) {
        // Navigate to In-App Purchase Fragment
        val bundle = Bundle().apply {
            putString("Sub", subCategoryName)
            putString("from", "Elite")
        }

        findNavController().navigate(R.id.featuredInAppFragment, bundle)
    }

    /**
     * Every callback except onAdLoaded and onUserRewarded calls initialize again with
     * max_RewardAdId, including onAdDisplayed and onAdClicked.
     */
    private fun onAdsButtonClicked() {
        // Show rewarded ad
        MaxRewardAds.showAd(object : MaxRewardedAdListener {
            override fun onAdLoaded(ad: MaxAd) {
            }

            override fun onAdDisplayed(ad: MaxAd) {
                MaxRewardAds.initialize(requireActivity(),AdConfig.max_RewardAdId)
            }

            override fun onAdHidden(ad: MaxAd) {
                MaxRewardAds.initialize(requireActivity(),AdConfig.max_RewardAdId)

            }

            override fun onAdClicked(ad: MaxAd) {
                MaxRewardAds.initialize(requireActivity(),AdConfig.max_RewardAdId)

            }

            override fun onAdLoadFailed(adUnitId: String, error: MaxError) {
                MaxRewardAds.initialize(requireActivity(),AdConfig.max_RewardAdId)

            }

            override fun onAdDisplayFailed(ad: MaxAd, error: MaxError) {
                MaxRewardAds.initialize(requireActivity(),AdConfig.max_RewardAdId)
            }

            // Unlocks this wallpaper for the life of this fragment: isRewarded makes the pro
            // checks pass, and rebinding re-runs the icon choice, share visibility and every
            // handler. The rebuilt model has empty tags and a false last flag.
            override fun onUserRewarded(ad: MaxAd, reward: MaxReward) {
                binding.options.setImageResource(R.drawable.download)
                isRewarded = true

                val model = EliteWallpapersModel(
                    wallpaperId,
                    subCategoryName,
                    imageName,
                    hdUrl,
                    compressUrl,
                    size,
                    tags = "",
                    capacity,
                    isPro,
                    false
                )

                bindWallpaper(model)
            }
        })
    }


}
