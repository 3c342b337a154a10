package com.melvebex.vlive.android.injection.component;

import android.content.Context;

import com.api.GetTagLocal;
import com.api.db.AppDatabase;
import com.api.db.DbHelper;
import com.api.db.PrefManager;
import com.api.db.UserAvailabilityCheck;
import com.api.di.GsonModule;
import com.api.di.PersistenceModule;
import com.api.di.RetrofitModule;
import com.api.request.AuthInterceptor;
import com.api.request.TokenAuthenticator;
import com.api.request.handler.BillApiHandler;
import com.api.request.handler.ConfigApiHandler;
import com.api.request.handler.ContentApiHandler;
import com.api.request.handler.DrmApiHandler;
import com.api.request.handler.PaymentApiHandler;
import com.api.request.handler.PlanApiHandler;
import com.api.request.handler.ProfileApiHandler;
import com.api.request.handler.SessionApiHandler;
import com.api.request.handler.SubscriberApiHandler;
import com.api.request.handler.SubscriptionApiHandler;
import com.api.request.handler.TicketApiHandler;
import com.google.android.gms.cast.framework.CastContext;
import com.google.gson.Gson;
import com.melvebex.api.session.CookieGenerator;
import com.melvebex.arc.core.inject.modules.AppModule;
import com.melvebex.vlive.android.firebase.FirebaseAuthHandler;
import com.melvebex.vlive.android.firebase.FirebaseContract;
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
import com.melvebex.vlive.android.injection.module.ConfigModule;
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
import com.melvebex.vlive.android.worker.DrmLicenseDownloadWorker;
import com.melvebex.vlive.android.worker.PaymentRetryWorker;
import com.melvebex.vlive.android.worker.SessionRefreshWorker;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import javax.net.ssl.X509TrustManager;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;

public final class DaggerAppComponent {
  /**
   * No instances. A component is obtained only through builder().
   */
  private DaggerAppComponent() {
  }

  /**
   * Each call returns an independent Builder, and components built from different builders share
   * no provider state.
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * Collects the modules for one component. Setters may be called again, and the last non-null
   * value wins.
   */
  public static final class Builder {
    private AppModule appModule;

    private RetrofitModule retrofitModule;

    private ConfigModule configModule;

    private GsonModule gsonModule;

    private PersistenceModule persistenceModule;

    private CastModule castModule;

    private Builder() {
    }

    /**
     * Rejects null at once with a NullPointerException, so a null AppModule fails here rather than
     * at build().
     */
    public Builder appModule(AppModule appModule) {
      this.appModule = Preconditions.checkNotNull(appModule);
      return this;
    }

    /**
     * Optional: when this is never called, build() falls back to a new RetrofitModule.
     */
    public Builder retrofitModule(RetrofitModule retrofitModule) {
      this.retrofitModule = Preconditions.checkNotNull(retrofitModule);
      return this;
    }

    /**
     * Optional: when omitted, build() uses a new ConfigModule.
     */
    public Builder configModule(ConfigModule configModule) {
      this.configModule = Preconditions.checkNotNull(configModule);
      return this;
    }

    /**
     * Optional: when omitted, build() uses a new GsonModule.
     */
    public Builder gsonModule(GsonModule gsonModule) {
      this.gsonModule = Preconditions.checkNotNull(gsonModule);
      return this;
    }

    /**
     * Optional: when omitted, build() uses a new PersistenceModule.
     */
    public Builder persistenceModule(PersistenceModule persistenceModule) {
      this.persistenceModule = Preconditions.checkNotNull(persistenceModule);
      return this;
    }

    /**
     * Optional: when omitted, build() uses a new CastModule.
     */
    public Builder castModule(CastModule castModule) {
      this.castModule = Preconditions.checkNotNull(castModule);
      return this;
    }

    // AppModule is required; the other modules fall back to default instances.
    public AppComponent build() {
      // Throws IllegalStateException when appModule was never set, so a missing AppModule fails at
      // build time rather than on first injection.
      Preconditions.checkBuilderRequirement(appModule, AppModule.class);
      // The default is written back into the builder field, so calling build() twice on one
      // Builder hands the same default module instance to both components instead of creating a
      // fresh one per build.
      if (retrofitModule == null) {
        this.retrofitModule = new RetrofitModule();
      }
      if (configModule == null) {
        this.configModule = new ConfigModule();
      }
      if (gsonModule == null) {
        this.gsonModule = new GsonModule();
      }
      if (persistenceModule == null) {
        this.persistenceModule = new PersistenceModule();
      }
      if (castModule == null) {
        this.castModule = new CastModule();
      }
      // Argument order must match the AppComponentImpl constructor exactly. Several parameters are
      // distinct module types, but a reorder that still compiled would wire the wrong module into
      // initialize.
      return new AppComponentImpl(appModule, retrofitModule, configModule, gsonModule, persistenceModule, castModule);
    }
  }

