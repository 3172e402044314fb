/*
 * Room entity for the live table, one row per wallpaper keyed by id, and Serializable for Java
 * serialization.
 */
package com.example.ohmywall.data.model

import androidx.room.Entity
import androidx.room.PrimaryKey
import java.io.Serializable

@Entity(tableName = "live")
data class LiveWallpapersModel(
    @PrimaryKey
    var id: Int = 0,
    var cat_name: String? = null,
    var image_name: String = "",
    var hd_url: String = "",
    var compress_url: String = "",
    var size: String = "",
    var pro: Boolean = false,
    var tags: String? = null,
    var capacity: String? = null,
    var isFavorite: Boolean = false,
    var quality: String? = null,
    var type: String? = null,
    var subscriptionType: String? = null,
) : Serializable
