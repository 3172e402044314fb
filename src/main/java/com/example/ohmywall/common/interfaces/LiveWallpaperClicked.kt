/*
 * Callback for a tap on a live wallpaper item, with its list position.
 */
package com.example.ohmywall.common.interfaces

import com.example.ohmywall.data.model.LiveWallpapersModel

interface LiveWallpaperClicked {
    fun onLiveWallpaperItemClicked(item: LiveWallpapersModel, position: Int)
}
