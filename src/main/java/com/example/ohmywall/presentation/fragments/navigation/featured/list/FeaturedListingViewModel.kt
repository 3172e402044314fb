package com.example.ohmywall.presentation.fragments.navigation.featured.list

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import com.example.ohmywall.data.model.FeaturedWallpapersModel
import com.example.ohmywall.domain.usecase.FeaturedWallpapersRoomUseCase
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

class FeaturedListingViewModel @Inject constructor(
    private val featuredWallpapersRoomUseCase: FeaturedWallpapersRoomUseCase
) : ViewModel() {

    /**
     * Starts with an empty ArrayList, since the preview casts the value it observes to ArrayList.
     */
    private val _featuredWallpapersResponse = MutableStateFlow<List<FeaturedWallpapersModel>>(ArrayList())
    val featuredWallpapersResponse: LiveData<List<FeaturedWallpapersModel>> = _featuredWallpapersResponse.asLiveData()

    fun updateFavorite(id: Int, isFavorite: Boolean) {
        viewModelScope.launch {
            featuredWallpapersRoomUseCase.updateFavorite(id, isFavorite)
            // Reload after the write so the emitted list reflects the new favorite state.
            getFeaturedWallpapers()
        }
    }

    init {
        getFeaturedWallpapers()
    }

    fun getFeaturedWallpapers() {
        viewModelScope.launch {
            featuredWallpapersRoomUseCase.fetchWallpapers().collect { list ->
                _featuredWallpapersResponse.value = list
            }
        }
    }

    /**
     * Replaces the emitted list directly without writing to the database. The next fetch emission
     * overwrites it.
     */
    fun updateFeaturedWallpapers(newList: List<FeaturedWallpapersModel>) {
        _featuredWallpapersResponse.value = newList
    }
}
