/*
 * Gathers product ids from a purchased-products response into Constants.purchasedProducts and logs
 * each outcome. Errors are only logged, under APIResponse, and loading or other states do nothing.
 */
package com.example.ohmywall.presentation.activities.main

import android.util.Log

import com.example.ohmywall.common.util.Constants
import com.example.ohmywall.common.util.Response
import com.example.ohmywall.data.model.GetProductModel

import kotlinx.coroutines.flow.FlowCollector

object PurchasedProductsCollector : FlowCollector<Response<List<GetProductModel>?>> {
    override suspend fun emit(value: Response<List<GetProductModel>?>) {
        when (value) {
            is Response.Success -> {
                val products = value.data
                if (products != null) {
                    // Extract product IDs safely and distinct them
                    val distinctProductIds =
                        products.mapNotNull { it.product_id }.distinct()
                    // One string is added per success, holding the whole id list in List.toString
                    // form. For example, ids a, b, a become the single entry "[a, b]", and an
                    // empty list adds "[]".
                    Constants.purchasedProducts.add(distinctProductIds.toString())
                    Log.d("Billing", "Filtered Product IDs: ${distinctProductIds.toString()}")
                    Log.d(
                        "Billing",
                        "Fetched and put it in purchasedProducts so\n: ${Constants.purchasedProducts}"
                    )
                } else {
                    // A null list adds nothing to purchasedProducts.
                    Log.d("Billing", "initObserver: purchasedProducts: data is null")
                }
            }

            is Response.Error -> {
                Log.d("APIResponse", "initObserver:error: ${value.message} ")
            }

            else -> {}
        }
    }
}
