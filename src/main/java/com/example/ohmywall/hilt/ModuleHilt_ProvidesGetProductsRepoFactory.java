package com.example.ohmywall.hilt;

import com.example.ohmywall.data.remote.EndPointsInterface;
import com.example.ohmywall.domain.repo.GetProductsRepo;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Supplies GetProductsRepo through ModuleHilt.INSTANCE. Nothing is cached here, so every get()
 * calls the module method again.
 */
public final class ModuleHilt_ProvidesGetProductsRepoFactory implements Factory<GetProductsRepo> {
  private final Provider<EndPointsInterface> endPointsInterfaceProvider;

  public ModuleHilt_ProvidesGetProductsRepoFactory(
      Provider<EndPointsInterface> endPointsInterfaceProvider) {
    this.endPointsInterfaceProvider = endPointsInterfaceProvider;
  }

  @Override
  public GetProductsRepo get() {
    // The endpoint interface is looked up on each call, not at construction, so nothing is
    // resolved until a repo is requested.
    return providesGetProductsRepo(endPointsInterfaceProvider.get());
  }

  public static ModuleHilt_ProvidesGetProductsRepoFactory create(
      Provider<EndPointsInterface> endPointsInterfaceProvider) {
    return new ModuleHilt_ProvidesGetProductsRepoFactory(endPointsInterfaceProvider);
  }

  public static GetProductsRepo providesGetProductsRepo(EndPointsInterface endPointsInterface) {
    // Throws if the module method returns null, so a null repo fails here rather than at its first
    // use.
    return Preconditions.checkNotNullFromProvides(ModuleHilt.INSTANCE.providesGetProductsRepo(endPointsInterface));
  }
}
