/*
 * Groups live wallpaper operations on LiveWallpapersRepo behind one injectable class: flows for
 * all wallpapers or only favorites, a suspend bulk insert and a favorite toggle, each delegated
 * unchanged.
 */
package com.example.ohmywall.domain.usecase

import com.example.ohmywall.data.model.LiveWallpapersModel
import com.example.ohmywall.domain.repo.LiveWallpapersRepo
import kotlinx.coroutines.flow.Flow
import javax.inject.Inject

class LiveWallpapersRoomUseCase @Inject
constructor(
    private val fetchDataRepository: LiveWallpapersRepo
) {
    fun fetchWallpapers():Flow<List<LiveWallpapersModel>> {
        return fetchDataRepository.fetchWallpapers()
    }

    suspend fun insertWallpapers(wallpapersModel: List<LiveWallpapersModel>) {
        return fetchDataRepository.insertWallpapers(wallpapersModel)
    }

    // A plain function, so it runs on the caller's thread, unlike insertWallpapers, which needs a
    // coroutine.
    fun updateFavorite(id: Int, isFavorite: Boolean) {
        fetchDataRepository.updateFavorite(id, isFavorite)
    }

    fun fetchFavorites(): Flow<List<LiveWallpapersModel>> {
        return fetchDataRepository.fetchFavorites()
    }
}
