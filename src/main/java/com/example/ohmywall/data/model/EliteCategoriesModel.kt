/*
 * Room entity for elite_category rows, keyed by id with a category name.
 */
package com.example.ohmywall.data.model

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "elite_category")
data class EliteCategoriesModel(@PrimaryKey var id: Int, var cat_name: String)
