/*
 * Holds the main screen's state: wallpaper and category lists, the purchased products and the
 * latest purchase result, each exposed as a read-only StateFlow over a private MutableStateFlow.
 * Each get/fetch/post method launches a coroutine in viewModelScope, collects the matching use
 * case's flow, and copies every emission into its own state, where the UI collects it. The add
 * methods hand a list to a use case to store, and nothing reports back to the caller. The methods
 * need no set order, but all coroutines share viewModelScope and are cancelled together when the
 * ViewModel is cleared.
 */
package com.example.ohmywall.presentation.activities.main

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.example.ohmywall.MyApplication
import com.example.ohmywall.common.datastore.UserPreferencesDataStoreHelper
import com.example.ohmywall.common.util.Response
import com.example.ohmywall.data.model.ArtisticWallpapersModel
import com.example.ohmywall.data.model.EliteCategoriesModel
import com.example.ohmywall.data.model.EliteWallpapersModel
import com.example.ohmywall.data.model.FeaturedCategoriesModel
import com.example.ohmywall.data.model.FeaturedWallpapersModel
import com.example.ohmywall.data.model.GetProductModel
import com.example.ohmywall.data.model.LiveCategoriesModel
import com.example.ohmywall.data.model.LiveWallpapersModel
import com.example.ohmywall.data.model.ProductPurchaseRequest
import com.example.ohmywall.data.model.PurchaseResponse
import com.example.ohmywall.domain.usecase.ArtisticWallpapersRoomUseCase
import com.example.ohmywall.domain.usecase.EliteWallpapersRoomUseCase
import com.example.ohmywall.domain.usecase.FeaturedWallpapersRoomUseCase
import com.example.ohmywall.domain.usecase.FetchArtisticAPIWallpapersUseCase
import com.example.ohmywall.domain.usecase.FetchEliteAPICategoriesUseCase
import com.example.ohmywall.domain.usecase.FetchEliteAPIWallpapersUseCase
import com.example.ohmywall.domain.usecase.FetchFeaturedAPICategoriesUseCase
import com.example.ohmywall.domain.usecase.FetchFeaturedAPIWallpapersUseCase
import com.example.ohmywall.domain.usecase.FetchLiveAPIWallpapersUseCase
import com.example.ohmywall.domain.usecase.FetchLiveCategoryAPIUseCase
import com.example.ohmywall.domain.usecase.FetchPopularWallpapersAPIUseCase
import com.example.ohmywall.domain.usecase.GetProductsUseCase
import com.example.ohmywall.domain.usecase.InsertEliteCategoriesUseCase
import com.example.ohmywall.domain.usecase.InsertFeaturedCategoriesUseCase
import com.example.ohmywall.domain.usecase.LiveWallpapersRoomUseCase
import com.example.ohmywall.domain.usecase.PostProductPurchaseUseCase
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import javax.inject.Inject

/**
 * The application parameter has no val, so it is not kept as a property; it is read only once, to
 * build the preference helper below.
 */
