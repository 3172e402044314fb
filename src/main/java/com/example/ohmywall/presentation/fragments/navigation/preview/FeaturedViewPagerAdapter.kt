/*
 * Shows a pager of full-screen wallpaper previews, one page per entry in a list of nullable
 * models, and forwards every user action to a FeaturedWallpaperPagerClicked listener.
 * onBindViewHolder adds the favourite ids to a set and then calls ViewHolder.bind. Bind loads a
 * compressed image and then an HD bitmap through ImageLoadingHelper, and only wires the home,
 * lock, both and download actions once the HD bitmap exists. Pages share the adapter's isRewarded
 * and finalBitmap with each other, and share the infoCheck and favorites flags with
 * WallpaperPreviewFragment's companion. updateWallpapers swaps in de-duplicated lists, empties the
 * favourite set and redraws every page.
 */
package com.example.ohmywall.presentation.fragments.navigation.preview

import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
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
import android.widget.Toast

import androidx.cardview.widget.CardView
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.example.ohmywall.R
import com.example.ohmywall.common.interfaces.FeaturedWallpaperPagerClicked
import com.example.ohmywall.common.util.Constants.isAllAppPurchased
import com.example.ohmywall.common.util.ImageLoadingHelper
import com.example.ohmywall.data.model.FeaturedWallpapersModel
import com.example.ohmywall.databinding.ItemPreviewWallpaperBinding
import com.example.ohmywall.presentation.fragments.navigation.preview.WallpaperPreviewFragment.Companion.favorites
import com.example.ohmywall.presentation.fragments.navigation.preview.WallpaperPreviewFragment.Companion.infoCheck
import com.google.android.material.bottomsheet.BottomSheetDialog

import jp.wasabeef.blurry.Blurry

/**
 * backArrow is a view outside the pager that the device preview hides while it is open. Null
 * entries in wallpapers still count as pages.
 */
