/*
 * Turns the live-wallpaper endpoint call into a flow of Response states: Loading first, then
 * Success with the response's images list, or an Error built from the caught exception's message.
 */
package com.example.ohmywall.data.repository

import android.content.ContentValues.TAG
import android.util.Log
import com.example.ohmywall.common.util.Response
import com.example.ohmywall.data.model.LiveWallpapersModel
import com.example.ohmywall.data.remote.EndPointsInterface
import com.example.ohmywall.domain.repo.FetchLiveWallpapersAPIRepo
import javax.inject.Inject
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.channelFlow

class FetchLiveWallpapersAPIRepoImpl @Inject constructor(
    private val endPointsInterface: EndPointsInterface
) : FetchLiveWallpapersAPIRepo {

    override fun fetchLiveWallpapers(): Flow<Response<List<LiveWallpapersModel>>> = channelFlow {
        try {
            // Loading is sent before the suspending request so a collector can show progress while
            // the call runs. A failure inside the request jumps straight to the catch block, so
            // Success is never sent in that case.
            trySend(Response.Loading)
            val data = endPointsInterface.getLiveWallpaper()
            trySend(Response.Success(data.images))
        } catch (e: Exception) {
            if (e.message != null && e.message!!.contains("Connection reset"))
                trySend(Response.Error("Unstable Internet Connection!"))
            else
                trySend(Response.Error("Unexpected Error Occurred " + e.message))
            Log.e(TAG, "getLiveWallpaper: " + e.message)
        }
        awaitClose()
    }
}
