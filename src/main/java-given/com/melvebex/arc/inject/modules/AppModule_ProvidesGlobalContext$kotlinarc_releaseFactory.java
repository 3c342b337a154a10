/*
 * Supplies a Context by calling AppModule.providesGlobalContext$kotlinarc_release on every get(),
 * without storing the result here. A null from the module is rejected: Preconditions.checkNotNull
 * throws a NullPointerException with a fixed message.
 */
package com.melvebex.arc.inject.modules;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AppModule_ProvidesGlobalContext$kotlinarc_releaseFactory implements Factory<Context> {
  private final AppModule module;

  public AppModule_ProvidesGlobalContext$kotlinarc_releaseFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public Context get() {
    return providesGlobalContext$kotlinarc_release(module);
  }

  public static AppModule_ProvidesGlobalContext$kotlinarc_releaseFactory create(AppModule module) {
    return new AppModule_ProvidesGlobalContext$kotlinarc_releaseFactory(module);
  }

  /**
   * The static form applies the same null check and needs only the module, not a factory.
   */
  public static Context providesGlobalContext$kotlinarc_release(AppModule instance) {
    return Preconditions.checkNotNull(instance.providesGlobalContext$kotlinarc_release(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
