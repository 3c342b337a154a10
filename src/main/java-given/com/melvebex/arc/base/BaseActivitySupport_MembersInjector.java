/*
 * Sets the presenter field of a BaseActivitySupport to a lazy handle, so the presenter is not
 * built during injection. injectMembers wraps the stored provider in DoubleCheck.lazy and passes
 * it to injectPresenter, which only assigns the field.
 */
package com.melvebex.arc.base;

import dagger.Lazy;
import dagger.MembersInjector;
import dagger.internal.DoubleCheck;

import javax.inject.Provider;

public final class BaseActivitySupport_MembersInjector<P extends BasePresenter<?>> implements MembersInjector<BaseActivitySupport<P>> {
  private final Provider<P> presenterProvider;

  public BaseActivitySupport_MembersInjector(Provider<P> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static <P extends BasePresenter<?>> MembersInjector<BaseActivitySupport<P>> create(
      Provider<P> presenterProvider) {
    return new BaseActivitySupport_MembersInjector<P>(presenterProvider);
  }

  @Override
  public void injectMembers(BaseActivitySupport<P> instance) {
    // A new lazy wrapper is made on each call, so every injected instance calls the provider at
    // most once and keeps that result for its own later get() calls.
    injectPresenter(instance, DoubleCheck.lazy(presenterProvider));
  }

  public static <P extends BasePresenter<?>> void injectPresenter(BaseActivitySupport<P> instance,
      Lazy<P> presenter) {
    instance.presenter = presenter;
  }
}
