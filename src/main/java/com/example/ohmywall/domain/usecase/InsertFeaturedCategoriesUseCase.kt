/*
 * Use case that forwards a list of featured categories to FeaturedCategoriesRepo.insertCategories;
 * invoke is suspend, so it must be called from a coroutine.
 */
package com.example.ohmywall.domain.usecase

import com.example.ohmywall.data.model.FeaturedCategoriesModel
import com.example.ohmywall.domain.repo.FeaturedCategoriesRepo
import javax.inject.Inject

class InsertFeaturedCategoriesUseCase @Inject
constructor(
    private val fetchDataRepository: FeaturedCategoriesRepo
) {
    suspend operator fun invoke(categories: List<FeaturedCategoriesModel>) {
        return fetchDataRepository.insertCategories(categories)
    }
}
