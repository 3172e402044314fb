package com.example.ohmywall.data.model

/**
 * No defaults here, so both id and cat_name must always be passed.
 */
data class EliteCategoriesModel(var id: Int, var cat_name: String)
