package com.example.ohmywall.common.views

/**
 * Names the live wallpaper video in the app's files: fileName is the download, filePath the file
 * that is applied.
 */
class BlurView {
    companion object {
        var filePath: String = ""
        val fileName: String = "live_wallpaper_download.mp4"
    }
}
