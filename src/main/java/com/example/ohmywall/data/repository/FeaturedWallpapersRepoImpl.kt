/*
 * Repository for featured wallpapers backed by the local database. Both the full list and the
 * favorites come from LiveData converted to Flows, writes run on the IO dispatcher, and favorite
 * flags are set in place by id.
 */
package com.example.ohmywall.data.repository

import androidx.lifecycle.asFlow
import com.example.ohmywall.data.local.AppDatabase
import com.example.ohmywall.data.model.FeaturedWallpapersModel
import com.example.ohmywall.domain.repo.FeaturedWallpapersRepo
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.withContext

class FeaturedWallpapersRepoImpl @Inject constructor(
    private val appDatabase: AppDatabase
) : FeaturedWallpapersRepo {
    override fun fetchWallpapers(): Flow<List<FeaturedWallpapersModel>> {
        // asFlow re-emits the list whenever the DAO's LiveData changes.
        return appDatabase.featuredWallpapersDao().getAllWallpapers().asFlow()
    }

    override suspend fun insertWallpapers(wallpapersModel: List<FeaturedWallpapersModel>) {
        withContext(Dispatchers.IO) {
            // The upsert is moved onto the IO dispatcher so it does not run on the caller's
            // thread.
            appDatabase.featuredWallpapersDao().upsert(wallpapersModel)
        }
    }

    override fun updateFavorite(id: Int, isFavorite: Boolean) {
        // Nothing switches dispatcher here, so the update runs on the calling thread.
        appDatabase.featuredWallpapersDao().updateFavorite(id, isFavorite)
    }

    override fun fetchFavorites(): Flow<List<FeaturedWallpapersModel>> {
        // Unlike the artistic and elite repositories, favorites here come from LiveData. The Flow
        // keeps emitting as flags change rather than sending one snapshot.
        return appDatabase.featuredWallpapersDao().getFavoriteFeaturedWallpapers().asFlow()
    }
}
