/*
 * Creates SharedBillingViewModel, which has no dependencies. get() and newInstance() both return a
 * new view model on each call, while create() always returns one shared factory.
 */
package com.example.ohmywall.presentation.activities.main;

import dagger.internal.Factory;

public final class SharedBillingViewModel_Factory implements Factory<SharedBillingViewModel> {
  @Override
  public SharedBillingViewModel get() {
    return newInstance();
  }

  public static SharedBillingViewModel_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static SharedBillingViewModel newInstance() {
    return new SharedBillingViewModel();
  }

  /**
   * The holder class is initialized on its first access, so the JVM builds the shared factory
   * lazily, only once, and under its class-initialization locking.
   */
  private static final class InstanceHolder {
    private static final SharedBillingViewModel_Factory INSTANCE = new SharedBillingViewModel_Factory();
  }
}
