/*
 * Feeds a RecyclerView with elite wallpapers, where a null entry marks a native-ad slot.
 * getItemViewType picks an ad, grid or linear row from each entry's nullness and the isGridLayout
 * flag. onCreateViewHolder inflates the matching binding, and onBindViewHolder hands each holder
 * its entry. For non-paid users, grid rows are blurred at the adapter positions held in
 * blurredIndexes. On a click, getActualWallpaperPosition turns the adapter position into a
 * wallpaper-only index before the listener is called, so ad slots never shift the index the
 * listener receives.
 */
package com.example.ohmywall.presentation.fragments.navigation.elite.list

import android.graphics.RenderEffect
import android.graphics.Shader
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.example.ohmywall.common.interfaces.EliteWallpaperClicked
import com.example.ohmywall.common.util.Constants
import com.example.ohmywall.common.util.ImageLoadingHelper
import com.example.ohmywall.data.model.EliteWallpapersModel
import com.example.ohmywall.databinding.EliteCategoryWallpaperItemBinding
import com.example.ohmywall.databinding.ItemWallpaperBinding
import com.example.ohmywall.databinding.LayoutNativeAdBinding
import com.example.ohmywall.presentation.activities.main.AdConfig

class EliteWallpapersListAdapter(
    private var values: ArrayList<EliteWallpapersModel?>,
    private var listener: EliteWallpaperClicked,
    private val isGridLayout: Boolean
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    companion object {
        private const val TYPE_GRID = 0
        private const val TYPE_LINEAR = 1
        private const val TYPE_AD = 2
    }

    /**
     * Holds adapter positions (ads counted) of the wallpapers to blur. It is computed once, when
     * the adapter is built, from the list given to the constructor.
     */
    private val blurredIndexes: List<Int> = getBlurredWallpaperIndexes(values)

    override fun getItemViewType(position: Int): Int {
        return when {
            // A null entry is an ad slot in both layouts, so isGridLayout only chooses between the
            // two wallpaper row types.
            values[position] == null -> TYPE_AD
            isGridLayout -> TYPE_GRID
            else -> TYPE_LINEAR
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            TYPE_GRID -> {
                val binding = ItemWallpaperBinding.inflate(
                    LayoutInflater.from(parent.context), parent, false
                )
                GridViewHolder(binding)
            }
            TYPE_LINEAR -> {
                val binding = EliteCategoryWallpaperItemBinding.inflate(
                    LayoutInflater.from(parent.context), parent, false
                )
                LinearViewHolder(binding)
            }
            else -> {
                Log.d("Adapter", "Creating AdViewHolder at position: $viewType")
                val binding = LayoutNativeAdBinding.inflate(
                    LayoutInflater.from(parent.context), parent, false
                )
                AdViewHolder(binding)
            }
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val wallpaper = values[position]

        when {
            holder is GridViewHolder && wallpaper != null -> {
                val shouldBlur = blurredIndexes.contains(position)
                holder.bind(wallpaper, shouldBlur)
            }

            holder is LinearViewHolder && wallpaper != null -> {
                val shouldBlur = blurredIndexes.contains(position)
                holder.bind(wallpaper)
            }

            holder is AdViewHolder && wallpaper == null -> {
                holder.bind()
            }
        }
    }

    override fun getItemCount(): Int = values.size

    inner class AdViewHolder(val binding: LayoutNativeAdBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind() {
            if (AdConfig.isPaidUser()) {
                binding.nativeAD.visibility = View.GONE
            } else {
                // globalNativeAdView is one shared view, and a View may have only one parent:
                // addView throws IllegalStateException otherwise. So it is first detached from
                // whatever slot held it, and only the most recently bound ad slot shows it.
                if (Constants.globalNativeAdView != null) {
                    if (Constants.globalNativeAdView?.parent != null) {
                        (Constants.globalNativeAdView?.parent as ViewGroup).removeView(Constants.globalNativeAdView)
                    }
                    // Clears the container so a recycled slot keeps no stale children.
                    binding.nativeAD.removeAllViews()
                    binding.nativeAD.addView(Constants.globalNativeAdView)
                    binding.nativeAD.visibility = View.VISIBLE
                } else {
                    binding.nativeAD.visibility = View.GONE
                }
            }
        }
    }

    inner class GridViewHolder(val binding: ItemWallpaperBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(wallpaper: EliteWallpapersModel, shouldBlur: Boolean) {
            ImageLoadingHelper().loadThumbnail(
                binding.shimmerLayout.shimmerViewContainer,
                binding.thumbnail,
                wallpaper.compress_url
            )

            // Every branch below sets both the render effect and blurView. A recycled holder would
            // otherwise keep the blur state of the row it showed before.
            binding.bgTag.visibility = View.GONE
            if (AdConfig.isPaidUser()) {
                binding.thumbnail.setRenderEffect(null)
                binding.blurView.visibility = View.GONE
            } else {
                if (shouldBlur) {
                    applyBlur(binding.thumbnail)
                    binding.blurView.visibility = View.VISIBLE
                } else {
                    binding.thumbnail.setRenderEffect(null)
                    binding.blurView.visibility = View.GONE
                }
            }

            // The position is read when the click happens, not at bind time, because rows can move
            // after binding. shouldBlur is the value captured at bind, and it tells the listener
            // whether the item was shown blurred.
            itemView.setOnClickListener {
                val actualPosition = getActualWallpaperPosition(bindingAdapterPosition)
                if (actualPosition != -1) {
                    values[bindingAdapterPosition]?.let {
                        listener.onEliteWallpaperItemClicked(it, actualPosition, shouldBlur)
                    }
                }
            }
        }
    }

    inner class LinearViewHolder(val binding: EliteCategoryWallpaperItemBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(wallpaper: EliteWallpapersModel) {
            ImageLoadingHelper().loadThumbnail(
                binding.shimmerLayout.shimmerViewContainer,
                binding.thumbnail,
                wallpaper.compress_url
            )

            // Linear rows are never blurred, so the listener always gets false here.
            itemView.setOnClickListener {
                val actualPosition = getActualWallpaperPosition(bindingAdapterPosition)
                if (actualPosition != -1) {
                    values[bindingAdapterPosition]?.let {
                        listener.onEliteWallpaperItemClicked(it, actualPosition, false)
                    }
                }
            }
        }
    }

    /**
     * Counts only non-null entries before the position, so ads are skipped. For [w, ad, w, w],
     * position 3 gives 2. An ad slot, or a holder with no position yet, gives -1.
     */
    private fun getActualWallpaperPosition(adapterPosition: Int): Int {
        // The loop runs over every earlier entry, so the cost grows with the position on each
        // click.
        if (adapterPosition == RecyclerView.NO_POSITION) return -1
        var wallpaperCount = 0
        for (i in 0 until adapterPosition) {
            if (values[i] != null) wallpaperCount++
        }
        return if (values[adapterPosition] != null) wallpaperCount else -1
    }

    fun updateList(newList: List<EliteWallpapersModel?>) {
        // The cast needs an ArrayList; any other List type throws ClassCastException.
        // notifyDataSetChanged then rebinds every row.
        values = newList as ArrayList<EliteWallpapersModel?>
        notifyDataSetChanged()
    }

    // In every batch of nine wallpapers (ads skipped), the 2nd, 4th and 9th are blurred.
    private fun getBlurredWallpaperIndexes(wallpaperList: List<EliteWallpapersModel?>): List<Int> {
        val indexes = mutableListOf<Int>()

        // Maps the list to the adapter positions of its wallpapers. For [w, w, ad, w, w, w, w, w,
        // w, w, w] this gives [0, 1, 3, 4, 5, 6, 7, 8, 9, 10]. The first batch is then 0, 1, 3, 4,
        // 5, 6, 7, 8, 9, so positions 1, 4 and 9 are blurred.
        val actualWallpaperIndexes = wallpaperList.withIndex()
            .filter { it.value != null }
            .map { it.index }

        val batchSize = 9
        // i steps through 0, 9, 18 and so on. A trailing batch of fewer than three wallpapers adds
        // nothing, and one of six to eight blurs only its 2nd and 4th.
        for (i in actualWallpaperIndexes.indices step batchSize) {
            val batch = actualWallpaperIndexes.drop(i).take(batchSize)
            if (batch.size >= 3) indexes.add(batch[1])
            if (batch.size >= 6) indexes.add(batch[3])
            if (batch.size >= 9) indexes.add(batch[8])
        }

        return indexes
    }

    private fun applyBlur(imageView: ImageView) {
        // Applies a 20 px blur on both axes. CLAMP repeats the edge pixels, so the borders don't
        // fade to transparent. RenderEffect and setRenderEffect exist only from API 31.
        val blurEffect = RenderEffect.createBlurEffect(20f, 20f, Shader.TileMode.CLAMP)
        imageView.setRenderEffect(blurEffect)
    }
}
