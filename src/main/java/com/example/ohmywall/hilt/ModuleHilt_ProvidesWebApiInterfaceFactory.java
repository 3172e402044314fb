package com.example.ohmywall.hilt;

import com.example.ohmywall.data.remote.EndPointsInterface;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Holds no providers, because the module method that builds the endpoint interface takes no
 * arguments.
 */
public final class ModuleHilt_ProvidesWebApiInterfaceFactory implements Factory<EndPointsInterface> {
  @Override
  public EndPointsInterface get() {
    return providesWebApiInterface();
  }

  public static ModuleHilt_ProvidesWebApiInterfaceFactory create() {
    // Being stateless, one shared factory instance serves every create() call.
    return InstanceHolder.INSTANCE;
  }

  public static EndPointsInterface providesWebApiInterface() {
    return Preconditions.checkNotNullFromProvides(ModuleHilt.INSTANCE.providesWebApiInterface());
  }

  private static final class InstanceHolder {
    /**
     * Built on the first access to the holder, not when the outer class loads.
     */
    private static final ModuleHilt_ProvidesWebApiInterfaceFactory INSTANCE = new ModuleHilt_ProvidesWebApiInterfaceFactory();
  }
}
