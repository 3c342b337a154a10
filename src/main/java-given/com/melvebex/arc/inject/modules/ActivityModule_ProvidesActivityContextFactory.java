/*
 * Supplies a Context by calling ActivityModule.providesActivityContext on every get(). Nothing is
 * cached, so each call reaches the module again. A null from the module becomes a
 * NullPointerException with a fixed message instead of being passed on.
 */
package com.melvebex.arc.inject.modules;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ActivityModule_ProvidesActivityContextFactory implements Factory<Context> {
  private final ActivityModule module;

  public ActivityModule_ProvidesActivityContextFactory(ActivityModule module) {
    this.module = module;
  }

  @Override
  public Context get() {
    return providesActivityContext(module);
  }

  public static ActivityModule_ProvidesActivityContextFactory create(ActivityModule module) {
    return new ActivityModule_ProvidesActivityContextFactory(module);
  }

  /**
   * Being static, this lets a caller with only the module get the checked value without creating a
   * factory.
   */
  public static Context providesActivityContext(ActivityModule instance) {
    return Preconditions.checkNotNull(instance.providesActivityContext(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
