/*
 * Source contract that yields artistic wallpapers as a stream, with each emitted list wrapped in
 * the shared Response type.
 */
package com.example.ohmywall.domain.repo

import com.example.ohmywall.common.util.Response
import com.example.ohmywall.data.model.ArtisticWallpapersModel
import kotlinx.coroutines.flow.Flow

interface FetchArtisticWallpapersAPIRepo {
    fun fetchWallpapers(): Flow<Response<List<ArtisticWallpapersModel>>>
}
