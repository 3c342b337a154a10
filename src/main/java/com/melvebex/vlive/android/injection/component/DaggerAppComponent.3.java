package com.melvebex.vlive.android.injection.component;

import com.api.GetTagLocal;
import com.api.GetTagLocal_Factory;
import com.api.db.UserAvailabilityCheck_Factory;
import com.api.di.GsonModule;
import com.api.di.GsonModule_ProvidesGsonFactory;
import com.api.di.PersistenceModule;
import com.api.di.PersistenceModule_ProvideDbbHelperFactory;
import com.api.di.PersistenceModule_ProvidesAppDatabaseFactory;
import com.api.di.PersistenceModule_ProvidesPrefManageFactory;
import com.api.di.RetrofitModule;
import com.api.di.RetrofitModule_ProvidesCookieGeneratorFactory;
import com.api.di.RetrofitModule_ProvidesLoggingInterceptorFactory;
import com.api.di.RetrofitModule_ProvidesOkHttpClientFactory;
import com.api.di.RetrofitModule_ProvidesRetrofitFactory;
import com.api.di.RetrofitModule_ProvidesTrustManagerFactory;
import com.api.request.AuthInterceptor;
import com.api.request.AuthInterceptor_Factory;
import com.api.request.TokenAuthenticator_Factory;
import com.api.request.handler.BillApiHandler;
import com.api.request.handler.BillApiHandler_Factory;
import com.api.request.handler.ConfigApiHandler;
import com.api.request.handler.ConfigApiHandler_Factory;
import com.api.request.handler.ContentApiHandler;
import com.api.request.handler.ContentApiHandler_Factory;
import com.api.request.handler.DrmApiHandler;
import com.api.request.handler.DrmApiHandler_Factory;
import com.api.request.handler.PaymentApiHandler;
import com.api.request.handler.PaymentApiHandler_Factory;
import com.api.request.handler.PlanApiHandler;
import com.api.request.handler.PlanApiHandler_Factory;
import com.api.request.handler.ProfileApiHandler_Factory;
import com.api.request.handler.SessionApiHandler_Factory;
import com.api.request.handler.SubscriberApiHandler_Factory;
import com.api.request.handler.SubscriptionApiHandler_Factory;
import com.api.request.handler.TicketApiHandler_Factory;
import com.melvebex.arc.core.inject.modules.AppModule;
import com.melvebex.arc.core.inject.modules.AppModule_ProvidesGlobalContextFactory;
import com.melvebex.vlive.android.firebase.FirebaseAuthHandler;
import com.melvebex.vlive.android.firebase.FirebaseAuthHandler_Factory;
import com.melvebex.vlive.android.firebase.FirebaseContract;
import com.melvebex.vlive.android.firebase.FirebaseContract_Factory;
import com.melvebex.vlive.android.injection.module.ActivityMvpModule_CheckoutActivity;
import com.melvebex.vlive.android.injection.module.ActivityMvpModule_LoginActivity;
import com.melvebex.vlive.android.injection.module.ActivityMvpModule_MainActivity;
import com.melvebex.vlive.android.injection.module.ActivityMvpModule_MusicPlayerActivity;
import com.melvebex.vlive.android.injection.module.ActivityMvpModule_PaymentActivity;
import com.melvebex.vlive.android.injection.module.ActivityMvpModule_PlayerActivity;
import com.melvebex.vlive.android.injection.module.ActivityMvpModule_RegistrationActivity;
import com.melvebex.vlive.android.injection.module.ActivityMvpModule_SplashActivity;
import com.melvebex.vlive.android.injection.module.ActivityMvpModule_StockActivity;
import com.melvebex.vlive.android.injection.module.ActivityMvpModule_VerifyOtpActivity;
import com.melvebex.vlive.android.injection.module.CastModule;
import com.melvebex.vlive.android.injection.module.CastModule_ProvideCastContextFactory;
import com.melvebex.vlive.android.injection.module.ConfigModule;
import com.melvebex.vlive.android.injection.module.ConfigModule_ProvidesBaseUrlFactory;
import com.melvebex.vlive.android.injection.module.FragmentMvpModule_AboutFragment;
import com.melvebex.vlive.android.injection.module.FragmentMvpModule_AddDeviceFragment;
import com.melvebex.vlive.android.injection.module.FragmentMvpModule_AppSetting;
import com.melvebex.vlive.android.injection.module.FragmentMvpModule_CastMiniControllerFragment;
import com.melvebex.vlive.android.injection.module.FragmentMvpModule_ChooseProfileDialog;
import com.melvebex.vlive.android.injection.module.FragmentMvpModule_CountrySelectionFragment;
import com.melvebex.vlive.android.injection.module.FragmentMvpModule_CreateTicketActivity;
import com.melvebex.vlive.android.injection.module.FragmentMvpModule_CreateTicketDialog;
import com.melvebex.vlive.android.injection.module.FragmentMvpModule_DetailList;
import com.melvebex.vlive.android.injection.module.FragmentMvpModule_DetailsFragment;
import com.melvebex.vlive.android.injection.module.FragmentMvpModule_DownloadFragment;
import com.melvebex.vlive.android.injection.module.FragmentMvpModule_ForgotPassword;
import com.melvebex.vlive.android.injection.module.FragmentMvpModule_HelpFragment;
import com.melvebex.vlive.android.injection.module.FragmentMvpModule_LanguageFragment;
import com.melvebex.vlive.android.injection.module.FragmentMvpModule_LoginDialogFragment;
import com.melvebex.vlive.android.injection.module.FragmentMvpModule_LoginFragment;
import com.melvebex.vlive.android.injection.module.FragmentMvpModule_LoginLookUpFragment;
import com.melvebex.vlive.android.injection.module.FragmentMvpModule_LogoutFragment;
import com.melvebex.vlive.android.injection.module.FragmentMvpModule_MainFragment;
import com.melvebex.vlive.android.injection.module.FragmentMvpModule_MobileSettingFragment;
import com.melvebex.vlive.android.injection.module.FragmentMvpModule_MoviesFragment;
import com.melvebex.vlive.android.injection.module.FragmentMvpModule_MyDevice;
import com.melvebex.vlive.android.injection.module.FragmentMvpModule_NotificationFragment;
import com.melvebex.vlive.android.injection.module.FragmentMvpModule_OtpFragment;
import com.melvebex.vlive.android.injection.module.FragmentMvpModule_PasswordDialog;
import com.melvebex.vlive.android.injection.module.FragmentMvpModule_PlansFragment;
import com.melvebex.vlive.android.injection.module.FragmentMvpModule_ProfileDialog;
import com.melvebex.vlive.android.injection.module.FragmentMvpModule_ProfileFragment;
import com.melvebex.vlive.android.injection.module.FragmentMvpModule_PurchaseDialog;
import com.melvebex.vlive.android.injection.module.FragmentMvpModule_PurchaseList;
import com.melvebex.vlive.android.injection.module.FragmentMvpModule_QualityFragment;
import com.melvebex.vlive.android.injection.module.FragmentMvpModule_SearchFragment;
import com.melvebex.vlive.android.injection.module.FragmentMvpModule_TabletSettingFragment;
import com.melvebex.vlive.android.injection.module.FragmentMvpModule_TicketFragment;
import com.melvebex.vlive.android.injection.module.FragmentMvpModule_UpdateCardData;
import com.melvebex.vlive.android.injection.module.FragmentMvpModule_UpdateUserInformation;
import com.melvebex.vlive.android.injection.module.FragmentMvpModule_ViewTicketFragment;
import com.melvebex.vlive.android.injection.module.FragmentMvpModule_WatchList;
import com.melvebex.vlive.android.injection.module.ServiceModule_FirebaseContract;
import com.melvebex.vlive.android.injection.module.ServiceModule_MessagingService;
import com.melvebex.vlive.android.injection.module.ServiceModule_MusicPlayerServiceModule;
import com.melvebex.vlive.android.worker.AuthRefreshWorker;
import com.melvebex.vlive.android.worker.AuthRefreshWorker_Factory_Factory;
import com.melvebex.vlive.android.worker.DrmLicenseDownloadWorker;
import com.melvebex.vlive.android.worker.DrmLicenseDownloadWorker_Factory_Factory;
import com.melvebex.vlive.android.worker.PaymentRetryWorker;
import com.melvebex.vlive.android.worker.PaymentRetryWorker_Factory_Factory;
import com.melvebex.vlive.android.worker.SessionRefreshWorker;
import com.melvebex.vlive.android.worker.SessionRefreshWorker_Factory_Factory;
import dagger.internal.DoubleCheck;
import dagger.internal.Provider;

