package com.melvebex.vlive.android.injection.component;

import androidx.lifecycle.ViewModel;

import com.google.common.collect.ImmutableMap;
import com.melvebex.arc.mvp.BaseFragment_MembersInjector;
import com.melvebex.vlive.android.base.module.VLiveFragment_MembersInjector;
import com.melvebex.vlive.android.base.viewmodel.ViewModelProviderFactory;
import com.melvebex.vlive.android.injection.module.FragmentMvpModule_ChooseProfileDialog;
import com.melvebex.vlive.android.injection.module.FragmentMvpModule_CountrySelectionFragment;
import com.melvebex.vlive.android.injection.module.FragmentMvpModule_DownloadFragment;
import com.melvebex.vlive.android.injection.module.FragmentMvpModule_LoginFragment;
import com.melvebex.vlive.android.injection.module.FragmentMvpModule_LoginLookUpFragment;
import com.melvebex.vlive.android.injection.module.FragmentMvpModule_NotificationFragment;
import com.melvebex.vlive.android.injection.module.FragmentMvpModule_OtpFragment;
import com.melvebex.vlive.android.ui.login.country_code_selection.CountrySelectionFragment;
import com.melvebex.vlive.android.ui.login.country_code_selection.mvp.CountrySelectionContract;
import com.melvebex.vlive.android.ui.login.country_code_selection.mvp.CountrySelectionPresenter;
import com.melvebex.vlive.android.ui.login.country_code_selection.mvp.CountrySelectionPresenter_Factory;
import com.melvebex.vlive.android.ui.login.country_code_selection.mvp.CountrySelectionRepository;
import com.melvebex.vlive.android.ui.login.country_code_selection.mvp.CountrySelectionRepository_Factory;
import com.melvebex.vlive.android.ui.login.lookup.LoginLookUpFragment;
import com.melvebex.vlive.android.ui.login.lookup.LoginLookUpFragment_MembersInjector;
import com.melvebex.vlive.android.ui.login.lookup.mvp.LoginLookUpContract;
import com.melvebex.vlive.android.ui.login.lookup.mvp.LoginLookUpPresenter;
import com.melvebex.vlive.android.ui.login.lookup.mvp.LoginLookUpPresenter_Factory;
import com.melvebex.vlive.android.ui.login.lookup.mvp.LoginLookUpRepository;
import com.melvebex.vlive.android.ui.login.lookup.mvp.LoginLookUpRepository_Factory;
import com.melvebex.vlive.android.ui.login.main.LoginFragment;
import com.melvebex.vlive.android.ui.login.main.LoginFragment_MembersInjector;
import com.melvebex.vlive.android.ui.login.main.mvp.LoginContract;
import com.melvebex.vlive.android.ui.login.main.mvp.LoginPresenter;
import com.melvebex.vlive.android.ui.login.main.mvp.LoginPresenter_Factory;
import com.melvebex.vlive.android.ui.login.main.mvp.LoginRepository;
import com.melvebex.vlive.android.ui.login.main.mvp.LoginRepository_Factory;
import com.melvebex.vlive.android.ui.login.otp.OtpFragment;
import com.melvebex.vlive.android.ui.login.otp.mvp.OtpContract;
import com.melvebex.vlive.android.ui.my_download.DownloadFragment;
import com.melvebex.vlive.android.ui.my_download.DownloadFragment_MembersInjector;
import com.melvebex.vlive.android.ui.my_download.DownloadViewModel;
import com.melvebex.vlive.android.ui.my_download.DownloadViewModel_Factory;
import com.melvebex.vlive.android.ui.my_download.mvp.DownloadContract;
import com.melvebex.vlive.android.ui.my_download.mvp.DownloadPresenter;
import com.melvebex.vlive.android.ui.my_download.mvp.DownloadPresenter_Factory;
import com.melvebex.vlive.android.ui.my_download.mvp.DownloadRepository;
import com.melvebex.vlive.android.ui.my_download.mvp.DownloadRepository_Factory;
import com.melvebex.vlive.android.ui.notification.NotificationFragment;
import com.melvebex.vlive.android.ui.notification.NotificationFragment_MembersInjector;
import com.melvebex.vlive.android.ui.notification.mvp.NotificationContract;
import com.melvebex.vlive.android.ui.notification.mvp.NotificationPresenter;
import com.melvebex.vlive.android.ui.notification.mvp.NotificationPresenter_Factory;
import com.melvebex.vlive.android.ui.notification.mvp.NotificationRepository;
import com.melvebex.vlive.android.ui.notification.mvp.NotificationRepository_Factory;
import com.melvebex.vlive.android.ui.profile.chooseprofile.ChooseProfileDialogFragment;
import com.melvebex.vlive.android.ui.profile.chooseprofile.mvp.ChooseProfileContract;
import com.melvebex.vlive.android.ui.profile.chooseprofile.mvp.ChooseProfilePresenter;
import com.melvebex.vlive.android.ui.profile.chooseprofile.mvp.ChooseProfileRepository;
import dagger.android.support.DaggerFragment_MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Provider;

