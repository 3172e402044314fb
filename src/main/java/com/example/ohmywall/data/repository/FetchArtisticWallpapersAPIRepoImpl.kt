/*
 * Fetches artistic wallpapers once per collection and reports progress as Response values: Loading
 * first, then either Success with the image list or Error with a message.
 */
package com.example.ohmywall.data.repository

import android.content.ContentValues.TAG
import android.util.Log
import com.example.ohmywall.common.util.Response
import com.example.ohmywall.data.model.ArtisticWallpapersModel
import com.example.ohmywall.data.remote.EndPointsInterface
import com.example.ohmywall.domain.repo.FetchArtisticWallpapersAPIRepo
import javax.inject.Inject
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.channelFlow

class FetchArtisticWallpapersAPIRepoImpl @Inject constructor(
    private val endPointsInterface: EndPointsInterface
) : FetchArtisticWallpapersAPIRepo {

    override fun fetchWallpapers(): Flow<Response<List<ArtisticWallpapersModel>>> = channelFlow {
        try {
            trySend(Response.Loading)
            val data = endPointsInterface.getArtisticWallpaper()
            trySend(Response.Success(data.images))
        } catch (e: Exception) {
            // A reset connection gets a short message; any other failure gets the generic text
            // followed by its own message.
            if (e.message != null && e.message!!.contains("Connection reset"))
                trySend(Response.Error("Unstable Internet Connection!"))
            else
                trySend(Response.Error("Unexpected Error Occurred " + e.message))
            Log.e(TAG, "getArtisticWallpaper: " + e.message)
        }
        // Keeps the flow open after the single fetch until the collector cancels, so collection
        // never completes on its own.
        awaitClose()
    }
}
