package com.example.ohmywall.data.model

/**
 * Equality includes the mutable isSelected flag, so toggling it changes equals and hashCode.
 */
data class FeaturedCategoriesModel (
    var id: Int,
    var cat_name: String,
    var img_url: String,
    var count: Int,
    var isSelected: Boolean
)
