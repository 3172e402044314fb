/*
 * Store contract for live wallpapers: stream all items, insert a batch while suspending, set a
 * favorite flag by id, and stream the favorites.
 */
package com.example.ohmywall.domain.repo

import com.example.ohmywall.data.model.LiveWallpapersModel
import kotlinx.coroutines.flow.Flow

interface LiveWallpapersRepo {
    fun fetchWallpapers(): Flow<List<LiveWallpapersModel>>
    suspend fun insertWallpapers(wallpapersModel: List<LiveWallpapersModel>)
    fun updateFavorite(id: Int, isFavorite: Boolean)
    fun fetchFavorites(): Flow<List<LiveWallpapersModel>>
}
