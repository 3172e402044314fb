/*
 * Shared state: filePath starts empty and holds the last path assigned to it.
 */
package com.example.ohmywall.common.views

/**
 * The live wallpaper video in filesDir: fileName is the downloaded file, filePath the file renamed
 * for the wallpaper service.
 */
object LiveVideoFile {
    val fileName = "temp_video.mp4"
    var filePath = ""
}
