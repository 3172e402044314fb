/*
 * Registers FeaturedViewModel in Hilt's ViewModel maps through two Dagger modules, both keyed
 * lazily by the ViewModel's class. The outer class only groups them and has a private constructor.
 */
package com.example.ohmywall.presentation.fragments.navigation.featured;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class FeaturedViewModel_HiltModules {
  private FeaturedViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * Makes an injected FeaturedViewModel available as a ViewModel entry in the class-keyed map.
     */
    @Binds
    @IntoMap
    @LazyClassKey(FeaturedViewModel.class)
    @dagger.hilt.android.internal.lifecycle.HiltViewModelMap
    public abstract ViewModel binds(FeaturedViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(FeaturedViewModel.class)
    @dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }
}
