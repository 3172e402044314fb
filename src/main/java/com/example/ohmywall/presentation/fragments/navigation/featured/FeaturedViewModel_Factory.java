/*
 * Builds FeaturedViewModel instances for Dagger. The factory keeps a provider for
 * FetchFeaturedCategoriesUseCase, and each get call takes a value from it and passes it to
 * newInstance, which calls the constructor. The static create method wraps a provider in a new
 * factory.
 */
package com.example.ohmywall.presentation.fragments.navigation.featured;

import com.example.ohmywall.domain.usecase.FetchFeaturedCategoriesUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FeaturedViewModel_Factory implements Factory<FeaturedViewModel> {
  private final Provider<FetchFeaturedCategoriesUseCase> fetchCategoriesUseCaseProvider;

  public FeaturedViewModel_Factory(
      Provider<FetchFeaturedCategoriesUseCase> fetchCategoriesUseCaseProvider) {
    this.fetchCategoriesUseCaseProvider = fetchCategoriesUseCaseProvider;
  }

  @Override
  public FeaturedViewModel get() {
    // Whether each call gets a new or a shared use case depends on the provider's binding scope.
    return newInstance(fetchCategoriesUseCaseProvider.get());
  }

  public static FeaturedViewModel_Factory create(
      Provider<FetchFeaturedCategoriesUseCase> fetchCategoriesUseCaseProvider) {
    return new FeaturedViewModel_Factory(fetchCategoriesUseCaseProvider);
  }

  public static FeaturedViewModel newInstance(
      FetchFeaturedCategoriesUseCase fetchCategoriesUseCase) {
    return new FeaturedViewModel(fetchCategoriesUseCase);
  }
}
