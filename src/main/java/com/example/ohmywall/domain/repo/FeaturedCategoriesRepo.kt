/*
 * Contract for reading featured categories as a stream of lists and for saving a batch of them.
 */
package com.example.ohmywall.domain.repo

import com.example.ohmywall.data.model.FeaturedCategoriesModel
import kotlinx.coroutines.flow.Flow

interface FeaturedCategoriesRepo {
    fun fetchCategories(): Flow<List<FeaturedCategoriesModel>>
    suspend fun insertCategories(categories: List<FeaturedCategoriesModel>)
}