/**
 * Holder for the application-wide graph; all wiring lives in the nested AppComponentImpl.
 */
public final class DaggerAppComponent {
  /**
   * Every binding is kept as a Provider field and filled once by initialize. Fields wrapped in
   * DoubleCheck give one instance for the life of this component object, with thread-safe first
   * creation. Unwrapped fields build a new instance on every get().
   */
  private static final class AppComponentImpl implements AppComponent {
    /**
     * Factories for the per-activity, per-fragment and per-service subcomponents. Each provider
     * below returns a new factory object on every get(). That stays cheap because the factory only
     * keeps a reference back to this component.
     */
    private Provider<ActivityMvpModule_MainActivity.MainActivitySubcomponent.Factory> mainActivitySubcomponentFactoryProvider;

    private Provider<ActivityMvpModule_LoginActivity.LoginActivitySubcomponent.Factory> loginActivitySubcomponentFactoryProvider;

    private Provider<ActivityMvpModule_CheckoutActivity.GWCheckoutSubcomponent.Factory> gWCheckoutSubcomponentFactoryProvider;

    private Provider<FragmentMvpModule_MainFragment.HomeFragmentSubcomponent.Factory> homeFragmentSubcomponentFactoryProvider;

    private Provider<FragmentMvpModule_ForgotPassword.ForgotDialogSubcomponent.Factory> forgotDialogSubcomponentFactoryProvider;

    private Provider<FragmentMvpModule_DetailList.DetailListFragmentSubcomponent.Factory> detailListFragmentSubcomponentFactoryProvider;

    private Provider<FragmentMvpModule_HelpFragment.HelpFragmentSubcomponent.Factory> helpFragmentSubcomponentFactoryProvider;

    private Provider<FragmentMvpModule_AboutFragment.AboutFragmentSubcomponent.Factory> aboutFragmentSubcomponentFactoryProvider;

    private Provider<FragmentMvpModule_LogoutFragment.LogoutDialogSubcomponent.Factory> logoutDialogSubcomponentFactoryProvider;

    private Provider<FragmentMvpModule_ProfileDialog.ManageProfileDialogSubcomponent.Factory> manageProfileDialogSubcomponentFactoryProvider;

    private Provider<FragmentMvpModule_LanguageFragment.LanguageDialogSubcomponent.Factory> languageDialogSubcomponentFactoryProvider;

