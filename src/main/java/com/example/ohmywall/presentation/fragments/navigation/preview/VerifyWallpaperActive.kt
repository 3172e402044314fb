package com.example.ohmywall.presentation.fragments.navigation.preview

import android.app.WallpaperManager
import android.content.ComponentName
import android.widget.Toast
import androidx.navigation.fragment.findNavController
import com.example.ohmywall.R

internal fun verifyWallpaperActive(
    wallpaperManager: WallpaperManager,
    wallpaperComponent: ComponentName,
    fragment: WallpaperPreviewFragment
) {
    // wallpaperInfo is null unless a live wallpaper is active, and a null component never matches,
    // so that case shows the failure toast.
    val activeWallpaperComponent = wallpaperManager.wallpaperInfo?.component

    if (activeWallpaperComponent == wallpaperComponent) {
        // Only a match clears checkWallpaper; a mismatch leaves it set.
        fragment.checkWallpaper = false
        fragment.findNavController().popBackStack(R.id.liveFragment, false)
        Toast.makeText(fragment.requireContext(), "Wallpaper set successfully", Toast.LENGTH_SHORT).show()
    } else {
        Toast.makeText(fragment.requireContext(), "Failed to set live wallpaper", Toast.LENGTH_SHORT).show()
    }
}
