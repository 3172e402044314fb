/*
 * Use case that logs a purchase request under the tag APIResponse and returns the repository's
 * flow of Response-wrapped PurchaseResponse for that request.
 */
package com.example.ohmywall.domain.usecase

import android.util.Log
import com.example.ohmywall.common.util.Response
import com.example.ohmywall.data.model.ProductPurchaseRequest
import com.example.ohmywall.data.model.PurchaseResponse
import com.example.ohmywall.domain.repo.ProductPurchaseRepository
import kotlinx.coroutines.flow.Flow
import javax.inject.Inject

class PostProductPurchaseUseCase @Inject constructor(
    private val repository: ProductPurchaseRepository
) {
    /**
     * Being suspend, it can only be called from a coroutine, and the flow it returns must still be
     * collected to receive any result.
     */
    suspend operator fun invoke(
        request: ProductPurchaseRequest
    ): Flow<Response<PurchaseResponse>> {
        Log.d("APIResponse", "invoke:request: $request ")
        return repository.postProductPurchase(request)
    }
}
