/*
 * Registers EliteViewModel in Hilt's ViewModel maps through two Dagger modules, both keyed lazily
 * by the ViewModel's class. The outer class only groups them and has a private constructor.
 */
package com.example.ohmywall.presentation.fragments.navigation.elite;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class EliteViewModel_HiltModules {
  private EliteViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * Makes an injected EliteViewModel available as a ViewModel entry in the class-keyed map.
     */
    @Binds
    @IntoMap
    @LazyClassKey(EliteViewModel.class)
    @dagger.hilt.android.internal.lifecycle.HiltViewModelMap
    public abstract ViewModel binds(EliteViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(EliteViewModel.class)
    @dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }
}
