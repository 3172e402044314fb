/*
 * Declares the local store contract for artistic wallpapers: a stream of the full list, a
 * suspending bulk insert, a favorite toggle by id and a stream of favorites.
 */
package com.example.ohmywall.domain.repo

import com.example.ohmywall.data.model.ArtisticWallpapersModel
import kotlinx.coroutines.flow.Flow

interface ArtisticWallpapersRepo {
    fun fetchWallpapers(): Flow<List<ArtisticWallpapersModel>>
    suspend fun insertWallpapers(wallpapersModel: List<ArtisticWallpapersModel>)
    fun updateFavorite(id: Int, isFavorite: Boolean)
    fun fetchFavorites(): Flow<List<ArtisticWallpapersModel>>
}
