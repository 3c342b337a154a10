package com.melvebex.vlive.android.injection.component;

import com.api.request.handler.AvailabilityApiHandler;
import com.api.request.handler.AvailabilityApiHandler_Factory;
import com.melvebex.arc.mvp.BaseFragment_MembersInjector;
import com.melvebex.vlive.android.base.module.VLiveFragment_MembersInjector;
import com.melvebex.vlive.android.injection.module.FragmentMvpModule_AboutFragment;
import com.melvebex.vlive.android.injection.module.FragmentMvpModule_DetailList;
import com.melvebex.vlive.android.injection.module.FragmentMvpModule_ForgotPassword;
import com.melvebex.vlive.android.injection.module.FragmentMvpModule_HelpFragment;
import com.melvebex.vlive.android.injection.module.FragmentMvpModule_MobileSettingFragment;
import com.melvebex.vlive.android.injection.module.FragmentMvpModule_MoviesFragment;
import com.melvebex.vlive.android.injection.module.FragmentMvpModule_WatchList;
import com.melvebex.vlive.android.ui.about.AboutFragment;
import com.melvebex.vlive.android.ui.about.mvp.AboutContract;
import com.melvebex.vlive.android.ui.about.mvp.AboutPresenter;
import com.melvebex.vlive.android.ui.about.mvp.AboutPresenter_Factory;
import com.melvebex.vlive.android.ui.about.mvp.AboutRepository;
import com.melvebex.vlive.android.ui.about.mvp.AboutRepository_Factory;
import com.melvebex.vlive.android.ui.help.HelpFragment;
import com.melvebex.vlive.android.ui.help.mvp.HelpContract;
import com.melvebex.vlive.android.ui.help.mvp.HelpPresenter;
import com.melvebex.vlive.android.ui.help.mvp.HelpPresenter_Factory;
import com.melvebex.vlive.android.ui.help.mvp.HelpRepository;
import com.melvebex.vlive.android.ui.help.mvp.HelpRepository_Factory;
import com.melvebex.vlive.android.ui.login.reset.mvp.ForgotContract;
import com.melvebex.vlive.android.ui.login.reset.mvp.ForgotPresenter;
import com.melvebex.vlive.android.ui.login.reset.mvp.ForgotRepository;
import com.melvebex.vlive.android.ui.main.details.list.DetailListFragment;
import com.melvebex.vlive.android.ui.main.details.list.DetailListFragment_MembersInjector;
import com.melvebex.vlive.android.ui.main.details.list.mvp.DetailListContract;
import com.melvebex.vlive.android.ui.main.details.list.mvp.DetailListPresenter;
import com.melvebex.vlive.android.ui.main.details.list.mvp.DetailListPresenter_Factory;
import com.melvebex.vlive.android.ui.main.details.list.mvp.DetailListRepository;
import com.melvebex.vlive.android.ui.main.details.list.mvp.DetailListRepository_Factory;
import com.melvebex.vlive.android.ui.main.watchlist.WatchListFragment;
import com.melvebex.vlive.android.ui.main.watchlist.mvp.WatchListContract;
import com.melvebex.vlive.android.ui.main.watchlist.mvp.WatchListPresenter;
import com.melvebex.vlive.android.ui.main.watchlist.mvp.WatchListPresenter_Factory;
import com.melvebex.vlive.android.ui.main.watchlist.mvp.WatchListRepository;
import com.melvebex.vlive.android.ui.main.watchlist.mvp.WatchListRepository_Factory;
import com.melvebex.vlive.android.ui.seeall.SeeAllFragment;
import com.melvebex.vlive.android.ui.seeall.SeeAllFragment_MembersInjector;
import com.melvebex.vlive.android.ui.seeall.mvp.SeeAllContract;
import com.melvebex.vlive.android.ui.seeall.mvp.SeeAllPresenter;
import com.melvebex.vlive.android.ui.seeall.mvp.SeeAllPresenter_Factory;
import com.melvebex.vlive.android.ui.seeall.mvp.SeeAllRepository;
import com.melvebex.vlive.android.ui.seeall.mvp.SeeAllRepository_Factory;
import com.melvebex.vlive.android.ui.setting.MobileSettingFragment;
import com.melvebex.vlive.android.ui.setting.MobileSettingFragment_MembersInjector;
import com.melvebex.vlive.android.ui.setting.mvp.SettingContract;
import com.melvebex.vlive.android.ui.setting.mvp.SettingPresenter;
import com.melvebex.vlive.android.ui.setting.mvp.SettingPresenter_Factory;
import com.melvebex.vlive.android.ui.setting.mvp.SettingRepository;
import com.melvebex.vlive.android.ui.setting.mvp.SettingRepository_Factory;
import dagger.android.support.DaggerFragment_MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Provider;