class FeaturedViewPagerAdapter(
    private var wallpapers: List<FeaturedWallpapersModel?>,
    private var favouriteWallpapers: List<FeaturedWallpapersModel>,
    private val context: Context,
    private val listener: FeaturedWallpaperPagerClicked,
    var backArrow: ImageView
) : RecyclerView.Adapter<FeaturedViewPagerAdapter.ViewHolder>() {

    /**
     * Favourite ids read once per bind to choose the heart icon. onBindViewHolder adds to it and
     * only updateWallpapers empties it.
     */
    private val favoriteWallpapersSet = mutableSetOf<Int>()
    /**
     * When true, Pro and Ads pages are handled as unlocked, just as a full purchase would. The
     * options tap reads it at tap time, but the lock icon only changes on a later bind.
     */
    var isRewarded = false
    @JvmName("rewardedNow") fun isRewarded() = isRewarded
    @JvmName("rewardNow") fun setRewarded(value: Boolean) { isRewarded = value }
    /**
     * Every page writes this when its HD image arrives, so it holds the bitmap of the page that
     * finished loading last, which need not be the page on screen.
     */
    var finalBitmap: Bitmap? = null

    /**
     * An inner class, so the holder can reach the adapter's listener, context, flags and
     * notifyItemChanged.
     */
    inner class ViewHolder(val binding: ItemPreviewWallpaperBinding) :
        RecyclerView.ViewHolder(binding.root) {

        /**
         * Everything set here is replaced on each bind, including every listener and the local
         * favourite state, so nothing tied to an earlier wallpaper follows a recycled view.
         */
        fun bind(wallpaper: FeaturedWallpapersModel?) {
            if (wallpaper != null) {

                // infoCheck is one flag shared by all pages, so the info-label choice made on one
                // page is applied to every page bound after it.
                if (infoCheck) {
                    binding.size.visibility = View.VISIBLE
                    binding.dimension.visibility = View.VISIBLE
                    binding.author.visibility = View.VISIBLE
                    binding.title.visibility = View.VISIBLE
                    binding.info.setImageResource(R.drawable.info_circle_filled)
                } else {
                    binding.size.visibility = View.INVISIBLE
                    binding.dimension.visibility = View.INVISIBLE
                    binding.author.visibility = View.INVISIBLE
                    binding.title.visibility = View.INVISIBLE
                    binding.info.setImageResource(R.drawable.info_circle)

                }

                // A recycled page still holds the previous wallpaper's actions; none works until
                // this wallpaper's HD image has loaded.
                binding.home.isEnabled = false
                binding.both.isEnabled = false
                binding.lock.isEnabled = false
                binding.download.setOnClickListener(null)
                // The load runs in two stages. This helper shows the compressed preview with the
                // shimmer and loader, and its callback then starts a second helper for the HD
                // image.
                val imageLoadingHelper = ImageLoadingHelper()

                imageLoadingHelper.loadImage(
                    shimmerViewContainer = binding.shimmerLayout.shimmerViewContainer,
                    loader = binding.loader,
                    imageView = binding.wallpaper,
                    compressUrl = wallpaper.compress_url,
                    hdUrl = wallpaper.hd_url,
                    callback = object : ImageLoadingHelper.ImageLoadCallback {
                        override fun onImageLoaded(bitmap: Bitmap?) {
                            // A null preview bitmap ends the chain here. The HD load never starts,
                            // so the actions stay disabled and download stays unset.
                            if (bitmap == null) {
                                binding.home.isEnabled = false
                                binding.both.isEnabled = false
                                binding.lock.isEnabled = false

                                return
                            }
                            // The HD image goes into HDwallpaper, a view separate from the
                            // preview's wallpaper view. Every action below is given this HD
                            // bitmap, not the preview.
                            val highResLoadingHelper = ImageLoadingHelper()
                            highResLoadingHelper.loadHighResImage(
                                loader = binding.loader,
                                imageView = binding.HDwallpaper,
                                hdUrl = wallpaper.hd_url,
                                callback = object : ImageLoadingHelper.HDImageLoadCallback {
                                    override fun onImageLoaded(bitmap: Bitmap?) {
                                        if (bitmap == null) {
                                            binding.home.isEnabled = false
                                            binding.both.isEnabled = false
                                            binding.lock.isEnabled = false

                                            return

                                        }
                                        // Each action below captures this bitmap and this
                                        // wallpaper in its closure, so it stays tied to this page
                                        // even when other pages later overwrite finalBitmap.
                                        finalBitmap = bitmap
                                        // bindingAdapterPosition is read at tap time. It gives the
                                        // page's current position, or RecyclerView.NO_POSITION
                                        // (-1) once the holder is no longer bound.
                                        binding.download.setOnClickListener {
                                            listener.onDownloadClicked(
                                                bitmap,
                                                wallpaper.image_name,
                                                bindingAdapterPosition
                                            )
                                        }
                                        binding.home.isEnabled = true
                                        binding.both.isEnabled = true
                                        binding.lock.isEnabled = true

                                        // All three apply buttons follow one pattern: a haptic
                                        // tick, show their own spinner, disable the other two,
                                        // then call the listener after 800 ms. The spinner, the
                                        // two other buttons and dialogApply are passed along, and
                                        // the adapter never re-enables those buttons itself.
                                        binding.home.setOnClickListener { view ->
                                            view.performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY)
                                            binding.homeProgressbar.visibility = View.VISIBLE
                                            binding.lock.isEnabled = false
                                            binding.both.isEnabled = false
                                            // Handler() with no argument uses the calling thread's
                                            // Looper, which is the main thread inside a click
                                            // listener, so the delayed call runs on the UI thread.
                                            Handler().postDelayed({
                                                // The home call goes ahead only if its spinner is
                                                // still visible after 800 ms, so hiding
                                                // homeProgressbar within that window cancels it. The
                                                // both and lock actions have no such check.
                                                if (binding.homeProgressbar.visibility == View.VISIBLE) {
                                                    listener.onHomeClicked(
                                                        wallpaper,
                                                        bitmap,
                                                        binding.homeProgressbar,
                                                        binding.lock,
                                                        binding.both,
                                                        binding.dialogApply
                                                    )
                                                }
                                            }, 800)
                                        }
                                        binding.both.setOnClickListener { view ->
                                            view.performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY)
                                            binding.BothProgressbar.visibility = View.VISIBLE
                                            binding.lock.isEnabled = false
                                            binding.home.isEnabled = false

                                            Handler().postDelayed({

                                                // Unlike the home call, the other two buttons are
                                                // passed here in the order home, then lock.
                                                listener.onBothClicked(
                                                    wallpaper,
                                                    bitmap,
                                                    binding.BothProgressbar,
                                                    binding.home,
                                                    binding.lock,
                                                    binding.dialogApply
                                                )
                                            }, 800)

                                        }
                                        binding.lock.setOnClickListener { view ->
                                            view.performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY)
                                            binding.lockProgressbar.visibility = View.VISIBLE
                                            binding.home.isEnabled = false
                                            binding.both.isEnabled = false

                                            Handler().postDelayed({

                                                // Passes home, then both, as the buttons this action
                                                // disabled.
                                                listener.onLockClicked(
                                                    wallpaper,
                                                    bitmap,
                                                    binding.lockProgressbar,
                                                    binding.home,
                                                    binding.both,
                                                    binding.dialogApply
                                                )
                                            }, 800)

                                        }

                                    }

                                    // An HD load failure leaves the buttons disabled, as bind
                                    // left them.
                                    override fun onImageLoadFailed() {
                                    }
                                }
                            )
                        }

                        // A failed preview load follows the same path as a null bitmap: no HD load
                        // and no enabled actions.
                        override fun onImageLoadFailed() {
                            binding.home.isEnabled = false
                            binding.both.isEnabled = false
                            binding.lock.isEnabled = false
                        }
                    }
                )
                // size is a comma-grouped number divided by 1024, so it is treated as kilobytes.
                // For example, "2,048" becomes 2048.0 / 1024 = 2.0 and shows as "2.0 MB". A value
                // that still fails to parse after the commas are removed throws
                // NumberFormatException and ends the bind at this point.
                val sizeInMB = wallpaper.size.replace(",", "").toDouble() / 1024
                // String.format uses the default locale, so the decimal separator follows the
                // device, and 2.0 may show as "2,0 MB".
                val formattedSize = String.format("%.1f MB", sizeInMB)
                binding.size.text = formattedSize
                // Only the last extension is removed: "sunset.hd.jpg" gives "sunset.hd", a name
                // with no dot is shown unchanged, and ".jpg" gives an empty title.
                binding.title.text = wallpaper.image_name.takeIf { it.contains('.') }
                    ?.substringBeforeLast('.') ?: wallpaper.image_name
                binding.author.text = wallpaper.cat_name
                binding.dimension.text = wallpaper.capacity

                // Pro and Ads are handled identically: a locked icon and no share button unless
                // the whole app is purchased or isRewarded is set. Any other subscriptionType,
                // including an unknown one, is shown as free.
                if (wallpaper.subscriptionType == "Pro") {
                    if (isAllAppPurchased() || isRewarded) {
                        binding.options.setImageResource(R.drawable.download)
                        binding.share.visibility = View.VISIBLE
                    } else {
                        binding.options.setImageResource(R.drawable.locked)
                        binding.share.visibility = View.GONE
                    }
                } else if (wallpaper.subscriptionType == "Ads") {
                    if (isAllAppPurchased() || isRewarded) {
                        binding.options.setImageResource(R.drawable.download)
                        binding.share.visibility = View.VISIBLE
                    } else {
                        binding.options.setImageResource(R.drawable.locked)
                        binding.share.visibility = View.GONE
                    }
                } else {

                    binding.options.setImageResource(R.drawable.download)
                    binding.share.visibility = View.VISIBLE
                }


                // The unlock check runs again at tap time rather than trusting the icon. A
                // purchase or reward made after binding therefore unlocks the page on its next
                // tap, even while the lock icon is still drawn. An unlocked tap shows dialogApply,
                // the view handed to the apply callbacks.
                binding.options.setOnClickListener {
                    if (wallpaper.subscriptionType == "Pro") {
                        if (isAllAppPurchased() || isRewarded) {
                            binding.dialogApply.visibility = View.VISIBLE
                        } else {
                            // The position is read here at tap time and passed by value, so the
                            // sheet's callbacks report the position the page had when the sheet
                            // opened.
                            showPremiumDialog(
                                wallpaper,
                                bindingAdapterPosition,
                                binding.options
                            )
                        }
                    } else if (wallpaper.subscriptionType == "Ads") {
                        if (isAllAppPurchased() || isRewarded) {
                            binding.dialogApply.visibility = View.VISIBLE
                        } else {
                            showPremiumDialog(
                                wallpaper,
                                bindingAdapterPosition,
                                binding.options
                            )
                        }
                    } else {
                        binding.dialogApply.visibility = View.VISIBLE
                    }
                }

                // Toggles this page's four info labels based on the visibility of size, and stores
                // the choice in infoCheck. The pages up to two positions away on each side are
                // rebound so they pick up the flag. For example, page 5 notifies 6, 7, 4 and 3.
                // Pages farther away read infoCheck when they are next bound.
                binding.info.setOnClickListener { view ->

                    if (binding.size.visibility == View.INVISIBLE) {
                        binding.size.visibility = View.VISIBLE
                        binding.dimension.visibility = View.VISIBLE
                        binding.author.visibility = View.VISIBLE
                        binding.title.visibility = View.VISIBLE
                        infoCheck = true
                        binding.info.setImageResource(R.drawable.info_circle_filled)
                    } else if (binding.size.visibility == View.VISIBLE) {
                        binding.size.visibility = View.INVISIBLE
                        binding.dimension.visibility = View.INVISIBLE
                        binding.author.visibility = View.INVISIBLE
                        binding.title.visibility = View.INVISIBLE
                        binding.info.setImageResource(R.drawable.info_circle)
                        infoCheck = false
                    }

                    notifyItemChanged(bindingAdapterPosition + 1)
                    notifyItemChanged(bindingAdapterPosition + 2)
                    notifyItemChanged(bindingAdapterPosition - 1)
                    notifyItemChanged(bindingAdapterPosition - 2)
                }

                // Shares only the HD image URL, as plain text through the system chooser, and
                // sends no image data.
                binding.share.setOnClickListener {
                    val shareIntent = Intent(Intent.ACTION_SEND).apply {
                        type = "text/plain"
                        putExtra(
                            Intent.EXTRA_TEXT,
                            "Check out this awesome Wallpaper: ${wallpaper.hd_url}"
                        )
                    }
                    context.startActivity(Intent.createChooser(shareIntent, "Share App"))
                }



                // Opens a full-screen device preview over a blurred copy of wallpaperBinding. The
                // dismiss listener removes the blur overlay by its tag and shows backArrow again.
                binding.device.setOnClickListener {
                    // sampling(2) blurs a copy scaled down by a factor of two, and async() does
                    // the blurring off the main thread, so the overlay is added some time after
                    // this call. That is why the tag is set after a delay.
                    Blurry.with(context)
                        .sampling(2)
                        .async()
                        .animate(300)
                        .onto(binding.wallpaperBinding)

                    binding.wallpaperBinding.postDelayed({
                        // The last child at that moment is taken to be the overlay Blurry added.
                        // If no child exists, the safe call skips tagging.
                        binding.wallpaperBinding.getChildAt(binding.wallpaperBinding.childCount - 1)
                            ?.apply {
                                tag = "blurry" // Tag the view to identify it later
                            }
                    }, 350) // Small delay to allow animation completion

                    val dialog = Dialog(context)
                    // The window is stretched to match its parent and given a transparent
                    // background, so the dialog draws only the layout's own content over the page.
                    dialog.setContentView(R.layout.dialog_device_preview)

                    dialog.window?.setLayout(
                        WindowManager.LayoutParams.MATCH_PARENT,
                        WindowManager.LayoutParams.MATCH_PARENT
                    )
                    dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
                    // The external image view stays hidden while the device preview is open.
                    // Dismissing it, by the close button, back or a tap outside, shows it again.
                    backArrow.visibility = View.GONE
                    val closeDP = dialog.findViewById<ImageView>(R.id.closeDP)
                    val deviceWallpaper = dialog.findViewById<ImageView>(R.id.deviceWallpaper)
                    // Glide loads the HD URL again instead of reusing the HD bitmap.
                    // deviceWallpaper!! throws if the layout has no view with that id.
                    Glide.with(context)
                        .load(wallpaper.hd_url)
                        .into(deviceWallpaper!!)

                    closeDP?.setOnClickListener { dialog.dismiss() }
                    dialog.setOnDismissListener {
                        // Every child tagged "blurry" is removed, so an overlay tagged during an
                        // earlier opening of the preview is cleared as well.
                        val totalViews =
                            binding.wallpaperBinding.childCount
                        Log.d("BlurryDebug", "Total child views before removal: $totalViews")

                        // Iterate in reverse to safely remove views
                        for (i in totalViews - 1 downTo 0) {
                            val view = binding.wallpaperBinding.getChildAt(i)
                            val isBlurry = view.tag == "blurry"
                            Log.d("BlurryDebug", "Checking child $i: isBlurry = $isBlurry")

                            if (isBlurry) {
                                binding.wallpaperBinding.removeView(view)
                                Log.d("BlurryDebug", "Removed blur overlay successfully!")
                            }
                        }

                        backArrow.visibility = View.VISIBLE
                    }

                    // The flags are applied once the dialog is shown and its decor view is in
                    // place. They hide the status and navigation bars, and IMMERSIVE_STICKY lets a
                    // swipe bring them back only briefly.
                    dialog.setOnShowListener {
                        dialog.window?.decorView?.systemUiVisibility =
                            (View.SYSTEM_UI_FLAG_LAYOUT_STABLE or
                                    View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION or
                                    View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or
                                    View.SYSTEM_UI_FLAG_HIDE_NAVIGATION or
                                    View.SYSTEM_UI_FLAG_FULLSCREEN or
                                    View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY)
                    }
                    dialog.show()
                }


                // isFavorite starts from the set at bind time and is cleared by a removal. addedHere records
                // a favourite added on this page since then, so a second tap removes it.
                var isFavorite = favoriteWallpapersSet.contains(wallpaper.id)
                var addedHere = false
                if (isFavorite)
                    binding.favorite.setImageResource(R.drawable.heart_filled)
                else
                    binding.favorite.setImageResource(R.drawable.heart)

                binding.favorite.setOnClickListener {
                    // Adds when neither flag is set and removes otherwise. For example, a page
                    // bound as a favourite removes on the first tap and clears isFavorite, adds on
                    // the second tap and sets addedHere, and removes again on the third.
                    if (!isFavorite && !addedHere) {
                        binding.HeartAnimation.visibility = View.VISIBLE
                        binding.HeartAnimation.playAnimation()
                        // Hides the heart animation after 1300 ms, whether or not it has finished
                        // playing.
                        Handler().postDelayed({

                            binding.HeartAnimation.visibility = View.GONE
                        }, 1300)
                        // adapterPosition is read at tap time, like the positions the other
                        // callbacks receive.
                        listener.onFavoriteClicked(wallpaper, adapterPosition)
                        binding.favorite.setImageResource(R.drawable.heart_filled)
                        Toast.makeText(
                            binding.root.context,
                            "Wallpaper Added to Favourites!",
                            Toast.LENGTH_SHORT
                        ).show()
                        addedHere = true
                    } else {
                        // favorites is a flag shared from the preview fragment. It chooses between
                        // the plain unfavourite callback, which shows a toast, and the
                        // while-viewing callback. Either way the next tap adds.
                        isFavorite = false
                        if (favorites) {
                            addedHere = false
                            binding.HeartAnimation.visibility = View.GONE
                            binding.favorite.setImageResource(R.drawable.heart)
                            Toast.makeText(
                                binding.root.context,
                                "Wallpaper Removed from Favourites!",
                                Toast.LENGTH_SHORT
                            ).show()
                            listener.onUnFavoriteClicked(wallpaper, adapterPosition)
                        } else {
                            binding.HeartAnimation.visibility = View.GONE
                            binding.favorite.setImageResource(R.drawable.heart)
                            listener.onUnFavoriteClickedWhileViewing(wallpaper, adapterPosition)
                            addedHere = false
                        }

                    }
                }

                // One detector is made per bind and fed by touches on the wallpaper image. A
                // double tap toggles the favourite, and a confirmed single tap toggles the info
                // labels.
                val gestureDetector =
                    GestureDetector(context, object : GestureDetector.SimpleOnGestureListener() {
                        override fun onDoubleTap(e: MotionEvent): Boolean {
                            super.onDoubleTap(e)


                            // The double tap shares the button's state. A favourite added on this
                            // page since binding (addedHere) takes priority and is removed first.

                            if (addedHere) {
                                binding.HeartAnimation.visibility = View.GONE
                                binding.favorite.setImageResource(R.drawable.heart)
                                listener.onUnFavoriteClickedWhileViewing(wallpaper, adapterPosition)
                                addedHere = false
                            } else if (!isFavorite) {
                                binding.HeartAnimation.visibility = View.VISIBLE
                                binding.HeartAnimation.playAnimation()

                                Handler().postDelayed({
                                    binding.HeartAnimation.visibility = View.GONE
                                }, 1300)
                                listener.onFavoriteClicked(wallpaper, adapterPosition)
                                binding.favorite.setImageResource(R.drawable.heart_filled)

                                Toast.makeText(
                                    binding.root.context,
                                    "Wallpaper Added to Favourites!",
                                    Toast.LENGTH_SHORT
                                ).show()
                                addedHere = true
                            } else {
                                // A favourite that came from the set at bind time is always
                                // removed here through the while-viewing callback, with no toast.
                                // The button instead chooses its callback by the favorites flag.
                                listener.onUnFavoriteClickedWhileViewing(wallpaper, adapterPosition)
                                isFavorite = false
                                binding.HeartAnimation.visibility = View.GONE
                                binding.favorite.setImageResource(R.drawable.heart)
                            }
                            return true
                        }

                        // onSingleTapConfirmed fires only once the detector knows no second tap is
                        // coming, so a double tap does not also toggle the info labels. A
                        // confirmed single tap also hides dialogApply.
                        override fun onSingleTapConfirmed(e: MotionEvent): Boolean {
                            super.onSingleTapConfirmed(e)

                            binding.dialogApply.visibility = View.GONE
                            if (binding.size.visibility == View.INVISIBLE) {
                                binding.size.visibility = View.VISIBLE
                                binding.dimension.visibility = View.VISIBLE
                                binding.author.visibility = View.VISIBLE
                                binding.title.visibility = View.VISIBLE
                                infoCheck = true
                                binding.info.setImageResource(R.drawable.info_circle_filled)
                            } else if (binding.size.visibility == View.VISIBLE) {
                                binding.size.visibility = View.INVISIBLE
                                binding.dimension.visibility = View.INVISIBLE
                                binding.author.visibility = View.INVISIBLE
                                binding.title.visibility = View.INVISIBLE
                                binding.info.setImageResource(R.drawable.info_circle)
                                infoCheck = false
                            }

                            notifyItemChanged(bindingAdapterPosition + 1)
                            notifyItemChanged(bindingAdapterPosition + 2)
                            notifyItemChanged(bindingAdapterPosition - 1)
                            notifyItemChanged(bindingAdapterPosition - 2)
                            return true
                        }

                    })
                // Returning true for every event, ACTION_DOWN included, keeps the whole gesture
                // flowing to the detector. Returning false on ACTION_DOWN would stop the later
                // events from arriving, and with them the tap detection.
                binding.wallpaper.setOnTouchListener { _, event ->
                    gestureDetector.onTouchEvent(event)
                    true // Consume the touch event.
                }

            } else {
                Log.d("Feature", "bind: Null wallpaper: $wallpaper ")
            }
        }

    }


    /**
     * The binding is inflated with attachToParent set to false because RecyclerView adds the item
     * view to the parent itself.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = ItemPreviewWallpaperBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // Null entries still occupy a position, but bind is not called for them. The favourite ids
        // are merged in before bind because bind reads the set.
        val wallpaper = wallpapers[position]

        // Entries are added here and removed only when updateWallpapers empties the set, so it
        // holds the favourite ids seen since the last list update.
        for (favourite in favouriteWallpapers) {
            favoriteWallpapersSet.add(favourite.id)
        }
        Log.d("Feature", "onBindViewHolder: wallpaper: $wallpaper")
        if (wallpaper != null) {
            holder.bind(wallpaper)
        }
    }

    /**
     * Null entries are included in the count, since wallpapers keeps them as pages.
     */
    override fun getItemCount(): Int {
        return wallpapers.size
    }

    /**
     * Keeps the first wallpaper for each id and drops later repeats. Every null entry has the id
     * null, so only the first null is kept. For example, ids [3, 5, 3, null, null] become [3, 5,
     * null].
     */
    fun updateWallpapers(
        newWallpapers: List<FeaturedWallpapersModel?>,
        newFavs: List<FeaturedWallpapersModel>
    ) {
        val seenIds = mutableSetOf<Int?>()
        val filteredWallpapers = mutableListOf<FeaturedWallpapersModel?>()

        for (wallpaper in newWallpapers) {
            if (wallpaper?.id !in seenIds) {
                seenIds.add(wallpaper?.id)
                filteredWallpapers.add(wallpaper)
            }
        }

        wallpapers = filteredWallpapers

        // Favourites are de-duplicated by id in the same way, so [7, 7, 9] becomes [7, 9].
        val seenFavouriteIds = mutableSetOf<Int>()
        val filteredFavorites = mutableListOf<FeaturedWallpapersModel>()

        for (fav in newFavs) {
            if (fav.id !in seenFavouriteIds) {
                seenFavouriteIds.add(fav.id)
                filteredFavorites.add(fav)
            }
        }

        favouriteWallpapers = filteredFavorites
        // This is the only place the set is emptied. The next bind refills it from
        // filteredFavorites, so ids missing from newFavs stop showing as favourites.
        favoriteWallpapersSet.clear()

        // Rebinds every page that is shown, which resets each page's isFavorite and addedHere from
        // the refilled set and starts its image loads again.
        notifyDataSetChanged()
    }

    /**
     * A bottom sheet offered for a locked Pro or Ads page. Each of its two choices reports to the
     * listener and then dismisses the sheet.
     */
    private fun showPremiumDialog(
        wallpaper: FeaturedWallpapersModel,
        bindingAdapterPosition: Int,
        options: ImageView
    ) {
        val dialog = BottomSheetDialog(context)
        dialog.setContentView(R.layout.dialog_premium_user)

        // findViewById returns null for ids missing from dialog_premium_user. The safe calls below
        // skip those views, but premiumWallpaper!! throws.
        val watchAd = dialog.findViewById<CardView>(R.id.Watch_Ad)
        val premiumUser = dialog.findViewById<CardView>(R.id.Premium_user)
        val close = dialog.findViewById<ImageView>(R.id.close)
        val premiumWallpaper = dialog.findViewById<ImageView>(R.id.deviceWallpaper)
        // The sheet previews the compressed image rather than the HD one.
        Glide.with(context)
            .load(wallpaper.compress_url)
            .into(premiumWallpaper!!)
        close?.setOnClickListener {
            dialog.dismiss()
        }

        // The listener receives the options icon view and the position. Nothing in the adapter
        // sets isRewarded on this path, so unlocking the page depends on the caller.
        watchAd?.setOnClickListener {
            listener.onFeaturedAdsClicked(
                options,
                bindingAdapterPosition
            )
            dialog.dismiss()
        }

        premiumUser?.setOnClickListener {
            // The position is the one read when the options tap opened the sheet.
            listener.onPremiumClicked(wallpaper, bindingAdapterPosition)
            dialog.dismiss()
        }

        // The sheet is cancelable, so back or a tap outside closes it without calling any listener
        // method.
        dialog.setCancelable(true)
        dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

        dialog.show()


    }


}
