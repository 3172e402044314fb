/*
 * Singleton collector that replaces the shared live categories list in Constants on a successful
 * non-null response. Nothing goes to a view model, and other responses are dropped.
 */
package com.example.ohmywall.presentation.activities.main

import com.example.ohmywall.common.util.Constants
import com.example.ohmywall.common.util.Response
import com.example.ohmywall.data.model.LiveCategoriesModel

import kotlinx.coroutines.flow.FlowCollector

object LiveCategoriesCollector : FlowCollector<Response<List<LiveCategoriesModel>?>> {
    override suspend fun emit(value: Response<List<LiveCategoriesModel>?>) {
        if (value is Response.Success && value.data != null) {
            Constants.liveCategoriesList = value.data as ArrayList<LiveCategoriesModel>
        }
    }
}