import java.util.Map;

/**
 * Holds one subcomponent type per fragment screen. Each builds its own presenter and repository
 * bindings and reads shared, app-wide providers through the AppComponentImpl it is given.
 */
public final class DaggerAppComponent {
    /**
     * Subcomponent for CountrySelectionFragment. Its presenter and repository are memoized, so one
     * subcomponent instance hands out one of each however often they are requested.
     */
    private static final class CountrySelectionFragmentSubcomponentImpl implements
            FragmentMvpModule_CountrySelectionFragment.CountrySelectionFragmentSubcomponent {
      private Provider<CountrySelectionPresenter> countrySelectionPresenterProvider;

      private Provider<CountrySelectionRepository> countrySelectionRepositoryProvider;

      private Provider<CountrySelectionContract.Presenter> provideCountrySelectionPresenterProvider;

      private Provider<CountrySelectionContract.Repository> provideCountrySelectionRepositoryProvider;

      private final CountrySelectionFragmentSubcomponentImpl countrySelectionFragmentSubcomponentImpl = this;

      private final AppComponentImpl appComponentImpl;

      private CountrySelectionFragmentSubcomponentImpl(AppComponentImpl appComponentImpl,
          CountrySelectionFragment countrySelectionFragmentParam) {
        // This must be assigned before initialize runs, because initialize reads the app-level
        // providers through it and would otherwise dereference null.
        this.appComponentImpl = appComponentImpl;
        initialize(countrySelectionFragmentParam);
      }

      // The repository providers are built first because the presenter factory depends on them.
      private void initialize(CountrySelectionFragment countrySelectionFragmentParam) {
        this.countrySelectionRepositoryProvider =
            CountrySelectionRepository_Factory.create(appComponentImpl.subscriberApiHandlerProvider);
        // Memoizing the repository means the presenter factory below always receives the same
        // repository instance for this subcomponent.
        this.provideCountrySelectionRepositoryProvider = DoubleCheck.provider(countrySelectionRepositoryProvider);
        this.countrySelectionPresenterProvider =
            CountrySelectionPresenter_Factory.create(provideCountrySelectionRepositoryProvider);
        // The presenter is memoized too, so the Lazy injected later and any other request share
        // one presenter.
        this.provideCountrySelectionPresenterProvider = DoubleCheck.provider(countrySelectionPresenterProvider);
      }

      @Override
      public void inject(CountrySelectionFragment countrySelectionFragment) {
        injectCountrySelectionFragment(countrySelectionFragment);
      }

      private CountrySelectionFragment injectCountrySelectionFragment(
          CountrySelectionFragment instance) {
        // Dagger sets members of the more general fragment types before the fragment's own
        // members. That is why the Android injector and presenter come first and fragment-specific
        // fields come last.
        DaggerFragment_MembersInjector.injectAndroidInjector(instance, appComponentImpl.dispatchingAndroidInjectorOfObject());
        // Wrapping the memoized provider in a Lazy defers building the presenter, and so the
        // repository and its API handler, until the fragment first calls get().
        BaseFragment_MembersInjector.injectPresenter(instance, DoubleCheck.lazy(provideCountrySelectionPresenterProvider));
        // The cast context is resolved only on the first get() and is then cached by this Lazy.
        // The remaining shared values are resolved eagerly, at injection time.
        VLiveFragment_MembersInjector.injectCastContext(instance, DoubleCheck.lazy(appComponentImpl.provideCastContextProvider));
        VLiveFragment_MembersInjector.injectUserAvailability(instance, appComponentImpl.userAvailabilityCheckProvider.get());
        VLiveFragment_MembersInjector.injectGetTagLocal(instance, appComponentImpl.getTagLocalProvider.get());
        return instance;
      }
    }

