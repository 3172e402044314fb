/*
 * Loads remote images into views and keeps a progress indicator running until each load ends. The
 * public loaders start their indicator and then hand the request to Glide, with a listener that
 * stops the indicator on success or failure. loadImage and loadHighResImage share loadBitmap,
 * which reports the bitmap or null to a lambda that forwards the result to the caller's callback.
 * The cache functions measure and empty Glide's caches.
 */
package com.example.ohmywall.common.util

import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.os.Handler
import android.os.Looper
import android.text.format.Formatter
import android.view.View
import android.widget.ImageView
import com.airbnb.lottie.LottieAnimationView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import io.supercharge.shimmerlayout.ShimmerLayout
import java.io.File

/**
 * Glide loading for the grids and the previews: a shimmer runs while a thumbnail or compressed
 * image loads, the Lottie loader while an HD image loads. Callbacks get the bitmap, or
 * onImageLoadFailed when the load failed.
 */
class ImageLoadingHelper {

    /**
     * The two callback types have the same methods; loadImage takes this one and loadHighResImage
     * the other.
     */
    interface ImageLoadCallback {
        fun onImageLoaded(bitmap: Bitmap?)
        fun onImageLoadFailed()
    }

    interface HDImageLoadCallback {
        fun onImageLoaded(bitmap: Bitmap?)
        fun onImageLoadFailed()
    }

    fun loadThumbnail(shimmer: ShimmerLayout, imageView: ImageView, url: String) {
        shimmer.startShimmerAnimation()
        // Both listener methods return false, so Glide still goes on to show the image, or to
        // handle the error, in imageView.
        Glide.with(imageView).load(url).listener(object : RequestListener<Drawable> {
            override fun onLoadFailed(e: GlideException?, model: Any?, target: Target<Drawable>, isFirstResource: Boolean): Boolean {
                shimmer.stopShimmerAnimation()
                return false
            }

            override fun onResourceReady(resource: Drawable, model: Any, target: Target<Drawable>?, dataSource: DataSource, isFirstResource: Boolean): Boolean {
                shimmer.stopShimmerAnimation()
                return false
            }
        }).into(imageView)
    }

    fun loadImage(
        shimmerViewContainer: ShimmerLayout,
        loader: LottieAnimationView,
        imageView: ImageView,
        compressUrl: String,
        hdUrl: String,
        callback: ImageLoadCallback? = null
    ) {
        shimmerViewContainer.startShimmerAnimation()
        // The shimmer stops before any callback; a null callback only skips the notification.
        loadBitmap(imageView, compressUrl) { bitmap ->
            shimmerViewContainer.stopShimmerAnimation()
            if (bitmap == null) callback?.onImageLoadFailed() else callback?.onImageLoaded(bitmap)
        }
    }

    fun loadHighResImage(loader: LottieAnimationView, imageView: ImageView, hdUrl: String, callback: HDImageLoadCallback) {
        loader.visibility = View.VISIBLE
        loader.playAnimation()
        // The loader is hidden again whether the load succeeded or failed.
        loadBitmap(imageView, hdUrl) { bitmap ->
            loader.cancelAnimation()
            loader.visibility = View.GONE
            if (bitmap == null) callback.onImageLoadFailed() else callback.onImageLoaded(bitmap)
        }
    }

    /**
     * Asks for a Bitmap so callers receive one; the view is still filled because both listener
     * methods return false.
     */
    private fun loadBitmap(imageView: ImageView, url: String, done: (Bitmap?) -> Unit) {
        Glide.with(imageView).asBitmap().load(url).listener(object : RequestListener<Bitmap> {
            override fun onLoadFailed(e: GlideException?, model: Any?, target: Target<Bitmap>, isFirstResource: Boolean): Boolean {
                // A failed load reports null, which the callers turn into onImageLoadFailed.
                done(null)
                return false
            }

            override fun onResourceReady(resource: Bitmap, model: Any, target: Target<Bitmap>?, dataSource: DataSource, isFirstResource: Boolean): Boolean {
                done(resource)
                return false
            }
        }).into(imageView)
    }

    /** Size of Glide's disk cache, as "12 MB". */
    fun getCacheSize(context: Context): String {
        val dir = Glide.getPhotoCacheDir(context)
        // A missing cache directory counts as 0 bytes; files in every subdirectory are summed.
        val bytes = dir?.walkTopDown()?.filter(File::isFile)?.sumOf(File::length) ?: 0L
        return Formatter.formatShortFileSize(context, bytes)
    }

    /** Clears the memory cache here, the disk cache on a background thread, then calls onDone on the main thread. */
    fun clearGlideCache(context: Context, onDone: () -> Unit) {
        val glide = Glide.get(context)
        // Glide's memory cache must be cleared on the main thread and its disk cache off it, so
        // the work is split.
        glide.clearMemory()
        Thread {
            glide.clearDiskCache()
            // onDone is posted to the main thread, so it may update views.
            Handler(Looper.getMainLooper()).post(onDone)
        }.start()
    }
}
