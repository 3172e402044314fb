package com.example.ohmywall.hilt;

import com.example.ohmywall.data.remote.EndPointsInterface;
import com.example.ohmywall.domain.repo.ProductPurchaseRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Supplies ProductPurchaseRepository through the module's providesPostProductPurchaseRepo. The
 * names differ but refer to the same binding. Each get() calls the module again.
 */
public final class ModuleHilt_ProvidesPostProductPurchaseRepoFactory implements Factory<ProductPurchaseRepository> {
  private final Provider<EndPointsInterface> endPointsInterfaceProvider;

  public ModuleHilt_ProvidesPostProductPurchaseRepoFactory(
      Provider<EndPointsInterface> endPointsInterfaceProvider) {
    this.endPointsInterfaceProvider = endPointsInterfaceProvider;
  }

  @Override
  public ProductPurchaseRepository get() {
    // The endpoint interface is looked up per call, so this factory holds no repo of its own.
    return providesPostProductPurchaseRepo(endPointsInterfaceProvider.get());
  }

  public static ModuleHilt_ProvidesPostProductPurchaseRepoFactory create(
      Provider<EndPointsInterface> endPointsInterfaceProvider) {
    return new ModuleHilt_ProvidesPostProductPurchaseRepoFactory(endPointsInterfaceProvider);
  }

  public static ProductPurchaseRepository providesPostProductPurchaseRepo(
      EndPointsInterface endPointsInterface) {
    // A null from the module method throws here rather than at the first use.
    return Preconditions.checkNotNullFromProvides(ModuleHilt.INSTANCE.providesPostProductPurchaseRepo(endPointsInterface));
  }
}
