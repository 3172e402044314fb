/*
 * Store contract for elite wallpapers: stream every item, insert a batch while suspending, set one
 * item's favorite flag by id, stream the favorites.
 */
package com.example.ohmywall.domain.repo

import com.example.ohmywall.data.model.EliteWallpapersModel
import kotlinx.coroutines.flow.Flow

interface EliteWallpapersRepo {
    fun fetchWallpapers(): Flow<List<EliteWallpapersModel>>
    suspend fun insertWallpapers(wallpapersModel: List<EliteWallpapersModel>)
    fun updateFavorite(id: Int, isFavorite: Boolean)
    fun fetchFavorites(): Flow<List<EliteWallpapersModel>>
}
