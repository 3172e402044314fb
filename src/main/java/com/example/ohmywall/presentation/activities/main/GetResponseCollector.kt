/*
 * Logs the outcome of a purchase response flow under the tag APIResponse: success data goes to the
 * debug log and an error message to the error log. Loading and any other state produce nothing.
 */
package com.example.ohmywall.presentation.activities.main

import android.util.Log

import com.example.ohmywall.common.util.Response
import com.example.ohmywall.data.model.PurchaseResponse

import kotlinx.coroutines.flow.FlowCollector

object GetResponseCollector : FlowCollector<Response<PurchaseResponse>> {
    override suspend fun emit(value: Response<PurchaseResponse>) {
        when (value) {
            is Response.Success -> {
                Log.d("APIResponse", "Success: ${value.data}")
            }

            is Response.Error -> {
                Log.e("APIResponse", "Error: ${value.message}")
            }

            is Response.Loading -> {}

            else -> {}
        }
    }
}
