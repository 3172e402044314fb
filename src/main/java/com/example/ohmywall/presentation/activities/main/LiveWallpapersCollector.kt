/*
 * On a successful response with a non-null list, sends the live wallpapers to the activity's view
 * model and then shares them through Constants. Other responses are ignored.
 */
package com.example.ohmywall.presentation.activities.main

import com.example.ohmywall.common.util.Constants
import com.example.ohmywall.common.util.Response
import com.example.ohmywall.data.model.LiveWallpapersModel

import kotlinx.coroutines.flow.FlowCollector

class LiveWallpapersCollector(private val activity: MainActivity) :
    FlowCollector<Response<List<LiveWallpapersModel>?>> {
    override suspend fun emit(value: Response<List<LiveWallpapersModel>?>) {
        if (value is Response.Success) {
            value.data?.let { wallpapersList ->
                activity.mainViewModel.addLiveWallpapersToRoom(wallpapersList as ArrayList<LiveWallpapersModel>)
                Constants.liveWallpapersList = wallpapersList
            }
        }
    }
}
