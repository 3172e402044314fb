/*
 * Shows a mixed list of wallpapers and ad slots in a RecyclerView, where a null entry marks an ad
 * slot. The view type is chosen by whether the entry is null, so ad entries get an AdViewHolder
 * and wallpapers get a ViewHolder. A wallpaper click reports the model together with its index
 * among wallpapers only, with ad slots not counted. updateList replaces the contents in place and
 * redraws every row.
 */
package com.example.ohmywall.presentation.fragments.navigation.artistic

import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.example.ohmywall.R
import com.example.ohmywall.common.interfaces.ArtisticWallpaperClicked
import com.example.ohmywall.common.util.Constants
import com.example.ohmywall.common.util.ImageLoadingHelper
import com.example.ohmywall.data.model.ArtisticWallpapersModel
import com.example.ohmywall.databinding.ItemWallpaperBinding
import com.example.ohmywall.databinding.LayoutNativeAdBinding
import com.example.ohmywall.presentation.activities.main.AdConfig

class ArtisticWallpaperListAdapter(
    private var values: ArrayList<ArtisticWallpapersModel?>,
    private var listener: ArtisticWallpaperClicked
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * These are the view type codes that getItemViewType returns and onCreateViewHolder compares
     * against.
     */
    private var ITEM_TYPE_WALLPAPER = 0
    private val ITEM_TYPE_AD = 1

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        if (viewType == ITEM_TYPE_AD) {
            val binding = LayoutNativeAdBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            return AdViewHolder(binding)
        } else {
            val binding = ItemWallpaperBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            return ViewHolder(binding)
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // A holder whose type does not match the entry binds nothing.
        val model = values[position]
        if (model == null) {
            if (holder is AdViewHolder) {
                holder.bind()
            }
        } else {
            if (holder is ViewHolder) {
                holder.bind(model)
            }
        }
    }

    override fun getItemCount(): Int {
        // include ads in item count
        return values.size
    }

    override fun getItemViewType(position: Int): Int {
        return if (values[position] == null) {
            ITEM_TYPE_AD
        } else {
            ITEM_TYPE_WALLPAPER
        }
    }

    /**
     * Converts adapter position to actual wallpaper index (excluding ads)
     * Returns -1 if position corresponds to an ad
     */
    private fun getActualWallpaperPosition(adapterPosition: Int): Int {
        // Counts the non-null entries before the position. For [w0, w1, null, w2], position 3
        // gives 2, and position 2 gives -1 because it is an ad slot.
        var wallpaperCount = 0
        for (i in 0 until adapterPosition) {
            if (values[i] != null) wallpaperCount++
        }
        return if (values[adapterPosition] == null) -1 else wallpaperCount
    }

    inner class AdViewHolder(val binding: LayoutNativeAdBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind() {
            // For paid users the ad container is hidden instead of filled.
            if (AdConfig.isPaidUser()) {
                binding.nativeAD.visibility = View.GONE
            } else {
                // One shared ad view is reused for every ad slot. A view can have only one parent,
                // so binding it here takes it out of any slot that held it before, and addView
                // would throw if it still had a parent.
                val adView = Constants.globalNativeAdView
                if (adView != null) {
                    // Detach from previous parent if any
                    (adView.parent as? ViewGroup)?.removeView(adView)
                    // Add the already loaded AdView
                    binding.nativeAD.removeAllViews()
                    binding.nativeAD.addView(adView)
                } else {
                    Log.e("AdViewHolder", "AdView is null \u2014 not adding to layout")
                    binding.nativeAD.removeAllViews()
                }
            }
        }
    }

    inner class ViewHolder(val binding: ItemWallpaperBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(wallpapersModel: ArtisticWallpapersModel) {
            ImageLoadingHelper().loadThumbnail(
                binding.shimmerLayout.shimmerViewContainer,
                binding.thumbnail,
                wallpapersModel.compress_url
            )

            // Purchase state sets the tag first, and the subscription type below can still hide
            // it, so types other than Pro and Ads never show the tag.
            if (Constants.isArtisticPurchased("Artistic"))
                binding.bgTag.visibility = View.GONE
            else
                binding.bgTag.visibility = View.VISIBLE
            when (wallpapersModel.subscriptionType) {
                "Pro" ->
                    binding.tagText.setImageResource(R.drawable.diamond_artistic)
                "Ads" ->
                    binding.tagText.setImageResource(R.drawable.diamond_artistic)
                else -> binding.bgTag.visibility = View.GONE
            }

            itemView.setOnClickListener {
                // The position is read when the click happens, not at bind time, so it follows the
                // holder's current place in the list.
                val actualPosition = getActualWallpaperPosition(position)
                if (actualPosition != -1) {
                    values[position]?.let { model ->
                        listener.onArtisticWallpaperItemClicked(model, actualPosition)
                    }
                }
            }
        }
    }

    /**
     * Clears and refills the same list the adapter was built with, so the caller's list object
     * changes too. notifyDataSetChanged then rebinds every row, since no per-item diff is
     * computed.
     */
    fun updateList(newList: List<ArtisticWallpapersModel?>) {
        values.clear()
        values.addAll(newList)
        notifyDataSetChanged()
    }
}