    private Provider<FragmentMvpModule_PasswordDialog.ChangePasswordDialogSubcomponent.Factory> changePasswordDialogSubcomponentFactoryProvider;

    private Provider<FragmentMvpModule_AppSetting.AppSettingFragmentSubcomponent.Factory> appSettingFragmentSubcomponentFactoryProvider;

    private Provider<FragmentMvpModule_ChooseProfileDialog.ChooseProfileDialogFragmentSubcomponent.Factory> chooseProfileDialogFragmentSubcomponentFactoryProvider;

    private Provider<FragmentMvpModule_DownloadFragment.DownloadFragmentSubcomponent.Factory> downloadFragmentSubcomponentFactoryProvider;

    private Provider<FragmentMvpModule_LoginFragment.LoginFragmentSubcomponent.Factory> loginFragmentSubcomponentFactoryProvider;

    private Provider<FragmentMvpModule_LoginLookUpFragment.LoginLookUpFragmentSubcomponent.Factory> loginLookUpFragmentSubcomponentFactoryProvider;

    private Provider<FragmentMvpModule_CountrySelectionFragment.CountrySelectionFragmentSubcomponent.Factory> countrySelectionFragmentSubcomponentFactoryProvider;

    private Provider<FragmentMvpModule_LoginDialogFragment.LoginDialogBottomSheetSubcomponent.Factory> loginDialogBottomSheetSubcomponentFactoryProvider;

    private Provider<FragmentMvpModule_CastMiniControllerFragment.CustomCastMiniFragmentSubcomponent.Factory> customCastMiniFragmentSubcomponentFactoryProvider;

    private Provider<FragmentMvpModule_DetailsFragment.DetailsFragmentSubcomponent.Factory> detailsFragmentSubcomponentFactoryProvider;

    private Provider<FragmentMvpModule_CreateTicketDialog.CreateTicketDialogSubcomponent.Factory> createTicketDialogSubcomponentFactoryProvider;

    private Provider<FragmentMvpModule_CreateTicketActivity.CreateTicketFragmentSubcomponent.Factory> createTicketFragmentSubcomponentFactoryProvider;

    private Provider<ServiceModule_FirebaseContract.FirebaseContractSubcomponent.Factory> firebaseContractSubcomponentFactoryProvider;

    /**
     * Scoped, so the session handler and the OkHttp client receive the same AuthInterceptor
     * instance.
     */
    private Provider<AuthInterceptor> authInterceptorProvider;

    /**
     * Not scoped: each get() builds a new DrmApiHandler. The DRM license worker factory is wired
     * to this provider.
     */
    private Provider<DrmApiHandler> drmApiHandlerProvider;

    /**
     * The numbered worker factory fields map as follows: this one to DrmLicenseDownloadWorker, 2
     * to PaymentRetryWorker, 3 to SessionRefreshWorker and 4 to AuthRefreshWorker. The names do
     * not show this, so keep the mapping in step when adding workers.
     */
    private Provider<DrmLicenseDownloadWorker.Factory> factoryProvider;

    private Provider<PaymentApiHandler> paymentApiHandlerProvider;

    private Provider<FirebaseContract> firebaseContractProvider;

    private Provider<PaymentRetryWorker.Factory> factoryProvider2;

    private Provider<SessionRefreshWorker.Factory> factoryProvider3;

    private Provider<AuthRefreshWorker.Factory> factoryProvider4;

    private Provider<ContentApiHandler> contentApiHandlerProvider;

    private Provider<PlanApiHandler> planApiHandlerProvider;

    private Provider<FirebaseAuthHandler> firebaseAuthHandlerProvider;

    private Provider<ConfigApiHandler> configApiHandlerProvider;

    private Provider<GetTagLocal> getTagLocalProvider;

    private Provider<BillApiHandler> billApiHandlerProvider;