    /**
     * Subcomponent for LoginLookUpFragment. Its repository and presenter are memoized for the
     * lifetime of the subcomponent instance.
     */
    private static final class LoginLookUpFragmentSubcomponentImpl implements
            FragmentMvpModule_LoginLookUpFragment.LoginLookUpFragmentSubcomponent {
      private Provider<LoginLookUpPresenter> loginLookUpPresenterProvider;

      private Provider<LoginLookUpRepository> loginLookUpRepositoryProvider;

      private Provider<LoginLookUpContract.Presenter> provideLookUpPresenterProvider;

      private Provider<LoginLookUpContract.Repository> provideLookUpRepositoryProvider;

      private final LoginLookUpFragmentSubcomponentImpl loginLookUpFragmentSubcomponentImpl = this;

      private final AppComponentImpl appComponentImpl;

      private LoginLookUpFragmentSubcomponentImpl(AppComponentImpl appComponentImpl,
          LoginLookUpFragment loginLookUpFragmentParam) {
        this.appComponentImpl = appComponentImpl;
        initialize(loginLookUpFragmentParam);
      }

      private void initialize(LoginLookUpFragment loginLookUpFragmentParam) {
        // Arguments are positional and must match the order of
        // LoginLookUpRepository_Factory.create. Here the preference manager comes before the
        // Firebase contract, which is not the order used in LoginFragmentSubcomponentImpl.
        this.loginLookUpRepositoryProvider =
            LoginLookUpRepository_Factory.create(
          appComponentImpl.subscriberApiHandlerProvider,
          appComponentImpl.profileApiHandlerProvider,
          appComponentImpl.subscriptionApiHandlerProvider,
          appComponentImpl.providesAppDatabaseProvider,
          appComponentImpl.providesPrefManageProvider,
          appComponentImpl.firebaseContractProvider,
          appComponentImpl.userAvailabilityCheckProvider,
          appComponentImpl.firebaseAuthHandlerProvider,
          appComponentImpl.providesGlobalContextProvider);
        this.provideLookUpRepositoryProvider = DoubleCheck.provider(loginLookUpRepositoryProvider);
        this.loginLookUpPresenterProvider =
            LoginLookUpPresenter_Factory.create(provideLookUpRepositoryProvider);
        this.provideLookUpPresenterProvider = DoubleCheck.provider(loginLookUpPresenterProvider);
      }

      @Override
      public void inject(LoginLookUpFragment loginLookUpFragment) {
        injectLoginLookUpFragment(loginLookUpFragment);
      }

      private LoginLookUpFragment injectLoginLookUpFragment(LoginLookUpFragment instance) {
        DaggerFragment_MembersInjector.injectAndroidInjector(instance, appComponentImpl.dispatchingAndroidInjectorOfObject());
        BaseFragment_MembersInjector.injectPresenter(instance, DoubleCheck.lazy(provideLookUpPresenterProvider));
        VLiveFragment_MembersInjector.injectCastContext(instance, DoubleCheck.lazy(appComponentImpl.provideCastContextProvider));
        VLiveFragment_MembersInjector.injectUserAvailability(instance, appComponentImpl.userAvailabilityCheckProvider.get());
        VLiveFragment_MembersInjector.injectGetTagLocal(instance, appComponentImpl.getTagLocalProvider.get());
        // The preference manager is also injected straight into the fragment, in addition to the
        // copy the repository receives through its own provider.
        LoginLookUpFragment_MembersInjector.injectPrefManager(instance, appComponentImpl.providesPrefManageProvider.get());
        return instance;
      }
    }

