/*
 * Turns one call to the elite-categories endpoint into a flow of Response states. Each collection
 * sends Loading, runs the call, then sends Success with the returned list or an Error. The flow
 * then stays open until its collector cancels, because awaitClose has no close condition.
 */
package com.example.ohmywall.data.repository

import android.content.ContentValues.TAG
import android.util.Log
import com.example.ohmywall.common.util.Response
import com.example.ohmywall.data.model.EliteCategoriesModel
import com.example.ohmywall.data.remote.EndPointsInterface
import com.example.ohmywall.domain.repo.FetchEliteCategoriesAPIRepo
import javax.inject.Inject
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.channelFlow

class FetchEliteCategoriesAPIRepoImpl @Inject constructor(
    private val endPointsInterface: EndPointsInterface
) : FetchEliteCategoriesAPIRepo {

    override fun fetchCategories(): Flow<Response<List<EliteCategoriesModel>>> = channelFlow {
        try {
            trySend(Response.Loading)
            val data = endPointsInterface.getEliteCategories()
            trySend(Response.Success(data))
        } catch (e: Exception) {
            // Loading was sent before the call, so a failure reaches the collector as Loading then
            // Error. A null message skips the contains check and gets the generic text.
            if (e.message != null && e.message!!.contains("Connection reset"))
                trySend(Response.Error("Unstable Internet Connection!"))
            else
                trySend(Response.Error("Unexpected Error Occurred " + e.message))
            Log.e(TAG, "getEliteCategories: " + e.message)
        }
        awaitClose()
    }
}
