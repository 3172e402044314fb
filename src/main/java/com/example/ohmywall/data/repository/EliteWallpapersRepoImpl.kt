/*
 * Repository for elite wallpapers backed by the local database. The full list comes from LiveData
 * converted to a Flow, writes run on the IO dispatcher, and favorites are read and flagged through
 * the same DAO.
 */
package com.example.ohmywall.data.repository

import androidx.lifecycle.asFlow
import com.example.ohmywall.data.local.AppDatabase
import com.example.ohmywall.data.model.EliteWallpapersModel
import com.example.ohmywall.domain.repo.EliteWallpapersRepo
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.channelFlow
import kotlinx.coroutines.withContext

class EliteWallpapersRepoImpl @Inject constructor(
    private val appDatabase: AppDatabase
):EliteWallpapersRepo {
    override fun fetchWallpapers(): Flow<List<EliteWallpapersModel>> {
        // asFlow turns the DAO's LiveData into a Flow that emits again whenever the stored rows
        // change.
        return appDatabase.eliteWallpapersDao().getAllEliteWallpapers().asFlow()
    }

    override suspend fun insertWallpapers(wallpapersModel: List<EliteWallpapersModel>) {
        withContext(Dispatchers.IO) {
            // The upsert runs on the IO dispatcher so the suspending caller is not blocked.
            appDatabase.eliteWallpapersDao().upsert(wallpapersModel)
        }
    }

    override fun updateFavorite(id: Int, isFavorite: Boolean) {
        // This is not suspending and has no dispatcher switch, so the DAO call runs on the
        // caller's thread.
        appDatabase.eliteWallpapersDao().updateFavorite(id, isFavorite)
    }

    override fun fetchFavorites(): Flow<List<EliteWallpapersModel>> {
        // Favorites are emitted once as a snapshot, so toggling a flag later does not push a new
        // list to this Flow.
        return channelFlow { send(appDatabase.eliteWallpapersDao().getFavoriteEliteWallpapers()) }
    }
}
