package com.melvebex.vlive.android.injection.component;

import com.api.GetTagLocal;
import com.api.db.PrefManager;
import com.api.db.UserAvailabilityCheck;
import com.api.request.handler.AvailabilityApiHandler;
import com.api.request.handler.AvailabilityApiHandler_Factory;
import com.melvebex.arc.mvp.BaseFragment_MembersInjector;
import com.melvebex.vlive.android.base.module.VLiveFragment_MembersInjector;
import com.melvebex.vlive.android.base.ui.BaseBottomDialogFragment_MembersInjector;
import com.melvebex.vlive.android.injection.module.FragmentMvpModule_CastMiniControllerFragment;
import com.melvebex.vlive.android.injection.module.FragmentMvpModule_DetailsFragment;
import com.melvebex.vlive.android.injection.module.FragmentMvpModule_LoginDialogFragment;
import com.melvebex.vlive.android.injection.module.FragmentMvpModule_OtpFragment;
import com.melvebex.vlive.android.injection.module.FragmentMvpModule_PurchaseDialog;
import com.melvebex.vlive.android.injection.module.FragmentMvpModule_PurchaseList;
import com.melvebex.vlive.android.injection.module.FragmentMvpModule_SearchFragment;
import com.melvebex.vlive.android.ui.login.otp.OtpFragment;
import com.melvebex.vlive.android.ui.login.otp.mvp.OtpContract;
import com.melvebex.vlive.android.ui.login.otp.mvp.OtpPresenter;
import com.melvebex.vlive.android.ui.login.otp.mvp.OtpPresenter_Factory;
import com.melvebex.vlive.android.ui.login.otp.mvp.OtpRepository;
import com.melvebex.vlive.android.ui.login.otp.mvp.OtpRepository_Factory;
import com.melvebex.vlive.android.ui.main.details.DetailsFragment;
import com.melvebex.vlive.android.ui.main.details.DetailsFragment_MembersInjector;
import com.melvebex.vlive.android.ui.main.details.dialog.PurchaseDialogFragment;
import com.melvebex.vlive.android.ui.main.details.dialog.mvp.PurchaseDialogContract;
import com.melvebex.vlive.android.ui.main.details.dialog.mvp.PurchaseDialogPresenter;
import com.melvebex.vlive.android.ui.main.details.dialog.mvp.PurchaseDialogPresenter_Factory;
import com.melvebex.vlive.android.ui.main.details.dialog.mvp.PurchaseDialogRepository;
import com.melvebex.vlive.android.ui.main.details.dialog.mvp.PurchaseDialogRepository_Factory;
import com.melvebex.vlive.android.ui.main.details.mvp.DetailsContract;
import com.melvebex.vlive.android.ui.main.details.mvp.DetailsPresenter;
import com.melvebex.vlive.android.ui.main.details.mvp.DetailsPresenter_Factory;
import com.melvebex.vlive.android.ui.main.details.mvp.DetailsRepository;
import com.melvebex.vlive.android.ui.main.details.mvp.DetailsRepository_Factory;
import com.melvebex.vlive.android.ui.player.cast.CustomCastMiniFragment;
import com.melvebex.vlive.android.ui.profile.login.LoginDialogBottomSheet;
import com.melvebex.vlive.android.ui.profile.login.mvp.LoginDialogContract;
import com.melvebex.vlive.android.ui.profile.login.mvp.LoginDialogPresenter;
import com.melvebex.vlive.android.ui.profile.login.mvp.LoginDialogPresenter_Factory;
import com.melvebex.vlive.android.ui.profile.login.mvp.LoginDialogRepository;
import com.melvebex.vlive.android.ui.profile.login.mvp.LoginDialogRepository_Factory;
import com.melvebex.vlive.android.ui.search.SearchFragment;
import com.melvebex.vlive.android.ui.search.SearchFragment_MembersInjector;
import com.melvebex.vlive.android.ui.search.mvp.SearchContract;
import com.melvebex.vlive.android.ui.search.mvp.SearchPresenter;
import com.melvebex.vlive.android.ui.search.mvp.SearchPresenter_Factory;
import com.melvebex.vlive.android.ui.search.mvp.SearchRepository;
import com.melvebex.vlive.android.ui.search.mvp.SearchRepository_Factory;
import com.melvebex.vlive.android.ui.setting.purchase.PurchaseOrBillFragment;
import com.melvebex.vlive.android.ui.setting.purchase.mvp.PurchaseOrBillContract;
import com.melvebex.vlive.android.ui.setting.purchase.mvp.PurchaseOrBillPresenter;
import com.melvebex.vlive.android.ui.setting.purchase.mvp.PurchaseOrBillPresenter_Factory;
import com.melvebex.vlive.android.ui.setting.purchase.mvp.PurchaseOrBillRepository;
import com.melvebex.vlive.android.ui.setting.purchase.mvp.PurchaseOrBillRepository_Factory;
import dagger.android.support.DaggerFragment_MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Provider;

