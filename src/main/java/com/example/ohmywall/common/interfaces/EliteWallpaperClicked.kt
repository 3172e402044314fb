/*
 * Callbacks for an elite wallpaper tap. One variant carries a blur flag, and the search variant
 * carries the compressed and HD image URLs.
 */
package com.example.ohmywall.common.interfaces

import com.example.ohmywall.data.model.EliteWallpapersModel

interface EliteWallpaperClicked {
    fun onEliteWallpaperItemClicked(item: EliteWallpapersModel, position: Int,isBlurred: Boolean)
    fun onEliteWallpaperItemClickedSearch(item: EliteWallpapersModel, position: Int, compressUrl: String, hDUrl: String)
}
