/*
 * Wraps a list of elite wallpaper records in one images field.
 */
package com.example.ohmywall.data.model

data class EliteWallpapersResponse(val images: List<EliteWallpapersModel>)
