/*
 * Mutable record for one category: name, image URL, item count and selection flag.
 */
package com.example.ohmywall.data.model

data class LiveCategoriesModel(
    var id: Int,
    var cat_name: String,
    var img_url: String,
    var count: Int,
    var isSelected: Boolean,
)
