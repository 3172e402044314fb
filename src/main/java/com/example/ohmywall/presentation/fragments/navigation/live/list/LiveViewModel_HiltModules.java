/*
 * Registers LiveViewModel with Hilt's ViewModel factory in two halves that share one lazy class
 * key. BindsModule maps the class to an instance that Dagger builds. KeyModule adds the same class
 * to the key set that tells Hilt which ViewModels it may create.
 */
package com.example.ohmywall.presentation.fragments.navigation.live.list;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class LiveViewModel_HiltModules {
  private LiveViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * Puts LiveViewModel into the ViewModel map under a lazy class key, so the class isn't loaded
     * until it is looked up.
     */
    @Binds
    @IntoMap
    @LazyClassKey(LiveViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(LiveViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    /**
     * Registers the key only; the value is always true.
     */
    @Provides
    @IntoMap
    @LazyClassKey(LiveViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }
}
