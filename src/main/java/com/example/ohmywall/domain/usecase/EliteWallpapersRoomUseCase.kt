/*
 * Forwards each call unchanged to the injected EliteWallpapersRepo, so reads, inserts and favorite
 * updates carry that repo's behaviour with nothing added here.
 */
package com.example.ohmywall.domain.usecase

import com.example.ohmywall.data.model.EliteWallpapersModel
import com.example.ohmywall.domain.repo.EliteWallpapersRepo
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow

class EliteWallpapersRoomUseCase @Inject constructor(
    private val fetchDataRepository: EliteWallpapersRepo
) {
    fun fetchWallpapers(): Flow<List<EliteWallpapersModel>> {
        return fetchDataRepository.fetchWallpapers()
    }

    suspend fun insertWallpapers(wallpapersModel: List<EliteWallpapersModel>) {
        fetchDataRepository.insertWallpapers(wallpapersModel)
    }

    /**
     * This is not a suspend function, unlike insertWallpapers, so callers may invoke it outside a
     * coroutine and it returns only when the repo call has returned.
     */
    fun updateFavorite(id: Int, isFavorite: Boolean) {
        fetchDataRepository.updateFavorite(id, isFavorite)
    }

    fun fetchFavorites(): Flow<List<EliteWallpapersModel>> {
        return fetchDataRepository.fetchFavorites()
    }
}
