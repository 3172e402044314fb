/*
 * Turns one call to the featured-categories endpoint into a flow of Response states. Loading goes
 * out first. Then comes either Success with the list as returned or an Error, which is sent before
 * the exception is logged under TAG.
 */
package com.example.ohmywall.data.repository

import android.content.ContentValues.TAG
import android.util.Log
import com.example.ohmywall.common.util.Response
import com.example.ohmywall.data.model.FeaturedCategoriesModel
import com.example.ohmywall.data.remote.EndPointsInterface
import com.example.ohmywall.domain.repo.FetchFeaturedCategoriesAPIRepo
import javax.inject.Inject
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.channelFlow

class FetchFeaturedCategoriesAPIRepoImpl @Inject constructor(
    private val endPointsInterface: EndPointsInterface
) : FetchFeaturedCategoriesAPIRepo {

    override fun fetchCategories(): Flow<Response<List<FeaturedCategoriesModel>>> = channelFlow {
        try {
            trySend(Response.Loading)
            val data = endPointsInterface.getFeaturedCategories()
            trySend(Response.Success(data))
        } catch (e: Exception) {
            if (e.message != null && e.message!!.contains("Connection reset"))
                trySend(Response.Error("Unstable Internet Connection!"))
            else
                trySend(Response.Error("Unexpected Error Occurred " + e.message))
            Log.e(TAG, "getFeaturedCategories: " + e.message)
        }
        // Without this the channelFlow block would return and the flow would complete after the
        // last send. With it, collection ends only when the collector cancels.
        awaitClose()
    }
}
