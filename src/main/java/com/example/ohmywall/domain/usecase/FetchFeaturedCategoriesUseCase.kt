/*
 * Exposes the featured categories store's stream through invoke; callers receive the bare lists
 * without a Response wrapper, as the repo emits them.
 */
package com.example.ohmywall.domain.usecase

import com.example.ohmywall.data.model.FeaturedCategoriesModel
import com.example.ohmywall.domain.repo.FeaturedCategoriesRepo
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow

class FetchFeaturedCategoriesUseCase @Inject constructor(
    private val fetchDataRepository: FeaturedCategoriesRepo
) {
    operator fun invoke(): Flow<List<FeaturedCategoriesModel>> {
        return fetchDataRepository.fetchCategories()
    }
}
