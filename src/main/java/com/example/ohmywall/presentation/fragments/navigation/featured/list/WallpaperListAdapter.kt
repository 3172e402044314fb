/*
 * Shows a mixed list of wallpaper thumbnails and native ad slots, where a null entry in values
 * marks an ad slot. getItemViewType picks the row type from that nullness, onCreateViewHolder
 * builds the matching holder, and onBindViewHolder binds only when holder and entry agree. All ad
 * slots share one global native ad view, which is moved into whichever slot was bound last. On a
 * click, the adapter position is turned into an index counted among wallpapers only, so ad slots
 * do not shift the index the listener receives.
 */
package com.example.ohmywall.presentation.fragments.navigation.featured.list

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.example.ohmywall.R
import com.example.ohmywall.common.interfaces.FeaturedWallpaperClicked
import com.example.ohmywall.common.util.Constants
import com.example.ohmywall.common.util.ImageLoadingHelper
import com.example.ohmywall.data.model.FeaturedWallpapersModel
import com.example.ohmywall.databinding.ItemWallpaperBinding
import com.example.ohmywall.databinding.LayoutNativeAdBinding
import com.example.ohmywall.presentation.activities.main.AdConfig

/**
 * The adapter keeps the list object it was given, and updateList clears and refills that same
 * object, so the caller's list changes too.
 */
class WallpaperListAdapter(
    private var values: ArrayList<FeaturedWallpapersModel?>,
    private var listener: FeaturedWallpaperClicked
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Non-null entries get this type, and null entries get ITEM_TYPE_AD.
     */
    private var ITEM_TYPE_WALLPAPER = 0
    private val ITEM_TYPE_AD = 1

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return if (viewType == ITEM_TYPE_AD) {
            AdViewHolder(LayoutNativeAdBinding.inflate(LayoutInflater.from(parent.context), parent, false))
        } else {
            WallpaperViewHolder(ItemWallpaperBinding.inflate(LayoutInflater.from(parent.context), parent, false))
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = values[position]
        if (item == null) {
            if (holder is AdViewHolder) holder.bind()
        } else {
            if (holder is WallpaperViewHolder) holder.bind(item)
        }
    }

    override fun getItemCount(): Int = values.size

    /**
     * For example, values [w, null, w] gives the types 0, 1, 0.
     */
    override fun getItemViewType(position: Int): Int = if (values[position] == null) ITEM_TYPE_AD else ITEM_TYPE_WALLPAPER

    /**
     * Counts the non-null entries before adapterPosition, so for [w0, w1, null, w2] position 3
     * gives 2 and position 2 gives -1; each call loops over the entries before that position.
     */
    private fun getActualWallpaperPosition(adapterPosition: Int): Int {
        var actualPosition = 0
        for (i in 0 until adapterPosition) {
            if (values[i] != null) actualPosition++
        }
        return if (values[adapterPosition] == null) -1 else actualPosition
    }

    fun updateList(newList: ArrayList<FeaturedWallpapersModel?>) {
        values.clear()
        values.addAll(newList)
        notifyDataSetChanged()
    }

    inner class AdViewHolder(val binding: LayoutNativeAdBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind() {
            // Check if premium user - hide ads completely
            if (AdConfig.isPaidUser()) {
                // Hides the slot but keeps the row in the list, so the row still takes its place
                // in the adapter positions.
                binding.nativeAD.visibility = View.GONE
                return
            }

            if (Constants.globalNativeAdView != null) {
                // A view can have only one parent, so the shared ad view is taken out of its
                // previous slot before it is added here; only the most recently bound slot ends up
                // showing it.
                Constants.globalNativeAdView?.parent?.let { (it as ViewGroup).removeView(Constants.globalNativeAdView) }
                binding.nativeAD.removeAllViews()
                binding.nativeAD.addView(Constants.globalNativeAdView)
                binding.nativeAD.visibility = View.VISIBLE
            } else {
                // Hide the ad view when no ad is available
                binding.nativeAD.visibility = View.GONE
            }
        }
    }

    inner class WallpaperViewHolder(private val binding: ItemWallpaperBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(featuredWallpapersModel: FeaturedWallpapersModel) {
            ImageLoadingHelper().loadThumbnail(binding.shimmerLayout.shimmerViewContainer, binding.thumbnail, featuredWallpapersModel.compress_url)

            // This visibility can still be overridden by the when below, which hides the tag for
            // any other subscriptionType.
            if (Constants.isAllAppPurchased()) {
                binding.bgTag.visibility = View.GONE
            } else {
                binding.bgTag.visibility = View.VISIBLE
            }

            when (featuredWallpapersModel.subscriptionType) {
                "Pro" -> binding.tagText.setImageResource(R.drawable.star_magic)

                "Ads" -> binding.tagText.setImageResource(R.drawable.star_magic)

                else -> binding.bgTag.visibility = View.GONE
            }

            itemView.setOnClickListener {
                // position is read when the click happens, not when the row was bound, so the
                // index stays right after rows move.
                val actualWallpaperPosition = getActualWallpaperPosition(position)
                if (actualWallpaperPosition != -1) {
                    listener.onWallpaperItemClicked(featuredWallpapersModel, actualWallpaperPosition)
                }
            }
        }
    }
}
