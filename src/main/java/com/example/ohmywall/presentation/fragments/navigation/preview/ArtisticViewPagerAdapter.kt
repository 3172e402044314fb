/*
 * Turns each wallpaper into one full-screen pager page and routes the page's user actions to the
 * ArtisticWallpaperPagerClicked listener. onBindViewHolder merges the favourite ids into a shared
 * set and then calls ViewHolder.bind, which resets the page, starts the image load and wires every
 * control. The apply and download actions exist only inside the nested load callbacks, so they
 * depend on a finished HD load. Favourite state lives in two locals that the heart button and the
 * double tap both read and write. Info visibility is kept in WallpaperPreviewFragment.infoCheck,
 * so each page bound later picks up the last choice.
 */
package com.example.ohmywall.presentation.fragments.navigation.preview

import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.os.Handler
import android.util.Log
import android.view.GestureDetector
import android.view.HapticFeedbackConstants
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.Toast

import androidx.cardview.widget.CardView
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.bumptech.glide.RequestBuilder
import com.example.ohmywall.R
import com.example.ohmywall.common.interfaces.ArtisticWallpaperPagerClicked
import com.example.ohmywall.common.util.Constants
import com.example.ohmywall.common.util.ImageLoadingHelper
import com.example.ohmywall.data.model.ArtisticWallpapersModel
import com.example.ohmywall.databinding.ItemPreviewWallpaperBinding
import com.google.android.material.bottomsheet.BottomSheetDialog

import jp.wasabeef.blurry.Blurry

/**
 * Pager adapter for the artistic wallpaper preview. Each page loads a compressed image, then the
 * HD image, locks actions by subscription type, and handles favourites by button or double tap.
 * The backArrow view belongs to the host and is hidden while the device preview dialog is open.
 */
