/*
 * Callback for a tap on a featured wallpaper item, with its list position.
 */
package com.example.ohmywall.common.interfaces

import com.example.ohmywall.data.model.FeaturedWallpapersModel

interface FeaturedWallpaperClicked {
    fun onWallpaperItemClicked(item: FeaturedWallpapersModel, position: Int)
}
