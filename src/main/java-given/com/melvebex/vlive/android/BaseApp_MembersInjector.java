/*
 * Fills the dependency fields of an already-built BaseApp from six Dagger providers. The
 * constructor or the static create stores the providers, and injectMembers later resolves them and
 * hands each value to a static per-field setter. The Android injector is set first through the
 * DaggerApplication injector, then BaseApp's own fields in a fixed order. PrefManager is the one
 * dependency passed as its Provider rather than as a resolved value.
 */
package com.melvebex.vlive.android;

import com.api.db.AppDatabase;
import com.api.db.PrefManager;
import com.api.db.UserAvailabilityCheck;
import com.api.request.handler.DrmApiHandler;
import com.melvebex.vlive.android.worker.DaggerWorkerFactory;

import dagger.MembersInjector;
import dagger.android.DaggerApplication_MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

public final class BaseApp_MembersInjector implements MembersInjector<BaseApp> {
  /**
   * Providers are kept unresolved; get() is only called inside injectMembers, so each injection
   * asks them afresh.
   */
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<DaggerWorkerFactory> workerFactoryProvider;

  private final Provider<PrefManager> prefManagerProvider;

  private final Provider<UserAvailabilityCheck> userAvailabilityProvider;

  private final Provider<AppDatabase> appDatabaseProvider;

  private final Provider<DrmApiHandler> drmApiHandlerProvider;

  public BaseApp_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<DaggerWorkerFactory> workerFactoryProvider,
      Provider<PrefManager> prefManagerProvider,
      Provider<UserAvailabilityCheck> userAvailabilityProvider,
      Provider<AppDatabase> appDatabaseProvider,
      Provider<DrmApiHandler> drmApiHandlerProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.workerFactoryProvider = workerFactoryProvider;
    this.prefManagerProvider = prefManagerProvider;
    this.userAvailabilityProvider = userAvailabilityProvider;
    this.appDatabaseProvider = appDatabaseProvider;
    this.drmApiHandlerProvider = drmApiHandlerProvider;
  }

  /**
   * Does the same as calling the constructor, but is typed as MembersInjector<BaseApp>.
   */
  public static MembersInjector<BaseApp> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<DaggerWorkerFactory> workerFactoryProvider,
      Provider<PrefManager> prefManagerProvider,
      Provider<UserAvailabilityCheck> userAvailabilityProvider,
      Provider<AppDatabase> appDatabaseProvider,
      Provider<DrmApiHandler> drmApiHandlerProvider) {
    return new BaseApp_MembersInjector(
        androidInjectorProvider, workerFactoryProvider, prefManagerProvider, userAvailabilityProvider, appDatabaseProvider, drmApiHandlerProvider);
  }

  @Override
  public void injectMembers(BaseApp instance) {
    // Sets the field inherited from the DaggerApplication base class before any BaseApp-specific
    // field.
    DaggerApplication_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    injectWorkerFactory(instance, workerFactoryProvider.get());
    // The provider itself is stored, not prefManagerProvider.get(), so no PrefManager is created
    // here; BaseApp gets one only when it calls get() on the field.
    injectPrefManager(instance, prefManagerProvider);
    injectUserAvailability(instance, userAvailabilityProvider.get());
    injectAppDatabase(instance, appDatabaseProvider.get());
    injectDrmApiHandler(instance, drmApiHandlerProvider.get());
  }

  /**
   * These setters write fields directly, so the BaseApp fields cannot be private and must be
   * reachable from this package.
   */
  public static void injectWorkerFactory(BaseApp instance, DaggerWorkerFactory workerFactory) {
    instance.workerFactory = workerFactory;
  }

  public static void injectPrefManager(BaseApp instance, Provider<PrefManager> prefManager) {
    instance.prefManager = prefManager;
  }

  public static void injectUserAvailability(BaseApp instance, UserAvailabilityCheck userAvailability) {
    instance.userAvailability = userAvailability;
  }

  public static void injectAppDatabase(BaseApp instance, AppDatabase appDatabase) {
    instance.appDatabase = appDatabase;
  }

  public static void injectDrmApiHandler(BaseApp instance, DrmApiHandler drmApiHandler) {
    instance.drmApiHandler = drmApiHandler;
  }
}
