/*
 * Store contract for featured wallpapers: stream all items, insert a batch while suspending, set a
 * favorite flag by id without suspending, and stream the favorites.
 */
package com.example.ohmywall.domain.repo

import com.example.ohmywall.data.model.FeaturedWallpapersModel
import kotlinx.coroutines.flow.Flow

interface FeaturedWallpapersRepo {
    fun fetchWallpapers(): Flow<List<FeaturedWallpapersModel>>
    suspend fun insertWallpapers(wallpapersModel: List<FeaturedWallpapersModel>)
    fun updateFavorite(id: Int, isFavorite: Boolean)
    fun fetchFavorites(): Flow<List<FeaturedWallpapersModel>>
}
