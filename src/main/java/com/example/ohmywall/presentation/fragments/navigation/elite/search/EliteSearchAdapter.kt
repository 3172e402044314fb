/*
 * Backs the search results grid. Each row loads a wallpaper thumbnail through ImageLoadingHelper
 * and hides the tag view. A tap reports the item, its position and both URLs to the
 * EliteWallpaperClicked listener. The fragment replaces the whole list through updateList whenever
 * the query changes, so every bind and click reads the list held at that moment.
 */
package com.example.ohmywall.presentation.fragments.navigation.elite.search

import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.example.ohmywall.common.interfaces.EliteWallpaperClicked
import com.example.ohmywall.common.util.ImageLoadingHelper
import com.example.ohmywall.data.model.EliteWallpapersModel
import com.example.ohmywall.databinding.ItemWallpaperBinding

class EliteSearchAdapter(
    private var values: ArrayList<EliteWallpapersModel>,
    private val listener: EliteWallpaperClicked
) : RecyclerView.Adapter<EliteSearchAdapter.ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = ItemWallpaperBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(values[position])
    }

    override fun getItemCount(): Int {
        Log.d("EliteSearch", "getItemCount:listSize: ${values.size} ")
        return values.size
    }

    fun updateList(newList: List<EliteWallpapersModel>) {
        // The cast needs the passed list to be an ArrayList at runtime, which a list built by
        // Kotlin's filter is. notifyDataSetChanged then rebinds every row, since no diff is
        // computed.
        values = newList as ArrayList<EliteWallpapersModel>
        notifyDataSetChanged()
    }


    inner class ViewHolder(val binding: ItemWallpaperBinding) : RecyclerView.ViewHolder(binding.root) {

        fun bind(wallpaper: EliteWallpapersModel) {
            ImageLoadingHelper().loadThumbnail(
                binding.shimmerLayout.shimmerViewContainer,
                binding.thumbnail,
                wallpaper.compress_url
            )
            binding.bgTag.visibility=View.GONE

            itemView.setOnClickListener {
                // The position is read at tap time, not bind time, and NO_POSITION (as during a
                // list swap) is skipped so values is never indexed with -1. The item comes from
                // values at that position, while the URLs come from the wallpaper bound to this
                // holder.
                val position = adapterPosition
                if (position != RecyclerView.NO_POSITION) {
                    listener.onEliteWallpaperItemClickedSearch(
                        values[position],
                        position,
                        wallpaper.compress_url,
                        wallpaper.hd_url)
                }
            }
        }
    }
}
