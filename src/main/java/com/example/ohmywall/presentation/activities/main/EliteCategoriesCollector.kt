/*
 * On a successful, non-null result, passes the elite categories to the view model and keeps a
 * shuffled copy in Constants; any other response is ignored.
 */
package com.example.ohmywall.presentation.activities.main

import com.example.ohmywall.common.util.Constants
import com.example.ohmywall.common.util.Response
import com.example.ohmywall.data.model.EliteCategoriesModel

import kotlinx.coroutines.flow.FlowCollector

class EliteCategoriesCollector(private val activity: MainActivity) :
    FlowCollector<Response<List<EliteCategoriesModel>?>> {
    override suspend fun emit(value: Response<List<EliteCategoriesModel>?>) {
        if (value is Response.Success && value.data != null) {
            activity.mainViewModel.addEliteCategoriesToRoom(value.data as ArrayList<EliteCategoriesModel>)
            // A new shuffled list is assigned, so Constants gets a different order from the list
            // the view model received.
            Constants.eliteCategoriesList =
                value.data.shuffled() as ArrayList<EliteCategoriesModel>
        }
    }
}
