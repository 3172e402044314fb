/*
 * Makes the live wallpapers API repo callable as useCase(), mapping invoke onto the repo's
 * fetchLiveWallpapers and returning its Response-wrapped stream unchanged.
 */
package com.example.ohmywall.domain.usecase

import com.example.ohmywall.common.util.Response
import com.example.ohmywall.data.model.LiveWallpapersModel
import com.example.ohmywall.domain.repo.FetchLiveWallpapersAPIRepo
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow

class FetchLiveAPIWallpapersUseCase @Inject constructor(
    private val fetchLiveWallpapersAPIRepo: FetchLiveWallpapersAPIRepo
) {
    operator fun invoke(): Flow<Response<List<LiveWallpapersModel>>> {
        return fetchLiveWallpapersAPIRepo.fetchLiveWallpapers()
    }
}
