/*
 * Supplies a Context by calling FragmentModule.providesFragmentContext$kotlinarc_release each time
 * get() runs, so each call reaches the module again. A null result does not reach callers:
 * Preconditions.checkNotNull throws a NullPointerException with a fixed message.
 */
package com.melvebex.arc.inject.modules;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class FragmentModule_ProvidesFragmentContext$kotlinarc_releaseFactory implements Factory<Context> {
  private final FragmentModule module;

  public FragmentModule_ProvidesFragmentContext$kotlinarc_releaseFactory(FragmentModule module) {
    this.module = module;
  }

  @Override
  public Context get() {
    return providesFragmentContext$kotlinarc_release(module);
  }

  public static FragmentModule_ProvidesFragmentContext$kotlinarc_releaseFactory create(
      FragmentModule module) {
    return new FragmentModule_ProvidesFragmentContext$kotlinarc_releaseFactory(module);
  }

  /**
   * Usable without a factory instance; the null check is the same as in get().
   */
  public static Context providesFragmentContext$kotlinarc_release(FragmentModule instance) {
    return Preconditions.checkNotNull(instance.providesFragmentContext$kotlinarc_release(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
