/*
 * Room entity stored in the featured_category table, with one mutable row per category keyed by
 * its integer id.
 */
package com.example.ohmywall.data.model

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "featured_category")
data class FeaturedCategoriesModel (
    @PrimaryKey
    var id: Int,
    var cat_name: String,
    var img_url: String,
    var count: Int,
    var isSelected: Boolean
)
