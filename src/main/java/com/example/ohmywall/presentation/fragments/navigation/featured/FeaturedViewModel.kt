/*
 * Exposes the featured category list as LiveData backed by a StateFlow, and starts collecting as
 * soon as the view model is built. Each list the use case emits replaces the held value. The
 * collection runs in viewModelScope until the view model is cleared.
 */
package com.example.ohmywall.presentation.fragments.navigation.featured

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import com.example.ohmywall.data.model.FeaturedCategoriesModel
import com.example.ohmywall.domain.usecase.FetchFeaturedCategoriesUseCase
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

/**
 * Holds the featured categories stored in Room; observers get an empty list until the first query
 * result arrives.
 */
class FeaturedViewModel @Inject constructor(
    private val fetchCategoriesUseCase: FetchFeaturedCategoriesUseCase
) : ViewModel() {

    private val _featuredCategoriesResponse =
        MutableStateFlow<List<FeaturedCategoriesModel>>(emptyList())
    val featuredCategoriesResponse: LiveData<List<FeaturedCategoriesModel>> =
        _featuredCategoriesResponse.asLiveData()

    init {
        getFeaturedCategories()
    }

    /**
     * Each call launches another collector on the same flow, and all collectors write to the same
     * state.
     */
    fun getFeaturedCategories() {
        viewModelScope.launch {
            fetchCategoriesUseCase().collect {
                _featuredCategoriesResponse.value = it
            }
        }
    }
}
