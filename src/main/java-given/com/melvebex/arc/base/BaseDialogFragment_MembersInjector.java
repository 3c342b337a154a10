/*
 * Injects a BaseDialogFragment in a fixed order: first the Android injector, taken eagerly from
 * its provider and set through DaggerDialogFragment_MembersInjector, then the presenter as a lazy
 * handle. Because of the DoubleCheck wrapper, the presenter provider is called only when the
 * fragment first asks for it, and that same object is returned afterwards.
 */
package com.melvebex.arc.base;

import dagger.Lazy;
import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerDialogFragment_MembersInjector;
import dagger.internal.DoubleCheck;

import javax.inject.Provider;

public final class BaseDialogFragment_MembersInjector<P extends BasePresenter<?>>  implements MembersInjector<BaseDialogFragment<P>> {
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<P> presenterProvider;

  public BaseDialogFragment_MembersInjector(Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<P> presenterProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.presenterProvider = presenterProvider;
  }

  public static <P extends BasePresenter<?>> MembersInjector<BaseDialogFragment<P>> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<P> presenterProvider) {
    return new BaseDialogFragment_MembersInjector<P>(androidInjectorProvider, presenterProvider);
  }

  @Override
  public void injectMembers(BaseDialogFragment<P> instance) {
    // The dispatching injector is fetched now, at injection time, so a provider failure here stops
    // injection before the presenter field is assigned.
    DaggerDialogFragment_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    injectPresenter(instance, DoubleCheck.lazy(presenterProvider));
  }

  public static <P extends BasePresenter<?>> void injectPresenter(
      BaseDialogFragment<P> instance, Lazy<P> presenter) {
    // Stores the given Lazy unchanged. Callers that bypass injectMembers must do their own
    // wrapping if they want the presenter cached.
    instance.presenter = presenter;
  }
}