  /**
   * Holds one Provider per binding. The fields are not final because they are assigned inside
   * initialize, not directly in the constructor.
   */
  private static final class AppComponentImpl implements AppComponent {
    /**
     * Field initializers run before the constructor body, so this self-reference is already set
     * when initialize is called and can be handed on while the provider fields are still being
     * filled.
     */
    private final AppComponentImpl appComponentImpl = this;

    private Provider<HttpLoggingInterceptor> providesLoggingInterceptorProvider;

    private Provider<X509TrustManager> providesTrustManagerProvider;

    private Provider<CookieGenerator> providesCookieGeneratorProvider;

    private Provider<PrefManager> providesPrefManageProvider;

    private Provider<AuthInterceptor> authInterceptorProvider;

    private Provider<Context> providesGlobalContextProvider;

    private Provider<GetTagLocal> getTagLocalProvider;

    private Provider<SessionApiHandler> sessionApiHandlerProvider;

    private Provider<TokenAuthenticator> tokenAuthenticatorProvider;

    /**
     * The client provider sits alongside the interceptor, trust manager, cookie and authenticator
     * providers declared above it. Which of those the client actually uses is decided where the
     * providers are assigned.
     */
    private Provider<OkHttpClient> providesOkHttpClientProvider;

    private Provider<Gson> providesGsonProvider;

    /**
     * Bound as a plain String, so it is matched by type rather than by a distinct class.
     */
    private Provider<String> providesBaseUrlProvider;

    private Provider<Retrofit> providesRetrofitProvider;

    private Provider<ConfigApiHandler> configApiHandlerProvider;

    private Provider<DrmApiHandler> drmApiHandlerProvider;

    private Provider<SubscriptionApiHandler> subscriptionApiHandlerProvider;

    /**
     * The numbered factory providers are told apart only by type: factoryProvider is
     * DrmLicenseDownloadWorker, factoryProvider2 is PaymentRetryWorker, factoryProvider3 is
     * SessionRefreshWorker and factoryProvider4 is AuthRefreshWorker. Renumbering or reordering
     * them must keep each name paired with its worker.
     */
    private Provider<DrmLicenseDownloadWorker.Factory> factoryProvider;

    private Provider<PaymentRetryWorker.Factory> factoryProvider2;

    private Provider<SessionRefreshWorker.Factory> factoryProvider3;

    private Provider<AuthRefreshWorker.Factory> factoryProvider4;

    private Provider<FirebaseAuthHandler> firebaseAuthHandlerProvider;

    /**
     * This holds a FirebaseContract object itself and is distinct from
     * firebaseContractSubcomponentFactoryProvider, which yields a subcomponent factory declared in
     * ServiceModule_FirebaseContract.
     */
    private Provider<FirebaseContract> firebaseContractProvider;

    private Provider<ContentApiHandler> contentApiHandlerProvider;

    private Provider<SubscriberApiHandler> subscriberApiHandlerProvider;

    private Provider<UserAvailabilityCheck> userAvailabilityCheckProvider;

    /**
     * Keep the field name as it stands, since any code assigning or reading it refers to this
     * exact spelling.
     */
    private Provider<DbHelper> provideDbbHelperProvider;

    private Provider<TicketApiHandler> ticketApiHandlerProvider;

    private Provider<BillApiHandler> billApiHandlerProvider;

    private Provider<PlanApiHandler> planApiHandlerProvider;

    private Provider<CastContext> provideCastContextProvider;

    private Provider<AppDatabase> providesAppDatabaseProvider;

    private Provider<ProfileApiHandler> profileApiHandlerProvider;

    /**
     * From here on each field provides a subcomponent factory, and the nested type name does not
     * always match its module. For example, FragmentMvpModule_MainFragment gives
     * HomeFragmentSubcomponent, FragmentMvpModule_MoviesFragment gives SeeAllFragmentSubcomponent
     * and FragmentMvpModule_AddDeviceFragment gives PairDeviceFragmentMobileSubcomponent.
     */
    private Provider<FragmentMvpModule_MainFragment.HomeFragmentSubcomponent.Factory> homeFragmentSubcomponentFactoryProvider;

    private Provider<PaymentApiHandler> paymentApiHandlerProvider;

    private Provider<FragmentMvpModule_DownloadFragment.DownloadFragmentSubcomponent.Factory> downloadFragmentSubcomponentFactoryProvider;

    private Provider<FragmentMvpModule_PurchaseList.PurchaseOrBillFragmentSubcomponent.Factory> purchaseOrBillFragmentSubcomponentFactoryProvider;

