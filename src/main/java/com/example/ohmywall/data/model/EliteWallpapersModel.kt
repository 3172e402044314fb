/*
 * Room entity for the elite table and Serializable, with the artistic model's fields except type
 * and subscriptionType.
 */
package com.example.ohmywall.data.model

import androidx.room.Entity
import androidx.room.PrimaryKey
import java.io.Serializable

@Entity(tableName = "elite")
data class EliteWallpapersModel(
    @PrimaryKey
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
