/*
 * Contract for posting a purchase request: the call itself suspends and then returns a stream that
 * carries the Response-wrapped purchase result.
 */
package com.example.ohmywall.domain.repo

import com.example.ohmywall.common.util.Response
import com.example.ohmywall.data.model.ProductPurchaseRequest
import com.example.ohmywall.data.model.PurchaseResponse
import kotlinx.coroutines.flow.Flow

interface ProductPurchaseRepository {
    suspend fun postProductPurchase(
        request: ProductPurchaseRequest
    ): Flow<Response<PurchaseResponse>>
}
