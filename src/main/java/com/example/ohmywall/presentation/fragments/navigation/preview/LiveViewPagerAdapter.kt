/*
 * Shows one full-screen preview page per LiveWallpapersModel, loading the image through
 * ImageLoadingHelper and passing home, lock, both and unfavourite taps to the
 * LiveWallpaperPagerClicked listener along with the holder's adapter position. An info overlay
 * with size, dimension, author and title is shown or hidden according to the shared
 * WallpaperPreviewFragment.infoCheck flag. Toggling the overlay writes that flag and refreshes
 * every page. The device button opens a full-screen dialog with the HD image. Pages are bound in
 * onBindViewHolder and bound again each time they attach to the window, and releasePlayer runs on
 * both recycle and detach.
 */
package com.example.ohmywall.presentation.fragments.navigation.preview

import android.annotation.SuppressLint
import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.ImageView
import android.widget.Toast
import androidx.media3.exoplayer.ExoPlayer
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.example.ohmywall.R
import com.example.ohmywall.common.interfaces.LiveWallpaperPagerClicked
import com.example.ohmywall.common.util.ImageLoadingHelper
import com.example.ohmywall.data.model.LiveWallpapersModel
import com.example.ohmywall.databinding.ItemPreviewWallpaperBinding

/**
 * context is used to build the device-preview Dialog and the Glide request. updateWallpapers
 * replaces wallpapers as a whole.
 */
class LiveViewPagerAdapter(private var wallpapers: List<LiveWallpapersModel>,private var context: Context, private var listener: LiveWallpaperPagerClicked) : RecyclerView.Adapter<LiveViewPagerAdapter.ViewHolder>() {

