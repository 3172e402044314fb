// Stand-in for WallpaperPreviewFragment until its merged file joins the build: a blank screen holding the shared flags.
package com.example.ohmywall.presentation.fragments.navigation.preview

import androidx.fragment.app.Fragment

class WallpaperPreviewFragment : Fragment() {
    companion object {
        var infoCheck = false
        var favorites = false
    }
}
