/*
 * Repository for artistic wallpapers that talks only to the local database. It exposes the full
 * list and the favorites as Flows, and writes rows and favorite flags through the same DAO.
 */
package com.example.ohmywall.data.repository

import androidx.lifecycle.asFlow
import com.example.ohmywall.data.local.AppDatabase
import com.example.ohmywall.data.model.ArtisticWallpapersModel
import com.example.ohmywall.domain.repo.ArtisticWallpapersRepo
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.channelFlow
import kotlinx.coroutines.withContext

class ArtisticWallpapersRepoImpl @Inject constructor(
    private val appDatabase: AppDatabase
): ArtisticWallpapersRepo {
    override fun fetchWallpapers(): Flow<List<ArtisticWallpapersModel>> {
        // The DAO yields LiveData here, and asFlow re-emits each time that LiveData changes.
        return appDatabase.artisticWallpapersDao().getAllWallpapers().asFlow()
    }

    override suspend fun insertWallpapers(wallpapersModel: List<ArtisticWallpapersModel>) {
        // The upsert is moved to the IO dispatcher so it does not block the calling thread.
        withContext(Dispatchers.IO) {
            appDatabase.artisticWallpapersDao().upsert(wallpapersModel)
        }
    }

    override fun updateFavorite(id: Int, isFavorite: Boolean) {
        // No dispatcher switch happens here, so this runs on whatever thread the caller uses.
        appDatabase.artisticWallpapersDao().updateFavorite(id, isFavorite)
    }
    override fun fetchFavorites(): Flow<List<ArtisticWallpapersModel>> {
        // channelFlow sends one snapshot of favorites and then completes, so later flag changes
        // are not re-emitted.
        return channelFlow { send(appDatabase.artisticWallpapersDao().getFavoriteArtisticWallpapers()) }
    }
}
