/*
 * Shows a list of FeaturedWallpapersModel items as thumbnails in a RecyclerView. Each row inflates
 * ItemPopularBinding. Binding passes the item's compress_url to ImageLoadingHelper, together with
 * the row's shimmer container and thumbnail view. The adapter reads the list directly, so a change
 * to the list only reaches the screen after a notify call.
 */
package com.example.ohmywall.presentation.activities.main

import android.content.Context
import android.util.Log
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.example.ohmywall.common.util.ImageLoadingHelper
import com.example.ohmywall.data.model.FeaturedWallpapersModel
import com.example.ohmywall.databinding.ItemPopularBinding

class PopularAdapter(
    val list: ArrayList<FeaturedWallpapersModel>,
    val context: Context
) :
    RecyclerView.Adapter<PopularAdapter.viewholder>() {
    inner class viewholder(val binding: ItemPopularBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(featuredWallpapersModel: FeaturedWallpapersModel){
            // A new ImageLoadingHelper is created on every bind.
            ImageLoadingHelper().loadThumbnail(binding.shimmerLayout.shimmerViewContainer,
                binding.thumbnail,
                featuredWallpapersModel.compress_url)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): viewholder {
        // Passing false leaves attaching the row view to the RecyclerView.
        return viewholder(
            ItemPopularBinding.inflate(
                LayoutInflater.from(
                    parent.context
                ), parent, false
            )
        )
    }

    override fun getItemCount(): Int {
        // This logs on every call, and RecyclerView calls it often during layout.
        Log.d("AfterCallCustomView", "getItemCount: size: ${list.size}")
        return list.size
    }

    override fun onBindViewHolder(holder: viewholder, position: Int) {
        val model = list[position]
        holder.bind(model)
    }


}