/**
 * Holds one subcomponent per fragment type. Each one builds its fragment's repository and
 * presenter from providers owned by AppComponentImpl.
 */
public final class DaggerAppComponent {

  /**
   * Wires the OTP screen: OtpRepository is built from the app-level subscriber API handler, and
   * OtpPresenter from that repository.
   */
  private static final class OtpFragmentSubcomponentImpl
      implements FragmentMvpModule_OtpFragment.OtpFragmentSubcomponent {
    private final OtpFragmentSubcomponentImpl otpFragmentSubcomponentImpl = this;

    private final AppComponentImpl appComponentImpl;

    private Provider<OtpRepository> otpRepositoryProvider;

    private Provider<OtpContract.Repository> providesOtpRepositoryProvider;

    private Provider<OtpPresenter> otpPresenterProvider;

    private Provider<OtpContract.Presenter> providesOtpPresenterProvider;

    /**
     * The subcomponent keeps a reference to the app component because every provider below reads
     * app-level providers through it.
     */
    private OtpFragmentSubcomponentImpl(
        AppComponentImpl appComponentImpl, OtpFragment fragment) {
      this.appComponentImpl = appComponentImpl;

      initialize(fragment);

    }

    /**
     * The assignments are ordered so each provider exists before the factory that takes it. Moving
     * a line up would pass a null provider to the factory.
     */
    private void initialize(final OtpFragment fragment) {
      this.otpRepositoryProvider =
          OtpRepository_Factory.create(
              appComponentImpl.subscriberApiHandlerProvider);
      // DoubleCheck caches the first repository made. Within one subcomponent instance, every
      // get() returns that same OtpRepository. The raw cast lets the concrete-type provider serve
      // as a provider of OtpContract.Repository.
      this.providesOtpRepositoryProvider =
          DoubleCheck.provider(
              (Provider) otpRepositoryProvider);
      this.otpPresenterProvider =
          OtpPresenter_Factory.create(
              (Provider) providesOtpRepositoryProvider);
      // Caching the presenter means all lookups through this subcomponent share one OtpPresenter,
      // which in turn holds the one cached repository.
      this.providesOtpPresenterProvider =
          DoubleCheck.provider(
              (Provider) otpPresenterProvider);
    }

    @Override
    public void inject(OtpFragment fragment) {
      injectOtpFragment(fragment);
    }

  }

