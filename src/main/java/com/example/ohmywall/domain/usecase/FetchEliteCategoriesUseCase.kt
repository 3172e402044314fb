/*
 * Exposes the elite categories store's stream through invoke; the lists come without a Response
 * wrapper, exactly as the repo emits them.
 */
package com.example.ohmywall.domain.usecase

import com.example.ohmywall.data.model.EliteCategoriesModel
import com.example.ohmywall.domain.repo.EliteCategoriesRepo
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow

class FetchEliteCategoriesUseCase @Inject constructor(
    private val fetchDataRepository: EliteCategoriesRepo
) {
    operator fun invoke(): Flow<List<EliteCategoriesModel>> {
        return fetchDataRepository.fetchCategories()
    }
}
