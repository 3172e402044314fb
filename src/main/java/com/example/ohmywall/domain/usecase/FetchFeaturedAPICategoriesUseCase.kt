/*
 * Makes the featured categories API repo callable as useCase(), returning the repo's
 * Response-wrapped stream with no transformation or caching.
 */
package com.example.ohmywall.domain.usecase

import com.example.ohmywall.common.util.Response
import com.example.ohmywall.data.model.FeaturedCategoriesModel
import com.example.ohmywall.domain.repo.FetchFeaturedCategoriesAPIRepo
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow

class FetchFeaturedAPICategoriesUseCase @Inject constructor(
    private val fetchCategoriesRepo: FetchFeaturedCategoriesAPIRepo
) {
    operator fun invoke(): Flow<Response<List<FeaturedCategoriesModel>>> {
        return fetchCategoriesRepo.fetchCategories()
    }
}
