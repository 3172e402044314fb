/*
 * Exposes the artistic API repo as a callable object: invoking the use case returns that repo's
 * Response-wrapped wallpaper stream unchanged.
 */
package com.example.ohmywall.domain.usecase

import com.example.ohmywall.common.util.Response
import com.example.ohmywall.data.model.ArtisticWallpapersModel
import com.example.ohmywall.domain.repo.FetchArtisticWallpapersAPIRepo
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow

class FetchArtisticAPIWallpapersUseCase @Inject constructor(
    private val fetchArtisticWallpapersAPIRepo: FetchArtisticWallpapersAPIRepo
) {
    /**
     * Declared as an operator so that callers write useCase() instead of naming a method.
     */
    operator fun invoke(): Flow<Response<List<ArtisticWallpapersModel>>> {
        return fetchArtisticWallpapersAPIRepo.fetchWallpapers()
    }
}
