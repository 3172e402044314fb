/*
 * Passes every call straight through to the injected ArtisticWallpapersRepo and adds no logic, so
 * its streams and writes behave exactly as that repo's implementation does.
 */
package com.example.ohmywall.domain.usecase

import com.example.ohmywall.data.model.ArtisticWallpapersModel
import com.example.ohmywall.domain.repo.ArtisticWallpapersRepo
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow

class ArtisticWallpapersRoomUseCase @Inject constructor(
    private val fetchDataRepository: ArtisticWallpapersRepo
) {
    fun fetchWallpapers(): Flow<List<ArtisticWallpapersModel>> {
        return fetchDataRepository.fetchWallpapers()
    }

    suspend fun insertWallpapers(wallpapersModel: List<ArtisticWallpapersModel>) {
        fetchDataRepository.insertWallpapers(wallpapersModel)
    }

    /**
     * Unlike insertWallpapers this is not a suspend function, so it can be called outside a
     * coroutine and returns only once the repo's call returns.
     */
    fun updateFavorite(id: Int, isFavorite: Boolean) {
        fetchDataRepository.updateFavorite(id, isFavorite)
    }

    fun fetchFavorites(): Flow<List<ArtisticWallpapersModel>> {
        return fetchDataRepository.fetchFavorites()
    }
}
