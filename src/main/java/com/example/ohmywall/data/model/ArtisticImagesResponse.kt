/*
 * Wraps a list of artistic wallpaper records in one images field.
 */
package com.example.ohmywall.data.model

data class ArtisticImagesResponse(val images: List<ArtisticWallpapersModel>)
