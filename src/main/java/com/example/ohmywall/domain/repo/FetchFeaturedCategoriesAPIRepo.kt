/*
 * Source contract that yields featured categories as a stream, with each emitted list wrapped in
 * the shared Response type.
 */
package com.example.ohmywall.domain.repo

import com.example.ohmywall.common.util.Response
import com.example.ohmywall.data.model.FeaturedCategoriesModel
import kotlinx.coroutines.flow.Flow

interface FetchFeaturedCategoriesAPIRepo {
    fun fetchCategories(): Flow<Response<List<FeaturedCategoriesModel>>>
}
