/*
 * Drives full-screen wallpaper pages: each bound page shows one wallpaper's low-res and then HD
 * image, its info overlay, its favourite heart and its apply, download, share and device-preview
 * actions, and passes every user action to the listener. updateWallpapers replaces both lists and
 * empties the favourite-id set. onBindViewHolder refills that set from the favourites and then
 * calls ViewHolder.bind. bind resets the page, starts the two-stage image load, and only after the
 * HD bitmap arrives does it enable the apply buttons and attach download. The adapter-wide
 * isRewarded flag and the static WallpaperPreviewFragment.infoCheck and favorites flags are shared
 * by every page.
 */
package com.example.ohmywall.presentation.fragments.navigation.preview

import android.annotation.SuppressLint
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
import android.view.View.GONE
import android.view.View.INVISIBLE
import android.view.View.VISIBLE
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.Toast
import androidx.cardview.widget.CardView
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.example.ohmywall.R
import com.example.ohmywall.common.interfaces.EliteWallpaperPagerClicked
import com.example.ohmywall.common.util.Constants
import com.example.ohmywall.common.util.ImageLoadingHelper
import com.example.ohmywall.data.model.EliteWallpapersModel
import com.example.ohmywall.databinding.ItemPreviewWallpaperBinding
import com.google.android.material.bottomsheet.BottomSheetDialog
import jp.wasabeef.blurry.Blurry

/**
 * wallpapers is indexed directly by adapter position; favouriteWallpapers only feeds favourite ids
 * into favoriteWallpapersSet; backArrow is hidden while the device preview dialog is open.
 */
