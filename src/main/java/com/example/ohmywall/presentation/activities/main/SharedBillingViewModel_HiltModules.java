/*
 * Registers SharedBillingViewModel with Hilt in the same way as MainActivityViewModel. BindsModule
 * adds it to the ViewModel map and KeyModule adds true to the key set, both under one class key.
 */
package com.example.ohmywall.presentation.activities.main;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class SharedBillingViewModel_HiltModules {
  private SharedBillingViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * The class key here must match the key used in KeyModule below.
     */
    @Binds
    @IntoMap
    @LazyClassKey(SharedBillingViewModel.class)
    @dagger.hilt.android.internal.lifecycle.HiltViewModelMap
    public abstract ViewModel binds(SharedBillingViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    /**
     * Returns true only to record that this class is present in the key set.
     */
    @Provides
    @IntoMap
    @LazyClassKey(SharedBillingViewModel.class)
    @dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet
    public static boolean provide() {
      return true ;
    }
  }
}
