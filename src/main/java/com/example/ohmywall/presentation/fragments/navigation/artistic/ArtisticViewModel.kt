/*
 * Holds the artistic wallpaper list in a state flow that starts empty, and exposes it as LiveData.
 * Init launches a collector that copies each list the use case emits into that flow. Toggling a
 * favorite writes through the use case first, then starts another load.
 */
package com.example.ohmywall.presentation.fragments.navigation.artistic

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import com.example.ohmywall.data.model.ArtisticWallpapersModel
import com.example.ohmywall.domain.usecase.ArtisticWallpapersRoomUseCase
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

class ArtisticViewModel @Inject constructor(
    private val artisticWallpapersRoomUseCase: ArtisticWallpapersRoomUseCase
) : ViewModel() {

    private val _artisticWallpapersResponse = MutableStateFlow<List<ArtisticWallpapersModel>>(emptyList())
    val artisticWallpapersResponse: LiveData<List<ArtisticWallpapersModel>> = _artisticWallpapersResponse.asLiveData()

    fun updateFavorite(id: Int, isFavorite: Boolean) {
        viewModelScope.launch {
            artisticWallpapersRoomUseCase.updateFavorite(id, isFavorite)
            getArtisticWallpapers()
        }
    }

    /**
     * This block must stay below the state flow declaration, because initializers and init blocks
     * run in textual order and the collector writes into that flow.
     */
    init {
        getArtisticWallpapers()
    }

    fun getArtisticWallpapers() {
        viewModelScope.launch {
            artisticWallpapersRoomUseCase.fetchWallpapers().collect { list ->
                _artisticWallpapersResponse.value = list
            }
        }
    }

    fun updateArtisticWallpapers(newList: List<ArtisticWallpapersModel>) {
        _artisticWallpapersResponse.value = newList
    }
}