class ArtisticViewPagerAdapter(
    private var wallpapers: List<ArtisticWallpapersModel>,
    private var favouriteWallpapers: List<ArtisticWallpapersModel>,
    private var context: Context,
    private val listener: ArtisticWallpaperPagerClicked,
    var backArrow: ImageView
) : RecyclerView.Adapter<ArtisticViewPagerAdapter.ViewHolder>() {
    /**
     * Unlocks every "Pro" and "Ads" page no matter which category was bought. It is read when a
     * page binds and when options is tapped, so pages already bound keep their lock icon and share
     * visibility until they are bound again.
     */
    var isRewarded: Boolean = false
    /**
     * The Kotlin property already produces JVM accessors named isRewarded and setRewarded. These
     * explicit functions therefore get other JVM names to avoid a signature clash, and Kotlin
     * callers still use the plain names.
     */
    @JvmName("rewardedNow") fun isRewarded() = isRewarded
    @JvmName("rewardNow") fun setRewarded(value: Boolean) { isRewarded = value }
    /**
     * Written by every page whose HD load succeeds, so it holds the bitmap of whichever page
     * finished last, which can be a neighbouring page the pager loaded offscreen.
     */
    var finalBitmap: Bitmap? = null
    /**
     * Filled from favouriteWallpapers on every bind and emptied by updateWallpapers, so an id
     * dropped from the list leaves the set.
     */
    private val favoriteWallpapersSet = mutableSetOf<Int>()

    /**
     * Declared inner so bind can read the adapter's context, listener, isRewarded, finalBitmap and
     * favourite set, and can call notifyItemChanged.
     */
    inner class ViewHolder(val binding: ItemPreviewWallpaperBinding) :
        RecyclerView.ViewHolder(binding.root) {

        // The holder is reused across positions, so every control's state and listener is set here
        // on each call and nothing is left from an earlier wallpaper except what is stated below.
        fun bind(wallpaper: ArtisticWallpapersModel) {
            // infoCheck is shared by all pages, so a page bound after a toggle shows the info
            // views in the same state.
            if (WallpaperPreviewFragment.infoCheck) {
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

            binding.shimmerLayout.shimmerViewContainer.visibility = View.GONE
            binding.wallpaper.visibility = View.VISIBLE
            // A recycled page still holds the previous wallpaper's actions; none works until this
            // wallpaper's HD image has loaded.
            binding.home.isEnabled = false
            binding.both.isEnabled = false
            binding.lock.isEnabled = false
            binding.download.setOnClickListener(null)

            // A new helper is made on every bind and receives the placeholder, loader and both
            // URLs.
            val imageLoadingHelper = ImageLoadingHelper()

            imageLoadingHelper.loadImage(
                binding.shimmerLayout.shimmerViewContainer,
                binding.loader,
                binding.wallpaper,
                wallpaper.compress_url,
                wallpaper.hd_url,
                object : ImageLoadingHelper.ImageLoadCallback {
                    // A null bitmap is treated the same as a failure: the three apply buttons stay
                    // disabled and the HD stage is never started.
                    override fun onImageLoaded(bitmap: Bitmap?) {
                        if (bitmap == null) {
                            binding.home.isEnabled = false
                            binding.both.isEnabled = false
                            binding.lock.isEnabled = false
                        } else {

                            // The HD stage starts only after the first image arrives and draws
                            // into the separate HDwallpaper view.
                            ImageLoadingHelper().loadHighResImage(
                                binding.loader,
                                binding.HDwallpaper,
                                wallpaper.hd_url,
                                object : ImageLoadingHelper.HDImageLoadCallback {
                                    // This callback is the only place that enables home, both and
                                    // lock and gives download a listener, so each action works
                                    // with the bitmap loaded for this wallpaper.
                                    override fun onImageLoaded(hdBitmap: Bitmap?) {
                                        if (hdBitmap == null) {
                                            binding.home.isEnabled = false
                                            binding.both.isEnabled = false
                                            binding.lock.isEnabled = false
                                        } else {
                                            finalBitmap = hdBitmap
                                            // The position is read at click time, so it reflects
                                            // any shift in the adapter since this bind.
                                            binding.download.setOnClickListener {
                                                listener.onDownloadClickedArtistic(
                                                    hdBitmap,
                                                    wallpaper.image_name,
                                                    bindingAdapterPosition
                                                )
                                            }
                                            binding.home.isEnabled = true
                                            binding.both.isEnabled = true
                                            binding.lock.isEnabled = true

                                            // Apply handlers are attached only here, so until the
                                            // HD image arrives the buttons stay disabled.
                                            binding.home.setOnClickListener {
                                                // Tapping home disables the other two apply buttons
                                                // and waits 800 ms before calling the listener. The
                                                // progress bar and the disabled buttons are passed
                                                // on, and nothing here enables them again before the
                                                // next bind or HD load.
                                                it.performHapticFeedback(HapticFeedbackConstants.CONFIRM)
                                                binding.homeProgressbar.visibility =
                                                    View.VISIBLE

                                                binding.lock.isEnabled = false
                                                binding.both.isEnabled = false
                                                Handler().postDelayed({
                                                    // Unlike both and lock, home re-checks its progress
                                                    // bar after the delay, so the call is skipped if the
                                                    // bar was hidden in the meantime.
                                                    if (binding.homeProgressbar.visibility == View.VISIBLE) {
                                                        listener.onHomeClicked(wallpaper, hdBitmap,
                                                            binding.homeProgressbar,
                                                            binding.lock, binding.both
                                                        )
                                                    }
                                                }, 800)
                                            }

                                            binding.both.setOnClickListener { v ->
                                                v.performHapticFeedback(
                                                    HapticFeedbackConstants.CONFIRM
                                                )
                                                binding.BothProgressbar.visibility =
                                                    View.VISIBLE
                                                binding.lock.isEnabled = false
                                                binding.home.isEnabled = false
                                                // The no-argument Handler posts to the current
                                                // thread's looper, which is the main thread inside a
                                                // click listener.
                                                Handler().postDelayed({
                                                    listener.onBothClicked(
                                                        wallpaper,
                                                        hdBitmap,
                                                        binding.BothProgressbar,
                                                        binding.home, binding.lock
                                                    )
                                                }, 800)
                                            }

                                            binding.lock.setOnClickListener { v ->
                                                v.performHapticFeedback(
                                                    HapticFeedbackConstants.CONFIRM
                                                )
                                                binding.lockProgressbar.visibility =
                                                    View.VISIBLE
                                                binding.home.isEnabled = false
                                                binding.both.isEnabled = false
                                                // Same pattern as both: after 800 ms the listener
                                                // gets the wallpaper, the HD bitmap, this button's
                                                // progress bar and the two disabled buttons.
                                                Handler().postDelayed({
                                                    listener.onLockClicked(wallpaper, hdBitmap,
                                                        binding.lockProgressbar,
                                                        binding.home, binding.both)
                                                }, 800)
                                            }
                                        }
                                    }

                                    // An HD failure changes nothing, so the buttons keep the
                                    // disabled state set at the start of bind.
                                    override fun onImageLoadFailed() {
                                    }
                                }
                            )
                        }
                    }

                    // A failure in the first stage leaves the page with no apply actions until it
                    // is bound again.
                    override fun onImageLoadFailed() {
                        binding.home.isEnabled = false
                        binding.both.isEnabled = false
                        binding.lock.isEnabled = false
                    }
                }
            )


            val sizeInMB = wallpaper.size.replace(",", "").toDouble() / 1024
            binding.size.text = String.format("%.1f MB", sizeInMB)
            binding.dimension.text = wallpaper.capacity
            binding.author.text = wallpaper.cat_name
            // Only the last extension is cut: "sunset.jpg" becomes "sunset", "a.b.png" becomes
            // "a.b", and a name without a dot is shown unchanged.
            binding.title.text = wallpaper.image_name.takeIf { it.contains('.') }?.substringBeforeLast('.') ?: wallpaper.image_name

            // "Pro" and "Ads" are gated the same way: locked unless the category is bought or
            // isRewarded is set. Any other subscriptionType is always open. A locked page shows
            // the locked icon and hides share.
            if (wallpaper.subscriptionType == "Pro") {
                if (!Constants.isArtisticPurchased(wallpaper.cat_name) && !isRewarded) {
                    binding.options.setImageResource(R.drawable.locked)
                    binding.share.visibility = View.GONE
                } else {
                    binding.options.setImageResource(R.drawable.download)
                    binding.share.visibility = View.VISIBLE
                }
            } else if (wallpaper.subscriptionType == "Ads") {
                if (!Constants.isArtisticPurchased(wallpaper.cat_name) && !isRewarded) {
                    binding.options.setImageResource(R.drawable.locked)
                    binding.share.visibility = View.GONE
                } else {
                    binding.options.setImageResource(R.drawable.download)
                    binding.share.visibility = View.VISIBLE
                }
            }
            else {
                binding.options.setImageResource(R.drawable.download)
                binding.share.visibility = View.VISIBLE
            }

            // The lock test is run again at tap time with the same rule, so a purchase or reward
            // made after binding opens dialogApply without a rebind.
            binding.options.setOnClickListener {
                if (wallpaper.subscriptionType == "Pro") {
                    if (!Constants.isArtisticPurchased(wallpaper.cat_name) && !isRewarded) {
                        // The position passed here is read when options is tapped.
                        showPremiumDialog(wallpaper, bindingAdapterPosition, binding.options)
                    } else {
                        binding.dialogApply.visibility = View.VISIBLE
                    }
                } else if(wallpaper.subscriptionType == "Ads"){
                    if (!Constants.isArtisticPurchased(wallpaper.cat_name)  && !isRewarded) {
                        showPremiumDialog(wallpaper, bindingAdapterPosition, binding.options)
                    } else {
                        binding.dialogApply.visibility = View.VISIBLE
                    }
                }
                else {
                    binding.dialogApply.visibility = View.VISIBLE
                }
            }

            // This toggles the four info views and stores the choice in infoCheck. Unlike a single
            // tap, it does not rebind neighbouring pages, so they update only on their next bind.
            // If size were GONE, neither branch would run.
            binding.info.setOnClickListener {
                if (binding.size.visibility == View.INVISIBLE) {
                    binding.size.visibility = View.VISIBLE
                    binding.dimension.visibility = View.VISIBLE
                    binding.author.visibility = View.VISIBLE
                    binding.title.visibility = View.VISIBLE
                    WallpaperPreviewFragment.infoCheck = true
                    binding.info.setImageResource(R.drawable.info_circle_filled)
                } else if (binding.size.visibility == View.VISIBLE) {
                    binding.size.visibility = View.INVISIBLE
                    binding.dimension.visibility = View.INVISIBLE
                    binding.author.visibility = View.INVISIBLE
                    binding.title.visibility = View.INVISIBLE
                    binding.info.setImageResource(R.drawable.info_circle)
                    WallpaperPreviewFragment.infoCheck = false
                }
            }

            // Only the HD URL is shared as plain text through the system chooser. Starting an
            // activity from context without FLAG_ACTIVITY_NEW_TASK needs an Activity context.
            binding.share.setOnClickListener {
                val shareIntent = Intent(Intent.ACTION_SEND).apply {
                    type = "text/plain"
                    putExtra(Intent.EXTRA_TEXT, "Check out this awesome Wallpaper: ${wallpaper.hd_url}")
                }
                context.startActivity(Intent.createChooser(shareIntent, "Share App"))
            }

            binding.device.setOnClickListener {
                // Blurry adds its blurred view asynchronously as a child of wallpaperBinding, so
                // that view does not exist yet when the next lines run.
                Blurry.with(context)
                    .sampling(2)
                    .async()
                    .animate(300)
                    .onto(binding.wallpaperBinding)

                // Tag the overlay added by Blurry so it can be removed when the preview closes
                binding.wallpaperBinding.postDelayed({
                    // The 350 ms delay falls after the 300 ms blur animation. The newest child is
                    // taken as the blur view, and if it has not been added yet, whatever view is
                    // last gets the tag.
                    val blurryLayout = binding.wallpaperBinding.getChildAt(binding.wallpaperBinding.childCount - 1)
                    blurryLayout?.tag = "blurry"
                }, 350)

                // A plain Dialog needs a window token, so context must be an Activity for show to
                // succeed.
                val dialog = Dialog(context)
                dialog.setContentView(R.layout.dialog_device_preview)
                dialog.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
                dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

                // backArrow is restored when the dialog is dismissed, whether by the close button, back
                // or a tap outside it.
                backArrow.visibility = View.GONE

                val closeDP = dialog.findViewById<ImageView>(R.id.closeDP)
                val deviceWallpaper = dialog.findViewById<ImageView>(R.id.deviceWallpaper)

                val glideRequest: RequestBuilder<Drawable> = Glide.with(context)
                    .load(wallpaper.hd_url)
                // The !! throws if dialog_device_preview lacks a deviceWallpaper view.
                glideRequest.into(deviceWallpaper!!)

                closeDP?.setOnClickListener { dialog.dismiss() }
                // Dismiss runs for every way the dialog closes and removes every child tagged
                // "blurry". It walks the children from the last index down so removing one does
                // not shift the indices still to be checked. With several previews opened, every
                // tagged overlay goes at once.
                dialog.setOnDismissListener {
                    val rootLayout = binding.wallpaperBinding
                    val totalViews = rootLayout.childCount
                    Log.d("BlurryDebug", "Total child views before removal: $totalViews")
                    for (i in totalViews - 1 downTo 0) {
                        val child = rootLayout.getChildAt(i)
                        val isBlurView = child.tag == "blurry"
                        Log.d(
                            "BlurryDebug",
                            "Checking child $i: isBlurry = $isBlurView"
                        )
                        if (isBlurView) {
                            rootLayout.removeView(child)
                            Log.d("BlurryDebug", "Removed blur overlay successfully!")
                        }
                    }
                    backArrow.visibility = View.VISIBLE
                }

                // The flags are set once the dialog's window exists, hiding the status and
                // navigation bars. IMMERSIVE_STICKY hides them again after the user swipes them
                // in.
                dialog.setOnShowListener {
                    val window = dialog.window
                    val decorView = window?.decorView
                    decorView?.systemUiVisibility = (
                            View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
                                    or View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                                    or View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                                    or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                                    or View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                                    or View.SYSTEM_UI_FLAG_FULLSCREEN
                            )
                }

                dialog.show()
            }

            // isFavorite starts from the set at bind time and is cleared by a removal; addedHere records a
            // favourite added during this binding. Without it, a second tap would add it again.
            var addedHere = false
            // The set is read once per bind, so isFavorite shows the favourites known at bind time
            // and is only ever cleared here, never set.
            var isFavorite = favoriteWallpapersSet.contains(wallpaper.id)
            if (isFavorite) {
                binding.favorite.setImageResource(R.drawable.heart_filled)
            } else {
                binding.favorite.setImageResource(R.drawable.heart)
            }

            binding.favorite.setOnClickListener {
                if (!isFavorite && !addedHere) {
                    binding.HeartAnimation.visibility = View.VISIBLE
                    binding.HeartAnimation.playAnimation()
                    Handler().postDelayed({
                        binding.HeartAnimation.visibility = View.GONE
                    }, 1300)

                    // A tap adds only when the page was not a favourite at bind and has not been
                    // added since. For example, a page bound as favourite goes to removal on its
                    // first tap.
                    listener.onFavoriteClicked(wallpaper, adapterPosition)
                    binding.favorite.setImageResource(R.drawable.heart_filled)
                    Toast.makeText(
                        binding.root.context,
                        "Wallpaper Added to Favourites!",
                        Toast.LENGTH_SHORT
                    ).show()
                    addedHere = true
                } else {
                    // In favourites mode the removal goes to onUnFavoriteClicked. In normal viewing
                    // it goes to onUnFavoriteClickedWhileViewing. Either way the next tap adds.
                    isFavorite = false
                    if (WallpaperPreviewFragment.favorites) {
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
                        listener.onUnFavoriteClickedWhileViewing(
                            wallpaper,
                            adapterPosition
                        )
                        addedHere = false
                    }
                }
            }

            // The detector is created on every bind and holds this binding's wallpaper and its
            // favourite locals.
            val gestureDetector = GestureDetector(
                context,
                object : GestureDetector.SimpleOnGestureListener() {
                    // Removal by double tap always calls onUnFavoriteClickedWhileViewing, even in
                    // favourites mode, where the heart button calls onUnFavoriteClicked instead.
                    override fun onDoubleTap(e: MotionEvent): Boolean {
                        super.onDoubleTap(e)

                        // The double tap shares the button's state. addedHere is checked first, so a
                        // favourite added during this binding is removed.
                        if (addedHere){
                            binding.HeartAnimation.visibility = View.GONE
                            binding.favorite.setImageResource(R.drawable.heart)
                            listener.onUnFavoriteClickedWhileViewing(wallpaper, adapterPosition)
                            addedHere = false
                        }
                        else if (!isFavorite) {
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
                            listener.onUnFavoriteClickedWhileViewing(
                                wallpaper,
                                adapterPosition
                            )
                            isFavorite = false
                            binding.HeartAnimation.visibility = View.GONE
                            binding.favorite.setImageResource(R.drawable.heart)
                        }
                        return true
                    }

                    // The detector confirms a single tap only when no second tap follows within
                    // the double-tap timeout, so a double tap never also toggles the info views.
                    override fun onSingleTapConfirmed(e: MotionEvent): Boolean {
                        super.onSingleTapConfirmed(e)
                        // A tap on the image also closes the dialogApply panel that options
                        // opened.
                        binding.dialogApply.visibility = View.GONE

                        if (binding.size.visibility == View.INVISIBLE) {
                            binding.size.visibility = View.VISIBLE
                            binding.dimension.visibility = View.VISIBLE
                            binding.author.visibility = View.VISIBLE
                            binding.title.visibility = View.VISIBLE
                            WallpaperPreviewFragment.infoCheck = true
                            binding.info.setImageResource(R.drawable.info_circle_filled)
                        } else if (binding.size.visibility == View.VISIBLE) {
                            binding.size.visibility = View.INVISIBLE
                            binding.dimension.visibility = View.INVISIBLE
                            binding.author.visibility = View.INVISIBLE
                            binding.title.visibility = View.INVISIBLE
                            binding.info.setImageResource(R.drawable.info_circle)
                            WallpaperPreviewFragment.infoCheck = false
                        }
                        // Rebinding up to two pages on each side makes nearby pages already built
                        // by the pager re-read infoCheck. For example, a tap on page 5 notifies
                        // pages 3, 4, 6 and 7. On the first or last pages some of these positions
                        // fall outside the list.
                        notifyItemChanged(bindingAdapterPosition + 1)
                        notifyItemChanged(bindingAdapterPosition + 2)
                        notifyItemChanged(bindingAdapterPosition - 1)
                        notifyItemChanged(bindingAdapterPosition - 2)
                        return true
                    }
                })

            // Returning true takes the whole touch stream, including ACTION_DOWN, which the
            // detector needs to see taps and double taps.
            binding.wallpaper.setOnTouchListener { _, event ->
                gestureDetector.onTouchEvent(event)
                true
            }
        }

        // The position parameter shadows the holder's bindingAdapterPosition with the value
        // captured when options was tapped.
        private fun showPremiumDialog(
            wallpaper: ArtisticWallpapersModel,
            bindingAdapterPosition: Int,
            options: ImageView
        ) {
            val dialog = BottomSheetDialog(context)
            dialog.setContentView(R.layout.dialog_premium_user)

            val ad = dialog.findViewById<CardView>(R.id.Watch_Ad)
            val premium = dialog.findViewById<CardView>(R.id.Premium_user)
            val close = dialog.findViewById<ImageView>(R.id.close)
            val deviceWallpaper = dialog.findViewById<ImageView>(R.id.deviceWallpaper)


            val glideRequest: RequestBuilder<Drawable> = Glide.with(context)
                .load(wallpaper.compress_url)
            // The preview uses the compressed URL, and the !! throws if dialog_premium_user lacks
            // a deviceWallpaper view.
            glideRequest.into(deviceWallpaper!!)

            close?.setOnClickListener {
                dialog.dismiss()
            }

            // The options view is handed over so the listener can act on this page's lock icon,
            // and each choice closes the sheet after calling the listener.
            ad?.setOnClickListener {
                listener.onAdsClicked(options, bindingAdapterPosition)
                dialog.dismiss()
            }

            premium?.setOnClickListener {
                listener.onPremiumClicked(wallpaper, bindingAdapterPosition)
                dialog.dismiss()
            }

            // Being cancelable, the sheet also closes on back or a tap outside it, with no
            // listener call.
            dialog.setCancelable(true)
            dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            dialog.show()
        }
    }

    /**
     * attachToParent is false because RecyclerView adds the item view itself.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = ItemPreviewWallpaperBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return ViewHolder(binding)
    }

    /**
     * Every bind adds all favourite ids to the set again, so the set only grows until
     * updateWallpapers clears it. Duplicate ids collapse, and the log compares list and set sizes.
     */
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = wallpapers[position]
        for (favouriteItem in favouriteWallpapers) {
            favoriteWallpapersSet.add(favouriteItem.id)
        }
        Log.d(
            "Fav",
            "onBindViewHolder-Artistic: favourites: ${favouriteWallpapers.size}\nfavSet: ${favoriteWallpapersSet.size} "
        )
        holder.bind(item)
    }

    override fun getItemCount(): Int = wallpapers.size

    /**
     * Replaces both lists and rebinds everything. The set is cleared first so the ids refilled on
     * rebind come only from the new favourites list.
     */
    fun updateWallpapers(
        newWallpapers: List<ArtisticWallpapersModel>,
        favourite: List<ArtisticWallpapersModel>
    ) {
        wallpapers = newWallpapers
        favouriteWallpapers = favourite
        favoriteWallpapersSet.clear()
        notifyDataSetChanged()
    }
}