  /**
   * Wires the login bottom sheet. Its repository takes seven app-level providers, while its
   * presenter takes only the repository.
   */
  private static final class LoginDialogBottomSheetSubcomponentImpl
      implements FragmentMvpModule_LoginDialogFragment.LoginDialogBottomSheetSubcomponent {
    private final LoginDialogBottomSheetSubcomponentImpl loginDialogBottomSheetSubcomponentImpl =
        this;

    private final AppComponentImpl appComponentImpl;

    private Provider<LoginDialogRepository> loginDialogRepositoryProvider;

    private Provider<LoginDialogContract.Repository> provideLoginRepositoryProvider;

    private Provider<LoginDialogPresenter> loginDialogPresenterProvider;

    private Provider<LoginDialogContract.Presenter> provideLoginPresenterProvider;

    private LoginDialogBottomSheetSubcomponentImpl(
        AppComponentImpl appComponentImpl, LoginDialogBottomSheet sheet) {
      this.appComponentImpl = appComponentImpl;

      initialize(sheet);

    }

    /**
     * Same order rule as the other subcomponents: the repository provider first, then its cached
     * wrapper, then the presenter built on that wrapper.
     */
    private void initialize(final LoginDialogBottomSheet sheet) {
      this.loginDialogRepositoryProvider =
          LoginDialogRepository_Factory.create(
              appComponentImpl.subscriberApiHandlerProvider,
              appComponentImpl.profileApiHandlerProvider,
              appComponentImpl.providesAppDatabaseProvider,
              appComponentImpl.firebaseContractProvider,
              appComponentImpl.providesPrefManageProvider,
              appComponentImpl.firebaseAuthHandlerProvider,
              appComponentImpl.providesGlobalContextProvider);
      this.provideLoginRepositoryProvider =
          DoubleCheck.provider(
              (Provider) loginDialogRepositoryProvider);
      this.loginDialogPresenterProvider =
          LoginDialogPresenter_Factory.create(
              (Provider) provideLoginRepositoryProvider);
      this.provideLoginPresenterProvider =
          DoubleCheck.provider(
              (Provider) loginDialogPresenterProvider);
    }

    @Override
    public void inject(LoginDialogBottomSheet sheet) {
      injectLoginDialogBottomSheet(sheet);
    }

    /**
     * Sets the sheet's fields through the bottom-dialog base injectors, then returns the same
     * instance it was given.
     */
    private LoginDialogBottomSheet injectLoginDialogBottomSheet(LoginDialogBottomSheet sheet) {
      BaseBottomDialogFragment_MembersInjector.injectAndroidInjector(
          sheet, appComponentImpl.dispatchingAndroidInjectorOfObject());
      // The presenter is handed over as a Lazy, so LoginDialogPresenter and its repository are not
      // built until the sheet first calls get().
      BaseBottomDialogFragment_MembersInjector.injectPresenter(
          sheet, DoubleCheck.lazy(provideLoginPresenterProvider));
      // Unlike the presenter, the availability check is fetched at inject time, so any cost of
      // creating it is paid here.
      BaseBottomDialogFragment_MembersInjector.injectUserAvailability(
          sheet, (UserAvailabilityCheck) appComponentImpl.userAvailabilityCheckProvider.get());
      return sheet;
    }

  }

  /**
   * Wires the details screen. This is the only subcomponent here whose presenter also takes the
   * global context, besides the repository.
   */
  private static final class DetailsFragmentSubcomponentImpl
      implements FragmentMvpModule_DetailsFragment.DetailsFragmentSubcomponent {
    private final DetailsFragmentSubcomponentImpl detailsFragmentSubcomponentImpl = this;

    private final AppComponentImpl appComponentImpl;

    private Provider<AvailabilityApiHandler> availabilityApiHandlerProvider;

    private Provider<DetailsRepository> detailsRepositoryProvider;

    private Provider<DetailsContract.Repository> provideRegisterRepositoryProvider;

    private Provider<DetailsPresenter> detailsPresenterProvider;

    private Provider<DetailsContract.Presenter> provideRegisterPresenterProvider;

    private DetailsFragmentSubcomponentImpl(
        AppComponentImpl appComponentImpl, DetailsFragment fragment) {
      this.appComponentImpl = appComponentImpl;

      initialize(fragment);

    }

    private void initialize(final DetailsFragment fragment) {
      // This AvailabilityApiHandler provider is not wrapped in DoubleCheck, so each get() on it
      // would build a new handler. It is only read by the cached repository, which bounds it to
      // one handler per repository.
      this.availabilityApiHandlerProvider =
          AvailabilityApiHandler_Factory.create(
              appComponentImpl.providesRetrofitProvider,
              appComponentImpl.providesPrefManageProvider,
              appComponentImpl.providesAppDatabaseProvider,
              appComponentImpl.userAvailabilityCheckProvider);
      this.detailsRepositoryProvider =
          DetailsRepository_Factory.create(
              appComponentImpl.providesPrefManageProvider,
              appComponentImpl.providesAppDatabaseProvider,
              appComponentImpl.firebaseContractProvider,
              appComponentImpl.contentApiHandlerProvider,
              appComponentImpl.subscriptionApiHandlerProvider,
              availabilityApiHandlerProvider,
              appComponentImpl.providesGlobalContextProvider,
              appComponentImpl.drmApiHandlerProvider,
              appComponentImpl.profileApiHandlerProvider);
      // The field names say "Register", but they hold the details repository and presenter.
      this.provideRegisterRepositoryProvider =
          DoubleCheck.provider(
              (Provider) detailsRepositoryProvider);
      this.detailsPresenterProvider =
          DetailsPresenter_Factory.create(
              (Provider) provideRegisterRepositoryProvider,
              appComponentImpl.providesGlobalContextProvider);
      // The cached presenter ensures repeated lazy lookups return one DetailsPresenter, even
      // though DetailsPresenter_Factory itself makes a new one per call.
      this.provideRegisterPresenterProvider =
          DoubleCheck.provider(
              (Provider) detailsPresenterProvider);
    }

    @Override
    public void inject(DetailsFragment fragment) {
      injectDetailsFragment(fragment);
    }

    /**
     * Fills the fields of four members-injector levels: dispatching injector, presenter, cast
     * context, availability check, tag lookup, and the DetailsFragment pref manager.
     */
    private DetailsFragment injectDetailsFragment(DetailsFragment fragment) {
      DaggerFragment_MembersInjector.injectAndroidInjector(
          fragment, appComponentImpl.dispatchingAndroidInjectorOfObject());
      BaseFragment_MembersInjector.injectPresenter(
          fragment, DoubleCheck.lazy(provideRegisterPresenterProvider));
      // The cast context is injected lazily, so it is only created when the fragment first uses
      // it.
      VLiveFragment_MembersInjector.injectCastContext(
          fragment, DoubleCheck.lazy(appComponentImpl.provideCastContextProvider));
      VLiveFragment_MembersInjector.injectUserAvailability(
          fragment, (UserAvailabilityCheck) appComponentImpl.userAvailabilityCheckProvider.get());
      VLiveFragment_MembersInjector.injectGetTagLocal(
          fragment, (GetTagLocal) appComponentImpl.getTagLocalProvider.get());
      // This pref manager comes from the same app-level provider the repositories use. Any sharing
      // therefore depends on how that provider is scoped.
      DetailsFragment_MembersInjector.injectPrefManager(
          fragment, (PrefManager) appComponentImpl.providesPrefManageProvider.get());
      return fragment;
    }

  }

