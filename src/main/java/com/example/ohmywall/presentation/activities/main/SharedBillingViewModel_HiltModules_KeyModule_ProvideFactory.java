package com.example.ohmywall.presentation.activities.main;

import dagger.internal.Factory;

/**
 * Exposes KeyModule.provide() as a Factory<Boolean>, boxing the constant true.
 */
public final class SharedBillingViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static SharedBillingViewModel_HiltModules_KeyModule_ProvideFactory create() {
    // Holds no state, so all create() calls share one instance.
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return SharedBillingViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    private static final SharedBillingViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new SharedBillingViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
