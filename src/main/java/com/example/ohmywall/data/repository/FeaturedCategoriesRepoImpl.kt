/*
 * Repository that keeps featured categories in the local database. The DAO's LiveData is exposed
 * as a Flow, and inserts move onto the IO dispatcher.
 */
package com.example.ohmywall.data.repository

import androidx.lifecycle.asFlow
import com.example.ohmywall.data.local.AppDatabase
import com.example.ohmywall.data.model.FeaturedCategoriesModel
import com.example.ohmywall.domain.repo.FeaturedCategoriesRepo
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.withContext

class FeaturedCategoriesRepoImpl @Inject constructor(
    private val appDatabase: AppDatabase
): FeaturedCategoriesRepo {
    override fun fetchCategories(): Flow<List<FeaturedCategoriesModel>> {
        // The DAO returns LiveData, and asFlow re-emits the whole category list each time that
        // LiveData updates.
        return appDatabase.featuredCategoriesDao().getAllCategories().asFlow()
    }

    override suspend fun insertCategories(categories: List<FeaturedCategoriesModel>) {
        withContext(Dispatchers.IO) {
            // This uses insert rather than upsert, and it runs on the IO dispatcher so the
            // caller's thread stays free.
            appDatabase.featuredCategoriesDao().insert(categories)
        }
    }
}
