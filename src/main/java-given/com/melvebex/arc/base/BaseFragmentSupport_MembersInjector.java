/*
 * Sets the presenter field of a BaseFragmentSupport to a lazy handle, so no presenter exists until
 * first asked for. injectMembers wraps the stored provider in DoubleCheck.lazy and passes it to
 * injectPresenter, which only assigns the field.
 */
package com.melvebex.arc.base;

import dagger.Lazy;
import dagger.MembersInjector;
import dagger.internal.DoubleCheck;

import javax.inject.Provider;

public final class BaseFragmentSupport_MembersInjector<P extends BasePresenter<?>> implements MembersInjector<BaseFragmentSupport<P>> {
  private final Provider<P> presenterProvider;

  public BaseFragmentSupport_MembersInjector(Provider<P> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static <P extends BasePresenter<?>> MembersInjector<BaseFragmentSupport<P>> create(
      Provider<P> presenterProvider) {
    return new BaseFragmentSupport_MembersInjector<P>(presenterProvider);
  }

  @Override
  public void injectMembers(BaseFragmentSupport<P> instance) {
    // A fresh wrapper per instance, so each fragment calls the provider at most once and caches
    // its own result.
    injectPresenter(instance, DoubleCheck.lazy(presenterProvider));
  }

  public static <P extends BasePresenter<?>> void injectPresenter(BaseFragmentSupport<P> instance,
      Lazy<P> presenter) {
    instance.presenter = presenter;
  }
}
