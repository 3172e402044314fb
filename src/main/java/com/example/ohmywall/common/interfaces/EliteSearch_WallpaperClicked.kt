/*
 * Callbacks for elite wallpapers opened from search. The home, lock and both handlers receive the
 * item, its decoded Bitmap, a ProgressBar and the two option cards that were not tapped. The
 * favorite handler and the two unfavorite handlers take the item with its position.
 */
package com.example.ohmywall.common.interfaces

import android.graphics.Bitmap
import android.widget.ProgressBar
import com.example.ohmywall.data.model.EliteWallpapersModel
import com.google.android.material.card.MaterialCardView

interface EliteSearch_WallpaperClicked {
    fun onHomeClicked(item: EliteWallpapersModel,wallpaper: Bitmap,progressBar: ProgressBar,lock: MaterialCardView,both:MaterialCardView)
    fun onLockClicked(item: EliteWallpapersModel, wallpaper: Bitmap, progressBar: ProgressBar, home: MaterialCardView, both:MaterialCardView)
    fun onBothClicked(item: EliteWallpapersModel,wallpaper: Bitmap, progressBar: ProgressBar, home: MaterialCardView, lock:MaterialCardView)
    fun onFavoriteClicked(item: EliteWallpapersModel,position: Int)
    fun onUnFavoriteClickedWhileViewing(item: EliteWallpapersModel,position: Int)
    fun onUnFavoriteClicked(item: EliteWallpapersModel,position: Int)

}
