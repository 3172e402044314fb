/*
 * Streams popular wallpapers from the endpoint as Response states, reusing the featured-wallpaper
 * model for its items. It emits Loading, then Success with the images list or an Error text, and
 * the flow then stays open.
 */
package com.example.ohmywall.data.repository

import android.content.ContentValues.TAG
import android.util.Log
import com.example.ohmywall.common.util.Response
import com.example.ohmywall.data.model.FeaturedWallpapersModel
import com.example.ohmywall.data.remote.EndPointsInterface
import com.example.ohmywall.domain.repo.FetchPopularWallpapersAPIRepo
import javax.inject.Inject
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.channelFlow

class FetchPopularWallpapersAPIRepoImpl @Inject constructor(
    private val endPointsInterface: EndPointsInterface
) : FetchPopularWallpapersAPIRepo {

    override fun fetchWallpapers(): Flow<Response<List<FeaturedWallpapersModel>>> = channelFlow {
        try {
            trySend(Response.Loading)
            // The arguments go to the endpoint unchanged, and only the images field of the reply
            // reaches the collector.
            val data = endPointsInterface.getPopularWallpapers("static", 6)
            trySend(Response.Success(data.images))
        } catch (e: Exception) {
            if (e.message != null && e.message!!.contains("Connection reset"))
                trySend(Response.Error("Unstable Internet Connection!"))
            else
                trySend(Response.Error("Unexpected Error Occurred " + e.message))
            Log.e(TAG, "fetchCategories: " + e.message)
        }
        // Keeps the producer suspended until cancellation, so collectors get no completion signal
        // after Success or Error.
        awaitClose()
    }
}
