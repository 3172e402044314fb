/*
 * Source contract for popular wallpapers that reuses the featured wallpaper model rather than a
 * model of its own.
 */
package com.example.ohmywall.domain.repo

import com.example.ohmywall.common.util.Response
import com.example.ohmywall.data.model.FeaturedWallpapersModel
import kotlinx.coroutines.flow.Flow

interface FetchPopularWallpapersAPIRepo {
    fun fetchWallpapers(): Flow<Response<List<FeaturedWallpapersModel>>>
}