  /**
   * Wires the purchase list screen. It builds its own uncached AvailabilityApiHandler provider,
   * separate from the ones in the details and search subcomponents.
   */
  private static final class PurchaseOrBillFragmentSubcomponentImpl
      implements FragmentMvpModule_PurchaseList.PurchaseOrBillFragmentSubcomponent {
    private final PurchaseOrBillFragmentSubcomponentImpl purchaseOrBillFragmentSubcomponentImpl =
        this;

    private final AppComponentImpl appComponentImpl;

    private Provider<AvailabilityApiHandler> availabilityApiHandlerProvider;

    private Provider<PurchaseOrBillRepository> purchaseOrBillRepositoryProvider;

    private Provider<PurchaseOrBillContract.Repository> providePurchaseListRepositoryProvider;

    private Provider<PurchaseOrBillPresenter> purchaseOrBillPresenterProvider;

    private Provider<PurchaseOrBillContract.Presenter> providePurchaseListPresenterProvider;

    private PurchaseOrBillFragmentSubcomponentImpl(
        AppComponentImpl appComponentImpl, PurchaseOrBillFragment fragment) {
      this.appComponentImpl = appComponentImpl;

      initialize(fragment);

    }

    /**
     * The repository here also takes the bill API handler, which no other subcomponent in this
     * class uses.
     */
    private void initialize(final PurchaseOrBillFragment fragment) {
      this.availabilityApiHandlerProvider =
          AvailabilityApiHandler_Factory.create(
              appComponentImpl.providesRetrofitProvider,
              appComponentImpl.providesPrefManageProvider,
              appComponentImpl.providesAppDatabaseProvider,
              appComponentImpl.userAvailabilityCheckProvider);
      this.purchaseOrBillRepositoryProvider =
          PurchaseOrBillRepository_Factory.create(
              availabilityApiHandlerProvider,
              appComponentImpl.contentApiHandlerProvider,
              appComponentImpl.billApiHandlerProvider,
              appComponentImpl.providesPrefManageProvider);
      this.providePurchaseListRepositoryProvider =
          DoubleCheck.provider(
              (Provider) purchaseOrBillRepositoryProvider);
      this.purchaseOrBillPresenterProvider =
          PurchaseOrBillPresenter_Factory.create(
              (Provider) providePurchaseListRepositoryProvider);
      this.providePurchaseListPresenterProvider =
          DoubleCheck.provider(
              (Provider) purchaseOrBillPresenterProvider);
    }

    @Override
    public void inject(PurchaseOrBillFragment fragment) {
      injectPurchaseOrBillFragment(fragment);
    }

    /**
     * Same field set as the details fragment except the pref manager, which this fragment does not
     * receive.
     */
    private PurchaseOrBillFragment injectPurchaseOrBillFragment(PurchaseOrBillFragment fragment) {
      DaggerFragment_MembersInjector.injectAndroidInjector(
          fragment, appComponentImpl.dispatchingAndroidInjectorOfObject());
      BaseFragment_MembersInjector.injectPresenter(
          fragment, DoubleCheck.lazy(providePurchaseListPresenterProvider));
      VLiveFragment_MembersInjector.injectCastContext(
          fragment, DoubleCheck.lazy(appComponentImpl.provideCastContextProvider));
      VLiveFragment_MembersInjector.injectUserAvailability(
          fragment, (UserAvailabilityCheck) appComponentImpl.userAvailabilityCheckProvider.get());
      VLiveFragment_MembersInjector.injectGetTagLocal(
          fragment, (GetTagLocal) appComponentImpl.getTagLocalProvider.get());
      return fragment;
    }

  }

