/*
 * Turns each successful, non-null artistic wallpaper result from a flow into two effects: a save
 * request to the activity's view model and a shared copy in Constants. Loading, error and null
 * data change nothing.
 */
package com.example.ohmywall.presentation.activities.main

import com.example.ohmywall.common.util.Constants
import com.example.ohmywall.common.util.Response
import com.example.ohmywall.data.model.ArtisticWallpapersModel

import kotlinx.coroutines.flow.FlowCollector

class ArtisticWallpapersCollector(val activity: MainActivity) :
    FlowCollector<Response<List<ArtisticWallpapersModel>?>> {
    override suspend fun emit(value: Response<List<ArtisticWallpapersModel>?>) {
        if (value is Response.Success) {
            value.data?.let { wallpapersList ->
                activity.mainViewModel.addArtisticWallpapersToRoom(wallpapersList as ArrayList<ArtisticWallpapersModel>)
                Constants.artisticWallpapersList = wallpapersList
            }
        }
    }
}
