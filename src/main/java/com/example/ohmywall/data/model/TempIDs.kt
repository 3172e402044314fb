/*
 * Room entity holding only integer ids in featured_wallpapers_temp; a repeated id clashes on the
 * key.
 */
package com.example.ohmywall.data.model

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "featured_wallpapers_temp")
data class TempIDs(
    @PrimaryKey
    val id : Int
)
