/*
 * Source contract for live wallpapers whose single method is named fetchLiveWallpapers, not
 * fetchWallpapers as in the sibling API contracts.
 */
package com.example.ohmywall.domain.repo

import com.example.ohmywall.common.util.Response
import com.example.ohmywall.data.model.LiveWallpapersModel
import kotlinx.coroutines.flow.Flow

interface FetchLiveWallpapersAPIRepo {
    fun fetchLiveWallpapers(): Flow<Response<List<LiveWallpapersModel>>>
}
