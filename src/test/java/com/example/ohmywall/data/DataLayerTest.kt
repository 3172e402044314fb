/*
 * Drives the app's use cases and repositories as ModuleHilt builds them, against a local
 * BackendServer and a Room database, without any screen. The server starts once for the class. Its
 * base URL is written to the ohmywall.baseUrl system property before each test, and each test then
 * builds a fresh web API, so that API is created with whatever property is set at that moment.
 * Use-case flows are read through result and data, which skip Loading and take the first real
 * answer. The Room test also reads each kind's favourites flow, and one of them needs the main
 * looper pumped by hand.
 */
package com.example.ohmywall.data

import org.robolectric.RuntimeEnvironment
import com.example.ohmywall.common.util.Response
import com.example.ohmywall.data.model.ArtisticWallpapersModel
import com.example.ohmywall.data.model.EliteWallpapersModel
import com.example.ohmywall.data.model.FeaturedWallpapersModel
import com.example.ohmywall.data.model.LiveWallpapersModel
import com.example.ohmywall.data.model.ProductPurchaseRequest
import com.example.ohmywall.domain.usecase.*
import com.example.ohmywall.hilt.ModuleHilt
import android.os.Looper
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stub.backend.BackendServer

@RunWith(RobolectricTestRunner::class)
class DataLayerTest {
    companion object {
        lateinit var server: BackendServer

        @BeforeClass @JvmStatic fun start() { server = BackendServer.start(0) }
        @AfterClass @JvmStatic fun stop() = server.stop()

        /** The first answer after Loading, as the app's collectors see it. */
        fun <T> result(flow: Flow<Response<T>>): Response<T> = runBlocking { flow.first { it !is Response.Loading } }
        /**
         * Casts to Success, so an Error answer fails with a ClassCastException rather than an
         * assertion message; call result instead where an error is expected.
         */
        fun <T> data(flow: Flow<Response<T>>): T = (result(flow) as Response.Success).data
    }

    /**
     * Runs before every test so the missing/ suffix that the HTTP error test appends does not
     * carry over into later tests.
     */
    @Before fun pointAtStandIn() { System.setProperty("ohmywall.baseUrl", server.baseUrl()) }

    @Test fun everyFetchUseCaseReturnsTheBackendsData() {
        val api = ModuleHilt.providesWebApiInterface()
        val featuredCategories = data(FetchFeaturedAPICategoriesUseCase(ModuleHilt.providesFetchFeaturedCategoriesAPIRepo(api))())
        assertEquals(listOf("Abstract", "Nature", "City"), featuredCategories.map { it.cat_name })
        val featured = data(FetchFeaturedAPIWallpapersUseCase(ModuleHilt.providesFetchFeaturedWallpapersAPIRepo(api))())
        assertEquals(11, featured.size)
        // Every featured wallpaper must belong to one of the three fetched categories, matched by
        // cat_name.
        assertTrue(featured.all { w -> featuredCategories.any { it.cat_name == w.cat_name } })
        assertEquals(6, data(FetchPopularWallpapersAPIUseCase(ModuleHilt.providesFetchPopularWallpapersAPIRepo(api))()).size)
        assertEquals(listOf("Nature Pack", "Space Pack"),
            data(FetchEliteAPICategoriesUseCase(ModuleHilt.providesFetchEliteCategoriesAPIRepo(api))()).map { it.cat_name })
        assertEquals(6, data(FetchEliteAPIWallpapersUseCase(ModuleHilt.providesFetchEliteWallpapersAPIRepo(api))()).size)
        assertEquals(4, data(FetchArtisticAPIWallpapersUseCase(ModuleHilt.providesFetchArtisticWallpapersAPIRepo(api))()).size)
        assertEquals(2, data(FetchLiveCategoryAPIUseCase(ModuleHilt.providesFetchLiveCategoriesAPIRepo(api))()).size)
        val live = data(FetchLiveAPIWallpapersUseCase(ModuleHilt.providesFetchLiveWallpapersAPIRepo(api))())
        // Non-empty is checked first, because all on an empty list is true and would pass with
        // nothing fetched.
        assertTrue(live.isNotEmpty() && live.all { it.hd_url.endsWith(".mp4") })
    }

