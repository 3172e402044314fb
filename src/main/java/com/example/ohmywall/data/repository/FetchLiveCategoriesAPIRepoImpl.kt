/*
 * Wraps the live-category endpoint in a flow that emits Loading, then Success or Error. Unlike the
 * wallpaper repositories, it passes the whole returned list through without unwrapping an images
 * field.
 */
package com.example.ohmywall.data.repository

import android.content.ContentValues.TAG
import android.util.Log
import com.example.ohmywall.common.util.Response
import com.example.ohmywall.data.model.LiveCategoriesModel
import com.example.ohmywall.data.remote.EndPointsInterface
import com.example.ohmywall.domain.repo.FetchLiveCategoriesAPIRepo
import javax.inject.Inject
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.channelFlow

class FetchLiveCategoriesAPIRepoImpl @Inject constructor(
    private val endPointsInterface: EndPointsInterface
) : FetchLiveCategoriesAPIRepo {

    override fun fetchCategories(): Flow<Response<List<LiveCategoriesModel>>> = channelFlow {
        try {
            trySend(Response.Loading)
            val data = endPointsInterface.getLiveCategory()
            trySend(Response.Success(data))
        } catch (e: Exception) {
            if (e.message != null && e.message!!.contains("Connection reset"))
                trySend(Response.Error("Unstable Internet Connection!"))
            else
                trySend(Response.Error("Unexpected Error Occurred " + e.message))
            Log.e(TAG, "fetchCategories: " + e.message)
        }
        // Suspends until the collector cancels, so the flow never completes by itself. Without it,
        // channelFlow would close as soon as this block finished.
        awaitClose()
    }
}
