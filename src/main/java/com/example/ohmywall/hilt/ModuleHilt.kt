/*
 * Dagger Hilt module that builds the app's dependency graph in the singleton component. It makes
 * one @Singleton EndPointsInterface from a Retrofit instance over a configured OkHttpClient, and
 * every API repository provider receives that same instance. Database-backed repositories are
 * instead built from AppDatabase, which is resolved through providesAppDatabase. Use cases ask for
 * repository interfaces, and Hilt answers by calling these providers, so the chain runs from use
 * case to repository implementation to EndPointsInterface or AppDatabase. Only the endpoint
 * interface and the application object are cached; the other providers run again for each
 * injection.
 */
package com.example.ohmywall.hilt

import android.content.Context
import com.example.ohmywall.MyApplication
import com.example.ohmywall.common.util.Constants
import com.example.ohmywall.common.util.SocketFactoryWithTcpNoDelay
import com.example.ohmywall.data.local.AppDatabase
import com.example.ohmywall.data.remote.EndPointsInterface
import com.example.ohmywall.data.repository.ArtisticWallpapersRepoImpl
import com.example.ohmywall.data.repository.EliteCategoriesRepoImpl
import com.example.ohmywall.data.repository.EliteWallpapersRepoImpl
import com.example.ohmywall.data.repository.FeaturedCategoriesRepoImpl
import com.example.ohmywall.data.repository.FeaturedWallpapersRepoImpl
import com.example.ohmywall.data.repository.FetchArtisticWallpapersAPIRepoImpl
import com.example.ohmywall.data.repository.FetchEliteCategoriesAPIRepoImpl
import com.example.ohmywall.data.repository.FetchEliteWallpapersAPIRepoImpl
import com.example.ohmywall.data.repository.FetchFeaturedCategoriesAPIRepoImpl
import com.example.ohmywall.data.repository.FetchFeaturedWallpapersAPIRepoImpl
import com.example.ohmywall.data.repository.FetchLiveCategoriesAPIRepoImpl
import com.example.ohmywall.data.repository.FetchLiveWallpapersAPIRepoImpl
import com.example.ohmywall.data.repository.FetchPopularWallpapersAPIRepoImpl
import com.example.ohmywall.data.repository.GetProductRepoImpl
import com.example.ohmywall.data.repository.LiveWallpapersRepoImpl
import com.example.ohmywall.data.repository.ProductPurchaseRepositoryImpl
import com.example.ohmywall.domain.repo.ArtisticWallpapersRepo
import com.example.ohmywall.domain.repo.EliteCategoriesRepo
import com.example.ohmywall.domain.repo.EliteWallpapersRepo
import com.example.ohmywall.domain.repo.FeaturedCategoriesRepo
import com.example.ohmywall.domain.repo.FeaturedWallpapersRepo
import com.example.ohmywall.domain.repo.FetchArtisticWallpapersAPIRepo
import com.example.ohmywall.domain.repo.FetchEliteCategoriesAPIRepo
import com.example.ohmywall.domain.repo.FetchEliteWallpapersAPIRepo
import com.example.ohmywall.domain.repo.FetchFeaturedCategoriesAPIRepo
import com.example.ohmywall.domain.repo.FetchFeaturedWallpapersAPIRepo
import com.example.ohmywall.domain.repo.FetchLiveCategoriesAPIRepo
import com.example.ohmywall.domain.repo.FetchLiveWallpapersAPIRepo
import com.example.ohmywall.domain.repo.FetchPopularWallpapersAPIRepo
import com.example.ohmywall.domain.repo.GetProductsRepo
import com.example.ohmywall.domain.repo.LiveWallpapersRepo
import com.example.ohmywall.domain.repo.ProductPurchaseRepository
import com.google.gson.GsonBuilder
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.components.SingletonComponent
import java.util.concurrent.TimeUnit
import javax.inject.Singleton
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/**
 * Installed in SingletonComponent, so its bindings live as long as the application and can be
 * injected anywhere.
 */
@Module
@InstallIn(SingletonComponent::class)
object ModuleHilt {

    @Singleton
    @Provides
    fun providesWebApiInterface(): EndPointsInterface {
        // Lenient Gson lets the converter accept JSON that strict parsing rejects, such as
        // unquoted names or single-quoted strings.
        val gson = GsonBuilder().setLenient().create()

        val builder: OkHttpClient.Builder = OkHttpClient.Builder()
        // Sockets come from SocketFactoryWithTcpNoDelay instead of the default factory; this must
        // be set before builder.build() below, which copies the builder's settings.
        builder.socketFactory(SocketFactoryWithTcpNoDelay())


        builder.addInterceptor { chain ->
            val original = chain.request()
            val url = original.url.newBuilder().build()
            val request = original.newBuilder().url(url).build()
            chain.proceed(request)
        }
        // Each limit is 120 seconds: connecting may wait that long, and a read or write may stay
        // idle that long, before OkHttp fails the call with an IOException that the calling code
        // receives.
        builder.readTimeout(120, TimeUnit.SECONDS)
        builder.connectTimeout(120, TimeUnit.SECONDS)
        builder.writeTimeout(120, TimeUnit.SECONDS)

        // Retrofit rejects a base URL that does not end with '/'; relative endpoint paths resolve
        // under app/. The system property ohmywall.baseUrl points the app at another backend.
        val baseUrl = System.getProperty("ohmywall.baseUrl") ?: Constants.BASE_URL
        // If baseUrl is not a valid http or https URL, Retrofit throws IllegalArgumentException
        // here, so the failure shows up the first time anything injects EndPointsInterface.
        val retrofit = Retrofit.Builder()
            .baseUrl(baseUrl)
            .addConverterFactory(GsonConverterFactory.create(gson))
            .client(builder.build())
            .build()

        // Retrofit builds a dynamic proxy for EndPointsInterface; the shared client and Gson
        // converter back every call made through it.
        return retrofit.create(EndPointsInterface::class.java)
    }

