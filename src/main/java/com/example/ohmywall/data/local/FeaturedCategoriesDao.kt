/*
 * Exposes featured_category as LiveData and adds categories with IGNORE. A category whose key is
 * already stored keeps its old values, and nothing here ever removes a row.
 */
package com.example.ohmywall.data.local

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.example.ohmywall.data.model.FeaturedCategoriesModel
import javax.inject.Singleton

@Dao
@Singleton
interface FeaturedCategoriesDao {

    @Query("SELECT * FROM featured_category")
    fun getAllCategories(): LiveData<List<FeaturedCategoriesModel>>

    @Insert(onConflict = OnConflictStrategy.IGNORE)
    fun insert(categories: List<FeaturedCategoriesModel>)

}
