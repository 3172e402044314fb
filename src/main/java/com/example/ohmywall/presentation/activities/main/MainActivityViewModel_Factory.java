/*
 * Builds MainActivityViewModel objects for Dagger from seventeen dependencies: sixteen use-case
 * objects and the MyApplication object. The constructor and create() only store Provider
 * references. get() pulls one value from every provider and passes them to newInstance(), which
 * calls the view model constructor. The parameter order is the same in the constructor, create(),
 * get() and newInstance(), and it must match MainActivityViewModel's own constructor.
 */
package com.example.ohmywall.presentation.activities.main;

import com.example.ohmywall.MyApplication;
import com.example.ohmywall.domain.usecase.ArtisticWallpapersRoomUseCase;
import com.example.ohmywall.domain.usecase.EliteWallpapersRoomUseCase;
import com.example.ohmywall.domain.usecase.FeaturedWallpapersRoomUseCase;
import com.example.ohmywall.domain.usecase.FetchArtisticAPIWallpapersUseCase;
import com.example.ohmywall.domain.usecase.FetchEliteAPICategoriesUseCase;
import com.example.ohmywall.domain.usecase.FetchEliteAPIWallpapersUseCase;
import com.example.ohmywall.domain.usecase.FetchFeaturedAPICategoriesUseCase;
import com.example.ohmywall.domain.usecase.FetchFeaturedAPIWallpapersUseCase;
import com.example.ohmywall.domain.usecase.FetchLiveAPIWallpapersUseCase;
import com.example.ohmywall.domain.usecase.FetchLiveCategoryAPIUseCase;
import com.example.ohmywall.domain.usecase.FetchPopularWallpapersAPIUseCase;
import com.example.ohmywall.domain.usecase.GetProductsUseCase;
import com.example.ohmywall.domain.usecase.InsertEliteCategoriesUseCase;
import com.example.ohmywall.domain.usecase.InsertFeaturedCategoriesUseCase;
import com.example.ohmywall.domain.usecase.LiveWallpapersRoomUseCase;
import com.example.ohmywall.domain.usecase.PostProductPurchaseUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MainActivityViewModel_Factory implements Factory<MainActivityViewModel> {
  /**
   * Supplies FetchFeaturedAPICategoriesUseCase, although the field name leaves out the word
   * Featured, so search by type rather than by name.
   */
  private final Provider<FetchFeaturedAPICategoriesUseCase> fetchAPICategoriesUseCaseProvider;

  private final Provider<FetchLiveCategoryAPIUseCase> fetchLiveCategoryAPIUseCaseProvider;

  /**
   * Supplies InsertFeaturedCategoriesUseCase; like the first field, its name leaves out Featured.
   */
  private final Provider<InsertFeaturedCategoriesUseCase> insertCategoriesUseCaseProvider;

  private final Provider<FetchFeaturedAPIWallpapersUseCase> fetchFeaturedAPIWallpapersUseCaseProvider;

  /**
   * The field name says PopularAPIWallpapers while the type is FetchPopularWallpapersAPIUseCase;
   * the words are in a different order.
   */
  private final Provider<FetchPopularWallpapersAPIUseCase> fetchPopularAPIWallpapersUseCaseProvider;

  private final Provider<FeaturedWallpapersRoomUseCase> featuredWallpapersRoomUseCaseProvider;

  private final Provider<FetchLiveAPIWallpapersUseCase> fetchLiveAPIWallpapersUseCaseProvider;

  private final Provider<LiveWallpapersRoomUseCase> liveWallpapersRoomUseCaseProvider;

  private final Provider<FetchArtisticAPIWallpapersUseCase> fetchArtisticAPIWallpapersUseCaseProvider;

  private final Provider<ArtisticWallpapersRoomUseCase> artisticWallpapersRoomUseCaseProvider;

  private final Provider<FetchEliteAPICategoriesUseCase> fetchEliteAPICategoriesUseCaseProvider;

  private final Provider<InsertEliteCategoriesUseCase> insertEliteCategoriesUseCaseProvider;

  private final Provider<FetchEliteAPIWallpapersUseCase> fetchEliteAPIWallpapersUseCaseProvider;

  private final Provider<EliteWallpapersRoomUseCase> eliteWallpapersRoomUseCaseProvider;

  private final Provider<GetProductsUseCase> getProductsUseCaseProvider;

  private final Provider<PostProductPurchaseUseCase> postProductPurchaseUseCaseProvider;

  /**
   * Supplies the application object, which is always the last argument to the view model.
   */
  private final Provider<MyApplication> applicationProvider;

  public MainActivityViewModel_Factory(
      Provider<FetchFeaturedAPICategoriesUseCase> fetchAPICategoriesUseCaseProvider,
      Provider<FetchLiveCategoryAPIUseCase> fetchLiveCategoryAPIUseCaseProvider,
      Provider<InsertFeaturedCategoriesUseCase> insertCategoriesUseCaseProvider,
      Provider<FetchFeaturedAPIWallpapersUseCase> fetchFeaturedAPIWallpapersUseCaseProvider,
      Provider<FetchPopularWallpapersAPIUseCase> fetchPopularAPIWallpapersUseCaseProvider,
      Provider<FeaturedWallpapersRoomUseCase> featuredWallpapersRoomUseCaseProvider,
      Provider<FetchLiveAPIWallpapersUseCase> fetchLiveAPIWallpapersUseCaseProvider,
      Provider<LiveWallpapersRoomUseCase> liveWallpapersRoomUseCaseProvider,
      Provider<FetchArtisticAPIWallpapersUseCase> fetchArtisticAPIWallpapersUseCaseProvider,
      Provider<ArtisticWallpapersRoomUseCase> artisticWallpapersRoomUseCaseProvider,
      Provider<FetchEliteAPICategoriesUseCase> fetchEliteAPICategoriesUseCaseProvider,
      Provider<InsertEliteCategoriesUseCase> insertEliteCategoriesUseCaseProvider,
      Provider<FetchEliteAPIWallpapersUseCase> fetchEliteAPIWallpapersUseCaseProvider,
      Provider<EliteWallpapersRoomUseCase> eliteWallpapersRoomUseCaseProvider,
      Provider<GetProductsUseCase> getProductsUseCaseProvider,
      Provider<PostProductPurchaseUseCase> postProductPurchaseUseCaseProvider,
      Provider<MyApplication> applicationProvider) {
    // Only stores the providers and calls none of them, so no dependency is created until get()
    // runs. A null provider causes no failure here; it shows up later, as a NullPointerException,
    // when get() calls it.
    this.fetchAPICategoriesUseCaseProvider = fetchAPICategoriesUseCaseProvider;
    this.fetchLiveCategoryAPIUseCaseProvider = fetchLiveCategoryAPIUseCaseProvider;
    this.insertCategoriesUseCaseProvider = insertCategoriesUseCaseProvider;
    this.fetchFeaturedAPIWallpapersUseCaseProvider = fetchFeaturedAPIWallpapersUseCaseProvider;
    this.fetchPopularAPIWallpapersUseCaseProvider = fetchPopularAPIWallpapersUseCaseProvider;
    this.featuredWallpapersRoomUseCaseProvider = featuredWallpapersRoomUseCaseProvider;
    this.fetchLiveAPIWallpapersUseCaseProvider = fetchLiveAPIWallpapersUseCaseProvider;
    this.liveWallpapersRoomUseCaseProvider = liveWallpapersRoomUseCaseProvider;
    this.fetchArtisticAPIWallpapersUseCaseProvider = fetchArtisticAPIWallpapersUseCaseProvider;
    this.artisticWallpapersRoomUseCaseProvider = artisticWallpapersRoomUseCaseProvider;
    this.fetchEliteAPICategoriesUseCaseProvider = fetchEliteAPICategoriesUseCaseProvider;
    this.insertEliteCategoriesUseCaseProvider = insertEliteCategoriesUseCaseProvider;
    this.fetchEliteAPIWallpapersUseCaseProvider = fetchEliteAPIWallpapersUseCaseProvider;
    this.eliteWallpapersRoomUseCaseProvider = eliteWallpapersRoomUseCaseProvider;
    this.getProductsUseCaseProvider = getProductsUseCaseProvider;
    this.postProductPurchaseUseCaseProvider = postProductPurchaseUseCaseProvider;
    this.applicationProvider = applicationProvider;
  }

  /**
   * Each call asks every provider once and builds a fresh view model, so two calls return two
   * distinct view models. Whether those view models share use-case objects depends on how each
   * provider is scoped.
   */
  @Override
  public MainActivityViewModel get() {
    // Java evaluates arguments left to right, so the providers are called in field order. If one
    // of them throws, the later ones are not called and no view model is built.
    return newInstance(fetchAPICategoriesUseCaseProvider.get(), fetchLiveCategoryAPIUseCaseProvider.get(), insertCategoriesUseCaseProvider.get(), fetchFeaturedAPIWallpapersUseCaseProvider.get(), fetchPopularAPIWallpapersUseCaseProvider.get(), featuredWallpapersRoomUseCaseProvider.get(), fetchLiveAPIWallpapersUseCaseProvider.get(), liveWallpapersRoomUseCaseProvider.get(), fetchArtisticAPIWallpapersUseCaseProvider.get(), artisticWallpapersRoomUseCaseProvider.get(), fetchEliteAPICategoriesUseCaseProvider.get(), insertEliteCategoriesUseCaseProvider.get(), fetchEliteAPIWallpapersUseCaseProvider.get(), eliteWallpapersRoomUseCaseProvider.get(), getProductsUseCaseProvider.get(), postProductPurchaseUseCaseProvider.get(), applicationProvider.get());
  }

  /**
   * Static entry point that does the same as calling the constructor. Unlike
   * SharedBillingViewModel_Factory.create(), it returns a new factory on every call rather than a
   * shared one.
   */
  public static MainActivityViewModel_Factory create(
      Provider<FetchFeaturedAPICategoriesUseCase> fetchAPICategoriesUseCaseProvider,
      Provider<FetchLiveCategoryAPIUseCase> fetchLiveCategoryAPIUseCaseProvider,
      Provider<InsertFeaturedCategoriesUseCase> insertCategoriesUseCaseProvider,
      Provider<FetchFeaturedAPIWallpapersUseCase> fetchFeaturedAPIWallpapersUseCaseProvider,
      Provider<FetchPopularWallpapersAPIUseCase> fetchPopularAPIWallpapersUseCaseProvider,
      Provider<FeaturedWallpapersRoomUseCase> featuredWallpapersRoomUseCaseProvider,
      Provider<FetchLiveAPIWallpapersUseCase> fetchLiveAPIWallpapersUseCaseProvider,
      Provider<LiveWallpapersRoomUseCase> liveWallpapersRoomUseCaseProvider,
      Provider<FetchArtisticAPIWallpapersUseCase> fetchArtisticAPIWallpapersUseCaseProvider,
      Provider<ArtisticWallpapersRoomUseCase> artisticWallpapersRoomUseCaseProvider,
      Provider<FetchEliteAPICategoriesUseCase> fetchEliteAPICategoriesUseCaseProvider,
      Provider<InsertEliteCategoriesUseCase> insertEliteCategoriesUseCaseProvider,
      Provider<FetchEliteAPIWallpapersUseCase> fetchEliteAPIWallpapersUseCaseProvider,
      Provider<EliteWallpapersRoomUseCase> eliteWallpapersRoomUseCaseProvider,
      Provider<GetProductsUseCase> getProductsUseCaseProvider,
      Provider<PostProductPurchaseUseCase> postProductPurchaseUseCaseProvider,
      Provider<MyApplication> applicationProvider) {
    // Passes the providers through unchanged and in the same positions that the constructor
    // expects.
    return new MainActivityViewModel_Factory(fetchAPICategoriesUseCaseProvider, fetchLiveCategoryAPIUseCaseProvider, insertCategoriesUseCaseProvider, fetchFeaturedAPIWallpapersUseCaseProvider, fetchPopularAPIWallpapersUseCaseProvider, featuredWallpapersRoomUseCaseProvider, fetchLiveAPIWallpapersUseCaseProvider, liveWallpapersRoomUseCaseProvider, fetchArtisticAPIWallpapersUseCaseProvider, artisticWallpapersRoomUseCaseProvider, fetchEliteAPICategoriesUseCaseProvider, insertEliteCategoriesUseCaseProvider, fetchEliteAPIWallpapersUseCaseProvider, eliteWallpapersRoomUseCaseProvider, getProductsUseCaseProvider, postProductPurchaseUseCaseProvider, applicationProvider);
  }

  /**
   * Builds the view model directly from ready objects and skips the providers. get() also goes
   * through this method, so both paths construct the view model in the same way.
   */
  public static MainActivityViewModel newInstance(
      FetchFeaturedAPICategoriesUseCase fetchAPICategoriesUseCase,
      FetchLiveCategoryAPIUseCase fetchLiveCategoryAPIUseCase,
      InsertFeaturedCategoriesUseCase insertCategoriesUseCase,
      FetchFeaturedAPIWallpapersUseCase fetchFeaturedAPIWallpapersUseCase,
      FetchPopularWallpapersAPIUseCase fetchPopularAPIWallpapersUseCase,
      FeaturedWallpapersRoomUseCase featuredWallpapersRoomUseCase,
      FetchLiveAPIWallpapersUseCase fetchLiveAPIWallpapersUseCase,
      LiveWallpapersRoomUseCase liveWallpapersRoomUseCase,
      FetchArtisticAPIWallpapersUseCase fetchArtisticAPIWallpapersUseCase,
      ArtisticWallpapersRoomUseCase artisticWallpapersRoomUseCase,
      FetchEliteAPICategoriesUseCase fetchEliteAPICategoriesUseCase,
      InsertEliteCategoriesUseCase insertEliteCategoriesUseCase,
      FetchEliteAPIWallpapersUseCase fetchEliteAPIWallpapersUseCase,
      EliteWallpapersRoomUseCase eliteWallpapersRoomUseCase, GetProductsUseCase getProductsUseCase,
      PostProductPurchaseUseCase postProductPurchaseUseCase, MyApplication application) {
    // Example: if MainActivityViewModel gains an eighteenth constructor parameter, you must add a
    // field, a parameter to the constructor and to create(), an argument in get() and a parameter
    // here, each at the same position.
    return new MainActivityViewModel(fetchAPICategoriesUseCase, fetchLiveCategoryAPIUseCase, insertCategoriesUseCase, fetchFeaturedAPIWallpapersUseCase, fetchPopularAPIWallpapersUseCase, featuredWallpapersRoomUseCase, fetchLiveAPIWallpapersUseCase, liveWallpapersRoomUseCase, fetchArtisticAPIWallpapersUseCase, artisticWallpapersRoomUseCase, fetchEliteAPICategoriesUseCase, insertEliteCategoriesUseCase, fetchEliteAPIWallpapersUseCase, eliteWallpapersRoomUseCase, getProductsUseCase, postProductPurchaseUseCase, application);
  }
}
