/*
 * Injects a BaseActivity in two steps, in this order. First it takes the Android injector from its
 * provider right away and sets it through DaggerAppCompatActivity_MembersInjector. Then it sets
 * the presenter as a DoubleCheck lazy handle, so the presenter is created on the activity's first
 * get() and reused after that.
 */
package com.melvebex.arc.base;

import dagger.Lazy;
import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerAppCompatActivity_MembersInjector;
import dagger.internal.DoubleCheck;

import javax.inject.Provider;

public final class BaseActivity_MembersInjector<P extends BasePresenter<?>> implements MembersInjector<BaseActivity<P>> {
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<P> presenterProvider;

  public BaseActivity_MembersInjector(Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider, Provider<P> presenterProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.presenterProvider = presenterProvider;
  }

  public static <P extends BasePresenter<?>> MembersInjector<BaseActivity<P>> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<P> presenterProvider) {
    return new BaseActivity_MembersInjector<P>(androidInjectorProvider, presenterProvider);
  }

  @Override
  public void injectMembers(BaseActivity<P> instance) {
    // Unlike the presenter, androidInjectorProvider.get() runs during injection, so any failure to
    // build the dispatching injector shows up here, before the presenter field is assigned.
    DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    injectPresenter(instance, DoubleCheck.lazy(presenterProvider));
  }

  public static <P extends BasePresenter<?>> void injectPresenter(BaseActivity<P> instance,
      Lazy<P> presenter) {
    // Plain field assignment. Whatever Lazy is passed in is stored as is, so a caller that uses
    // this method directly decides whether the presenter is cached.
    instance.presenter = presenter;
  }
}