    /**
     * Unscoped, so each injection gets a new FetchLiveCategoriesAPIRepoImpl, but it wraps the
     * single shared EndPointsInterface; this and the other API repository providers below share
     * one HTTP client.
     */
    @Provides
    fun providesFetchLiveCategoriesAPIRepo(
        endPointsInterface: EndPointsInterface
    ): FetchLiveCategoriesAPIRepo {
        return FetchLiveCategoriesAPIRepoImpl(endPointsInterface)
    }

    @Provides
    fun providesFetchFeaturedCategoriesAPIRepo(
        endPointsInterface: EndPointsInterface
    ): FetchFeaturedCategoriesAPIRepo {
        return FetchFeaturedCategoriesAPIRepoImpl(endPointsInterface)
    }

    @Provides
    fun providesFetchFeaturedWallpapersAPIRepo(
        endPointsInterface: EndPointsInterface
    ): FetchFeaturedWallpapersAPIRepo {
        return FetchFeaturedWallpapersAPIRepoImpl(endPointsInterface)
    }

    @Provides
    fun providesFetchLiveWallpapersAPIRepo(
        endPointsInterface: EndPointsInterface
    ): FetchLiveWallpapersAPIRepo {
        return FetchLiveWallpapersAPIRepoImpl(endPointsInterface)
    }

    @Provides
    fun providesFetchArtisticWallpapersAPIRepo(
        endPointsInterface: EndPointsInterface
    ): FetchArtisticWallpapersAPIRepo {
        return FetchArtisticWallpapersAPIRepoImpl(endPointsInterface)
    }

    @Provides
    fun providesFetchEliteCategoriesAPIRepo(
        endPointsInterface: EndPointsInterface
    ): FetchEliteCategoriesAPIRepo {
        return FetchEliteCategoriesAPIRepoImpl(endPointsInterface)
    }

    @Provides
    fun providesFetchEliteWallpapersAPIRepo(
        endPointsInterface: EndPointsInterface
    ): FetchEliteWallpapersAPIRepo {
        return FetchEliteWallpapersAPIRepoImpl(endPointsInterface)
    }

    @Provides
    fun providesFetchPopularWallpapersAPIRepo(
        endPointsInterface: EndPointsInterface
    ): FetchPopularWallpapersAPIRepo {
        return FetchPopularWallpapersAPIRepoImpl(endPointsInterface)
    }

    @Provides
    fun providesPostProductPurchaseRepo(
        endPointsInterface: EndPointsInterface
    ): ProductPurchaseRepository {
        return ProductPurchaseRepositoryImpl(endPointsInterface)
    }

    @Provides
    fun providesGetProductsRepo(
        endPointsInterface: EndPointsInterface
    ): GetProductsRepo {
        return GetProductRepoImpl(endPointsInterface)
    }

    //Room Repositories
    @Provides
    fun providesEliteWallpapersRepo(
        appDatabase: AppDatabase
    ): EliteWallpapersRepo {
        // Like the API repositories, each database-backed repository is created anew for each
        // injection and receives whatever AppDatabase providesAppDatabase returns.
        return EliteWallpapersRepoImpl(appDatabase)
    }

    @Provides
    fun providesEliteCategoriesRepo(
        appDatabase: AppDatabase
    ): EliteCategoriesRepo {
        return EliteCategoriesRepoImpl(appDatabase)
    }

    @Provides
    fun providesLiveWallpapersRepo(
        appDatabase: AppDatabase
    ): LiveWallpapersRepo {
        return LiveWallpapersRepoImpl(appDatabase)
    }

    @Provides
    fun providesFeaturedCategoriesRepo(
        appDatabase: AppDatabase
    ): FeaturedCategoriesRepo {
        return FeaturedCategoriesRepoImpl(appDatabase)
    }

    @Provides
    fun providesArtisticWallpapersRepo(
        appDatabase: AppDatabase
    ): ArtisticWallpapersRepo {
        return ArtisticWallpapersRepoImpl(appDatabase)
    }

    @Provides
    fun providesFeaturedWallpapersRepo(
        appDatabase: AppDatabase
    ): FeaturedWallpapersRepo {
        return FeaturedWallpapersRepoImpl(appDatabase)
    }

    /**
     * Unscoped, so Hilt calls AppDatabase.invoke again for every AppDatabase it injects, including
     * each repository creation above; the application context is passed, so the database never
     * holds an activity.
     */
    @Provides
    fun providesAppDatabase(
        @ApplicationContext context: Context
    ): AppDatabase {
        return AppDatabase.invoke(context)
    }


    @Singleton
    @Provides
    fun providesApplication(@ApplicationContext app: Context): MyApplication {
        return app as MyApplication
    }

}
