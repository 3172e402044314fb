/*
 * Reads elite_category as a Flow that emits again whenever the table changes. Category lists are
 * written with REPLACE, so a repeated key overwrites the stored row, while rows missing from the
 * list remain.
 */
package com.example.ohmywall.data.local

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.example.ohmywall.data.model.EliteCategoriesModel
import javax.inject.Singleton
import kotlinx.coroutines.flow.Flow

@Dao
@Singleton
interface EliteCategoriesDao {

    @Query("SELECT * FROM elite_category")
    fun getAllEliteCategories(
    ): Flow<List<EliteCategoriesModel>>

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(eliteCategoriesModel: List<EliteCategoriesModel>)

}