    /**
     * Subcomponent for LoginFragment. Its presenter depends on the repository and also directly on
     * the database and preference providers.
     */
    private static final class LoginFragmentSubcomponentImpl implements
            FragmentMvpModule_LoginFragment.LoginFragmentSubcomponent {
      private Provider<LoginPresenter> loginPresenterProvider;

      private Provider<LoginRepository> loginRepositoryProvider;

      private Provider<LoginContract.Presenter> provideLoginPresenterProvider;

      private Provider<LoginContract.Repository> provideLoginRepositoryProvider;

      private final LoginFragmentSubcomponentImpl loginFragmentSubcomponentImpl = this;

      private final AppComponentImpl appComponentImpl;

      private LoginFragmentSubcomponentImpl(AppComponentImpl appComponentImpl,
          LoginFragment loginFragmentParam) {
        this.appComponentImpl = appComponentImpl;
        initialize(loginFragmentParam);
      }

      private void initialize(LoginFragment loginFragmentParam) {
        // Argument order must follow LoginRepository_Factory.create. Here the preference manager
        // comes after the Firebase auth handler, unlike the lookup repository above.
        this.loginRepositoryProvider =
            LoginRepository_Factory.create(
          appComponentImpl.subscriberApiHandlerProvider,
          appComponentImpl.profileApiHandlerProvider,
          appComponentImpl.subscriptionApiHandlerProvider,
          appComponentImpl.providesAppDatabaseProvider,
          appComponentImpl.firebaseContractProvider,
          appComponentImpl.userAvailabilityCheckProvider,
          appComponentImpl.firebaseAuthHandlerProvider,
          appComponentImpl.providesPrefManageProvider,
          appComponentImpl.providesGlobalContextProvider);
        this.provideLoginRepositoryProvider = DoubleCheck.provider(loginRepositoryProvider);
        // The database and preference providers are passed unwrapped, so whatever scoping they
        // have is the one set in AppComponentImpl, not a new one applied here.
        this.loginPresenterProvider =
            LoginPresenter_Factory.create(provideLoginRepositoryProvider, appComponentImpl.providesAppDatabaseProvider, appComponentImpl.providesPrefManageProvider);
        this.provideLoginPresenterProvider = DoubleCheck.provider(loginPresenterProvider);
      }

      @Override
      public void inject(LoginFragment loginFragment) {
        injectLoginFragment(loginFragment);
      }

      private LoginFragment injectLoginFragment(LoginFragment instance) {
        DaggerFragment_MembersInjector.injectAndroidInjector(instance, appComponentImpl.dispatchingAndroidInjectorOfObject());
        BaseFragment_MembersInjector.injectPresenter(instance, DoubleCheck.lazy(provideLoginPresenterProvider));
        VLiveFragment_MembersInjector.injectCastContext(instance, DoubleCheck.lazy(appComponentImpl.provideCastContextProvider));
        VLiveFragment_MembersInjector.injectUserAvailability(instance, appComponentImpl.userAvailabilityCheckProvider.get());
        VLiveFragment_MembersInjector.injectGetTagLocal(instance, appComponentImpl.getTagLocalProvider.get());
        LoginFragment_MembersInjector.injectPrefManager(instance, appComponentImpl.providesPrefManageProvider.get());
        return instance;
      }
    }

