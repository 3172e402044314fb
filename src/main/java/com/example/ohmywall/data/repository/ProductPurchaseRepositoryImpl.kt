/*
 * Posts a product purchase request to the remote API and reports progress as a flow of Response
 * values. It emits Loading first, then either Success with the server's reply or Error with the
 * exception message. The request is made only when the flow is collected, and the flow stays open
 * after the result until the collector cancels.
 */
package com.example.ohmywall.data.repository

import android.util.Log
import com.example.ohmywall.common.util.Response
import com.example.ohmywall.data.model.ProductPurchaseRequest
import com.example.ohmywall.data.model.PurchaseResponse
import com.example.ohmywall.data.remote.EndPointsInterface
import com.example.ohmywall.domain.repo.ProductPurchaseRepository
import javax.inject.Inject
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.channelFlow

class ProductPurchaseRepositoryImpl @Inject constructor(
    private val apiService: EndPointsInterface
) : ProductPurchaseRepository {
    override suspend fun postProductPurchase(request: ProductPurchaseRequest): Flow<Response<PurchaseResponse>> =
        channelFlow {

            try {
                // Sent before the network call so collectors can show progress while waiting.
                trySend(Response.Loading)
                val response: PurchaseResponse =
                    apiService.postProductPurchase(request)
                Log.d("APIResponse", "postProductPurchase: response: ${response.message},,,,$response")
                trySend(Response.Success(response))
            } catch (e: Exception) {
                trySend(Response.Error("Unexpected Error: ${e.message}"))
            }

            awaitClose()
        }


}
