/*
 * Holds the live wallpaper list for the live screen, reading it from the Room use case as a
 * coroutine flow and exposing it as LiveData, so observers see only the latest emitted list.
 * Loading starts when the view model is created, and a favorite change is written through the use
 * case before the list is reloaded.
 */
package com.example.ohmywall.presentation.fragments.navigation.live.list

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import com.example.ohmywall.data.model.FeaturedCategoriesModel
import com.example.ohmywall.data.model.LiveWallpapersModel
import com.example.ohmywall.domain.usecase.LiveWallpapersRoomUseCase
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

class LiveViewModel @Inject constructor(
    private val liveWallpapersRoomUseCase: LiveWallpapersRoomUseCase
) : ViewModel() {

    private val _liveCategoriesResponse =
        MutableStateFlow<List<FeaturedCategoriesModel>>(emptyList())
    val liveCategoriesResponse: LiveData<List<FeaturedCategoriesModel>> =
        _liveCategoriesResponse.asLiveData()

    private val _liveWallpapersResponse =
        MutableStateFlow<List<LiveWallpapersModel>>(emptyList())
    val liveWallpapersResponse: LiveData<List<LiveWallpapersModel>> =
        _liveWallpapersResponse.asLiveData()

    init {
        getLiveWallpapers()
    }

    fun updateFavorite(id: Int, isFavorite: Boolean) {
        viewModelScope.launch {
            // Runs in order inside the coroutine, so the reload below starts only after the
            // favorite update returns.
            liveWallpapersRoomUseCase.updateFavorite(id, isFavorite)
            getLiveWallpapers()
        }
    }

    /**
     * Each call launches a new collection in viewModelScope, which replaces the state flow value
     * with every list the use case emits until the view model is cleared.
     */
    fun getLiveWallpapers() {
        viewModelScope.launch {
            liveWallpapersRoomUseCase.fetchWallpapers().collect { list ->
                _liveWallpapersResponse.value = list
            }
        }

    }


}
