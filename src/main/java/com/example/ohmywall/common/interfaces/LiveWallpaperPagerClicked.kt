/*
 * Callbacks from the live wallpaper pager. Unlike the image pagers, each handler gets only the
 * item and its position, with no bitmap or views.
 */
package com.example.ohmywall.common.interfaces

import com.example.ohmywall.data.model.LiveWallpapersModel

interface LiveWallpaperPagerClicked {
    fun onHomeClicked(item: LiveWallpapersModel,position: Int)
    fun onLockClicked(item: LiveWallpapersModel,position: Int)
    fun onBothClicked(item: LiveWallpapersModel,position: Int)
    fun onFavoriteClicked(item: LiveWallpapersModel,position: Int)
    fun unFavouriteClicked(item: LiveWallpapersModel,position: Int)
}
