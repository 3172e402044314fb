/*
 * Use case that returns the product list flow for one device straight from GetProductsRepo, after
 * logging the device id under the tag APIResponse.
 */
package com.example.ohmywall.domain.usecase

import android.util.Log
import com.example.ohmywall.common.util.Response
import com.example.ohmywall.data.model.GetProductModel
import com.example.ohmywall.domain.repo.GetProductsRepo
import kotlinx.coroutines.flow.Flow
import javax.inject.Inject

class GetProductsUseCase @Inject constructor(
    private val fetchProductsAPIRepo: GetProductsRepo
) {
    /**
     * deviceId reaches the repository exactly as given, with no trimming or empty check.
     */
    operator fun invoke(deviceId: String): Flow<Response<List<GetProductModel>>> {
        Log.d("APIResponse", "invoke:DeviceID: $deviceId")
        return fetchProductsAPIRepo.fetchProductsByDevice(deviceId)
    }
}
