/*
 * Callbacks from the artistic wallpaper pager. The home, lock and both handlers receive the item,
 * its decoded Bitmap, a ProgressBar and the two option cards that were not tapped, which gives the
 * implementer the views it needs while applying the wallpaper. The favorite, unfavorite, download,
 * ads and premium handlers carry the item or bitmap with the page position.
 */
package com.example.ohmywall.common.interfaces

import android.graphics.Bitmap
import android.widget.ImageView
import android.widget.ProgressBar
import com.example.ohmywall.data.model.ArtisticWallpapersModel
import com.google.android.material.card.MaterialCardView

interface ArtisticWallpaperPagerClicked {
    fun onHomeClicked(item: ArtisticWallpapersModel,wallpaper: Bitmap,progressbar: ProgressBar,lock: MaterialCardView,both:MaterialCardView,)
    fun onLockClicked(item: ArtisticWallpapersModel,wallpaper: Bitmap, progressbar: ProgressBar, home: MaterialCardView, both:MaterialCardView)
    fun onBothClicked(item: ArtisticWallpapersModel,wallpaper: Bitmap, progressbar: ProgressBar, home: MaterialCardView, lock:MaterialCardView)
    fun onFavoriteClicked(item: ArtisticWallpapersModel,position: Int)
    fun onUnFavoriteClicked(item: ArtisticWallpapersModel,position: Int)
    fun onDownloadClickedArtistic(item: Bitmap, name: String, position:Int)
    fun onUnFavoriteClickedWhileViewing(item: ArtisticWallpapersModel,position: Int)
    fun onAdsClicked(options: ImageView,position: Int)
    fun onPremiumClicked(item: ArtisticWallpapersModel,position: Int)
}