    @Test fun aReportedPurchaseComesBackForItsDeviceOnly() {
        val api = ModuleHilt.providesWebApiInterface()
        val posted = runBlocking {
            result(PostProductPurchaseUseCase(ModuleHilt.providesPostProductPurchaseRepo(api))(
                ProductPurchaseRequest("unlock_premium_lifetime", "token-1", "device-a")))
        }
        assertEquals("ok", (posted as Response.Success).data.message)
        val products = GetProductsUseCase(ModuleHilt.providesGetProductsRepo(api))
        // Purchases are kept per device: the one posted for device-a lists its product there, and
        // device-b gets an empty list.
        assertEquals(listOf("unlock_premium_lifetime"), data(products("device-a")).map { it.product_id })
        assertEquals(emptyList<String>(), data(products("device-b")).map { it.product_id })
    }

    @Test fun anHttpErrorReachesTheCallerAsTheErrorState() {
        // Appending missing/ sends every request to a path the server does not serve; the API is
        // built after this line so it is created with the changed base URL.
        System.setProperty("ohmywall.baseUrl", server.baseUrl() + "missing/")
        val api = ModuleHilt.providesWebApiInterface()
        val error = result(FetchFeaturedAPIWallpapersUseCase(ModuleHilt.providesFetchFeaturedWallpapersAPIRepo(api))())
        assertTrue((error as Response.Error).message.startsWith("Unexpected Error Occurred HTTP 404"))
    }

    @OptIn(ExperimentalCoroutinesApi::class)
    @Test fun insertingAFetchedListKeepsARowsFavouriteFlag() = runBlocking {
        val db = ModuleHilt.providesAppDatabase(RuntimeEnvironment.getApplication())
        val room = ArtisticWallpapersRoomUseCase(ModuleHilt.providesArtisticWallpapersRepo(db))
        val fetched = listOf(ArtisticWallpapersModel(id = 1, cat_name = "Artistic"), ArtisticWallpapersModel(id = 2, cat_name = "Artistic"))
        room.insertWallpapers(fetched)
        room.updateFavorite(1, true)
        // Worked case: rows 1 and 2 go in, row 1 is flagged, then row 1 is inserted again with a
        // new name. The asserts expect only row 1 among favourites and carrying the new name, so a
        // re-insert updates the other columns but keeps the flag.
        room.insertWallpapers(listOf(fetched[0].copy(image_name = "renamed")))
        val rows = db.artisticWallpapersDao().getFavoriteArtisticWallpapers()
        assertEquals(listOf(1), rows.map { it.id })
        assertEquals("renamed", rows[0].image_name)
        // Each kind's favourites flow sends what Room holds.
        assertEquals(listOf(1), room.fetchFavorites().first().map { it.id })
        val featured = FeaturedWallpapersRoomUseCase(ModuleHilt.providesFeaturedWallpapersRepo(db))
        featured.insertWallpapers(listOf(FeaturedWallpapersModel(id = 5))); featured.updateFavorite(5, true)
        // This one observes Room's LiveData, which answers on the main looper.
        val favourites = CoroutineScope(Dispatchers.Main).async { featured.fetchFavorites().first() }
        // Robolectric runs main-looper work only when that looper is idled, so the loop alternates
        // a short sleep with idling until the deferred completes; without it neither the Main
        // coroutine nor the LiveData answer would ever run.
        while (!favourites.isCompleted) { Thread.sleep(10); shadowOf(Looper.getMainLooper()).idle() }
        // getCompleted is the experimental Deferred API that the opt-in above covers; it is called
        // only after isCompleted is true.
        assertEquals(listOf(5), favourites.getCompleted().map { it.id })
        val elite = EliteWallpapersRoomUseCase(ModuleHilt.providesEliteWallpapersRepo(db))
        elite.insertWallpapers(listOf(EliteWallpapersModel(id = 6))); elite.updateFavorite(6, true)
        assertEquals(listOf(6), elite.fetchFavorites().first().map { it.id })
        val live = LiveWallpapersRoomUseCase(ModuleHilt.providesLiveWallpapersRepo(db))
        live.insertWallpapers(listOf(LiveWallpapersModel(id = 7))); live.updateFavorite(7, true)
        assertEquals(listOf(7), live.fetchFavorites().first().map { it.id })
    }
}
