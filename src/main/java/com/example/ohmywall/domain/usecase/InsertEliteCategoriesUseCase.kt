/*
 * Use case that forwards a list of elite categories to EliteCategoriesRepo.insertCategories;
 * invoke is suspend, so it must be called from a coroutine.
 */
package com.example.ohmywall.domain.usecase

import com.example.ohmywall.data.model.EliteCategoriesModel
import com.example.ohmywall.domain.repo.EliteCategoriesRepo
import javax.inject.Inject

class InsertEliteCategoriesUseCase @Inject
constructor(
    private val fetchDataRepository: EliteCategoriesRepo
) {
    suspend operator fun invoke(categories: List<EliteCategoriesModel>) {
        return fetchDataRepository.insertCategories(categories)
    }
}