    private Provider<FragmentMvpModule_DetailList.DetailListFragmentSubcomponent.Factory> detailListFragmentSubcomponentFactoryProvider;

    private Provider<FragmentMvpModule_WatchList.WatchListFragmentSubcomponent.Factory> watchListFragmentSubcomponentFactoryProvider;

    private Provider<FragmentMvpModule_PasswordDialog.ChangePasswordDialogSubcomponent.Factory> changePasswordDialogSubcomponentFactoryProvider;

    private Provider<FragmentMvpModule_LanguageFragment.LanguageDialogSubcomponent.Factory> languageDialogSubcomponentFactoryProvider;

    private Provider<FragmentMvpModule_LogoutFragment.LogoutDialogSubcomponent.Factory> logoutDialogSubcomponentFactoryProvider;

    private Provider<ActivityMvpModule_PlayerActivity.PlayerActivitySubcomponent.Factory> playerActivitySubcomponentFactoryProvider;

    private Provider<FragmentMvpModule_DetailsFragment.DetailsFragmentSubcomponent.Factory> detailsFragmentSubcomponentFactoryProvider;

    private Provider<FragmentMvpModule_UpdateUserInformation.UpdateUserInformationSubcomponent.Factory> updateUserInformationSubcomponentFactoryProvider;

    private Provider<FragmentMvpModule_PurchaseDialog.PurchaseDialogFragmentSubcomponent.Factory> purchaseDialogFragmentSubcomponentFactoryProvider;

    private Provider<FragmentMvpModule_MyDevice.MyDeviceFragmentSubcomponent.Factory> myDeviceFragmentSubcomponentFactoryProvider;

    private Provider<FragmentMvpModule_LoginLookUpFragment.LoginLookUpFragmentSubcomponent.Factory> loginLookUpFragmentSubcomponentFactoryProvider;

    private Provider<FragmentMvpModule_LoginDialogFragment.LoginDialogBottomSheetSubcomponent.Factory> loginDialogBottomSheetSubcomponentFactoryProvider;

    private Provider<FragmentMvpModule_PlansFragment.PlansFragmentSubcomponent.Factory> plansFragmentSubcomponentFactoryProvider;

    private Provider<FragmentMvpModule_ProfileFragment.ProfileFragmentSubcomponent.Factory> profileFragmentSubcomponentFactoryProvider;

    private Provider<FragmentMvpModule_ChooseProfileDialog.ChooseProfileDialogFragmentSubcomponent.Factory> chooseProfileDialogFragmentSubcomponentFactoryProvider;

    private Provider<FragmentMvpModule_UpdateCardData.UpdateCardDataFragmentSubcomponent.Factory> updateCardDataFragmentSubcomponentFactoryProvider;

    private Provider<FragmentMvpModule_AppSetting.AppSettingFragmentSubcomponent.Factory> appSettingFragmentSubcomponentFactoryProvider;

    private Provider<FragmentMvpModule_QualityFragment.QualityDialogSubcomponent.Factory> qualityDialogSubcomponentFactoryProvider;

    private Provider<FragmentMvpModule_AboutFragment.AboutFragmentSubcomponent.Factory> aboutFragmentSubcomponentFactoryProvider;

    private Provider<ActivityMvpModule_PaymentActivity.PaymentActivitySubcomponent.Factory> paymentActivitySubcomponentFactoryProvider;

    private Provider<FragmentMvpModule_LoginFragment.LoginFragmentSubcomponent.Factory> loginFragmentSubcomponentFactoryProvider;

    private Provider<FragmentMvpModule_ForgotPassword.ForgotDialogSubcomponent.Factory> forgotDialogSubcomponentFactoryProvider;

    private Provider<FragmentMvpModule_TabletSettingFragment.TabletSettingFragmentSubcomponent.Factory> tabletSettingFragmentSubcomponentFactoryProvider;

    private Provider<FragmentMvpModule_CountrySelectionFragment.CountrySelectionFragmentSubcomponent.Factory> countrySelectionFragmentSubcomponentFactoryProvider;

    private Provider<FragmentMvpModule_TicketFragment.TicketFragmentSubcomponent.Factory> ticketFragmentSubcomponentFactoryProvider;

    private Provider<FragmentMvpModule_AddDeviceFragment.PairDeviceFragmentMobileSubcomponent.Factory> pairDeviceFragmentMobileSubcomponentFactoryProvider;

    private Provider<FragmentMvpModule_CreateTicketDialog.CreateTicketDialogSubcomponent.Factory> createTicketDialogSubcomponentFactoryProvider;

    /**
     * FragmentMvpModule_CreateTicketActivity supplies a fragment subcomponent,
     * CreateTicketFragmentSubcomponent, not an activity one.
     */
    private Provider<FragmentMvpModule_CreateTicketActivity.CreateTicketFragmentSubcomponent.Factory> createTicketFragmentSubcomponentFactoryProvider;