  /**
   * Wires the search screen. Its repository has nine dependencies, including a per-subcomponent
   * uncached AvailabilityApiHandler provider.
   */
  private static final class SearchFragmentSubcomponentImpl
      implements FragmentMvpModule_SearchFragment.SearchFragmentSubcomponent {
    private final SearchFragmentSubcomponentImpl searchFragmentSubcomponentImpl = this;

    private final AppComponentImpl appComponentImpl;

    private Provider<AvailabilityApiHandler> availabilityApiHandlerProvider;

    private Provider<SearchRepository> searchRepositoryProvider;

    private Provider<SearchContract.Repository> provideRepositoryProvider;

    private Provider<SearchPresenter> searchPresenterProvider;

    private Provider<SearchContract.Presenter> providePresenterProvider;

    private SearchFragmentSubcomponentImpl(
        AppComponentImpl appComponentImpl, SearchFragment fragment) {
      this.appComponentImpl = appComponentImpl;

      initialize(fragment);

    }

    private void initialize(final SearchFragment fragment) {
      this.availabilityApiHandlerProvider =
          AvailabilityApiHandler_Factory.create(
              appComponentImpl.providesRetrofitProvider,
              appComponentImpl.providesPrefManageProvider,
              appComponentImpl.providesAppDatabaseProvider,
              appComponentImpl.userAvailabilityCheckProvider);
      this.searchRepositoryProvider =
          SearchRepository_Factory.create(
              appComponentImpl.providesAppDatabaseProvider,
              appComponentImpl.contentApiHandlerProvider,
              appComponentImpl.profileApiHandlerProvider,
              appComponentImpl.providesPrefManageProvider,
              appComponentImpl.subscriptionApiHandlerProvider,
              availabilityApiHandlerProvider,
              appComponentImpl.drmApiHandlerProvider,
              appComponentImpl.firebaseContractProvider,
              appComponentImpl.providesGlobalContextProvider);
      // Caching here makes the presenter, built once below, hold the only SearchRepository for
      // this subcomponent.
      this.provideRepositoryProvider = DoubleCheck.provider((Provider) searchRepositoryProvider);
      this.searchPresenterProvider =
          SearchPresenter_Factory.create(
              (Provider) provideRepositoryProvider);
      this.providePresenterProvider = DoubleCheck.provider((Provider) searchPresenterProvider);
    }

    @Override
    public void inject(SearchFragment fragment) {
      injectSearchFragment(fragment);
    }

    /**
     * Ends with SearchFragment's own pref manager, fetched eagerly like the availability check and
     * tag lookup.
     */
    private SearchFragment injectSearchFragment(SearchFragment fragment) {
      DaggerFragment_MembersInjector.injectAndroidInjector(
          fragment, appComponentImpl.dispatchingAndroidInjectorOfObject());
      BaseFragment_MembersInjector.injectPresenter(
          fragment, DoubleCheck.lazy(providePresenterProvider));
      VLiveFragment_MembersInjector.injectCastContext(
          fragment, DoubleCheck.lazy(appComponentImpl.provideCastContextProvider));
      VLiveFragment_MembersInjector.injectUserAvailability(
          fragment, (UserAvailabilityCheck) appComponentImpl.userAvailabilityCheckProvider.get());
      VLiveFragment_MembersInjector.injectGetTagLocal(
          fragment, (GetTagLocal) appComponentImpl.getTagLocalProvider.get());
      SearchFragment_MembersInjector.injectPrefManager(
          fragment, (PrefManager) appComponentImpl.providesPrefManageProvider.get());
      return fragment;
    }

  }

