/*
 * Supplies the Application by calling AppModule.providesApplication$kotlinarc_release each time
 * get() runs, with no caching in this class. If the module returns null,
 * Preconditions.checkNotNull throws a NullPointerException with a fixed message instead of
 * returning it.
 */
package com.melvebex.arc.inject.modules;

import android.app.Application;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AppModule_ProvidesApplication$kotlinarc_releaseFactory implements Factory<Application> {
  private final AppModule module;

  public AppModule_ProvidesApplication$kotlinarc_releaseFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public Application get() {
    return providesApplication$kotlinarc_release(module);
  }

  public static AppModule_ProvidesApplication$kotlinarc_releaseFactory create(AppModule module) {
    return new AppModule_ProvidesApplication$kotlinarc_releaseFactory(module);
  }

  /**
   * The static form takes the module directly, so it can be called with no factory instance.
   */
  public static Application providesApplication$kotlinarc_release(AppModule instance) {
    return Preconditions.checkNotNull(instance.providesApplication$kotlinarc_release(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
