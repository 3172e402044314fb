/*
 * Room entity for rows of the artistic table, also Serializable so whole instances can be written
 * as Java-serialized objects.
 */
package com.example.ohmywall.data.model

import androidx.room.Entity
import androidx.room.PrimaryKey
import java.io.Serializable

@Entity(tableName = "artistic")
data class ArtisticWallpapersModel(
    @PrimaryKey
    var id: Int = 0,
    var cat_name: String = "",
    var image_name: String = "",
    var hd_url: String = "",
    var compress_url: String = "",
    var size: String = "",
    var pro: Boolean = false,
    var tags: String = "",
    var capacity: String = "",
    var type: String = "",
    var subscriptionType: String = "",
    var isFavorite: Boolean = false
) : Serializable
