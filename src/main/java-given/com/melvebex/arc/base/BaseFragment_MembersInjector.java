/*
 * Injects a BaseFragment in two ordered steps. First the Android injector is taken from its
 * provider right away and set through DaggerFragment_MembersInjector. Then the presenter is set as
 * a lazy handle, so the provider is first called on the fragment's first get(), and that result is
 * reused after that.
 */
package com.melvebex.arc.base;

import dagger.Lazy;
import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerFragment_MembersInjector;
import dagger.internal.DoubleCheck;

import javax.inject.Provider;

public final class BaseFragment_MembersInjector<P extends BasePresenter<?>> implements MembersInjector<BaseFragment<P>> {
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<P> presenterProvider;

  public BaseFragment_MembersInjector(Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<P> presenterProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.presenterProvider = presenterProvider;
  }

  public static <P extends BasePresenter<?>> MembersInjector<BaseFragment<P>> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<P> presenterProvider) {
    return new BaseFragment_MembersInjector<P>(androidInjectorProvider, presenterProvider);
  }

  @Override
  public void injectMembers(BaseFragment<P> instance) {
    // Runs eagerly, unlike the presenter step, so a failure to build the dispatching injector
    // surfaces here, before the presenter field is assigned.
    DaggerFragment_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    injectPresenter(instance, DoubleCheck.lazy(presenterProvider));
  }

  public static <P extends BasePresenter<?>> void injectPresenter(BaseFragment<P> instance,
      Lazy<P> presenter) {
    // Assigns the Lazy exactly as given. When called directly rather than through injectMembers,
    // no caching wrapper is added.
    instance.presenter = presenter;
  }
}
