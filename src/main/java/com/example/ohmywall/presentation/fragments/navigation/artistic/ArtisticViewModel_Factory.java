/*
 * Builds ArtisticViewModel instances for Dagger. The factory keeps a provider for the use case,
 * and each get call takes a value from it and hands it to newInstance, which calls the
 * constructor. The static create method wraps a provider in a new factory.
 */
package com.example.ohmywall.presentation.fragments.navigation.artistic;

import com.example.ohmywall.domain.usecase.ArtisticWallpapersRoomUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ArtisticViewModel_Factory implements Factory<ArtisticViewModel> {
  private final Provider<ArtisticWallpapersRoomUseCase> artisticWallpapersRoomUseCaseProvider;

  public ArtisticViewModel_Factory(
      Provider<ArtisticWallpapersRoomUseCase> artisticWallpapersRoomUseCaseProvider) {
    this.artisticWallpapersRoomUseCaseProvider = artisticWallpapersRoomUseCaseProvider;
  }

  @Override
  public ArtisticViewModel get() {
    return newInstance(artisticWallpapersRoomUseCaseProvider.get());
  }

  public static ArtisticViewModel_Factory create(
      Provider<ArtisticWallpapersRoomUseCase> artisticWallpapersRoomUseCaseProvider) {
    return new ArtisticViewModel_Factory(artisticWallpapersRoomUseCaseProvider);
  }

  public static ArtisticViewModel newInstance(
      ArtisticWallpapersRoomUseCase artisticWallpapersRoomUseCase) {
    return new ArtisticViewModel(artisticWallpapersRoomUseCase);
  }
}
