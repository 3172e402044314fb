/*
 * Callback for a tap on an artistic wallpaper item, passing the item and its list position.
 */
package com.example.ohmywall.common.interfaces

import com.example.ohmywall.data.model.ArtisticWallpapersModel

interface ArtisticWallpaperClicked {
    fun onArtisticWallpaperItemClicked(item: ArtisticWallpapersModel, position: Int)
}
