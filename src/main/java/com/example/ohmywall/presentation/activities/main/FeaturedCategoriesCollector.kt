/*
 * Sends successful, non-null featured category lists to the view model and shares a shuffled copy
 * via Constants.
 */
package com.example.ohmywall.presentation.activities.main

import com.example.ohmywall.common.util.Constants
import com.example.ohmywall.common.util.Response
import com.example.ohmywall.data.model.FeaturedCategoriesModel

import kotlinx.coroutines.flow.FlowCollector

class FeaturedCategoriesCollector(private val activity: MainActivity) :
    FlowCollector<Response<List<FeaturedCategoriesModel>?>> {
    override suspend fun emit(value: Response<List<FeaturedCategoriesModel>?>) {
        if (value is Response.Success && value.data != null) {
            activity.mainViewModel.addFeaturedCategoriesToRoom(value.data as ArrayList<FeaturedCategoriesModel>)
            // shuffled() builds a new list, so Constants may hold [C, A, B] while the view model
            // got [A, B, C].
            Constants.featuredCategoriesList =
                value.data.shuffled() as ArrayList<FeaturedCategoriesModel>
        }
    }
}
