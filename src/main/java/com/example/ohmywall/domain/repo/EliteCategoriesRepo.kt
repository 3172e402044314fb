/*
 * Contract for reading elite categories as a stream of lists and for saving a batch of them.
 */
package com.example.ohmywall.domain.repo

import com.example.ohmywall.data.model.EliteCategoriesModel
import kotlinx.coroutines.flow.Flow

interface EliteCategoriesRepo {
    fun fetchCategories(): Flow<List<EliteCategoriesModel>>
    suspend fun insertCategories(categories: List<EliteCategoriesModel>)
}
