/*
 * Source contract that yields elite wallpapers as a stream, with each emitted list wrapped in the
 * shared Response type.
 */
package com.example.ohmywall.domain.repo

import com.example.ohmywall.common.util.Response
import com.example.ohmywall.data.model.EliteWallpapersModel
import kotlinx.coroutines.flow.Flow

interface FetchEliteWallpapersAPIRepo {
    fun fetchWallpapers(): Flow<Response<List<EliteWallpapersModel>>>
}
