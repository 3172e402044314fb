package com.example.ohmywall.data.model

import java.io.Serializable

/**
 * Mutable vars feed hashCode, so changing isFavorite changes the hash.
 */
data class EliteWallpapersModel(
    var id: Int = 0,
    var cat_name: String = "",
    var image_name: String = "",
    var hd_url: String = "",
    var compress_url: String = "",
    var size: String = "",
    var tags: String = "",
    var capacity: String = "",
    var pro: Boolean = false,
    var isFavorite: Boolean = false
) : Serializable
