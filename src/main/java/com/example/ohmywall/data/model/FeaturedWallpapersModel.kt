/*
 * Room entity stored in the featured table, with one row per wallpaper keyed by id; it is
 * Serializable, so an instance can be passed whole.
 */
package com.example.ohmywall.data.model

import androidx.room.Entity
import androidx.room.PrimaryKey
import java.io.Serializable

/**
 * Every property has a default, so Kotlin also generates a no-argument constructor.
 */
@Entity(tableName = "featured")
data class FeaturedWallpapersModel(
    @PrimaryKey
    var id: Int =0,
    var cat_name: String ="",
    var image_name:String="",
    var hd_url: String ="",
    var compress_url: String="" ,
    var size: String ="",
    var pro: Boolean = false,
    var tags:String="",
    var capacity:String="",
    var type: String ="",
    var subscriptionType:String="",
    var isFavorite: Boolean = false
) : Serializable
