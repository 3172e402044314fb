/*
 * Contract for fetching the products tied to a given device id, as a stream of Response-wrapped
 * lists.
 */
package com.example.ohmywall.domain.repo

import com.example.ohmywall.common.util.Response
import com.example.ohmywall.data.model.GetProductModel
import kotlinx.coroutines.flow.Flow

interface GetProductsRepo {
    fun fetchProductsByDevice(
        deviceId: String
    ): Flow<Response<List<GetProductModel>>>
}
