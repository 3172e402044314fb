/*
 * Use case that hands callers the repository's flow of Response-wrapped popular wallpaper lists,
 * with no mapping, filtering or caching added.
 */
package com.example.ohmywall.domain.usecase

import com.example.ohmywall.common.util.Response
import com.example.ohmywall.data.model.FeaturedWallpapersModel
import com.example.ohmywall.domain.repo.FetchPopularWallpapersAPIRepo
import kotlinx.coroutines.flow.Flow
import javax.inject.Inject

class FetchPopularWallpapersAPIUseCase @Inject
constructor(
    private val fetchPopularWallpapersAPIRepo: FetchPopularWallpapersAPIRepo
) {
    // Declared as operator invoke, so callers write useCase() with no arguments.
    operator fun invoke(): Flow<Response<List<FeaturedWallpapersModel>>> {
        return fetchPopularWallpapersAPIRepo.fetchWallpapers()
    }
}
