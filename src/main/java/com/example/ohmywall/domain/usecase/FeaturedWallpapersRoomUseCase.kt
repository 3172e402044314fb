/*
 * Delegates every call directly to the injected FeaturedWallpapersRepo, adding no filtering,
 * mapping or caching, so results match that repo's implementation exactly.
 */
package com.example.ohmywall.domain.usecase

import com.example.ohmywall.data.model.FeaturedWallpapersModel
import com.example.ohmywall.domain.repo.FeaturedWallpapersRepo
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow

class FeaturedWallpapersRoomUseCase @Inject constructor(
    private val fetchDataRepository: FeaturedWallpapersRepo
) {
    fun fetchWallpapers(): Flow<List<FeaturedWallpapersModel>> {
        return fetchDataRepository.fetchWallpapers()
    }

    suspend fun insertWallpapers(wallpapersModel: List<FeaturedWallpapersModel>) {
        fetchDataRepository.insertWallpapers(wallpapersModel)
    }

    /**
     * Plain rather than suspending, in contrast with insertWallpapers, so it runs in the caller's
     * context and returns only after the repo's update call returns.
     */
    fun updateFavorite(id: Int, isFavorite: Boolean) {
        fetchDataRepository.updateFavorite(id, isFavorite)
    }

    fun fetchFavorites(): Flow<List<FeaturedWallpapersModel>> {
        return fetchDataRepository.fetchFavorites()
    }
}
