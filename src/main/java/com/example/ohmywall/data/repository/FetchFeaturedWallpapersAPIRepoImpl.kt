/*
 * Exposes the featured-wallpaper endpoint as a cold flow of Response states. Each collection emits
 * Loading, then either Success with the returned image list or an Error whose text depends on the
 * exception message. The flow then stays open until the collector cancels.
 */
package com.example.ohmywall.data.repository

import android.content.ContentValues.TAG
import android.util.Log
import com.example.ohmywall.common.util.Response
import com.example.ohmywall.data.model.FeaturedWallpapersModel
import com.example.ohmywall.data.remote.EndPointsInterface
import com.example.ohmywall.domain.repo.FetchFeaturedWallpapersAPIRepo
import javax.inject.Inject
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.channelFlow

class FetchFeaturedWallpapersAPIRepoImpl @Inject constructor(
    private val endPointsInterface: EndPointsInterface
) : FetchFeaturedWallpapersAPIRepo {

    override fun fetchWallpapers(): Flow<Response<List<FeaturedWallpapersModel>>> = channelFlow {
        try {
            trySend(Response.Loading)
            val data = endPointsInterface.getFeaturedWallpapers(1, 4000)
            trySend(Response.Success(data.images))
        } catch (e: Exception) {
            // A message containing "Connection reset" maps to a fixed network text. Any other
            // failure appends the raw message, so a null message gives "Unexpected Error Occurred
            // null".
            if (e.message != null && e.message!!.contains("Connection reset"))
                trySend(Response.Error("Unstable Internet Connection!"))
            else
                trySend(Response.Error("Unexpected Error Occurred " + e.message))
            Log.e(TAG, "fetchCategories: " + e.message)
        }
        awaitClose()
    }
}
