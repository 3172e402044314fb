/*
 * Holds two lists for the elite screen, categories and wallpapers, each in a StateFlow that starts
 * empty and is filled by collecting a use case flow inside viewModelScope. Both loads start as
 * soon as the view model is built. The UI reads only the read-only flows. updateFavorite writes
 * through the Room use case and then starts a fresh wallpaper load, while updateEliteWallpapers
 * replaces the wallpaper list directly without touching storage.
 */
package com.example.ohmywall.presentation.fragments.navigation.elite

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.example.ohmywall.data.model.EliteCategoriesModel
import com.example.ohmywall.data.model.EliteWallpapersModel
import com.example.ohmywall.domain.usecase.EliteWallpapersRoomUseCase
import com.example.ohmywall.domain.usecase.FetchEliteCategoriesUseCase
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

class EliteViewModel @Inject constructor(
    private val fetchEliteCategoriesUseCase: FetchEliteCategoriesUseCase,
    private val eliteWallpapersRoomUseCase: EliteWallpapersRoomUseCase
) : ViewModel() {

    /**
     * Starts as an empty list, so observers see no wallpapers until the first emission arrives.
     */
    private val _eliteWallpapersResponse =
        MutableStateFlow<List<EliteWallpapersModel>>(emptyList())
    val eliteWallpapersResponse: StateFlow<List<EliteWallpapersModel>> = _eliteWallpapersResponse

    private val _eliteCategoriesResponse =
        MutableStateFlow<List<EliteCategoriesModel>>(emptyList())
    val eliteCategoriesResponse: StateFlow<List<EliteCategoriesModel>> = _eliteCategoriesResponse

    /**
     * Categories are requested before wallpapers, but each load runs in its own coroutine, so
     * their results may arrive in either order.
     */
    init {
        getEliteCategories()
        getEliteWallpapers()
    }

    fun getEliteWallpapers() {
        viewModelScope.launch {
            // Call the use case method and collect the result
            eliteWallpapersRoomUseCase.fetchWallpapers().collect {
                _eliteWallpapersResponse.value = it
            }
        }
    }


    /**
     * The reload is launched only after updateFavorite returns, so the new collection starts after
     * the write has been made.
     */
    fun updateFavorite(id: Int, isFavorite: Boolean) {
        viewModelScope.launch {
            // Update the favorite flag, then reload the wallpapers
            eliteWallpapersRoomUseCase.updateFavorite(id, isFavorite)
            getEliteWallpapers()
        }
    }

    fun getEliteCategories() {
        viewModelScope.launch {
            // Call the use case method and collect the result
            fetchEliteCategoriesUseCase().collect {
                _eliteCategoriesResponse.value = it
            }
        }
    }

    /**
     * Sets the value at once on the caller's thread and saves nothing, so a later emission from
     * the wallpaper collection overwrites it.
     */
    fun updateEliteWallpapers(newList: List<EliteWallpapersModel>) {
        _eliteWallpapersResponse.value = newList
    }
}
