/*
 * Repository that reads and stores elite categories in the local database. Reads return the DAO's
 * Flow as is, and inserts run on the IO dispatcher.
 */
package com.example.ohmywall.data.repository

import com.example.ohmywall.data.local.AppDatabase
import com.example.ohmywall.data.model.EliteCategoriesModel
import com.example.ohmywall.domain.repo.EliteCategoriesRepo
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.withContext

class EliteCategoriesRepoImpl @Inject constructor(
    private val appDatabase: AppDatabase
): EliteCategoriesRepo {
    override fun fetchCategories(): Flow<List<EliteCategoriesModel>> {
        // No asFlow is needed, because this DAO method already returns a Flow rather than
        // LiveData.
        return appDatabase.eliteCategoriesDao().getAllEliteCategories()
    }

    override suspend fun insertCategories(categoriesModel: List<EliteCategoriesModel>) {
        withContext(Dispatchers.IO) {
            // This uses insert rather than upsert, so rows that already exist are handled by the
            // DAO's insert behaviour.
            appDatabase.eliteCategoriesDao().insert(categoriesModel)
        }
    }
}