  /**
   * Wires the purchase dialog. Unlike the other screens, only the presenter is cached here, not
   * the repository.
   */
  private static final class PurchaseDialogFragmentSubcomponentImpl
      implements FragmentMvpModule_PurchaseDialog.PurchaseDialogFragmentSubcomponent {
    private final PurchaseDialogFragmentSubcomponentImpl purchaseDialogFragmentSubcomponentImpl =
        this;

    private final AppComponentImpl appComponentImpl;

    private Provider<PurchaseDialogRepository> purchaseDialogRepositoryProvider;

    private Provider<PurchaseDialogPresenter> purchaseDialogPresenterProvider;

    private Provider<PurchaseDialogContract.Presenter> providePurchaseDialogPresenterProvider;

    private PurchaseDialogFragmentSubcomponentImpl(
        AppComponentImpl appComponentImpl, PurchaseDialogFragment fragment) {
      this.appComponentImpl = appComponentImpl;

      initialize(fragment);

    }

    private void initialize(final PurchaseDialogFragment fragment) {
      // This repository provider has no DoubleCheck wrapper, so each presenter built from it gets
      // a fresh PurchaseDialogRepository. Because the presenter is cached, that happens once per
      // subcomponent.
      this.purchaseDialogRepositoryProvider =
          PurchaseDialogRepository_Factory.create(appComponentImpl.contentApiHandlerProvider, appComponentImpl.providesPrefManageProvider);
      this.purchaseDialogPresenterProvider =
          PurchaseDialogPresenter_Factory.create((Provider) purchaseDialogRepositoryProvider);
      this.providePurchaseDialogPresenterProvider =
          DoubleCheck.provider((Provider) purchaseDialogPresenterProvider);
    }

    @Override
    public void inject(PurchaseDialogFragment fragment) {
      injectPurchaseDialogFragment(fragment);
    }

    /**
     * Uses the bottom-dialog base injectors, the same as the login sheet, so it gets no cast
     * context or tag lookup.
     */
    private PurchaseDialogFragment injectPurchaseDialogFragment(PurchaseDialogFragment fragment) {
      BaseBottomDialogFragment_MembersInjector.injectAndroidInjector(
          fragment, appComponentImpl.dispatchingAndroidInjectorOfObject());
      BaseBottomDialogFragment_MembersInjector.injectPresenter(
          fragment, DoubleCheck.lazy(providePurchaseDialogPresenterProvider));
      BaseBottomDialogFragment_MembersInjector.injectUserAvailability(
          fragment, (UserAvailabilityCheck) appComponentImpl.userAvailabilityCheckProvider.get());
      return fragment;
    }

  }

  /**
   * The cast mini controller subcomponent builds no providers and keeps only the app component
   * reference.
   */
  private static final class CustomCastMiniFragmentSubcomponentImpl
      implements FragmentMvpModule_CastMiniControllerFragment.CustomCastMiniFragmentSubcomponent {
    private final CustomCastMiniFragmentSubcomponentImpl customCastMiniFragmentSubcomponentImpl =
        this;

    private final AppComponentImpl appComponentImpl;

    private CustomCastMiniFragmentSubcomponentImpl(
        AppComponentImpl appComponentImpl, CustomCastMiniFragment fragment) {
      this.appComponentImpl = appComponentImpl;

    }

    /**
     * The body sets no fields, so injecting a CustomCastMiniFragment leaves it as it was.
     */
    @Override
    public void inject(CustomCastMiniFragment fragment) {
    }

  }
}
