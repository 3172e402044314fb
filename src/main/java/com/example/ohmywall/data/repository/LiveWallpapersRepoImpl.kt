/*
 * Reads and writes live wallpapers through the app database's wallpaper DAO. The full list is
 * observed as LiveData turned into a flow, and upserts switch to the IO dispatcher. Favorite
 * updates run on the caller's thread, and favorites are sent once as a snapshot rather than
 * observed.
 */
package com.example.ohmywall.data.repository

import androidx.lifecycle.asFlow
import com.example.ohmywall.data.local.AppDatabase
import com.example.ohmywall.data.model.LiveWallpapersModel
import com.example.ohmywall.domain.repo.LiveWallpapersRepo
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.channelFlow
import kotlinx.coroutines.withContext

class LiveWallpapersRepoImpl @Inject constructor(private val appDatabase: AppDatabase) :
    LiveWallpapersRepo {

    // Fetch wallpapers from the DAO and return them as a flow
    override fun fetchWallpapers(): Flow<List<LiveWallpapersModel>> {
        return appDatabase.liveWallpapersDao().getAllLiveWallpapers().asFlow()
    }

    // Insert or update wallpapers in the database
    override suspend fun insertWallpapers(wallpapersModel: List<LiveWallpapersModel>) {
        return withContext(Dispatchers.IO) {
            appDatabase.liveWallpapersDao().upsert(wallpapersModel)
        }
    }

    override fun updateFavorite(id: Int, isFavorite: Boolean) {
        appDatabase.liveWallpapersDao().updateFavorite(id, isFavorite)
    }

    override fun fetchFavorites(): Flow<List<LiveWallpapersModel>> = channelFlow {
        // Sends one list and then the block ends, so this flow completes without seeing later
        // favorite changes.
        send(appDatabase.liveWallpapersDao().getFavoriteLiveWallpapers())
    }


}
