/*
 * Applies wallpapers through WallpaperManager to the home screen, the lock screen or both. The
 * bitmap methods stretch the image to the display size, hand it to setBitmap with the matching
 * flag, and report success or failure through the callback; the lock and combined variants also
 * recycle the scaled copy afterward. The stream methods open a content URI through the
 * ContentResolver and pass the raw stream to setStream, only printing errors and reporting nothing
 * back. The Activity is used only to read the display size for scaling.
 */
package com.example.ohmywall.common.util

import android.app.Activity
import android.app.WallpaperManager
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Point
import android.net.Uri
import android.os.Build
import android.os.TransactionTooLargeException
import android.util.DisplayMetrics
import android.util.Log
import java.io.IOException

class CustomWallpaperManager(
    private val context: Context,
    private val activity: Activity
) {

    /**
     * Sets the home (FLAG_SYSTEM) wallpaper. The callback gets true after setBitmap returns and
     * false on a TransactionTooLargeException or IOException; other exceptions propagate without
     * calling it.
     */
    fun setHomeWallpaper(bitmap: Bitmap, callback: (Boolean) -> Unit) {
        try {
            val wallpaperManager = WallpaperManager.getInstance(context)
            var bmp: Bitmap? = null
            // Up to API 30 the size comes from getMetrics, which can leave out system bar areas;
            // later versions use getRealSize for the full physical display. The bitmap is
            // stretched to exactly those dimensions, so a 2000x2000 source on a 1080x2400 display
            // becomes 1080x2400.
            if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.R) {
                val displayMetrics = DisplayMetrics()
                activity.windowManager.defaultDisplay.getMetrics(displayMetrics)
                val height: Int = displayMetrics.heightPixels
                val width: Int = displayMetrics.widthPixels
                bmp = Bitmap.createScaledBitmap(bitmap, width, height, true)
            } else {
                val size = Point()
                activity.windowManager.defaultDisplay.getRealSize(size)
                bmp = Bitmap.createScaledBitmap(bitmap, size.x, size.y, true)
            }
            // A null crop hint uses the whole bitmap, and true allows the wallpaper to be backed
            // up.
            wallpaperManager.setBitmap(bmp, null, true, WallpaperManager.FLAG_SYSTEM)
            callback(true) // Success
        } catch (e: TransactionTooLargeException) {
            e.printStackTrace()
            callback(false) // Failure
        } catch (e: IOException) {
            e.printStackTrace()
            callback(false) // Failure
        }
    }

    /**
     * Uses the same scaling as setHomeWallpaper but targets the lock screen (FLAG_LOCK). It turns
     * IllegalArgumentException and IOException into a false callback and recycles the scaled copy
     * in the finally block.
     */
    fun setLockScreenWallpaper(bitmap: Bitmap, callback: (Boolean) -> Unit) {
        // Check if the bitmap is recycled
        if (bitmap.isRecycled) {
            Log.e("CustomWallpaperManager", "Bitmap is recycled and cannot be used.")
            callback(false)
            return
        }

        val wallpaperManager = WallpaperManager.getInstance(context)
        // This is declared outside the try so the finally block can recycle whatever copy was
        // made, even if setBitmap throws.
        var bmp: Bitmap? = null

        try {
            try {
                if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.R) {
                    val displayMetrics = DisplayMetrics()
                    activity.windowManager.defaultDisplay.getMetrics(displayMetrics)
                    val height: Int = displayMetrics.heightPixels
                    val width: Int = displayMetrics.widthPixels
                    bmp = Bitmap.createScaledBitmap(bitmap, width, height, true)
                } else {
                    val size = Point()
                    activity.windowManager.defaultDisplay.getRealSize(size)
                    bmp = Bitmap.createScaledBitmap(bitmap, size.x, size.y, true)
                }

                // Attempt to set the wallpaper for the lock screen
                wallpaperManager.setBitmap(bmp, null, true, WallpaperManager.FLAG_LOCK)
                callback(true) // Success
            } catch (e: IllegalArgumentException) {
                Log.e("CustomWallpaperManager", "Bitmap is invalid: ${e.message}")
                callback(false) // Failure
            } catch (e: IOException) {
                Log.e("CustomWallpaperManager", "IOException when setting wallpaper: ${e.message}")
                callback(false) // Failure
            }
        } finally {
            // Recycle the bitmap if a new one was created
            if (bmp != null && bmp != bitmap && !bmp.isRecycled) {
                // createScaledBitmap can return the source itself when no scaling is needed, so
                // the identity check keeps the caller's bitmap alive and only frees a derived
                // copy.
                bmp.recycle()
            }
        }
    }

    /**
     * Scales once and sets the same bitmap twice, first with FLAG_SYSTEM and then with FLAG_LOCK.
     * If the home call throws an IOException, the lock call is skipped and the callback gets
     * false.
     */
    fun setHomeAndLockScreenWallpaper(bitmap: Bitmap, callback: (Boolean) -> Unit) {
        var bmp: Bitmap? = null
        try {
            val wallpaperManager = WallpaperManager.getInstance(context)
            try {
                if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.R) {
                    val displayMetrics = DisplayMetrics()
                    activity.windowManager.defaultDisplay.getMetrics(displayMetrics)
                    val height: Int = displayMetrics.heightPixels
                    val width: Int = displayMetrics.widthPixels
                    bmp = Bitmap.createScaledBitmap(bitmap, width, height, true)
                } else {
                    val size = Point()
                    activity.windowManager.defaultDisplay.getRealSize(size)
                    bmp = Bitmap.createScaledBitmap(bitmap, size.x, size.y, true)
                }

                wallpaperManager.setBitmap(bmp, null, true, WallpaperManager.FLAG_SYSTEM)
                // The scaled copy is recycled only after this second call, because both calls read
                // it.
                wallpaperManager.setBitmap(bmp, null, true, WallpaperManager.FLAG_LOCK) // Lock screen
                callback(true) // Success
            } catch (e: IOException) {
                e.printStackTrace()
                callback(false) // Failure
            }
        } finally {
            // Recycle the bitmap if a new one was created
            if (bmp != null && bmp != bitmap && !bmp.isRecycled) {
                bmp.recycle()
            }
        }
    }


    /**
     * Streams the content at the URI to the home screen. The caller gets no result, and failures
     * are only printed.
     */
    fun setLiveWallpaperForHomeScreen(videoPath: String) {
        try {
            val wallpaperManager = WallpaperManager.getInstance(context)
            try {
                context.contentResolver.openInputStream(Uri.parse(videoPath)).use { inputStream ->
                    wallpaperManager.setStream(inputStream, null, true, WallpaperManager.FLAG_SYSTEM)
                }
            } catch (e: IOException) {
                e.printStackTrace()
            }
        } catch (e: TransactionTooLargeException) {
            e.printStackTrace()
        } catch (e: IOException) {
            e.printStackTrace()
        }
    }

    /**
     * Lock-screen counterpart of setLiveWallpaperForHomeScreen, using FLAG_LOCK.
     */
    fun setLiveWallpaperForLockScreen(videoPath: String) {
        try {
            val wallpaperManager = WallpaperManager.getInstance(context)
            try {
                context.contentResolver.openInputStream(Uri.parse(videoPath)).use { inputStream ->
                    wallpaperManager.setStream(inputStream, null, true, WallpaperManager.FLAG_LOCK)
                }
            } catch (e: IOException) {
                e.printStackTrace()
            }
        } catch (e: TransactionTooLargeException) {
            e.printStackTrace()
        } catch (e: IOException) {
            e.printStackTrace()
        }
    }

    /**
     * Writes to the home screen first, then to the lock screen; if the home write throws an
     * IOException, the lock write never runs.
     */
    fun setLiveWallpaperForHomeAndLockScreen(videoPath: String) {
        try {
            val wallpaperManager = WallpaperManager.getInstance(context)
            try {
                context.contentResolver.openInputStream(Uri.parse(videoPath)).use { inputStream ->
                    wallpaperManager.setStream(inputStream, null, true, WallpaperManager.FLAG_SYSTEM)
                }
                // The URI is opened a second time because use has already consumed and closed the
                // first stream.
                context.contentResolver.openInputStream(Uri.parse(videoPath)).use { inputStream ->
                    wallpaperManager.setStream(inputStream, null, true, WallpaperManager.FLAG_LOCK)
                }
            } catch (e: IOException) {
                e.printStackTrace()
            }
        } catch (e: TransactionTooLargeException) {
            e.printStackTrace()
        } catch (e: IOException) {
            e.printStackTrace()
        }
    }
}