class MainActivityViewModel @Inject constructor(
    private val fetchAPICategoriesUseCase: FetchFeaturedAPICategoriesUseCase,
    private val fetchLiveCategoryAPIUseCase: FetchLiveCategoryAPIUseCase,
    private val insertCategoriesUseCase: InsertFeaturedCategoriesUseCase,
    private val fetchFeaturedAPIWallpapersUseCase: FetchFeaturedAPIWallpapersUseCase,
    private val fetchPopularAPIWallpapersUseCase: FetchPopularWallpapersAPIUseCase,
    private val featuredWallpapersRoomUseCase: FeaturedWallpapersRoomUseCase,
    private val fetchLiveAPIWallpapersUseCase: FetchLiveAPIWallpapersUseCase,
    private val liveWallpapersRoomUseCase: LiveWallpapersRoomUseCase,
    private val fetchArtisticAPIWallpapersUseCase: FetchArtisticAPIWallpapersUseCase,
    private val artisticWallpapersRoomUseCase: ArtisticWallpapersRoomUseCase,
    private val fetchEliteAPICategoriesUseCase: FetchEliteAPICategoriesUseCase,
    private val insertEliteCategoriesUseCase: InsertEliteCategoriesUseCase,
    private val fetchEliteAPIWallpapersUseCase: FetchEliteAPIWallpapersUseCase,
    private val eliteWallpapersRoomUseCase: EliteWallpapersRoomUseCase,
    private val getProductsUseCase: GetProductsUseCase,
    private val postProductPurchaseUseCase: PostProductPurchaseUseCase,
    application: MyApplication
) : ViewModel() {

    /**
     * Starts as false; isDark exposes it as plain LiveData through a getter, so outside code can
     * observe it but cannot set a value.
     */
    private val _isDark = MutableLiveData(false)
    val isDark: LiveData<Boolean> get() = _isDark

    /**
     * Built from the application context rather than an activity, so the helper does not hold on
     * to an activity that may be recreated while this ViewModel lives on.
     */
    private val preferenceDataStoreHelper: UserPreferencesDataStoreHelper =
        UserPreferencesDataStoreHelper(application.applicationContext)


    /**
     * The list flows start at Response.Success(null), so a collector first sees a success with a
     * null list before any fetch runs. Observers must read null as "nothing loaded yet", not as an
     * empty result.
     */
    private val _categoriesResponse = MutableStateFlow<Response<List<FeaturedCategoriesModel>?>>(Response.Success(null))
    val categoriesResponse : StateFlow<Response<List<FeaturedCategoriesModel>?>> =_categoriesResponse

    private val _liveCategoriesResponse = MutableStateFlow<Response<List<LiveCategoriesModel>?>>(Response.Success(null))
    val liveCategoriesResponse : StateFlow<Response<List<LiveCategoriesModel>?>> =_liveCategoriesResponse

    private val _eliteCategoriesResponse = MutableStateFlow<Response<List<EliteCategoriesModel>?>>(Response.Success(null))
    val eliteCategoriesResponse : StateFlow<Response<List<EliteCategoriesModel>?>> =_eliteCategoriesResponse

    private val _eliteWallpapersResponse = MutableStateFlow<Response<List<EliteWallpapersModel>?>>(Response.Success(null))
    val eliteWallpapersResponse : StateFlow<Response<List<EliteWallpapersModel>?>> =_eliteWallpapersResponse

    private val _featuredWallpapersResponse = MutableStateFlow<Response<List<FeaturedWallpapersModel>?>>(Response.Success(null))
    val featuredWallpapersResponse : StateFlow<Response<List<FeaturedWallpapersModel>?>> =_featuredWallpapersResponse

    private val _popularWallpapersResponse = MutableStateFlow<Response<List<FeaturedWallpapersModel>?>>(Response.Success(null))
    val popularWallpapersResponse : StateFlow<Response<List<FeaturedWallpapersModel>?>> =_popularWallpapersResponse

    private val _artisticWallpapersResponse = MutableStateFlow<Response<List<ArtisticWallpapersModel>?>>(Response.Success(null))
    val artisticWallpapersResponse : StateFlow<Response<List<ArtisticWallpapersModel>?>> =_artisticWallpapersResponse

    private val _liveWallpapersResponse = MutableStateFlow<Response<List<LiveWallpapersModel>?>>(Response.Success(null))
    val liveWallpapersResponse : StateFlow<Response<List<LiveWallpapersModel>?>> =_liveWallpapersResponse


    /**
     * Unlike the list flows, products and purchase start at Response.Loading, so the UI shows
     * loading until the use case's first emission.
     */
    private val _productsState = MutableStateFlow<Response<List<GetProductModel>>>(Response.Loading)
    val productsState: StateFlow<Response<List<GetProductModel>>> = _productsState

    /**
     * A StateFlow keeps its last value, so after one purchase a later postPurchase still shows the
     * old result until the new flow emits. It also skips a value equal to the current one, so an
     * identical second response is not delivered again.
     */
    private val _purchaseState = MutableStateFlow<Response<PurchaseResponse>>(Response.Loading)
    val purchaseState: StateFlow<Response<PurchaseResponse>> = _purchaseState




    /**
     * Arguments go into the request in the order productId, transactionId, deviceId, which must
     * match ProductPurchaseRequest's constructor. Each call starts a new collector, so two quick
     * calls can interleave and the last emission from either one wins.
     */
    fun postPurchase(productId: String, transactionId: String, deviceId: String) {
        val request = ProductPurchaseRequest(productId, transactionId, deviceId)
        viewModelScope.launch {
            postProductPurchaseUseCase(request).collect { response ->
                _purchaseState.value = response
            }
        }
    }

    /**
     * Every emission, whether loading, success or failure, replaces productsState in turn. If the
     * use case's flow never completes, this coroutine keeps collecting until the scope is
     * cancelled.
     */
    fun fetchPurchasedProducts(deviceId: String) {
        viewModelScope.launch {
            getProductsUseCase(deviceId).collect { response ->
                _productsState.value = response
            }

        }

    }


    /**
     * The getters below share one pattern: each call launches another collector on the same state.
     * Calling one twice, for example on retry, leaves two collectors writing to that flow, and
     * whichever emits last sets what the UI sees.
     */
    fun getLiveWallpapers(){
        viewModelScope.launch {
            fetchLiveAPIWallpapersUseCase.invoke().collect{
                _liveWallpapersResponse.value=it
            }
        }
    }

    fun getArtisticWallpapers(){
        viewModelScope.launch {
            fetchArtisticAPIWallpapersUseCase.invoke().collect{
                _artisticWallpapersResponse.value=it
            }
        }
    }

    /**
     * Writes into _categoriesResponse, the state for the featured categories, read through
     * categoriesResponse.
     */
    fun getFeaturedCategories() {
        viewModelScope.launch {
            fetchAPICategoriesUseCase.invoke().collect {
                _categoriesResponse.value = it
            }
        }
    }

    fun getLiveCategories() {
        viewModelScope.launch {
            fetchLiveCategoryAPIUseCase.invoke().collect {
                _liveCategoriesResponse.value = it
            }
        }
    }

    fun getFeaturedWallpapers(){
        viewModelScope.launch {
            fetchFeaturedAPIWallpapersUseCase.invoke().collect{
                _featuredWallpapersResponse.value=it
            }
        }
    }

    /**
     * Popular wallpapers use FeaturedWallpapersModel, like the featured list, but are stored in
     * their own flow so the two lists do not overwrite each other.
     */
    fun getPopularWallpaper(){
        viewModelScope.launch {
            fetchPopularAPIWallpapersUseCase.invoke().collect{
                _popularWallpapersResponse.value=it
            }
        }
    }

    fun getEliteCategories() {
        viewModelScope.launch {
            fetchEliteAPICategoriesUseCase.invoke().collect {
                _eliteCategoriesResponse.value = it
            }
        }
    }



    /**
     * Fills eliteWallpapersResponse on its own; nothing here waits for getEliteCategories first,
     * so the two can arrive in either order.
     */
    fun getEliteWallpapers(){
        viewModelScope.launch {
            fetchEliteAPIWallpapersUseCase.invoke().collect{
                _eliteWallpapersResponse.value=it
            }
        }
    }


    /**
     * Returns as soon as the coroutine is launched. The insert finishes later and passes no result
     * or error back to the caller, so a read made straight after this call may not see the new
     * list yet.
     */
    fun addLiveWallpapersToRoom(wallpapersModel: List<LiveWallpapersModel>){
        viewModelScope.launch{
            liveWallpapersRoomUseCase.insertWallpapers(wallpapersModel)
        }
    }

    fun addEliteWallpapersToRoom(wallpapersModel: List<EliteWallpapersModel>){
        viewModelScope.launch{
            eliteWallpapersRoomUseCase.insertWallpapers(wallpapersModel)
        }
    }

    /**
     * Takes the same model type as the featured and popular flows, so either list can be passed in
     * unchanged.
     */
    fun addFeaturedWallpapersToRoom(wallpapersModel: List<FeaturedWallpapersModel>){

        viewModelScope.launch{
            featuredWallpapersRoomUseCase.insertWallpapers(wallpapersModel)
        }
    }

    fun addArtisticWallpapersToRoom(wallpapersModel: List<ArtisticWallpapersModel>){
        viewModelScope.launch{
            artisticWallpapersRoomUseCase.insertWallpapers(wallpapersModel)
        }
    }
    /**
     * Calls the insert use case through invoke, not insertWallpapers as the wallpaper methods do;
     * it is still launched without waiting for the result.
     */
    fun addEliteCategoriesToRoom(categoriesModel: List<EliteCategoriesModel>){
        viewModelScope.launch{
            insertEliteCategoriesUseCase.invoke(categoriesModel)
        }
    }

    /**
     * Fire-and-forget like the other add methods: an empty list is passed through as it is, and
     * calling twice with the same list launches two separate inserts.
     */
    fun addFeaturedCategoriesToRoom(categories: List<FeaturedCategoriesModel>){
        viewModelScope.launch{
            insertCategoriesUseCase.invoke(categories)
        }
    }



}
