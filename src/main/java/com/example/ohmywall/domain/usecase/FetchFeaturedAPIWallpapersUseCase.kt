/*
 * Exposes the featured wallpapers API repo as a callable object; invoking it returns the repo's
 * Response-wrapped stream unchanged, with nothing added.
 */
package com.example.ohmywall.domain.usecase

import com.example.ohmywall.common.util.Response
import com.example.ohmywall.data.model.FeaturedWallpapersModel
import com.example.ohmywall.domain.repo.FetchFeaturedWallpapersAPIRepo
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow

class FetchFeaturedAPIWallpapersUseCase @Inject constructor(
    private val fetchFeaturedWallpapersAPIRepo: FetchFeaturedWallpapersAPIRepo
) {
    operator fun invoke(): Flow<Response<List<FeaturedWallpapersModel>>> {
        return fetchFeaturedWallpapersAPIRepo.fetchWallpapers()
    }
}
