/*
 * Wraps a list of wallpaper entries under one images property.
 */
package com.example.ohmywall.data.model

data class ImagesResponse(
    val images: List<FeaturedWallpapersModel>
)
