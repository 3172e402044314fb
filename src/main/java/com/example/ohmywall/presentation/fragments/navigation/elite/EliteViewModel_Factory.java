/*
 * Builds EliteViewModel instances for Dagger from two providers, one for the category-fetching use
 * case and one for the Room-backed wallpapers use case. Each get call takes one value from each
 * provider and passes both to newInstance, which calls the constructor. The static create method
 * wraps the two providers in a new factory.
 */
package com.example.ohmywall.presentation.fragments.navigation.elite;

import com.example.ohmywall.domain.usecase.EliteWallpapersRoomUseCase;
import com.example.ohmywall.domain.usecase.FetchEliteCategoriesUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class EliteViewModel_Factory implements Factory<EliteViewModel> {
  private final Provider<FetchEliteCategoriesUseCase> fetchEliteCategoriesUseCaseProvider;

  private final Provider<EliteWallpapersRoomUseCase> eliteWallpapersRoomUseCaseProvider;

  public EliteViewModel_Factory(
      Provider<FetchEliteCategoriesUseCase> fetchEliteCategoriesUseCaseProvider,
      Provider<EliteWallpapersRoomUseCase> eliteWallpapersRoomUseCaseProvider) {
    this.fetchEliteCategoriesUseCaseProvider = fetchEliteCategoriesUseCaseProvider;
    this.eliteWallpapersRoomUseCaseProvider = eliteWallpapersRoomUseCaseProvider;
  }

  @Override
  public EliteViewModel get() {
    // Argument order must match the constructor: the categories use case first, then the Room use
    // case. Swapping them would not compile, because the two parameters have different types.
    return newInstance(fetchEliteCategoriesUseCaseProvider.get(), eliteWallpapersRoomUseCaseProvider.get());
  }

  public static EliteViewModel_Factory create(
      Provider<FetchEliteCategoriesUseCase> fetchEliteCategoriesUseCaseProvider,
      Provider<EliteWallpapersRoomUseCase> eliteWallpapersRoomUseCaseProvider) {
    return new EliteViewModel_Factory(fetchEliteCategoriesUseCaseProvider, eliteWallpapersRoomUseCaseProvider);
  }

  /**
   * Takes already built use cases, so it can construct the ViewModel without going through
   * providers.
   */
  public static EliteViewModel newInstance(
      FetchEliteCategoriesUseCase fetchEliteCategoriesUseCase,
      EliteWallpapersRoomUseCase eliteWallpapersRoomUseCase) {
    return new EliteViewModel(fetchEliteCategoriesUseCase, eliteWallpapersRoomUseCase);
  }
}
