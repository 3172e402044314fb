package com.example.ohmywall.presentation.fragments.navigation.elite;

import dagger.internal.Factory;

/**
 * Holds no state, so every create() returns the same instance.
 */
public final class EliteViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static EliteViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return EliteViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * The holder class defers building the instance until create() first runs.
   */
  private static final class InstanceHolder {
    private static final EliteViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new EliteViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
