package com.example.ohmywall.presentation.fragments.navigation.preview

import com.example.ohmywall.common.views.BlurView
import java.io.File

/**
 * Moves the file, hands BlurView its path, then sets checkWallpaper.
 */
internal fun applyWallpaperFile(filepath: File, newFile: File, fragment: WallpaperPreviewFragment) {
    filepath.renameTo(newFile)
    BlurView.setFilePath(newFile.path)
    fragment.checkWallpaper = true
}