    inner class ViewHolder(private val binding: ItemPreviewWallpaperBinding) : RecyclerView.ViewHolder(binding.root) {

        private var exoPlayer: ExoPlayer? = null
        fun bind(wallpaper: LiveWallpapersModel) {


        // Holders are reused, so each bind resets the loading state: the shimmer and the image
        // view are visible and the video view is gone.
        binding.shimmerLayout.shimmerViewContainer.visibility = View.VISIBLE
        binding.wallpaper.visibility = View.VISIBLE
        binding.videoView.visibility = View.GONE

            // The overlay state comes from a flag shared by all pages, not from the holder. This
            // keeps a freshly bound page consistent with the last toggle on any other page.
            if(WallpaperPreviewFragment.infoCheck){
                binding.size.visibility=View.VISIBLE
                binding.dimension.visibility=View.VISIBLE
                binding.author.visibility=View.VISIBLE
                binding.title.visibility=View.VISIBLE
                binding.info.setImageResource(R.drawable.info_circle_filled)
            }else{
                binding.size.visibility=View.INVISIBLE
                binding.dimension.visibility=View.INVISIBLE
                binding.author.visibility=View.INVISIBLE
                binding.title.visibility=View.INVISIBLE
                binding.info.setImageResource(R.drawable.info_circle)
            }
            // The helper receives the shimmer container, loader, target view and both the
            // compressed and HD URLs.
            val imageLoadingHelper = ImageLoadingHelper()//utility class
            imageLoadingHelper.loadImage(
                binding.shimmerLayout.shimmerViewContainer,
                binding.loader,
                binding.wallpaper,
                wallpaper.compress_url,
                wallpaper.hd_url
            )


            binding.options.setOnClickListener{
                binding.dialogApply.visibility=View.VISIBLE
            }


            // The icon follows the model's isFavorite. HeartAnimation is hidden only in the
            // unfavourited case.
            if(wallpaper.isFavorite){
                binding.favorite.setImageResource(R.drawable.heart_filled)
            } else {
                binding.HeartAnimation.visibility = View.GONE
                binding.favorite.setImageResource(R.drawable.heart)
            }


            binding.size.text= String.format(
                    "%.1f MB",
                    wallpaper.size.replace(",", "").toDouble() / 1024
                )
                binding.dimension.text= wallpaper.capacity
                binding.author.text= wallpaper.cat_name
                binding.title.text=wallpaper.image_name

            // adapterPosition is read when the click happens. It is RecyclerView.NO_POSITION (-1)
            // if the holder is no longer bound to an item.
            binding.home.setOnClickListener{
                listener.onHomeClicked(wallpaper, adapterPosition)
            }
            binding.both.setOnClickListener{
                listener.onBothClicked(wallpaper, adapterPosition)
            }
            binding.lock.setOnClickListener{
                listener.onLockClicked(wallpaper, adapterPosition)
            }
            // The visibility of size is the source of truth for the toggle. The new state is
            // written to WallpaperPreviewFragment.infoCheck. notifyDataSetChanged then rebinds
            // every page, so all pages re-read the flag and match.
            binding.wallpaper.setOnClickListener{
                if(binding.size.visibility==View.INVISIBLE) {

                    binding.size.visibility=View.VISIBLE
                    binding.dimension.visibility=View.VISIBLE
                    binding.author.visibility=View.VISIBLE
                    binding.title.visibility=View.VISIBLE
                    WallpaperPreviewFragment.infoCheck = true
                    binding.info.setImageResource(R.drawable.info_circle_filled)
                } else if (binding.size.visibility==View.VISIBLE){
                    binding.size.visibility=View.INVISIBLE
                    binding.dimension.visibility=View.INVISIBLE
                    binding.author.visibility=View.INVISIBLE
                    binding.title.visibility=View.INVISIBLE
                    binding.info.setImageResource(R.drawable.info_circle)
                    WallpaperPreviewFragment.infoCheck = false
                }
                notifyDataSetChanged()
            }


            // Does exactly what the wallpaper tap does, so either control flips the overlay and
            // refreshes all pages.
            binding.info.setOnClickListener{
                if(binding.size.visibility==View.INVISIBLE) {

                    binding.size.visibility=View.VISIBLE
                    binding.dimension.visibility=View.VISIBLE
                    binding.author.visibility=View.VISIBLE
                    binding.title.visibility=View.VISIBLE
                    WallpaperPreviewFragment.infoCheck = true
                    binding.info.setImageResource(R.drawable.info_circle_filled)
                } else if (binding.size.visibility==View.VISIBLE){
                    binding.size.visibility=View.INVISIBLE
                    binding.dimension.visibility=View.INVISIBLE
                    binding.author.visibility=View.INVISIBLE
                    binding.title.visibility=View.INVISIBLE
                    binding.info.setImageResource(R.drawable.info_circle)
                    WallpaperPreviewFragment.infoCheck = false
                }
                notifyDataSetChanged()
            }

            // Acts only while WallpaperPreviewFragment.favorites is true; otherwise the tap has no
            // effect. The icon switches to the empty heart before the listener is told.
            binding.favorite.setOnClickListener {
                if (WallpaperPreviewFragment.favorites) {
                    binding.HeartAnimation.visibility = View.GONE
                    binding.favorite.setImageResource(R.drawable.heart)
                    listener.unFavouriteClicked(wallpaper, adapterPosition)
                    Toast.makeText(binding.root.context, "Wallpaper Removed from Favourites!", Toast.LENGTH_SHORT).show()
                }
            }






            binding.device.setOnClickListener{

                // Each tap builds a new dialog. It lives until closeDP is tapped or it is
                // otherwise dismissed.
                val dialog = Dialog(context)
                dialog.setContentView(R.layout.dialog_device_preview)

                // The window is sized to match the parent on both axes so the preview covers the
                // whole screen.
                dialog.window?.setLayout(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT
                )
                dialog.window?.apply {
                    // FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS is required for the statusBarColor and
                    // navigationBarColor settings to take effect.
                    addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
                    statusBarColor = Color.parseColor("#333333")
                    navigationBarColor= Color.parseColor("#333333")
                }
                // The window background uses the same colour as both system bars, so the edges
                // blend in.
                dialog.window?.setBackgroundDrawable(ColorDrawable(Color.parseColor("#333333")))
                val closeDp = dialog.findViewById<ImageView>(R.id.closeDP)
                val deviceWallpaper = dialog.findViewById<ImageView>(R.id.deviceWallpaper)
                // The !! throws if dialog_device_preview has no view with the id deviceWallpaper.
                Glide.with(context)
                    .load(wallpaper.hd_url)
                    .into(deviceWallpaper!!)

                closeDp?.setOnClickListener {
                    dialog.dismiss()
                }
                // Hide the system bars once the dialog is shown
                dialog.setOnShowListener {
                    // IMMERSIVE_STICKY lets the user swipe the hidden bars back briefly, after
                    // which they hide again.
                    dialog.window?.decorView?.systemUiVisibility = (
                            View.SYSTEM_UI_FLAG_FULLSCREEN
                                    or View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                                    or View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
                                    or View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                                    or View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                                    or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                            )
                }
                dialog.show()

            }



        }

        /**
         * The player is nulled after release, so repeated calls from recycle and detach do
         * nothing.
         */
        fun releasePlayer() {
            exoPlayer?.release()
            exoPlayer = null
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder{
        val binding = ItemPreviewWallpaperBinding.inflate(LayoutInflater.from(parent.context), parent, false)

        return ViewHolder(binding)
    }

    @SuppressLint("NotifyDataSetChanged")
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(wallpapers[position])
    }

    override fun getItemCount(): Int {
        return wallpapers.size
    }

    @SuppressLint("NotifyDataSetChanged")
    fun updateWallpapers(newWallpapers: List<LiveWallpapersModel>) {
        this.wallpapers=newWallpapers
        notifyDataSetChanged()

    }

    /**
     * The player is released when a holder goes back to the pool, before it is reused for another
     * wallpaper.
     */
    override fun onViewRecycled(holder: ViewHolder) {
        super.onViewRecycled(holder)
        holder.releasePlayer()
    }

    override fun onViewAttachedToWindow(holder: ViewHolder) {
        super.onViewAttachedToWindow(holder)
        // On attach the holder is bound again, so a page scrolled back into view picks up the
        // current infoCheck and favourite state. NO_POSITION is skipped because there is no item
        // to index.
        val position = holder.adapterPosition
        if (position != RecyclerView.NO_POSITION) {
            holder.bind(wallpapers[position])
        }
    }

    /**
     * Each detach releases the player, so a page that is off-screen holds none.
     */
    override fun onViewDetachedFromWindow(holder: ViewHolder) {
        super.onViewDetachedFromWindow(holder)
        holder.releasePlayer()
    }

}