/**
 * Holds one subcomponent per fragment screen. Each subcomponent builds its repository and
 * presenter from the providers exposed by AppComponentImpl. The warnings are suppressed because
 * the factories and providers are wired through generic and raw Provider types.
 */
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DaggerAppComponent {
  // Settings screen graph. Unlike the other screens, only the presenter is memoised here; the
  // repository binding is unscoped.
  private static final class MobileSettingFragmentSubcomponentImpl implements FragmentMvpModule_MobileSettingFragment.MobileSettingFragmentSubcomponent {
    private final AppComponentImpl appComponentImpl;

    private Provider<AvailabilityApiHandler> availabilityApiHandlerProvider;

    private Provider<SettingRepository> settingRepositoryProvider;

    private Provider<SettingPresenter> settingPresenterProvider;

    private Provider<SettingContract.Presenter> providePresenterProvider;

    private MobileSettingFragmentSubcomponentImpl(AppComponentImpl appComponentImpl,
        MobileSettingFragment mobileSettingFragment) {
      this.appComponentImpl = appComponentImpl;

      initialize(mobileSettingFragment);
    }

    @SuppressWarnings("unchecked")
    private void initialize(final MobileSettingFragment mobileSettingFragment) {
      // This builds its own unscoped AvailabilityApiHandler provider instead of using a shared
      // one. Each get() constructs a new handler from the app-level Retrofit, preferences,
      // database and availability-check providers.
      this.availabilityApiHandlerProvider = AvailabilityApiHandler_Factory.create(appComponentImpl.providesRetrofitProvider, appComponentImpl.providesPrefManageProvider, appComponentImpl.providesAppDatabaseProvider, appComponentImpl.userAvailabilityCheckProvider);
      // The availability handler is passed in as a provider, so it must be assigned above this
      // line. Reordering these assignments would hand a null provider to the factory.
      this.settingRepositoryProvider = SettingRepository_Factory.create(appComponentImpl.providesGlobalContextProvider, appComponentImpl.providesAppDatabaseProvider, availabilityApiHandlerProvider, appComponentImpl.contentApiHandlerProvider, appComponentImpl.firebaseContractProvider, appComponentImpl.providesPrefManageProvider, appComponentImpl.profileApiHandlerProvider, appComponentImpl.subscriberApiHandlerProvider, appComponentImpl.subscriptionApiHandlerProvider);
      this.settingPresenterProvider = SettingPresenter_Factory.create(settingRepositoryProvider, appComponentImpl.providesAppDatabaseProvider, appComponentImpl.providesPrefManageProvider);
      // The presenter is memoised per subcomponent instance, so every lazy get() in this
      // fragment's graph returns the same SettingPresenter. The repository beneath it is not
      // memoised, but the presenter is built only once, so only one repository is created through
      // this path.
      this.providePresenterProvider = DoubleCheck.provider(settingPresenterProvider);
    }

    @Override
    public void inject(MobileSettingFragment homeFragment) {
      injectMobileSettingFragment(homeFragment);
    }

    private MobileSettingFragment injectMobileSettingFragment(MobileSettingFragment instance) {
      // Injection runs superclass fields first: the Android injector, then the base presenter,
      // then the shared VLive fields, then this fragment's own fields. Later steps may rely on
      // earlier ones having been set.
      DaggerFragment_MembersInjector.injectAndroidInjector(instance, appComponentImpl.dispatchingAndroidInjectorOfObject());
      // The presenter is wrapped in a Lazy, so it is not constructed during injection. It is
      // created on the fragment's first get(), and later calls reuse the memoised instance from
      // providePresenterProvider.
      BaseFragment_MembersInjector.injectPresenter(instance, DoubleCheck.<SettingContract.Presenter>lazy(providePresenterProvider));
      // The cast context is resolved lazily, on first use. The user-availability and tag values
      // below are fetched eagerly, at injection time.
      VLiveFragment_MembersInjector.injectCastContext(instance, DoubleCheck.lazy(appComponentImpl.provideCastContextProvider));
      VLiveFragment_MembersInjector.injectUserAvailability(instance, appComponentImpl.userAvailabilityCheckProvider.get());
      VLiveFragment_MembersInjector.injectGetTagLocal(instance, appComponentImpl.getTagLocalProvider.get());
      // The preference manager is injected directly as well as being reached by the repository and
      // presenter through the same app-level provider.
      MobileSettingFragment_MembersInjector.injectPrefManager(instance, appComponentImpl.providesPrefManageProvider.get());
      return instance;
    }
  }

  // Watch list screen graph. Both the repository and the presenter are memoised, so one of each
  // exists per subcomponent instance.
  private static final class WatchListFragmentSubcomponentImpl implements FragmentMvpModule_WatchList.WatchListFragmentSubcomponent {
    private final AppComponentImpl appComponentImpl;

    private final WatchListFragmentSubcomponentImpl watchListFragmentSubcomponentImpl = this;

    private Provider<WatchListRepository> watchListRepositoryProvider;

    private Provider<WatchListContract.Repository> provideWatchListRepositoryProvider;

    private Provider<WatchListPresenter> watchListPresenterProvider;

    private Provider<WatchListContract.Presenter> provideWatchListPresenterProvider;

    private WatchListFragmentSubcomponentImpl(AppComponentImpl appComponentImpl,
        WatchListFragment watchListFragment) {
      this.appComponentImpl = appComponentImpl;

      initialize(watchListFragment);
    }

    @SuppressWarnings("unchecked")
    private void initialize(final WatchListFragment watchListFragment) {
      this.watchListRepositoryProvider = WatchListRepository_Factory.create(appComponentImpl.contentApiHandlerProvider, appComponentImpl.firebaseContractProvider, appComponentImpl.providesAppDatabaseProvider);
      // Memoising the repository means the presenter and any other consumer inside this
      // subcomponent share one WatchListRepository.
      this.provideWatchListRepositoryProvider = DoubleCheck.provider(watchListRepositoryProvider);
      this.watchListPresenterProvider = WatchListPresenter_Factory.create(provideWatchListRepositoryProvider);
      this.provideWatchListPresenterProvider = DoubleCheck.provider(watchListPresenterProvider);
    }

    @Override
    public void inject(WatchListFragment homeFragment) {
      injectWatchListFragment(homeFragment);
    }

    private WatchListFragment injectWatchListFragment(WatchListFragment instance) {
      DaggerFragment_MembersInjector.injectAndroidInjector(instance, appComponentImpl.dispatchingAndroidInjectorOfObject());
      // The Lazy defers building the presenter, and through it the repository, until the fragment
      // first asks for it.
      BaseFragment_MembersInjector.injectPresenter(instance, DoubleCheck.<WatchListContract.Presenter>lazy(provideWatchListPresenterProvider));
      VLiveFragment_MembersInjector.injectCastContext(instance, DoubleCheck.lazy(appComponentImpl.provideCastContextProvider));
      VLiveFragment_MembersInjector.injectUserAvailability(instance, appComponentImpl.userAvailabilityCheckProvider.get());
      VLiveFragment_MembersInjector.injectGetTagLocal(instance, appComponentImpl.getTagLocalProvider.get());
      return instance;
    }
  }

  // About screen graph. Its repository depends only on the global context and the preference
  // manager.
  private static final class AboutFragmentSubcomponentImpl implements FragmentMvpModule_AboutFragment.AboutFragmentSubcomponent {
    private final AppComponentImpl appComponentImpl;

    private final AboutFragmentSubcomponentImpl aboutFragmentSubcomponentImpl = this;

    private Provider<AboutRepository> aboutRepositoryProvider;

    private Provider<AboutContract.Repository> provideAboutRepositoryProvider;

    private Provider<AboutPresenter> aboutPresenterProvider;

    private Provider<AboutContract.Presenter> provideAboutPresenterProvider;

    private AboutFragmentSubcomponentImpl(AppComponentImpl appComponentImpl,
        AboutFragment aboutFragment) {
      this.appComponentImpl = appComponentImpl;

      initialize(aboutFragment);
    }

    @SuppressWarnings("unchecked")
    private void initialize(final AboutFragment aboutFragment) {
      this.aboutRepositoryProvider = AboutRepository_Factory.create(appComponentImpl.providesGlobalContextProvider, appComponentImpl.providesPrefManageProvider);
      // Scoped per subcomponent. A new AboutFragmentSubcomponentImpl starts with fresh repository
      // and presenter instances.
      this.provideAboutRepositoryProvider = DoubleCheck.provider(aboutRepositoryProvider);
      this.aboutPresenterProvider = AboutPresenter_Factory.create(provideAboutRepositoryProvider);
      this.provideAboutPresenterProvider = DoubleCheck.provider(aboutPresenterProvider);
    }

    @Override
    public void inject(AboutFragment homeFragment) {
      injectAboutFragment(homeFragment);
    }

    private AboutFragment injectAboutFragment(AboutFragment instance) {
      DaggerFragment_MembersInjector.injectAndroidInjector(instance, appComponentImpl.dispatchingAndroidInjectorOfObject());
      // The presenter is created on the first get() and is the same instance for the life of this
      // subcomponent.
      BaseFragment_MembersInjector.injectPresenter(instance, DoubleCheck.<AboutContract.Presenter>lazy(provideAboutPresenterProvider));
      VLiveFragment_MembersInjector.injectCastContext(instance, DoubleCheck.lazy(appComponentImpl.provideCastContextProvider));
      VLiveFragment_MembersInjector.injectUserAvailability(instance, appComponentImpl.userAvailabilityCheckProvider.get());
      VLiveFragment_MembersInjector.injectGetTagLocal(instance, appComponentImpl.getTagLocalProvider.get());
      return instance;
    }
  }

  // Help screen graph. Its repository is built from the config API handler, the database and
  // preferences.
  private static final class HelpFragmentSubcomponentImpl implements FragmentMvpModule_HelpFragment.HelpFragmentSubcomponent {
    private final AppComponentImpl appComponentImpl;

    private final HelpFragmentSubcomponentImpl helpFragmentSubcomponentImpl = this;

    private Provider<HelpRepository> helpRepositoryProvider;

    private Provider<HelpContract.Repository> provideHelpRepositoryProvider;

    private Provider<HelpPresenter> helpPresenterProvider;

    private Provider<HelpContract.Presenter> provideHelpPresenterProvider;

    private HelpFragmentSubcomponentImpl(AppComponentImpl appComponentImpl,
        HelpFragment helpFragment) {
      this.appComponentImpl = appComponentImpl;

      initialize(helpFragment);
    }

    @SuppressWarnings("unchecked")
    private void initialize(final HelpFragment helpFragment) {
      this.helpRepositoryProvider = HelpRepository_Factory.create(appComponentImpl.configApiHandlerProvider, appComponentImpl.providesAppDatabaseProvider, appComponentImpl.providesPrefManageProvider);
      // Memoised so the single HelpPresenter and this subcomponent share one repository.
      this.provideHelpRepositoryProvider = DoubleCheck.provider(helpRepositoryProvider);
      this.helpPresenterProvider = HelpPresenter_Factory.create(provideHelpRepositoryProvider);
      this.provideHelpPresenterProvider = DoubleCheck.provider(helpPresenterProvider);
    }

    @Override
    public void inject(HelpFragment homeFragment) {
      injectHelpFragment(homeFragment);
    }

    private HelpFragment injectHelpFragment(HelpFragment instance) {
      DaggerFragment_MembersInjector.injectAndroidInjector(instance, appComponentImpl.dispatchingAndroidInjectorOfObject());
      // The presenter is deferred until first use; injection itself constructs neither the
      // presenter nor the repository.
      BaseFragment_MembersInjector.injectPresenter(instance, DoubleCheck.<HelpContract.Presenter>lazy(provideHelpPresenterProvider));
      VLiveFragment_MembersInjector.injectCastContext(instance, DoubleCheck.lazy(appComponentImpl.provideCastContextProvider));
      VLiveFragment_MembersInjector.injectUserAvailability(instance, appComponentImpl.userAvailabilityCheckProvider.get());
      VLiveFragment_MembersInjector.injectGetTagLocal(instance, appComponentImpl.getTagLocalProvider.get());
      return instance;
    }
  }

  // Detail list screen graph. It carries the widest repository dependency set apart from the
  // see-all screen.
  private static final class DetailListFragmentSubcomponentImpl implements FragmentMvpModule_DetailList.DetailListFragmentSubcomponent {
    private final AppComponentImpl appComponentImpl;

    private final DetailListFragmentSubcomponentImpl detailListFragmentSubcomponentImpl = this;

    private Provider<DetailListRepository> detailListRepositoryProvider;

    private Provider<DetailListContract.Repository> provideRegisterRepositoryProvider;

    private Provider<DetailListPresenter> detailListPresenterProvider;

    private Provider<DetailListContract.Presenter> provideRegisterPresenterProvider;

    private DetailListFragmentSubcomponentImpl(AppComponentImpl appComponentImpl,
        DetailListFragment registerFragment) {
      this.appComponentImpl = appComponentImpl;

      initialize(registerFragment);
    }

    @SuppressWarnings("unchecked")
    private void initialize(final DetailListFragment registerFragment) {
      // The argument order must match DetailListRepository_Factory.create; several arguments share
      // app-level providers, so a swap of same-typed positions would not be caught by the
      // compiler.
      this.detailListRepositoryProvider = DetailListRepository_Factory.create(appComponentImpl.providesPrefManageProvider, appComponentImpl.firebaseContractProvider, appComponentImpl.providesAppDatabaseProvider, appComponentImpl.contentApiHandlerProvider, appComponentImpl.drmApiHandlerProvider, appComponentImpl.profileApiHandlerProvider, appComponentImpl.subscriptionApiHandlerProvider, appComponentImpl.providesGlobalContextProvider);
      this.provideRegisterRepositoryProvider = DoubleCheck.provider(detailListRepositoryProvider);
      this.detailListPresenterProvider = DetailListPresenter_Factory.create(provideRegisterRepositoryProvider);
      this.provideRegisterPresenterProvider = DoubleCheck.provider(detailListPresenterProvider);
    }

    @Override
    public void inject(DetailListFragment homeFragment) {
      injectDetailListFragment(homeFragment);
    }

    private DetailListFragment injectDetailListFragment(DetailListFragment instance) {
      DaggerFragment_MembersInjector.injectAndroidInjector(instance, appComponentImpl.dispatchingAndroidInjectorOfObject());
      // Lazy presenter, memoised through provideRegisterPresenterProvider.
      BaseFragment_MembersInjector.injectPresenter(instance, DoubleCheck.<DetailListContract.Presenter>lazy(provideRegisterPresenterProvider));
      VLiveFragment_MembersInjector.injectCastContext(instance, DoubleCheck.lazy(appComponentImpl.provideCastContextProvider));
      VLiveFragment_MembersInjector.injectUserAvailability(instance, appComponentImpl.userAvailabilityCheckProvider.get());
      VLiveFragment_MembersInjector.injectGetTagLocal(instance, appComponentImpl.getTagLocalProvider.get());
      // The Firebase contract and the preference manager are injected straight into the fragment,
      // after the base fields. They come from the same app-level providers that the repository
      // uses.
      DetailListFragment_MembersInjector.injectFirebaseContract(instance, appComponentImpl.firebaseContractProvider.get());
      DetailListFragment_MembersInjector.injectPrefManager(instance, appComponentImpl.providesPrefManageProvider.get());
      return instance;
    }
  }

  // See-all screen graph. Like the settings screen, it builds its own availability handler
  // provider rather than sharing one across screens.
  private static final class SeeAllFragmentSubcomponentImpl implements FragmentMvpModule_MoviesFragment.SeeAllFragmentSubcomponent {
    private final AppComponentImpl appComponentImpl;

    private final SeeAllFragmentSubcomponentImpl seeAllFragmentSubcomponentImpl = this;

    private Provider<AvailabilityApiHandler> availabilityApiHandlerProvider;

    private Provider<SeeAllRepository> seeAllRepositoryProvider;

    private Provider<SeeAllContract.Repository> provideMainRepositoryProvider;

    private Provider<SeeAllPresenter> seeAllPresenterProvider;

    private Provider<SeeAllContract.Presenter> provideMainPresenterProvider;

    private SeeAllFragmentSubcomponentImpl(AppComponentImpl appComponentImpl,
        SeeAllFragment seeAllFragment) {
      this.appComponentImpl = appComponentImpl;

      initialize(seeAllFragment);
    }

    @SuppressWarnings("unchecked")
    private void initialize(final SeeAllFragment seeAllFragment) {
      // This is a separate unscoped provider from the one in the settings subcomponent, so the two
      // screens never share an AvailabilityApiHandler instance through these fields.
      this.availabilityApiHandlerProvider = AvailabilityApiHandler_Factory.create(appComponentImpl.providesRetrofitProvider, appComponentImpl.providesPrefManageProvider, appComponentImpl.providesAppDatabaseProvider, appComponentImpl.userAvailabilityCheckProvider);
      this.seeAllRepositoryProvider = SeeAllRepository_Factory.create(appComponentImpl.contentApiHandlerProvider, appComponentImpl.providesPrefManageProvider, appComponentImpl.providesAppDatabaseProvider, appComponentImpl.profileApiHandlerProvider, appComponentImpl.subscriptionApiHandlerProvider, availabilityApiHandlerProvider, appComponentImpl.firebaseContractProvider, appComponentImpl.drmApiHandlerProvider, appComponentImpl.providesGlobalContextProvider);
      // Memoised so the see-all presenter works against one repository for the life of this
      // subcomponent.
      this.provideMainRepositoryProvider = DoubleCheck.provider(seeAllRepositoryProvider);
      this.seeAllPresenterProvider = SeeAllPresenter_Factory.create(provideMainRepositoryProvider);
      this.provideMainPresenterProvider = DoubleCheck.provider(seeAllPresenterProvider);
    }

    @Override
    public void inject(SeeAllFragment homeFragment) {
      injectSeeAllFragment(homeFragment);
    }

    private SeeAllFragment injectSeeAllFragment(SeeAllFragment instance) {
      DaggerFragment_MembersInjector.injectAndroidInjector(instance, appComponentImpl.dispatchingAndroidInjectorOfObject());
      // The presenter is built on first get(). Injecting the fragment does not trigger the
      // network-backed repository.
      BaseFragment_MembersInjector.injectPresenter(instance, DoubleCheck.<SeeAllContract.Presenter>lazy(provideMainPresenterProvider));
      VLiveFragment_MembersInjector.injectCastContext(instance, DoubleCheck.lazy(appComponentImpl.provideCastContextProvider));
      VLiveFragment_MembersInjector.injectUserAvailability(instance, appComponentImpl.userAvailabilityCheckProvider.get());
      VLiveFragment_MembersInjector.injectGetTagLocal(instance, appComponentImpl.getTagLocalProvider.get());
      // The preference manager is injected last, as a field declared on SeeAllFragment itself.
      SeeAllFragment_MembersInjector.injectPrefManager(instance, appComponentImpl.providesPrefManageProvider.get());
      return instance;
    }
  }

  private static final class ForgotDialogSubcomponentImpl implements FragmentMvpModule_ForgotPassword.ForgotDialogSubcomponent {
    private Provider<ForgotRepository> forgotRepositoryProvider;

    private Provider<ForgotContract.Repository> provideHomeRepositoryProvider;

    private Provider<ForgotPresenter> forgotPresenterProvider;

    private Provider<ForgotContract.Presenter> provideHomePresenterProvider;
  }
}
