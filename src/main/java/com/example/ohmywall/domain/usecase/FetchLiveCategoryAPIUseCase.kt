/*
 * Makes the live categories API repo callable as useCase(), returning the repo's Response-wrapped
 * category stream with no transformation or caching.
 */
package com.example.ohmywall.domain.usecase

import com.example.ohmywall.common.util.Response
import com.example.ohmywall.data.model.LiveCategoriesModel
import com.example.ohmywall.domain.repo.FetchLiveCategoriesAPIRepo
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow

class FetchLiveCategoryAPIUseCase @Inject constructor(
    private val fetchLiveCategoriesRepo: FetchLiveCategoriesAPIRepo
) {
    operator fun invoke(): Flow<Response<List<LiveCategoriesModel>>> {
        return fetchLiveCategoriesRepo.fetchCategories()
    }
}
