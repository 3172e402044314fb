package com.example.ohmywall.hilt;

import com.example.ohmywall.data.local.AppDatabase;
import com.example.ohmywall.domain.repo.LiveWallpapersRepo;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Supplies LiveWallpapersRepo from the AppDatabase provider. No instance is kept, so each get()
 * asks the module for a repo again.
 */
public final class ModuleHilt_ProvidesLiveWallpapersRepoFactory implements Factory<LiveWallpapersRepo> {
  private final Provider<AppDatabase> appDatabaseProvider;

  public ModuleHilt_ProvidesLiveWallpapersRepoFactory(Provider<AppDatabase> appDatabaseProvider) {
    this.appDatabaseProvider = appDatabaseProvider;
  }

  @Override
  public LiveWallpapersRepo get() {
    // The database is looked up only when a repo is needed, never when the factory is built.
    return providesLiveWallpapersRepo(appDatabaseProvider.get());
  }

  public static ModuleHilt_ProvidesLiveWallpapersRepoFactory create(
      Provider<AppDatabase> appDatabaseProvider) {
    return new ModuleHilt_ProvidesLiveWallpapersRepoFactory(appDatabaseProvider);
  }

  public static LiveWallpapersRepo providesLiveWallpapersRepo(AppDatabase appDatabase) {
    // A null from the module method throws here instead of reaching callers.
    return Preconditions.checkNotNullFromProvides(ModuleHilt.INSTANCE.providesLiveWallpapersRepo(appDatabase));
  }
}