class EliteViewPagerAdapter(
    private var wallpapers: List<EliteWallpapersModel>,
    private var favouriteWallpapers: List<EliteWallpapersModel>,
    private val context: Context,
    val listener: EliteWallpaperPagerClicked,
    var backArrow:ImageView
) : RecyclerView.Adapter<EliteViewPagerAdapter.ViewHolder>() {
    /**
     * When true, pro wallpapers outside a purchased category are treated as unlocked. The icon
     * reads this flag at bind time and the options click reads it at click time, so a change shows
     * on a page's icon only once that page is rebound.
     */
    var isRewarded = false
    /**
     * The JvmName renames are needed because the property's own accessors already use the JVM
     * names isRewarded and setRewarded, and keeping the default names would clash.
     */
    @JvmName("rewardedNow") fun isRewarded() = isRewarded
    @JvmName("rewardNow") fun setRewarded(value: Boolean) { isRewarded = value }
    /**
     * This holds the last HD bitmap delivered by any page's loader.
     */
    var finalBitmapElite:Bitmap?=null
    /**
     * Ids are added in onBindViewHolder; updateWallpapers empties the set for the new list.
     */
    val favoriteWallpapersSet = mutableSetOf<Int>()
    /**
     * An inner class, so bind can read isRewarded, listener and finalBitmapElite and call
     * notifyItemChanged on the adapter.
     */
    inner class ViewHolder(val binding: ItemPreviewWallpaperBinding) : RecyclerView.ViewHolder(binding.root) {
        @SuppressLint("ClickableViewAccessibility")
        fun bind(wallpaper: EliteWallpapersModel) {
            // infoCheck lives in WallpaperPreviewFragment rather than in a page, so a newly bound
            // page shows or hides its details the way the last toggle left them.
            if(WallpaperPreviewFragment.infoCheck){
                binding.size.visibility=VISIBLE
                binding.dimension.visibility=VISIBLE
                binding.author.visibility=VISIBLE
                binding.title.visibility=VISIBLE

                binding.info.setImageResource(R.drawable.info_circle_filled)
            }
            else{
                // INVISIBLE rather than GONE keeps the layout stable. Both toggles test only for
                // INVISIBLE or VISIBLE, so a GONE state would match neither branch.
                binding.size.visibility=INVISIBLE
                binding.dimension.visibility=INVISIBLE
                binding.author.visibility=INVISIBLE
                binding.title.visibility=INVISIBLE
                binding.info.setImageResource(R.drawable.info_circle)
            }

            // A recycled page may still hide its low-res view and hold the previous wallpaper's
            // actions; none works until this wallpaper's HD image has loaded.
            binding.wallpaper.visibility = VISIBLE
            binding.home.isEnabled = false
            binding.both.isEnabled = false
            binding.lock.isEnabled = false
            binding.download.setOnClickListener(null)
            // The first stage is given both compress_url and hd_url; a null bitmap or a failure
            // keeps the three apply buttons disabled.
            val loadingHelper = ImageLoadingHelper()
            loadingHelper.loadImage(binding.shimmerLayout.shimmerViewContainer, binding.loader, binding.wallpaper, wallpaper.compress_url,wallpaper.hd_url,object :
                ImageLoadingHelper.ImageLoadCallback{
                @SuppressLint("ClickableViewAccessibility")
                override fun onImageLoaded(bitmap: Bitmap?){
                    if (bitmap==null){
                        binding.home.isEnabled=false
                        binding.both.isEnabled=false
                        binding.lock.isEnabled=false
                    }
                    else{
                        // The HD request starts only after the low-res stage succeeds, and its
                        // result goes into HDwallpaper.
                        val highResLoadingHelper = ImageLoadingHelper()
                        highResLoadingHelper.loadHighResImage(binding.loader, binding.HDwallpaper,wallpaper.hd_url,object : ImageLoadingHelper.HDImageLoadCallback{

                            @SuppressLint("ClickableViewAccessibility")
                            override fun onImageLoaded(hdBitmap: Bitmap?) {
                                if(hdBitmap==null){
                                    binding.home.isEnabled=false
                                    binding.both.isEnabled=false
                                    binding.lock.isEnabled=false
                                }
                                else{
                                    // This field is adapter-wide, so it ends up holding whichever
                                    // page's HD load finished last, which need not be the page on
                                    // screen.
                                    finalBitmapElite = hdBitmap
                                    // The lambda captures this page's hdBitmap and image_name,
                                    // while bindingAdapterPosition is read at click time.
                                    binding.download.setOnClickListener {
                                        listener.onDownloadButtonClicked(hdBitmap,wallpaper.image_name,bindingAdapterPosition)
                                    }
                                    // After the 100 ms fade the low-res view is GONE. Restoring
                                    // alpha to 1 matters because bind only sets it VISIBLE again
                                    // and would otherwise show a fully transparent view.
                                    binding.wallpaper.animate()
                                        .alpha(0f) // Fade out
                                        .setDuration(100)
                                        .withEndAction {
                                            binding.wallpaper.visibility = View.GONE
                                            binding.wallpaper.alpha = 1f // Reset alpha for next use
                                        }
                                        .start()

                                    binding.home.isEnabled=true
                                    binding.both.isEnabled=true
                                    binding.lock.isEnabled=true

                                    // Each apply button shows its own progress bar and disables
                                    // the other two. After 800 ms the listener gets the bar and
                                    // the other two buttons so it can restore them. Home calls the
                                    // listener only if its bar is still visible, so hiding the bar
                                    // during the delay skips the apply.
                                    binding.home.setOnClickListener {
                                        it.performHapticFeedback(HapticFeedbackConstants.CONFIRM)
                                        binding.homeProgressbar.visibility = View.VISIBLE
                                        binding.lock.isEnabled = false
                                        binding.both.isEnabled = false
                                        // The no-argument Handler binds to the current thread's
                                        // Looper, which is the main thread inside a click
                                        // listener.
                                        Handler().postDelayed({
                                            if(binding.homeProgressbar.isVisible){
                                                listener.onHomeClicked(wallpaper,hdBitmap,binding.homeProgressbar,binding.lock,binding.both)
                                            }
                                        }, 800)
                                    }
                                    // Same pattern as home, but without a visibility check before
                                    // calling the listener.
                                    binding.both.setOnClickListener {
                                        it.performHapticFeedback(HapticFeedbackConstants.CONFIRM)
                                        binding.BothProgressbar.visibility = View.VISIBLE
                                        binding.lock.isEnabled = false
                                        binding.home.isEnabled = false
                                        Handler().postDelayed({
                                            listener.onBothClicked(wallpaper, hdBitmap, binding.BothProgressbar, binding.home, binding.lock)
                                        }, 800)
                                    }
                                    binding.lock.setOnClickListener {
                                        it.performHapticFeedback(HapticFeedbackConstants.CONFIRM)
                                        binding.lockProgressbar.visibility = View.VISIBLE
                                        binding.home.isEnabled = false
                                        binding.both.isEnabled = false
                                        Handler().postDelayed({
                                            listener.onLockClicked(wallpaper, hdBitmap, binding.lockProgressbar, binding.home, binding.both)
                                        }, 800)
                                    }
                                }

                            }

                            // An HD failure leaves the buttons disabled, as bind left them.
                            override fun onImageLoadFailed() {
                            }

                        })}
                }

                // A low-res failure never reaches the HD stage, so the buttons stay disabled.
                override fun onImageLoadFailed() {
                    binding.home.isEnabled=false
                    binding.both.isEnabled=false
                    binding.lock.isEnabled=false
                }

            })
            // Thousands separators are removed and the number is divided by 1024, e.g. "2,048"
            // becomes 2048.0 / 1024 = "2.0 MB". A size string that does not parse as a number
            // throws NumberFormatException here.
            val sizeInMB = wallpaper.size.replace(",","").toDouble() / 1024
            binding.size.text = String.format("%.1f MB", sizeInMB)
            binding.dimension.text = wallpaper.capacity
            binding.author.text = wallpaper.cat_name

            // Extract image name without extension
            val imageName = wallpaper.image_name
            // Only the last dot is cut, e.g. "sunset.final.jpg" becomes "sunset.final"; a name
            // without a dot is shown unchanged.
            val nameWithoutExtension = if (imageName.contains('.')) {
                imageName.substringBeforeLast('.')
            } else {
                imageName
            }
            binding.title.text = nameWithoutExtension
            // A pro wallpaper shows the locked icon and hides share only when its category is not
            // purchased and isRewarded is false; every other case gets the download icon and
            // share.
            if (wallpaper.pro){
                if (Constants.isEliteCategoryPurchased(wallpaper.cat_name)){
                    binding.options.setImageResource(R.drawable.download)
                    binding.share.visibility=VISIBLE
                }
                else{
                    if (isRewarded){
                        binding.options.setImageResource(R.drawable.download)
                        binding.share.visibility=VISIBLE
                    }
                    else{
                        binding.options.setImageResource(R.drawable.locked)
                        binding.share.visibility=GONE
                    }
                }
            }
            else{
                binding.options.setImageResource(R.drawable.download)
                binding.share.visibility=VISIBLE
            }
            // The lock is checked again at click time, so a reward granted after bind opens the
            // apply panel even while the icon still shows locked.
            binding.options.setOnClickListener {
                if (wallpaper.pro){
                    if (Constants.isEliteCategoryPurchased(wallpaper.cat_name)){
                        binding.dialogApply.visibility= VISIBLE
                    }
                    else{
                        if (isRewarded){
                            binding.dialogApply.visibility= VISIBLE
                        }
                        else{
                            // The options view is passed through so the ad flow can reach the icon
                            // it came from.
                            showPremiumDialog(wallpaper,bindingAdapterPosition,binding.options)
                        }
                    }
                }
                else{
                    binding.dialogApply.visibility= VISIBLE
                }
            }

            // Toggles the four detail views and the shared infoCheck flag together, so this page
            // and later binds agree.
            binding.info.setOnClickListener {
                if (binding.size.visibility==INVISIBLE){
                    binding.size.visibility= VISIBLE
                    binding.dimension.visibility= VISIBLE
                    binding.author.visibility= VISIBLE
                    binding.title.visibility= VISIBLE
                    WallpaperPreviewFragment.infoCheck = true
                    binding.info.setImageResource(R.drawable.info_circle_filled)
                }
                else if (binding.size.visibility== VISIBLE) {
                    binding.size.visibility= INVISIBLE
                    binding.dimension.visibility = INVISIBLE
                    binding.author.visibility = INVISIBLE
                    binding.title.visibility =INVISIBLE

                    binding.info.setImageResource(R.drawable.info_circle)
                    WallpaperPreviewFragment.infoCheck=false
                }
                // Rebinding the next page makes it follow the new infoCheck; other pages already
                // bound keep their old state until they are rebound.
                notifyItemChanged(adapterPosition+1)
            }

            // Shares the HD URL as plain text through the system chooser rather than sending the
            // image itself.
            binding.share.setOnClickListener {
                val shareIntent: Intent = Intent().apply {
                    action = Intent.ACTION_SEND
                    type = "text/plain"
                    putExtra(Intent.EXTRA_TEXT, "Check out this awesome Wallpaper: " + wallpaper.hd_url)
                }
                context.startActivity(Intent.createChooser(shareIntent, "Share App"))

            }
            // Opens a full-screen dialog with the HD image over a blurred copy of this page. The
            // blur is an overlay child added to wallpaperBinding, and the dismiss listener removes
            // it.
            binding.device.setOnClickListener {
                val duration = 300L // Transition duration

// Apply blur overlay to the wallpaper layout
                Blurry.with(context)
                    .sampling(2) // Adjust sampling for quality
                    .async() // Run in background
                    .animate(duration.toInt()) // Animate blur effect
                    .onto(binding.wallpaperBinding)

// Wait a moment for the blur to render before tagging it
                binding.wallpaperBinding.postDelayed({
                    val childCount = binding.wallpaperBinding.childCount
                    val lastView = binding.wallpaperBinding.getChildAt(childCount - 1)

                    if (lastView != null) {
                        lastView.tag = "blurry" // Tag the last added child
                    }
                }, duration + 50)

                // The window is made full screen with a transparent background so the page beneath
                // stays visible around the dialog content.
                val dialog = Dialog(context)
                dialog.setContentView(R.layout.dialog_device_preview)

// Get the window from the dialog and set its size
                val dialogWindow = dialog.window
                dialogWindow?.setLayout(
                    ViewGroup.LayoutParams.MATCH_PARENT,  // Full width of the screen
                    ViewGroup.LayoutParams.MATCH_PARENT   // Full height of the screen
                )
// Make the background completely transparent
                dialogWindow?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

                // The view passed in as backArrow is hidden while the preview dialog is open. Dismissing
                // the dialog, by the close button, back or a tap outside, makes it visible again.
                backArrow.visibility= GONE
                val closeDP = dialog.findViewById<ImageView>(R.id.closeDP)
                val imageView = dialog.findViewById<ImageView>(R.id.deviceWallpaper)
                // The !! throws if dialog_device_preview has no deviceWallpaper view.
                Glide.with(context)
                    .load(wallpaper.hd_url)
                    .into(imageView!!)
                closeDP?.setOnClickListener { dialog.dismiss() }
                // The loop walks from the last child down to index 0, so removing a child does not
                // shift the indexes still to be visited; each child tagged "blurry" is removed.
                dialog.setOnDismissListener {
                    val childCount = binding.wallpaperBinding.childCount
                    Log.d("BlurryDebug", "Total child views before removal: $childCount")
                    for (i in childCount - 1 downTo 0) {
                        val view = binding.wallpaperBinding.getChildAt(i)

                        // Check if the view has the "blurry" tag
                        val isBlurry = view.tag == "blurry"
                        Log.d("BlurryDebug", "Checking child $i: isBlurry = $isBlurry")
                        if (isBlurry) {
                            binding.wallpaperBinding.removeView(view)
                            Log.d("BlurryDebug", "Removed blur overlay successfully!")
                        }
                    }

                    backArrow.visibility = View.VISIBLE
                }
                // The flags are applied in the show listener, once the dialog window and its decor
                // view exist.
                dialog.setOnShowListener {
                    dialog.window?.decorView?.systemUiVisibility = (View.SYSTEM_UI_FLAG_FULLSCREEN
                            or View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                            or View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
                            or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                            or View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                            or View.SYSTEM_UI_FLAG_LAYOUT_STABLE)
                }
                dialog.show()

            }

            // Set the favorite icon immediately on load
            var addedHere=false
            // isFavorite is a snapshot taken at bind time, and addedHere records an add made on
            // this page since then. Both are locals captured by the click and double-tap handlers,
            // so they last until the page is rebound.
            var isFavorite = favoriteWallpapersSet.contains(wallpaper.id)
            if (isFavorite) {
                // Show filled heart if wallpaper is in favorites
                binding.favorite.setImageResource(R.drawable.heart_filled)
            } else {
                // Show empty heart if wallpaper isn't in favorites
                binding.favorite.setImageResource(R.drawable.heart)
            }

            // Handle favorite click events
            binding.favorite.setOnClickListener {
                // An add happens only when the item is not a favourite from bind time (or was
                // removed since) and has not been added since.
                if (!isFavorite && !addedHere) {

                    // The heart animation is hidden again after 1300 ms whatever else happened
                    // during that time.
                    binding.HeartAnimation.visibility = VISIBLE
                    binding.HeartAnimation.playAnimation()
                    Handler().postDelayed({
                        binding.HeartAnimation.visibility = GONE
                    }, 1300)

                    // The position is read at click time, not at bind.
                    listener.onFavoriteClicked(wallpaper, adapterPosition)
                    binding.favorite.setImageResource(R.drawable.heart_filled)
                    Toast.makeText(binding.root.context, "Wallpaper Added to Favourites!", Toast.LENGTH_SHORT).show()
                    addedHere=true
                } else if (WallpaperPreviewFragment.favorites) {
                    // Currently in favorites view, remove from list and refresh
                    isFavorite = false
                    // This branch runs when WallpaperPreviewFragment.favorites is set. Both flags
                    // are cleared so the next tap adds again.
                    addedHere = false

                    binding.HeartAnimation.visibility = GONE
                    binding.favorite.setImageResource(R.drawable.heart)
                    Toast.makeText(binding.root.context, "Wallpaper Removed from Favourites!", Toast.LENGTH_SHORT).show()
                    listener.onUnFavoriteClicked(wallpaper, adapterPosition)

                } else {
                    // Not in favorites view, remove from list and refresh
                    binding.HeartAnimation.visibility = GONE
                    binding.favorite.setImageResource(R.drawable.heart)

                    // Outside the favourites view the removal goes to a separate listener method;
                    // the flags are reset the same way.
                    listener.onUnFavoriteClickedWhileViewing(wallpaper, adapterPosition)
                    isFavorite = false
                    addedHere=false
                }
            }
            // Create the GestureDetector for Double Tap to Favorite
            val gestureDetector = GestureDetector(context, object : GestureDetector.SimpleOnGestureListener() {
                // Trace for a page that was not a favourite at bind: the first double tap adds it
                // (addedHere = true), the second removes it (addedHere = false), and the third
                // adds it again. For a page that was a favourite at bind, the first double tap
                // removes it and clears isFavorite.
                override fun onDoubleTap(e: MotionEvent): Boolean {
                    super.onDoubleTap(e)
                    // The double tap shares the click handler's state.
                    // Handle double tap to favorite
                    if (addedHere){
                        binding.HeartAnimation.visibility = GONE
                        binding.favorite.setImageResource(R.drawable.heart)

                        listener.onUnFavoriteClickedWhileViewing(wallpaper, adapterPosition)
                        addedHere=false
                        return true
                    }
                    if (!isFavorite) {
                        binding.HeartAnimation.visibility = VISIBLE
                        binding.HeartAnimation.playAnimation()
                        Handler().postDelayed({
                            binding.HeartAnimation.visibility = GONE
                        }, 1300)
                        listener.onFavoriteClicked(wallpaper, adapterPosition)
                        binding.favorite.setImageResource(R.drawable.heart_filled)
                        Toast.makeText(binding.root.context, "Wallpaper Added to Favourites!", Toast.LENGTH_SHORT).show()
                        addedHere=true
                    } else {
                        listener.onUnFavoriteClickedWhileViewing(wallpaper, adapterPosition)
                        isFavorite = false
                        binding.HeartAnimation.visibility = GONE
                        binding.favorite.setImageResource(R.drawable.heart)
                    }
                    return true
                }

                // Called only for a single tap that did not turn into a double tap, so a favourite
                // double tap never also toggles the details. Pages one and two positions away on
                // each side are then rebound so they pick up the new infoCheck.
                override fun onSingleTapConfirmed(e: MotionEvent): Boolean {
                    super.onSingleTapConfirmed(e)
                    // Handle single tap to show/hide details
                    binding.dialogApply.visibility = GONE
                    if(binding.size.visibility== INVISIBLE){
                        binding.size.visibility= VISIBLE
                        binding.dimension.visibility= VISIBLE
                        binding.author.visibility= VISIBLE
                        binding.title.visibility= VISIBLE
                        WallpaperPreviewFragment.infoCheck = true
                        binding.info.setImageResource(R.drawable.info_circle_filled)
                    }
                    else if (binding.size.visibility== VISIBLE) {
                        binding.size.visibility= INVISIBLE
                        binding.dimension.visibility = INVISIBLE
                        binding.author.visibility = INVISIBLE
                        binding.title.visibility =INVISIBLE

                        binding.info.setImageResource(R.drawable.info_circle)
                        WallpaperPreviewFragment.infoCheck=false
                    }
                    notifyItemChanged(bindingAdapterPosition+1)
                    notifyItemChanged(bindingAdapterPosition+2)
                    notifyItemChanged(bindingAdapterPosition-1)
                    notifyItemChanged(bindingAdapterPosition-2)
                    return true

                }
            })
            // Set touch listener to both the wallpaper and HDwallpaper views
            binding.wallpaper.setOnTouchListener { _, event ->
                gestureDetector.onTouchEvent(event)
                // Returning true consumes every touch, including ACTION_DOWN, which the detector
                // needs in order to see whole tap and double-tap sequences.
                true
            }

            binding.HDwallpaper.setOnTouchListener { _, event ->
                gestureDetector.onTouchEvent(event)
                true
            }

        }
    }

    /**
     * The count follows wallpapers, which is the same list onBindViewHolder indexes.
     */
    override fun getItemCount(): Int {
        // Count items in wallpapers that are not null
        return wallpapers.count { wallpaper -> wallpaper != null }
    }

    fun updateWallpapers(newWallpapers: List<EliteWallpapersModel>, newFavourite:List<EliteWallpapersModel>) {
        // distinctBy keeps the first item with each id, e.g. ids [3, 5, 3] become [3, 5], so no
        // wallpaper gets two pages.
        wallpapers =  newWallpapers.distinctBy { it.id }
        favouriteWallpapers = newFavourite.distinctBy { it.id }
        // Clearing the set drops ids that are no longer favourites; notifyDataSetChanged rebinds
        // every visible page, and those binds refill the set.
        favoriteWallpapersSet.clear()
        notifyDataSetChanged()
    }

    @SuppressLint("NotifyDataSetChanged")
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // Assumes position is within wallpapers, which holds while getItemCount reports that
        // list's size.
        val wallpaper = wallpapers[position]
        // Current favourites are merged into the set on every bind. Ids that leave
        // favouriteWallpapers leave the set when updateWallpapers empties it.
        for (favourite in favouriteWallpapers){
            favoriteWallpapersSet.add(favourite.id)
        }
        Log.d("Fav","onBindViewHolder-Elite: favourites: ${favouriteWallpapers.size}\nfavSet: ${favoriteWallpapersSet.size} ")
        holder.bind(wallpaper)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): EliteViewPagerAdapter.ViewHolder {
        // attachToParent is false because RecyclerView attaches the item view itself.
        val binding=ItemPreviewWallpaperBinding.inflate(LayoutInflater.from(parent.context),parent,false)
        return ViewHolder(binding)
    }

    /**
     * A bottom sheet offering an ad or a purchase for a locked wallpaper. Each button hands the
     * choice to the listener and closes the sheet; the sheet never changes isRewarded itself.
     */
    private fun showPremiumDialog(item: EliteWallpapersModel, adapterPos: Int, options: ImageView) {
        val bottomSheetDialog = BottomSheetDialog(context)
        bottomSheetDialog.setContentView(R.layout.dialog_premium_user)

        val watchAdButton = bottomSheetDialog.findViewById<CardView>(R.id.Watch_Ad)
        val premiumUserButton = bottomSheetDialog.findViewById<CardView>(R.id.Premium_user)
        val close = bottomSheetDialog.findViewById<ImageView>(R.id.close)
        val imageView = bottomSheetDialog.findViewById<ImageView>(R.id.deviceWallpaper)

        val requestBuilder = Glide.with(context).load(item.compress_url)

        // The preview uses the compressed image, and the !! throws if dialog_premium_user has no
        // deviceWallpaper view.
        requestBuilder.into(imageView!!)

        close?.setOnClickListener {
            bottomSheetDialog.dismiss()
        }

        watchAdButton?.setOnClickListener {
            listener.onAdsButtonClicked(options, adapterPos)
            bottomSheetDialog.dismiss()
        }

        premiumUserButton?.setOnClickListener {
            listener.onPremiumButtonClicked(item, adapterPos)
            bottomSheetDialog.dismiss()
        }

        // Cancelable, so back or a tap outside closes the sheet without calling the listener.
        bottomSheetDialog.setCancelable(true)
        bottomSheetDialog.window?.setBackgroundDrawable(android.graphics.drawable.ColorDrawable(android.graphics.Color.TRANSPARENT))
        bottomSheetDialog.show()
    }

}
