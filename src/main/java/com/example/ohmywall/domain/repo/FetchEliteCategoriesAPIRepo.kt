/*
 * Source contract that yields elite categories as a stream, with each emitted list wrapped in the
 * shared Response type.
 */
package com.example.ohmywall.domain.repo

import com.example.ohmywall.common.util.Response
import com.example.ohmywall.data.model.EliteCategoriesModel
import kotlinx.coroutines.flow.Flow

interface FetchEliteCategoriesAPIRepo {
    fun fetchCategories(): Flow<Response<List<EliteCategoriesModel>>>
}
