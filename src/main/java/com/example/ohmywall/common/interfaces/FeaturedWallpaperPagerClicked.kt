/*
 * Callbacks from the featured wallpaper pager. The home, lock and both handlers receive the item,
 * its decoded Bitmap, a ProgressBar, the two option cards that were not tapped and a
 * ConstraintLayout; the artistic and elite pagers pass no layout. Download gets the bitmap and a
 * name, the ads handler gets an ImageView, and the favorite, unfavorite and premium handlers get
 * the item with its page position.
 */
package com.example.ohmywall.common.interfaces

import android.graphics.Bitmap
import android.widget.ImageView
import android.widget.ProgressBar
import androidx.constraintlayout.widget.ConstraintLayout
import com.example.ohmywall.data.model.FeaturedWallpapersModel
import com.google.android.material.card.MaterialCardView

interface FeaturedWallpaperPagerClicked {
    fun onHomeClicked(item: FeaturedWallpapersModel,wallpaper: Bitmap,progressBar: ProgressBar,lock: MaterialCardView,both:MaterialCardView,layout:ConstraintLayout)
    fun onLockClicked(item: FeaturedWallpapersModel,wallpaper: Bitmap,progressBar: ProgressBar,home: MaterialCardView,both:MaterialCardView,layout:ConstraintLayout)
    fun onBothClicked(item: FeaturedWallpapersModel,wallpaper: Bitmap,progressBar: ProgressBar,home: MaterialCardView,lock:MaterialCardView,layout:ConstraintLayout)
    fun onFavoriteClicked(item: FeaturedWallpapersModel,position: Int)
    fun onUnFavoriteClicked(item: FeaturedWallpapersModel,position: Int)
    fun onDownloadClicked(item: Bitmap, name: String,position:Int)
    fun onUnFavoriteClickedWhileViewing(item: FeaturedWallpapersModel,position: Int)
    fun onFeaturedAdsClicked(item: ImageView,position: Int)
    fun onPremiumClicked(item: FeaturedWallpapersModel,position: Int)
   }
