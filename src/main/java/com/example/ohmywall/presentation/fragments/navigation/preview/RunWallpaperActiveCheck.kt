package com.example.ohmywall.presentation.fragments.navigation.preview

/**
 * Thin wrapper; all logic lives in the fragment's checkWallpaperActive.
 */
internal fun runWallpaperActiveCheck(fragment: WallpaperPreviewFragment) {
    fragment.checkWallpaperActive()
}
