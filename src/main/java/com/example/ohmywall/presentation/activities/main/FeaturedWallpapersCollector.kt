/*
 * Reacts to successful featured wallpaper responses. The received list goes to the view model
 * unchanged, while Constants gets a freshly shuffled copy. Loading, errors and null data are
 * skipped.
 */
package com.example.ohmywall.presentation.activities.main

import com.example.ohmywall.common.util.Constants
import com.example.ohmywall.common.util.Response
import com.example.ohmywall.data.model.FeaturedWallpapersModel

import kotlinx.coroutines.flow.FlowCollector

class FeaturedWallpapersCollector(private val activity: MainActivity) :
    FlowCollector<Response<List<FeaturedWallpapersModel>?>> {
    override suspend fun emit(value: Response<List<FeaturedWallpapersModel>?>) {
        if (value is Response.Success) {
            value.data?.let { wallpapersList ->
                activity.mainViewModel.addFeaturedWallpapersToRoom(wallpapersList as ArrayList<FeaturedWallpapersModel>)
                // shuffled() leaves wallpapersList untouched, so the view model's list keeps its
                // order.
                Constants.featuredWallpapersList = wallpapersList.shuffled() as ArrayList<FeaturedWallpapersModel>
            }
        }
    }
}
