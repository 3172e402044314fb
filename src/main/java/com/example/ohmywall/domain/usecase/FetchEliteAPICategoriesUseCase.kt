/*
 * Makes the elite categories API repo callable as useCase(), returning the repo's Response-wrapped
 * stream with no transformation or caching.
 */
package com.example.ohmywall.domain.usecase

import com.example.ohmywall.common.util.Response
import com.example.ohmywall.data.model.EliteCategoriesModel
import com.example.ohmywall.domain.repo.FetchEliteCategoriesAPIRepo
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow

class FetchEliteAPICategoriesUseCase @Inject constructor(
    private val fetchCategoriesRepo: FetchEliteCategoriesAPIRepo
) {
    operator fun invoke(): Flow<Response<List<EliteCategoriesModel>>> {
        return fetchCategoriesRepo.fetchCategories()
    }
}
