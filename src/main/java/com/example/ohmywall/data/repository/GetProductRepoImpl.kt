/*
 * Fetches the product list for a device from the remote endpoint and delivers it as a single
 * Response inside a flow. The request runs only when the flow is collected. It sends either a
 * Success with the list or an Error with the exception message, then stays open until the
 * collector cancels.
 */
package com.example.ohmywall.data.repository

import android.util.Log
import com.example.ohmywall.common.util.Response
import com.example.ohmywall.data.model.GetProductModel
import com.example.ohmywall.data.remote.EndPointsInterface
import com.example.ohmywall.domain.repo.GetProductsRepo
import javax.inject.Inject
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.channelFlow

class GetProductRepoImpl @Inject constructor(private val endPointsInterface: EndPointsInterface) :
    GetProductsRepo {

    override fun fetchProductsByDevice(deviceId: String): Flow<Response<List<GetProductModel>>> =
        channelFlow {
            try {
                Log.d("APIResponse", "GetProductRepoImpl:DeviceID: $deviceId")
                val response = endPointsInterface.getProducts(deviceId)

                Log.d("APIResponse", "GetProductRepoImpl: response:$response ")
                trySend(Response.Success(response as List<GetProductModel>))
            } catch (e: Exception) {
                Log.d("APIResponse", "GetProductRepoImpl:EXP: ${e.message} ")
                trySend(Response.Error("Error: ${e.message}"))
            }

            // Keeps the channel open after the single result, so collection ends only when the
            // collector cancels.
            awaitClose()
        }
}
