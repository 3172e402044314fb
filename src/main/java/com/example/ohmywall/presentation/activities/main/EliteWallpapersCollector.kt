/*
 * Collects elite wallpaper responses. Only a success carrying a list acts: it hands the list to
 * the activity's view model, then exposes the same list, unshuffled, through Constants.
 */
package com.example.ohmywall.presentation.activities.main

import com.example.ohmywall.common.util.Constants
import com.example.ohmywall.common.util.Response
import com.example.ohmywall.data.model.EliteWallpapersModel

import kotlinx.coroutines.flow.FlowCollector

class EliteWallpapersCollector(private val activity: MainActivity) :
    FlowCollector<Response<List<EliteWallpapersModel>?>> {
    override suspend fun emit(value: Response<List<EliteWallpapersModel>?>) {
        if (value is Response.Success) {
            value.data?.let { wallpapersList ->
                activity.mainViewModel.addEliteWallpapersToRoom(wallpapersList as ArrayList<EliteWallpapersModel>)
                Constants.eliteWallpapersList = wallpapersList
            }
        }
    }
}
