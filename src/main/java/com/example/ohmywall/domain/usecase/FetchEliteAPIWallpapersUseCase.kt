package com.example.ohmywall.domain.usecase

import com.example.ohmywall.common.util.Response
import com.example.ohmywall.data.model.EliteWallpapersModel
import com.example.ohmywall.domain.repo.FetchEliteWallpapersAPIRepo
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow

class FetchEliteAPIWallpapersUseCase @Inject constructor(
    private val fetchFeaturedWallpapersAPIRepo: FetchEliteWallpapersAPIRepo
) {
    /**
     * Callable as useCase(); it returns the elite API repo's flow despite the field's featured
     * name.
     */
    operator fun invoke(): Flow<Response<List<EliteWallpapersModel>>> {
        return fetchFeaturedWallpapersAPIRepo.fetchWallpapers()
    }
}
