package com.example.ohmywall.presentation.fragments.navigation.preview

import com.example.ohmywall.data.model.EliteWallpapersModel

internal suspend fun collectEliteWallpapers(fragment: WallpaperPreviewFragment) {
    // Each emission replaces eliteWallpapers; an emitted list that is not an ArrayList makes the
    // cast throw.
    fragment.eliteViewModel.eliteWallpapersResponse.collect { list ->
        fragment.eliteWallpapers = list as ArrayList<EliteWallpapersModel>
    }
}
