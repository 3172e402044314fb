/*
 * Wraps the elite wallpapers API repo behind a single invoke call and passes the repo's
 * Response-wrapped stream through without any transformation or caching along the way.
 */
package com.example.ohmywall.domain.usecase

import com.example.ohmywall.common.util.Response
import com.example.ohmywall.data.model.EliteWallpapersModel
import com.example.ohmywall.domain.repo.FetchEliteWallpapersAPIRepo
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow

class FetchEliteAPIWallpapersUseCase @Inject constructor(
    private val fetchEliteWallpapersAPIRepo: FetchEliteWallpapersAPIRepo
) {
    /**
     * Callable as useCase(); it returns the elite API repo's flow.
     */
    operator fun invoke(): Flow<Response<List<EliteWallpapersModel>>> {
        return fetchEliteWallpapersAPIRepo.fetchWallpapers()
    }
}