    /**
     * Subcomponent for DownloadFragment. It exposes both an MVP presenter and a ViewModel, which
     * are built from the same repository factory.
     */
    private static final class DownloadFragmentSubcomponentImpl implements
            FragmentMvpModule_DownloadFragment.DownloadFragmentSubcomponent {
      private Provider<DownloadPresenter> downloadPresenterProvider;

      private Provider<DownloadRepository> downloadRepositoryProvider;

      private Provider<DownloadViewModel> downloadViewModelProvider;

      private Provider<DownloadContract.Presenter> provideDownloadPresenterProvider;

      private final DownloadFragmentSubcomponentImpl downloadFragmentSubcomponentImpl = this;

      private final AppComponentImpl appComponentImpl;

      private DownloadFragmentSubcomponentImpl(AppComponentImpl appComponentImpl,
          DownloadFragment downloadFragmentParam) {
        this.appComponentImpl = appComponentImpl;
        initialize(downloadFragmentParam);
      }

      /**
       * The raw Provider cast is needed because Provider<DownloadViewModel> is not a
       * Provider<ViewModel> under Java generics. The unchecked warning is suppressed since the map
       * key fixes the real type.
       */
      @SuppressWarnings("unchecked")
      private Map<Class<? extends ViewModel>, javax.inject.Provider<ViewModel>> mapOfClassOfAndProviderOfViewModel(
          ) {
        // The map is keyed by ViewModel class and has a single entry, DownloadViewModel.
        return ImmutableMap.<Class<? extends ViewModel>, javax.inject.Provider<ViewModel>>of(DownloadViewModel.class, (Provider) downloadViewModelProvider);
      }

      /**
       * A new factory and a new map are built on every call, so each injected fragment gets its
       * own factory object.
       */
      private ViewModelProviderFactory viewModelProviderFactory() {
        return new ViewModelProviderFactory(mapOfClassOfAndProviderOfViewModel());
      }

      private void initialize(DownloadFragment downloadFragmentParam) {
        // This repository provider is not memoized. Each get() builds a fresh DownloadRepository,
        // so the presenter and the view model never share one.
        this.downloadRepositoryProvider =
            DownloadRepository_Factory.create(
          appComponentImpl.providesPrefManageProvider,
          appComponentImpl.providesAppDatabaseProvider,
          appComponentImpl.firebaseContractProvider,
          appComponentImpl.drmApiHandlerProvider,
          appComponentImpl.contentApiHandlerProvider);
        this.downloadPresenterProvider =
            DownloadPresenter_Factory.create(downloadRepositoryProvider);
        // Only the presenter is memoized. One presenter exists per subcomponent, and it holds the
        // single repository built for it.
        this.provideDownloadPresenterProvider = DoubleCheck.provider(downloadPresenterProvider);
        // Left unmemoized, so each get() on this provider constructs a new DownloadViewModel with
        // its own new repository.
        this.downloadViewModelProvider =
            DownloadViewModel_Factory.create(downloadRepositoryProvider);
      }

      @Override
      public void inject(DownloadFragment downloadFragment) {
        injectDownloadFragment(downloadFragment);
      }

      private DownloadFragment injectDownloadFragment(DownloadFragment instance) {
        DaggerFragment_MembersInjector.injectAndroidInjector(instance, appComponentImpl.dispatchingAndroidInjectorOfObject());
        BaseFragment_MembersInjector.injectPresenter(instance, DoubleCheck.lazy(provideDownloadPresenterProvider));
        VLiveFragment_MembersInjector.injectCastContext(instance, DoubleCheck.lazy(appComponentImpl.provideCastContextProvider));
        VLiveFragment_MembersInjector.injectUserAvailability(instance, appComponentImpl.userAvailabilityCheckProvider.get());
        VLiveFragment_MembersInjector.injectGetTagLocal(instance, appComponentImpl.getTagLocalProvider.get());
        // Supplies the ViewModel factory, in addition to the presenter injected above through
        // BaseFragment.
        DownloadFragment_MembersInjector.injectProviderFactory(instance, viewModelProviderFactory());
        DownloadFragment_MembersInjector.injectPrefManager(instance, appComponentImpl.providesPrefManageProvider.get());
        return instance;
      }
    }

