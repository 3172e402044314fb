/*
 * Wraps a list of live wallpaper models under one images field.
 */
package com.example.ohmywall.data.model

data class LiveWallpaperResponse(
    val images: List<LiveWallpapersModel>
)
