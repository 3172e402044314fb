/*
 * Declares the remote HTTP API as a Retrofit interface. Each suspend function maps to one endpoint
 * path, resolved against the base URL of the Retrofit instance that builds it, so it must be
 * called from a coroutine. GET calls return category lists and wallpaper responses. POST calls
 * send a device lookup, a purchase record or a like.
 */
package com.example.ohmywall.data.remote

import com.example.ohmywall.data.model.ArtisticImagesResponse
import com.example.ohmywall.data.model.EliteCategoriesModel
import com.example.ohmywall.data.model.EliteWallpapersResponse
import com.example.ohmywall.data.model.FeaturedCategoriesModel
import com.example.ohmywall.data.model.GetProductModel
import com.example.ohmywall.data.model.ImagesResponse
import com.example.ohmywall.data.model.LiveCategoriesModel
import com.example.ohmywall.data.model.LiveWallpaperResponse
import com.example.ohmywall.data.model.ProductPurchaseRequest
import com.example.ohmywall.data.model.PurchaseResponse
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.Query

interface EndPointsInterface {
    @GET("getStaticCategory")
    suspend fun getFeaturedCategories(): List<FeaturedCategoriesModel>

    /**
     * Both arguments become query parameters, so page 2 with record 20 requests
     * getStaticWallpaper?page=2&record=20.
     */
    @GET("getStaticWallpaper")
    suspend fun getFeaturedWallpapers(
        @Query("page") page: Int,
        @Query("record") record: Int
    ): ImagesResponse

    @GET("getPopularWallpapers")
    suspend fun getPopularWallpapers(
        @Query("type") type: String, @Query("count") count: Int
    ): ImagesResponse

    @GET("getEliteCategory")
    suspend fun getEliteCategories(): List<EliteCategoriesModel>

    @GET("getEliteWallpaper")
    suspend fun getEliteWallpapers(): EliteWallpapersResponse

    @GET("getArtisticWallpaper")
    suspend fun getArtisticWallpaper(): ArtisticImagesResponse

    @GET("getLiveCategory")
    suspend fun getLiveCategory(): List<LiveCategoriesModel>

    @GET("getLiveWallpaper")
    suspend fun getLiveWallpaper(): LiveWallpaperResponse

    /**
     * Although this is a POST, device_id travels in the query string and no body is passed. The
     * Content-Type header is still fixed to JSON.
     */
    @Headers("Content-Type: application/json")
    @POST("getProductByDeviceId")
    suspend fun getProducts(
        @Query("device_id") deviceId: String
    ): List<GetProductModel>

    @POST("addProduct")
    suspend fun postProductPurchase(
        @Body requestBody: ProductPurchaseRequest
    ): PurchaseResponse

    /**
     * The map is serialized by the configured converter as the request body. With no return type,
     * a non-2xx reply surfaces only as a thrown exception.
     */
    @POST("postLike")
    suspend fun postLike(@Body requestBody: Map<String, String>)

}
