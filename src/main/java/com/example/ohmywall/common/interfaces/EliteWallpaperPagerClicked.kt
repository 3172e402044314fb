/*
 * Callbacks from the elite wallpaper pager. The home, lock and both handlers receive the item, its
 * decoded Bitmap, a ProgressBar and the two option cards that were not tapped. Download gets the
 * bitmap with a name, ads gets an ImageView, and the favorite, unfavorite and premium handlers
 * take the item with its page position.
 */
package com.example.ohmywall.common.interfaces

import android.graphics.Bitmap
import android.widget.ImageView
import android.widget.ProgressBar
import com.example.ohmywall.data.model.EliteWallpapersModel
import com.google.android.material.card.MaterialCardView

interface EliteWallpaperPagerClicked {
    fun onHomeClicked(item: EliteWallpapersModel,wallpaper: Bitmap,progressBar: ProgressBar,lock: MaterialCardView,both:MaterialCardView)
    fun onLockClicked(item: EliteWallpapersModel,wallpaper: Bitmap,progressBar: ProgressBar,home: MaterialCardView,both:MaterialCardView)
    fun onBothClicked(item: EliteWallpapersModel,wallpaper: Bitmap,progressBar: ProgressBar,home: MaterialCardView,lock:MaterialCardView)
    fun onFavoriteClicked(item: EliteWallpapersModel,position: Int)
    fun onUnFavoriteClicked(item: EliteWallpapersModel,position: Int)
    fun onAdsButtonClicked(options: ImageView,position: Int)
    fun onDownloadButtonClicked(item: Bitmap, name: String, position:Int)
    fun onPremiumButtonClicked(item: EliteWallpapersModel,position: Int)
    fun onUnFavoriteClickedWhileViewing(item: EliteWallpapersModel,position: Int)
}
