/*
 * Backs a vertical list of categories in which each row holds its own nested wallpaper list. Every
 * bind filters the full wallpaper list by category name, ignoring case, and gives a fresh
 * EliteWallpapersListAdapter at most ten of the matches, while the counter shows the full match
 * count. updateList swaps both lists and redraws every row, so categories and wallpapers should be
 * passed together. Taps on view all go to the category listener, and the wallpaper listener is
 * passed through to each nested adapter.
 */
package com.example.ohmywall.presentation.fragments.navigation.elite.list

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.example.ohmywall.common.interfaces.EliteCategoryClicked
import com.example.ohmywall.common.interfaces.EliteWallpaperClicked
import com.example.ohmywall.common.util.Constants
import com.example.ohmywall.data.model.EliteCategoriesModel
import com.example.ohmywall.data.model.EliteWallpapersModel
import com.example.ohmywall.databinding.EliteCategoryItemViewBinding

class EliteCategoriesListAdapter(
    private var values: ArrayList<EliteCategoriesModel>,
    private var wallpapers: ArrayList<EliteWallpapersModel>,
    private var listener: EliteCategoryClicked,
    private var wallpaperListener: EliteWallpaperClicked
) : RecyclerView.Adapter<EliteCategoriesListAdapter.ViewHolder>() {

    inner class ViewHolder(val binding: EliteCategoryItemViewBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(eliteCategoriesModel: EliteCategoriesModel) {
            // Scans every wallpaper on each bind, so the cost of a row grows with the whole
            // wallpaper list; names such as "Nature" and "nature" count as a match.
            val currentWallpapers = wallpapers.filter { it.cat_name.equals(eliteCategoriesModel.cat_name, ignoreCase = true) }
            // Preview shows at most the first 10 wallpapers of the category
            val previewWallpapers = if (currentWallpapers.size > 10) currentWallpapers.subList(0, 10) else currentWallpapers
            // Builds a new list from the preview, so the nested adapter does not hold the subList
            // view of the filtered list.
            val currentWallpaperList = ArrayList<EliteWallpapersModel?>(previewWallpapers)

            // Counts all matches, not just the preview; with 25 matches the counter reads 25 while
            // the row shows 10.
            binding.counter.text = currentWallpapers.size.toString()

            if (Constants.isEliteCategoryPurchased(eliteCategoriesModel.cat_name)) {
                binding.counter.visibility = View.VISIBLE
            } else {
                binding.counter.visibility = View.VISIBLE
            }

            // A new nested adapter is built on every bind and replaces the one a recycled row
            // held.
            val adapter = EliteWallpapersListAdapter(
                currentWallpaperList,
                wallpaperListener,
                false
            )
            binding.categoryRV.adapter = adapter
            binding.title.text = eliteCategoriesModel.cat_name
            binding.viewAll.setOnClickListener {
                // Reads the position when the click happens instead of at bind time, so the
                // category comes from values as it is at that moment; NO_POSITION is returned when
                // the row is being removed or the data has just been reset and not yet laid out.
                val position = adapterPosition
                if (position != RecyclerView.NO_POSITION) {
                    val eliteCategoriesModel = values[position]
                    listener.onEliteCategoryItemClicked(eliteCategoriesModel, position)
                }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(
            EliteCategoryItemViewBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(values[position])
    }

    override fun getItemCount(): Int = values.size

    fun updateList(
        newList: List<EliteCategoriesModel>,
        newWallpaperList: List<EliteWallpapersModel>

    ) {
        // Copies both inputs, so later changes to the caller's lists do not reach the adapter.
        values = ArrayList(newList)
        wallpapers = ArrayList(newWallpaperList)
        // Redraws every row and rebuilds each nested adapter, because no per-item diff is
        // computed.
        notifyDataSetChanged()
    }
}
