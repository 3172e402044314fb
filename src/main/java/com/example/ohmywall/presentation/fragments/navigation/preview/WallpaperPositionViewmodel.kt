/*
 * Stores the preview's current position and a first-time flag across configuration changes.
 */
package com.example.ohmywall.presentation.fragments.navigation.preview

import androidx.lifecycle.ViewModel

class WallpaperPositionViewmodel : ViewModel() {
    var currentPosition: Int = 0
    var isFirstTime = true
}
