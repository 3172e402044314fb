/*
 * Source contract that yields live categories as a stream, with each emitted list wrapped in
 * Response.
 */
package com.example.ohmywall.domain.repo

import com.example.ohmywall.common.util.Response
import com.example.ohmywall.data.model.LiveCategoriesModel
import kotlinx.coroutines.flow.Flow

interface FetchLiveCategoriesAPIRepo {
    fun fetchCategories(): Flow<Response<List<LiveCategoriesModel>>>
}
