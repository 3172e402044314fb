/*
 * Source contract that yields featured wallpapers as a stream, with each emitted list wrapped in
 * the shared Response type.
 */
package com.example.ohmywall.domain.repo

import com.example.ohmywall.common.util.Response
import com.example.ohmywall.data.model.FeaturedWallpapersModel
import kotlinx.coroutines.flow.Flow

interface FetchFeaturedWallpapersAPIRepo {
    fun fetchWallpapers(): Flow<Response<List<FeaturedWallpapersModel>>>
}