    /**
     * Subcomponent for NotificationFragment. Its repository depends only on the app database.
     */
    private static final class NotificationFragmentSubcomponentImpl implements
            FragmentMvpModule_NotificationFragment.NotificationFragmentSubcomponent {
      private Provider<NotificationPresenter> notificationPresenterProvider;

      private Provider<NotificationRepository> notificationRepositoryProvider;

      private Provider<NotificationContract.Presenter> provideNotificationPresenterProvider;

      private final NotificationFragmentSubcomponentImpl notificationFragmentSubcomponentImpl = this;

      private final AppComponentImpl appComponentImpl;

      private NotificationFragmentSubcomponentImpl(AppComponentImpl appComponentImpl,
          NotificationFragment notificationFragmentParam) {
        this.appComponentImpl = appComponentImpl;
        initialize(notificationFragmentParam);
      }

      private void initialize(NotificationFragment notificationFragmentParam) {
        // The repository itself is not memoized. It is still created once per subcomponent,
        // because only the memoized presenter below requests it.
        this.notificationRepositoryProvider =
            NotificationRepository_Factory.create(appComponentImpl.providesAppDatabaseProvider);
        this.notificationPresenterProvider =
            NotificationPresenter_Factory.create(notificationRepositoryProvider);
        this.provideNotificationPresenterProvider = DoubleCheck.provider(notificationPresenterProvider);
      }

      @Override
      public void inject(NotificationFragment notificationFragment) {
        injectNotificationFragment(notificationFragment);
      }

      private NotificationFragment injectNotificationFragment(NotificationFragment instance) {
        DaggerFragment_MembersInjector.injectAndroidInjector(instance, appComponentImpl.dispatchingAndroidInjectorOfObject());
        BaseFragment_MembersInjector.injectPresenter(instance, DoubleCheck.lazy(provideNotificationPresenterProvider));
        VLiveFragment_MembersInjector.injectCastContext(instance, DoubleCheck.lazy(appComponentImpl.provideCastContextProvider));
        VLiveFragment_MembersInjector.injectUserAvailability(instance, appComponentImpl.userAvailabilityCheckProvider.get());
        VLiveFragment_MembersInjector.injectGetTagLocal(instance, appComponentImpl.getTagLocalProvider.get());
        // The preference manager is injected eagerly, unlike the presenter, which is deferred
        // through a Lazy.
        NotificationFragment_MembersInjector.injectPrefManager(instance, appComponentImpl.providesPrefManageProvider.get());
        return instance;
      }
    }

    private static final class OtpFragmentSubcomponentImpl implements
            FragmentMvpModule_OtpFragment.OtpFragmentSubcomponent {
      private Provider<OtpContract.Presenter> providesOtpPresenterProvider;

      private final AppComponentImpl appComponentImpl;

      private OtpFragment injectOtpFragment(OtpFragment instance) {
        DaggerFragment_MembersInjector.injectAndroidInjector(instance, appComponentImpl.dispatchingAndroidInjectorOfObject());
        BaseFragment_MembersInjector.injectPresenter(instance, DoubleCheck.lazy(providesOtpPresenterProvider));
        VLiveFragment_MembersInjector.injectCastContext(instance, DoubleCheck.lazy(appComponentImpl.provideCastContextProvider));
        VLiveFragment_MembersInjector.injectUserAvailability(instance, appComponentImpl.userAvailabilityCheckProvider.get());
        VLiveFragment_MembersInjector.injectGetTagLocal(instance, appComponentImpl.getTagLocalProvider.get());
        return instance;
      }
    }

    /**
     * Subcomponent for ChooseProfileDialogFragment. It has the same presenter and repository
     * provider layout as the country selection subcomponent.
     */
    private static final class ChooseProfileDialogFragmentSubcomponentImpl implements
            FragmentMvpModule_ChooseProfileDialog.ChooseProfileDialogFragmentSubcomponent {
      private Provider<ChooseProfilePresenter> chooseProfilePresenterProvider;

      private Provider<ChooseProfileRepository> chooseProfileRepositoryProvider;

      private Provider<ChooseProfileContract.Presenter> provideChooseProfilePresenterProvider;

      private Provider<ChooseProfileContract.Repository> provideChooseProfileRepositoryProvider;

      private final ChooseProfileDialogFragmentSubcomponentImpl chooseProfileDialogFragmentSubcomponentImpl = this;

      private final AppComponentImpl appComponentImpl;

      private ChooseProfileDialogFragmentSubcomponentImpl(AppComponentImpl appComponentImpl,
          ChooseProfileDialogFragment chooseProfileDialogFragmentParam) {
        // As in the other subcomponents, this must be assigned before initialize reads the
        // app-level providers.
        this.appComponentImpl = appComponentImpl;
        initialize(chooseProfileDialogFragmentParam);
      }
    }
}