    /**
     * Wires every binding. Nothing is constructed here; each object is created on the first get()
     * of its provider. Order matters for the module-backed providers in the second half. Each
     * create(...) keeps the provider references passed to it at that moment, so a field must be
     * assigned before any line that passes it. Moving a line above its dependency would hand the
     * factory null instead of the dependency. The subcomponent factory providers at the top
     * capture none of these fields and can appear in any order.
     */
    private void initialize(final AppModule appModule, final RetrofitModule retrofitModule,
        final ConfigModule configModule, final GsonModule gsonModule,
        final PersistenceModule persistenceModule, final CastModule castModule) {
      // The anonymous providers delay building a subcomponent factory until something asks to be
      // injected. Registering many screens therefore costs nothing at startup.
      this.mainActivitySubcomponentFactoryProvider = new Provider<ActivityMvpModule_MainActivity.MainActivitySubcomponent.Factory>() {
        @Override
        public ActivityMvpModule_MainActivity.MainActivitySubcomponent.Factory get() {
          return new MainActivitySubcomponentFactory(appComponentImpl);
        }
      };
      this.signUpActivitySubcomponentFactoryProvider = new Provider<ActivityMvpModule_RegistrationActivity.SignUpActivitySubcomponent.Factory>() {
        @Override
        public ActivityMvpModule_RegistrationActivity.SignUpActivitySubcomponent.Factory get() {
          return new SignUpActivitySubcomponentFactory(appComponentImpl);
        }
      };
      this.splashActivitySubcomponentFactoryProvider = new Provider<ActivityMvpModule_SplashActivity.SplashActivitySubcomponent.Factory>() {
        @Override
        public ActivityMvpModule_SplashActivity.SplashActivitySubcomponent.Factory get() {
          return new SplashActivitySubcomponentFactory(appComponentImpl);
        }
      };
      this.playerActivitySubcomponentFactoryProvider = new Provider<ActivityMvpModule_PlayerActivity.PlayerActivitySubcomponent.Factory>() {
        @Override
        public ActivityMvpModule_PlayerActivity.PlayerActivitySubcomponent.Factory get() {
          return new PlayerActivitySubcomponentFactory(appComponentImpl);
        }
      };
      this.paymentActivitySubcomponentFactoryProvider = new Provider<ActivityMvpModule_PaymentActivity.PaymentActivitySubcomponent.Factory>() {
        @Override
        public ActivityMvpModule_PaymentActivity.PaymentActivitySubcomponent.Factory get() {
          return new PaymentActivitySubcomponentFactory(appComponentImpl);
        }
      };
      this.loginActivitySubcomponentFactoryProvider = new Provider<ActivityMvpModule_LoginActivity.LoginActivitySubcomponent.Factory>() {
        @Override
        public ActivityMvpModule_LoginActivity.LoginActivitySubcomponent.Factory get() {
          return new LoginActivitySubcomponentFactory(appComponentImpl);
        }
      };
      this.verifyOtpActivitySubcomponentFactoryProvider = new Provider<ActivityMvpModule_VerifyOtpActivity.VerifyOtpActivitySubcomponent.Factory>() {
        @Override
        public ActivityMvpModule_VerifyOtpActivity.VerifyOtpActivitySubcomponent.Factory get() {
          return new VerifyOtpActivitySubcomponentFactory(appComponentImpl);
        }
      };
      this.gWCheckoutSubcomponentFactoryProvider = new Provider<ActivityMvpModule_CheckoutActivity.GWCheckoutSubcomponent.Factory>() {
        @Override
        public ActivityMvpModule_CheckoutActivity.GWCheckoutSubcomponent.Factory get() {
          return new GWCheckoutSubcomponentFactory(appComponentImpl);
        }
      };
      this.musicPlayerActivitySubcomponentFactoryProvider = new Provider<ActivityMvpModule_MusicPlayerActivity.MusicPlayerActivitySubcomponent.Factory>() {
        @Override
        public ActivityMvpModule_MusicPlayerActivity.MusicPlayerActivitySubcomponent.Factory get() {
          return new MusicPlayerActivitySubcomponentFactory(appComponentImpl);
        }
      };
      this.stockActivitySubcomponentFactoryProvider = new Provider<ActivityMvpModule_StockActivity.StockActivitySubcomponent.Factory>() {
        @Override
        public ActivityMvpModule_StockActivity.StockActivitySubcomponent.Factory get() {
          return new StockActivitySubcomponentFactory(appComponentImpl);
        }
      };
      this.homeFragmentSubcomponentFactoryProvider = new Provider<FragmentMvpModule_MainFragment.HomeFragmentSubcomponent.Factory>() {
        @Override
        public FragmentMvpModule_MainFragment.HomeFragmentSubcomponent.Factory get() {
          return new HomeFragmentSubcomponentFactory(appComponentImpl);
        }
      };
      this.forgotDialogSubcomponentFactoryProvider = new Provider<FragmentMvpModule_ForgotPassword.ForgotDialogSubcomponent.Factory>() {
        @Override
        public FragmentMvpModule_ForgotPassword.ForgotDialogSubcomponent.Factory get() {
          return new ForgotDialogSubcomponentFactory(appComponentImpl);
        }
      };
      this.seeAllFragmentSubcomponentFactoryProvider = new Provider<FragmentMvpModule_MoviesFragment.SeeAllFragmentSubcomponent.Factory>() {
        @Override
        public FragmentMvpModule_MoviesFragment.SeeAllFragmentSubcomponent.Factory get() {
          return new SeeAllFragmentSubcomponentFactory(appComponentImpl);
        }
      };
      this.detailListFragmentSubcomponentFactoryProvider = new Provider<FragmentMvpModule_DetailList.DetailListFragmentSubcomponent.Factory>() {
        @Override
        public FragmentMvpModule_DetailList.DetailListFragmentSubcomponent.Factory get() {
          return new DetailListFragmentSubcomponentFactory(appComponentImpl);
        }
      };
      this.helpFragmentSubcomponentFactoryProvider = new Provider<FragmentMvpModule_HelpFragment.HelpFragmentSubcomponent.Factory>() {
        @Override
        public FragmentMvpModule_HelpFragment.HelpFragmentSubcomponent.Factory get() {
          return new HelpFragmentSubcomponentFactory(appComponentImpl);
        }
      };
      this.aboutFragmentSubcomponentFactoryProvider = new Provider<FragmentMvpModule_AboutFragment.AboutFragmentSubcomponent.Factory>() {
        @Override
        public FragmentMvpModule_AboutFragment.AboutFragmentSubcomponent.Factory get() {
          return new AboutFragmentSubcomponentFactory(appComponentImpl);
        }
      };
      this.watchListFragmentSubcomponentFactoryProvider = new Provider<FragmentMvpModule_WatchList.WatchListFragmentSubcomponent.Factory>() {
        @Override
        public FragmentMvpModule_WatchList.WatchListFragmentSubcomponent.Factory get() {
          return new WatchListFragmentSubcomponentFactory(appComponentImpl);
        }
      };
      this.mobileSettingFragmentSubcomponentFactoryProvider = new Provider<FragmentMvpModule_MobileSettingFragment.MobileSettingFragmentSubcomponent.Factory>() {
        @Override
        public FragmentMvpModule_MobileSettingFragment.MobileSettingFragmentSubcomponent.Factory get(
            ) {
          return new MobileSettingFragmentSubcomponentFactory(appComponentImpl);
        }
      };
      this.tabletSettingFragmentSubcomponentFactoryProvider = new Provider<FragmentMvpModule_TabletSettingFragment.TabletSettingFragmentSubcomponent.Factory>() {
        @Override
        public FragmentMvpModule_TabletSettingFragment.TabletSettingFragmentSubcomponent.Factory get(
            ) {
          return new TabletSettingFragmentSubcomponentFactory(appComponentImpl);
        }
      };
      this.logoutDialogSubcomponentFactoryProvider = new Provider<FragmentMvpModule_LogoutFragment.LogoutDialogSubcomponent.Factory>() {
        @Override
        public FragmentMvpModule_LogoutFragment.LogoutDialogSubcomponent.Factory get() {
          return new LogoutDialogSubcomponentFactory(appComponentImpl);
        }
      };
      this.manageProfileDialogSubcomponentFactoryProvider = new Provider<FragmentMvpModule_ProfileDialog.ManageProfileDialogSubcomponent.Factory>() {
        @Override
        public FragmentMvpModule_ProfileDialog.ManageProfileDialogSubcomponent.Factory get() {
          return new ManageProfileDialogSubcomponentFactory(appComponentImpl);
        }
      };
      this.profileFragmentSubcomponentFactoryProvider = new Provider<FragmentMvpModule_ProfileFragment.ProfileFragmentSubcomponent.Factory>() {
        @Override
        public FragmentMvpModule_ProfileFragment.ProfileFragmentSubcomponent.Factory get() {
          return new ProfileFragmentSubcomponentFactory(appComponentImpl);
        }
      };
      this.pairDeviceFragmentMobileSubcomponentFactoryProvider = new Provider<FragmentMvpModule_AddDeviceFragment.PairDeviceFragmentMobileSubcomponent.Factory>() {
        @Override
        public FragmentMvpModule_AddDeviceFragment.PairDeviceFragmentMobileSubcomponent.Factory get(
            ) {
          return new PairDeviceFragmentMobileSubcomponentFactory(appComponentImpl);
        }
      };
      this.qualityDialogSubcomponentFactoryProvider = new Provider<FragmentMvpModule_QualityFragment.QualityDialogSubcomponent.Factory>() {
        @Override
        public FragmentMvpModule_QualityFragment.QualityDialogSubcomponent.Factory get() {
          return new QualityDialogSubcomponentFactory(appComponentImpl);
        }
      };
      this.languageDialogSubcomponentFactoryProvider = new Provider<FragmentMvpModule_LanguageFragment.LanguageDialogSubcomponent.Factory>() {
        @Override
        public FragmentMvpModule_LanguageFragment.LanguageDialogSubcomponent.Factory get() {
          return new LanguageDialogSubcomponentFactory(appComponentImpl);
        }
      };
      this.changePasswordDialogSubcomponentFactoryProvider = new Provider<FragmentMvpModule_PasswordDialog.ChangePasswordDialogSubcomponent.Factory>() {
        @Override
        public FragmentMvpModule_PasswordDialog.ChangePasswordDialogSubcomponent.Factory get(
            ) {
          return new ChangePasswordDialogSubcomponentFactory(appComponentImpl);
        }
      };
      this.appSettingFragmentSubcomponentFactoryProvider = new Provider<FragmentMvpModule_AppSetting.AppSettingFragmentSubcomponent.Factory>() {
        @Override
        public FragmentMvpModule_AppSetting.AppSettingFragmentSubcomponent.Factory get() {
          return new AppSettingFragmentSubcomponentFactory(appComponentImpl);
        }
      };
      this.myDeviceFragmentSubcomponentFactoryProvider = new Provider<FragmentMvpModule_MyDevice.MyDeviceFragmentSubcomponent.Factory>() {
        @Override
        public FragmentMvpModule_MyDevice.MyDeviceFragmentSubcomponent.Factory get() {
          return new MyDeviceFragmentSubcomponentFactory(appComponentImpl);
        }
      };
      this.plansFragmentSubcomponentFactoryProvider = new Provider<FragmentMvpModule_PlansFragment.PlansFragmentSubcomponent.Factory>() {
        @Override
        public FragmentMvpModule_PlansFragment.PlansFragmentSubcomponent.Factory get() {
          return new PlansFragmentSubcomponentFactory(appComponentImpl);
        }
      };
      this.ticketFragmentSubcomponentFactoryProvider = new Provider<FragmentMvpModule_TicketFragment.TicketFragmentSubcomponent.Factory>() {
        @Override
        public FragmentMvpModule_TicketFragment.TicketFragmentSubcomponent.Factory get() {
          return new TicketFragmentSubcomponentFactory(appComponentImpl);
        }
      };
      this.chooseProfileDialogFragmentSubcomponentFactoryProvider = new Provider<FragmentMvpModule_ChooseProfileDialog.ChooseProfileDialogFragmentSubcomponent.Factory>() {
        @Override
        public FragmentMvpModule_ChooseProfileDialog.ChooseProfileDialogFragmentSubcomponent.Factory get(
            ) {
          return new ChooseProfileDialogFragmentSubcomponentFactory(appComponentImpl);
        }
      };
      this.notificationFragmentSubcomponentFactoryProvider = new Provider<FragmentMvpModule_NotificationFragment.NotificationFragmentSubcomponent.Factory>() {
        @Override
        public FragmentMvpModule_NotificationFragment.NotificationFragmentSubcomponent.Factory get(
            ) {
          return new NotificationFragmentSubcomponentFactory(appComponentImpl);
        }
      };
      this.downloadFragmentSubcomponentFactoryProvider = new Provider<FragmentMvpModule_DownloadFragment.DownloadFragmentSubcomponent.Factory>() {
        @Override
        public FragmentMvpModule_DownloadFragment.DownloadFragmentSubcomponent.Factory get() {
          return new DownloadFragmentSubcomponentFactory(appComponentImpl);
        }
      };
      this.loginFragmentSubcomponentFactoryProvider = new Provider<FragmentMvpModule_LoginFragment.LoginFragmentSubcomponent.Factory>() {
        @Override
        public FragmentMvpModule_LoginFragment.LoginFragmentSubcomponent.Factory get() {
          return new LoginFragmentSubcomponentFactory(appComponentImpl);
        }
      };
      this.loginLookUpFragmentSubcomponentFactoryProvider = new Provider<FragmentMvpModule_LoginLookUpFragment.LoginLookUpFragmentSubcomponent.Factory>() {
        @Override
        public FragmentMvpModule_LoginLookUpFragment.LoginLookUpFragmentSubcomponent.Factory get(
            ) {
          return new LoginLookUpFragmentSubcomponentFactory(appComponentImpl);
        }
      };
      this.countrySelectionFragmentSubcomponentFactoryProvider = new Provider<FragmentMvpModule_CountrySelectionFragment.CountrySelectionFragmentSubcomponent.Factory>() {
        @Override
        public FragmentMvpModule_CountrySelectionFragment.CountrySelectionFragmentSubcomponent.Factory get(
            ) {
          return new CountrySelectionFragmentSubcomponentFactory(appComponentImpl);
        }
      };
      this.otpFragmentSubcomponentFactoryProvider = new Provider<FragmentMvpModule_OtpFragment.OtpFragmentSubcomponent.Factory>() {
        @Override
        public FragmentMvpModule_OtpFragment.OtpFragmentSubcomponent.Factory get() {
          return new OtpFragmentSubcomponentFactory(appComponentImpl);
        }
      };
      this.loginDialogBottomSheetSubcomponentFactoryProvider = new Provider<FragmentMvpModule_LoginDialogFragment.LoginDialogBottomSheetSubcomponent.Factory>() {
        @Override
        public FragmentMvpModule_LoginDialogFragment.LoginDialogBottomSheetSubcomponent.Factory get(
            ) {
          return new LoginDialogBottomSheetSubcomponentFactory(appComponentImpl);
        }
      };
      this.customCastMiniFragmentSubcomponentFactoryProvider = new Provider<FragmentMvpModule_CastMiniControllerFragment.CustomCastMiniFragmentSubcomponent.Factory>() {
        @Override
        public FragmentMvpModule_CastMiniControllerFragment.CustomCastMiniFragmentSubcomponent.Factory get(
            ) {
          return new CustomCastMiniFragmentSubcomponentFactory(appComponentImpl);
        }
      };
      this.purchaseDialogFragmentSubcomponentFactoryProvider = new Provider<FragmentMvpModule_PurchaseDialog.PurchaseDialogFragmentSubcomponent.Factory>() {
        @Override
        public FragmentMvpModule_PurchaseDialog.PurchaseDialogFragmentSubcomponent.Factory get(
            ) {
          return new PurchaseDialogFragmentSubcomponentFactory(appComponentImpl);
        }
      };
      this.searchFragmentSubcomponentFactoryProvider = new Provider<FragmentMvpModule_SearchFragment.SearchFragmentSubcomponent.Factory>() {
        @Override
        public FragmentMvpModule_SearchFragment.SearchFragmentSubcomponent.Factory get() {
          return new SearchFragmentSubcomponentFactory(appComponentImpl);
        }
      };
      this.detailsFragmentSubcomponentFactoryProvider = new Provider<FragmentMvpModule_DetailsFragment.DetailsFragmentSubcomponent.Factory>() {
        @Override
        public FragmentMvpModule_DetailsFragment.DetailsFragmentSubcomponent.Factory get() {
          return new DetailsFragmentSubcomponentFactory(appComponentImpl);
        }
      };
      this.purchaseOrBillFragmentSubcomponentFactoryProvider = new Provider<FragmentMvpModule_PurchaseList.PurchaseOrBillFragmentSubcomponent.Factory>() {
        @Override
        public FragmentMvpModule_PurchaseList.PurchaseOrBillFragmentSubcomponent.Factory get() {
          return new PurchaseOrBillFragmentSubcomponentFactory(appComponentImpl);
        }
      };
      this.createTicketDialogSubcomponentFactoryProvider = new Provider<FragmentMvpModule_CreateTicketDialog.CreateTicketDialogSubcomponent.Factory>() {
        @Override
        public FragmentMvpModule_CreateTicketDialog.CreateTicketDialogSubcomponent.Factory get(
            ) {
          return new CreateTicketDialogSubcomponentFactory(appComponentImpl);
        }
      };
      this.viewTicketFragmentSubcomponentFactoryProvider = new Provider<FragmentMvpModule_ViewTicketFragment.ViewTicketFragmentSubcomponent.Factory>() {
        @Override
        public FragmentMvpModule_ViewTicketFragment.ViewTicketFragmentSubcomponent.Factory get(
            ) {
          return new ViewTicketFragmentSubcomponentFactory(appComponentImpl);
        }
      };
      this.createTicketFragmentSubcomponentFactoryProvider = new Provider<FragmentMvpModule_CreateTicketActivity.CreateTicketFragmentSubcomponent.Factory>() {
        @Override
        public FragmentMvpModule_CreateTicketActivity.CreateTicketFragmentSubcomponent.Factory get(
            ) {
          return new CreateTicketFragmentSubcomponentFactory(appComponentImpl);
        }
      };
      this.updateUserInformationSubcomponentFactoryProvider = new Provider<FragmentMvpModule_UpdateUserInformation.UpdateUserInformationSubcomponent.Factory>() {
        @Override
        public FragmentMvpModule_UpdateUserInformation.UpdateUserInformationSubcomponent.Factory get(
            ) {
          return new UpdateUserInformationSubcomponentFactory(appComponentImpl);
        }
      };
      this.updateCardDataFragmentSubcomponentFactoryProvider = new Provider<FragmentMvpModule_UpdateCardData.UpdateCardDataFragmentSubcomponent.Factory>() {
        @Override
        public FragmentMvpModule_UpdateCardData.UpdateCardDataFragmentSubcomponent.Factory get(
            ) {
          return new UpdateCardDataFragmentSubcomponentFactory(appComponentImpl);
        }
      };
      this.vLiveMessagingServiceSubcomponentFactoryProvider = new Provider<ServiceModule_MessagingService.VLiveMessagingServiceSubcomponent.Factory>() {
        @Override
        public ServiceModule_MessagingService.VLiveMessagingServiceSubcomponent.Factory get() {
          return new VLiveMessagingServiceSubcomponentFactory(appComponentImpl);
        }
      };
      this.firebaseContractSubcomponentFactoryProvider = new Provider<ServiceModule_FirebaseContract.FirebaseContractSubcomponent.Factory>() {
        @Override
        public ServiceModule_FirebaseContract.FirebaseContractSubcomponent.Factory get() {
          return new FirebaseContractSubcomponentFactory(appComponentImpl);
        }
      };
      this.musicPlayerServiceSubcomponentFactoryProvider = new Provider<ServiceModule_MusicPlayerServiceModule.MusicPlayerServiceSubcomponent.Factory>() {
        @Override
        public ServiceModule_MusicPlayerServiceModule.MusicPlayerServiceSubcomponent.Factory get(
            ) {
          return new MusicPlayerServiceSubcomponentFactory(appComponentImpl);
        }
      };
      // Root of the graph and scoped. It must come first because prefs, the database helper, most
      // API handlers, Firebase and the cast context all capture this provider.
      this.providesGlobalContextProvider = DoubleCheck.provider(AppModule_ProvidesGlobalContextFactory.create(appModule));
      this.providesPrefManageProvider = DoubleCheck.provider(PersistenceModule_ProvidesPrefManageFactory.create(persistenceModule, providesGlobalContextProvider));
      // Not scoped: the module method is called again for each consumer. That includes every
      // Retrofit built through providesRetrofitProvider and the session handler.
      this.providesBaseUrlProvider = ConfigModule_ProvidesBaseUrlFactory.create(configModule);
      this.providesLoggingInterceptorProvider = DoubleCheck.provider(RetrofitModule_ProvidesLoggingInterceptorFactory.create(retrofitModule));
      // The database helper must precede the database provider on the next line, which captures
      // it.
      this.provideDbbHelperProvider = DoubleCheck.provider(PersistenceModule_ProvideDbbHelperFactory.create(persistenceModule, providesGlobalContextProvider));
      this.providesAppDatabaseProvider = DoubleCheck.provider(PersistenceModule_ProvidesAppDatabaseFactory.create(persistenceModule, provideDbbHelperProvider));
      // Takes only prefs and the database and none of the HTTP providers. That lets it exist
      // before the client that uses it on 526.
      this.authInterceptorProvider = DoubleCheck.provider(AuthInterceptor_Factory.create(providesPrefManageProvider, providesAppDatabaseProvider));
      // Receives the base URL and both interceptors directly, not the OkHttp client or Retrofit.
      // The chain client → token authenticator → session handler therefore has no path back to the
      // client. Passing the client or Retrofit provider in here would close a cycle, and those
      // fields are not yet assigned at this point anyway.
      this.sessionApiHandlerProvider = DoubleCheck.provider(SessionApiHandler_Factory.create(providesGlobalContextProvider, providesBaseUrlProvider, providesLoggingInterceptorProvider, authInterceptorProvider, providesPrefManageProvider, providesAppDatabaseProvider));
      // Must follow the session handler it captures and precede the client on 526 that captures
      // it. Because the session handler is scoped, the authenticator and both refresh workers
      // (536, 537) share one instance.
      this.tokenAuthenticatorProvider = DoubleCheck.provider(TokenAuthenticator_Factory.create(sessionApiHandlerProvider, providesAppDatabaseProvider));
      // Scoped, so the client gets one trust manager.
      this.providesTrustManagerProvider = DoubleCheck.provider(RetrofitModule_ProvidesTrustManagerFactory.create(retrofitModule));
      // The cookie generator is not scoped. Within this method only the scoped client below takes
      // it, so its provider is asked once, when the client is first built.
      this.providesCookieGeneratorProvider = RetrofitModule_ProvidesCookieGeneratorFactory.create(retrofitModule, providesGlobalContextProvider);
      // One OkHttpClient for the whole graph. All six providers it takes must be assigned above
      // this line.
      this.providesOkHttpClientProvider = DoubleCheck.provider(RetrofitModule_ProvidesOkHttpClientFactory.create(retrofitModule, providesGlobalContextProvider, providesLoggingInterceptorProvider, tokenAuthenticatorProvider, authInterceptorProvider, providesTrustManagerProvider, providesCookieGeneratorProvider));
      this.providesGsonProvider = DoubleCheck.provider(GsonModule_ProvidesGsonFactory.create(gsonModule));
      // Retrofit is not scoped, so each consumer's get() runs the module method again. For
      // example, ContentApiHandler and PlanApiHandler each end up with their own Retrofit. Both
      // still wrap the single OkHttpClient and the single Gson.
      this.providesRetrofitProvider = RetrofitModule_ProvidesRetrofitFactory.create(retrofitModule, providesBaseUrlProvider, providesOkHttpClientProvider, providesGsonProvider);
      // The unscoped DRM handler and subscription handler (534) get a fresh Retrofit for each
      // handler instance.
      this.drmApiHandlerProvider = DrmApiHandler_Factory.create(providesPrefManageProvider, providesRetrofitProvider);
      // Not scoped: each get() returns a new worker factory holding the prefs provider and the
      // unscoped DRM handler provider.
      this.factoryProvider = DrmLicenseDownloadWorker_Factory_Factory.create(providesPrefManageProvider, drmApiHandlerProvider);
      // Scoped, so the payment retry worker factory (535) and any other consumer share one
      // PaymentApiHandler.
      this.paymentApiHandlerProvider = DoubleCheck.provider(PaymentApiHandler_Factory.create(providesRetrofitProvider, providesPrefManageProvider, providesAppDatabaseProvider));
      this.firebaseContractProvider = DoubleCheck.provider(FirebaseContract_Factory.create(providesGlobalContextProvider, providesAppDatabaseProvider, providesPrefManageProvider));
      // Takes no dependencies; scoped, so one instance. It must stay above the subscription
      // handler that captures it.
      this.userAvailabilityCheckProvider = DoubleCheck.provider(UserAvailabilityCheck_Factory.create());
      // Not scoped: every get() builds a new subscription handler. Its only scoped input here is
      // UserAvailabilityCheck, so all handler instances share that check object.
      this.subscriptionApiHandlerProvider = SubscriptionApiHandler_Factory.create(providesPrefManageProvider, providesRetrofitProvider, providesAppDatabaseProvider, userAvailabilityCheckProvider);
      // Needs five providers. The payment handler, Firebase contract and subscription handler must
      // all be assigned above this line.
      this.factoryProvider2 = PaymentRetryWorker_Factory_Factory.create(providesPrefManageProvider, paymentApiHandlerProvider, providesAppDatabaseProvider, firebaseContractProvider, subscriptionApiHandlerProvider);
      // This factory and the next both receive the same scoped session handler that the token
      // authenticator uses.
      this.factoryProvider3 = SessionRefreshWorker_Factory_Factory.create(providesPrefManageProvider, sessionApiHandlerProvider);
      this.factoryProvider4 = AuthRefreshWorker_Factory_Factory.create(providesPrefManageProvider, sessionApiHandlerProvider);
      this.subscriberApiHandlerProvider = DoubleCheck.provider(SubscriberApiHandler_Factory.create(providesGlobalContextProvider, providesRetrofitProvider, providesPrefManageProvider));
      this.contentApiHandlerProvider = DoubleCheck.provider(ContentApiHandler_Factory.create(providesGlobalContextProvider, providesRetrofitProvider, providesPrefManageProvider, providesAppDatabaseProvider));
      this.profileApiHandlerProvider = DoubleCheck.provider(ProfileApiHandler_Factory.create(providesGlobalContextProvider, providesRetrofitProvider, providesAppDatabaseProvider, providesPrefManageProvider));
      this.planApiHandlerProvider = DoubleCheck.provider(PlanApiHandler_Factory.create(providesRetrofitProvider, providesPrefManageProvider, providesAppDatabaseProvider));
      // Scoped and lazy: the cast context is requested from the module only on first get(), not
      // during initialize.
      this.provideCastContextProvider = DoubleCheck.provider(CastModule_ProvideCastContextFactory.create(castModule, providesGlobalContextProvider));
      this.firebaseAuthHandlerProvider = DoubleCheck.provider(FirebaseAuthHandler_Factory.create(providesGlobalContextProvider, providesAppDatabaseProvider));
      this.configApiHandlerProvider = DoubleCheck.provider(ConfigApiHandler_Factory.create(providesGlobalContextProvider, providesPrefManageProvider, providesRetrofitProvider));
      // Depends only on prefs, so it can sit anywhere after 516.
      this.getTagLocalProvider = DoubleCheck.provider(GetTagLocal_Factory.create(providesPrefManageProvider));
      this.ticketApiHandlerProvider = DoubleCheck.provider(TicketApiHandler_Factory.create(providesPrefManageProvider, providesGlobalContextProvider, providesRetrofitProvider));
      // Last binding. Nothing in this method captures it, so later additions that need it must be
      // placed after this line.
      this.billApiHandlerProvider = DoubleCheck.provider(BillApiHandler_Factory.create(providesGlobalContextProvider, providesRetrofitProvider, providesPrefManageProvider));
    }

  }

}