    private Provider<FragmentMvpModule_ViewTicketFragment.ViewTicketFragmentSubcomponent.Factory> viewTicketFragmentSubcomponentFactoryProvider;

    private Provider<FragmentMvpModule_MobileSettingFragment.MobileSettingFragmentSubcomponent.Factory> mobileSettingFragmentSubcomponentFactoryProvider;

    /**
     * ActivityMvpModule_RegistrationActivity exposes its subcomponent under the name
     * SignUpActivitySubcomponent, so search by that name when tracing the registration screen.
     */
    private Provider<ActivityMvpModule_RegistrationActivity.SignUpActivitySubcomponent.Factory> signUpActivitySubcomponentFactoryProvider;

    private Provider<ActivityMvpModule_StockActivity.StockActivitySubcomponent.Factory> stockActivitySubcomponentFactoryProvider;

    private Provider<ActivityMvpModule_SplashActivity.SplashActivitySubcomponent.Factory> splashActivitySubcomponentFactoryProvider;

    private Provider<ActivityMvpModule_VerifyOtpActivity.VerifyOtpActivitySubcomponent.Factory> verifyOtpActivitySubcomponentFactoryProvider;

    /**
     * FragmentMvpModule_MoviesFragment maps to SeeAllFragmentSubcomponent, so look for that name
     * when following the movies screen.
     */
    private Provider<FragmentMvpModule_MoviesFragment.SeeAllFragmentSubcomponent.Factory> seeAllFragmentSubcomponentFactoryProvider;

    private Provider<ActivityMvpModule_LoginActivity.LoginActivitySubcomponent.Factory> loginActivitySubcomponentFactoryProvider;

    private Provider<ActivityMvpModule_MainActivity.MainActivitySubcomponent.Factory> mainActivitySubcomponentFactoryProvider;

    private Provider<FragmentMvpModule_NotificationFragment.NotificationFragmentSubcomponent.Factory> notificationFragmentSubcomponentFactoryProvider;

    /**
     * ActivityMvpModule_CheckoutActivity exposes GWCheckoutSubcomponent rather than a
     * CheckoutActivity-named type.
     */
    private Provider<ActivityMvpModule_CheckoutActivity.GWCheckoutSubcomponent.Factory> gWCheckoutSubcomponentFactoryProvider;

    private Provider<ActivityMvpModule_MusicPlayerActivity.MusicPlayerActivitySubcomponent.Factory> musicPlayerActivitySubcomponentFactoryProvider;

    private Provider<ServiceModule_MusicPlayerServiceModule.MusicPlayerServiceSubcomponent.Factory> musicPlayerServiceSubcomponentFactoryProvider;

    private Provider<ServiceModule_MessagingService.VLiveMessagingServiceSubcomponent.Factory> vLiveMessagingServiceSubcomponentFactoryProvider;

    /**
     * Not the same binding as firebaseContractProvider: this one creates a subcomponent, the other
     * supplies a FirebaseContract instance.
     */
    private Provider<ServiceModule_FirebaseContract.FirebaseContractSubcomponent.Factory> firebaseContractSubcomponentFactoryProvider;

    private Provider<FragmentMvpModule_SearchFragment.SearchFragmentSubcomponent.Factory> searchFragmentSubcomponentFactoryProvider;

    private Provider<FragmentMvpModule_HelpFragment.HelpFragmentSubcomponent.Factory> helpFragmentSubcomponentFactoryProvider;

    private Provider<FragmentMvpModule_OtpFragment.OtpFragmentSubcomponent.Factory> otpFragmentSubcomponentFactoryProvider;

    private Provider<FragmentMvpModule_ProfileDialog.ManageProfileDialogSubcomponent.Factory> manageProfileDialogSubcomponentFactoryProvider;

    private Provider<FragmentMvpModule_CastMiniControllerFragment.CustomCastMiniFragmentSubcomponent.Factory> customCastMiniFragmentSubcomponentFactoryProvider;

    /**
     * Every module argument is non-null here, because the builder either rejected null in a setter
     * or replaced a missing module with a default.
     */
    private AppComponentImpl(AppModule appModuleParam, RetrofitModule retrofitModuleParam,
        ConfigModule configModuleParam, GsonModule gsonModuleParam,
        PersistenceModule persistenceModuleParam, CastModule castModuleParam) {

      // The provider fields stay null until this call returns, so nothing in the component may be
      // read before initialize finishes.
      initialize(appModuleParam, retrofitModuleParam, configModuleParam, gsonModuleParam, persistenceModuleParam, castModuleParam);

    }

  }
}
