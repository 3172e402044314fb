/*
 * Shows live wallpapers and native ad slots in one RecyclerView, where a null entry in the backing
 * list marks an ad slot and any other entry is a wallpaper. The view type comes from that null
 * check and decides which binding is inflated, and each holder binds its own kind of row.
 * Wallpaper rows draw a thumbnail and a badge and report clicks to the listener, while ad rows
 * borrow one shared native ad view.
 */
package com.example.ohmywall.presentation.fragments.navigation.live.list

import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.example.ohmywall.R
import com.example.ohmywall.common.interfaces.LiveWallpaperClicked
import com.example.ohmywall.common.util.Constants
import com.example.ohmywall.common.util.ImageLoadingHelper
import com.example.ohmywall.data.model.LiveWallpapersModel
import com.example.ohmywall.databinding.ItemWallpaperBinding
import com.example.ohmywall.databinding.LayoutNativeAdBinding
import com.example.ohmywall.presentation.activities.main.AdConfig

class LiveWallpaperListAdapter(
    private var values: ArrayList<LiveWallpapersModel?>,
    private var listener: LiveWallpaperClicked,
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private var ITEM_TYPE_WALLPAPER = 0
    private val ITEM_TYPE_AD = 1

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return if (viewType == ITEM_TYPE_AD) {
            val binding = LayoutNativeAdBinding.inflate(
                LayoutInflater.from(parent.context), parent, false
            )
            AdViewHolder(binding)
        } else {
            val binding = ItemWallpaperBinding.inflate(
                LayoutInflater.from(parent.context), parent, false
            )
            ViewHolder(binding)
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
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


    override fun getItemCount(): Int = values.size

    /**
     * For a list [A, null, B] this returns 0, 1, 0, so position 1 gets an ad row.
     */
    override fun getItemViewType(position: Int): Int {
        return if (values[position] == null) ITEM_TYPE_AD else ITEM_TYPE_WALLPAPER
    }

    fun updateList(newList: List<LiveWallpapersModel>) {
        values = newList as ArrayList<LiveWallpapersModel?>
        // Rebinds every visible row, since no difference between the old and new list is computed.
        notifyDataSetChanged()
    }

    inner class AdViewHolder(val binding: LayoutNativeAdBinding) :
        RecyclerView.ViewHolder(binding.root) {

        /**
         * Paid users get a hidden ad container; otherwise the single shared ad view is moved into
         * this row, so only the most recently bound ad row shows it.
         */
        fun bind() {
            if (AdConfig.isPaidUser()) {
                binding.nativeAD.visibility = View.GONE
            } else {

                val adView = Constants.globalNativeAdView
                if (adView != null) {
                    // Ensure adView is detached before adding to layout
                    (adView.parent as? ViewGroup)?.removeView(adView)
                    binding.nativeAD.removeAllViews()
                    // Android throws if a view that still has a parent is added, which is why it
                    // is detached first.
                    binding.nativeAD.addView(adView)
                } else {
                    Log.e("AdViewHolder", "AdView is null \u2014 not adding to layout")
                    binding.nativeAD.removeAllViews()
                }
            }
        }
    }

    inner class ViewHolder(
        val binding: ItemWallpaperBinding
    ) : RecyclerView.ViewHolder(binding.root) {

        fun bind(liveWallpapersModel: LiveWallpapersModel) {
            ImageLoadingHelper().loadThumbnail(
                binding.shimmerLayout.shimmerViewContainer,
                binding.thumbnail,
                liveWallpapersModel.compress_url
            )
            if (Constants.isLivePurchased("Live")) {
                binding.bgTag.visibility = View.GONE
            } else {
                binding.bgTag.visibility = View.VISIBLE
            }
            // "Pro" and "Ads" wallpapers both show the play icon; any other subscription type
            // hides the badge, even when the purchase check above made it visible.
            if (liveWallpapersModel.subscriptionType == "Pro") {
                binding.tagText.setImageResource(R.drawable.play)

            } else if (liveWallpapersModel.subscriptionType == "Ads") {
                binding.tagText.setImageResource(R.drawable.play)
            } else {
                binding.bgTag.visibility = View.GONE
            }
            itemView.setOnClickListener {
                // The position is read when the click happens rather than at bind time, so inserts
                // or removals after binding still resolve to the current item; NO_POSITION means
                // the row is no longer tied to an entry.
                val position = adapterPosition
                if (position != RecyclerView.NO_POSITION) {
                    val item = values[position]
                    item?.let {
                        listener.onLiveWallpaperItemClicked(
                            it,
                            position
                        )
                    }
                }
            }

        }

    }

}
