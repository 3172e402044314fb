/*
 * Accepts nullable popular wallpaper responses. A null value or non-success fails the is check,
 * and a successful non-null list is stored shuffled in Constants without any view model call.
 */
package com.example.ohmywall.presentation.activities.main

import com.example.ohmywall.common.util.Constants
import com.example.ohmywall.common.util.Response
import com.example.ohmywall.data.model.FeaturedWallpapersModel

import kotlinx.coroutines.flow.FlowCollector

object PopularWallpapersCollector : FlowCollector<Response<List<FeaturedWallpapersModel>?>?> {
    override suspend fun emit(value: Response<List<FeaturedWallpapersModel>?>?) {
        if (value is Response.Success) {
            value.data?.let { wallpapersList ->
                Constants.popularWallpapersList = wallpapersList.shuffled() as ArrayList<FeaturedWallpapersModel>
            }
        }
    }
}
