/*
 * Gives a BaseDialogFragmentSupport its presenter as a lazy handle rather than a built object.
 * injectMembers wraps the stored provider in DoubleCheck.lazy and hands it to injectPresenter,
 * which assigns the field and nothing more.
 */
package com.melvebex.arc.base;

import dagger.Lazy;
import dagger.MembersInjector;
import dagger.internal.DoubleCheck;

import javax.inject.Provider;

public final class BaseDialogFragmentSupport_MembersInjector<P extends BasePresenter<?>> implements MembersInjector<BaseDialogFragmentSupport<P>> {
  private final Provider<P> presenterProvider;

  public BaseDialogFragmentSupport_MembersInjector(Provider<P> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static <P extends BasePresenter<?>> MembersInjector<BaseDialogFragmentSupport<P>> create(
      Provider<P> presenterProvider) {
    return new BaseDialogFragmentSupport_MembersInjector<P>(presenterProvider);
  }

  @Override
  public void injectMembers(BaseDialogFragmentSupport<P> instance) {
    // Each injection gets its own wrapper, so the provider is called at most once per fragment
    // instance, on its first get().
    injectPresenter(instance, DoubleCheck.lazy(presenterProvider));
  }

  public static <P extends BasePresenter<?>> void injectPresenter(
      BaseDialogFragmentSupport<P> instance, Lazy<P> presenter) {
    instance.presenter = presenter;
  }
}
