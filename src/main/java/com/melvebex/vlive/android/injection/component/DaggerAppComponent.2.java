package com.melvebex.vlive.android.injection.component;
import androidx.work.Worker;
import com.api.request.handler.DrmApiHandler;
import com.api.request.handler.SubscriptionApiHandler;
import com.google.common.collect.ImmutableMap;
import com.melvebex.vlive.android.base.StockActivity;
import com.melvebex.vlive.android.firebase.FirebaseContract;
import com.melvebex.vlive.android.firebase.VLiveMessagingService;
import com.melvebex.vlive.android.injection.module.ActivityMvpModule_CheckoutActivity;
import com.melvebex.vlive.android.injection.module.ActivityMvpModule_LoginActivity;
import com.melvebex.vlive.android.injection.module.ActivityMvpModule_MainActivity;
import com.melvebex.vlive.android.injection.module.ActivityMvpModule_MusicPlayerActivity;
import com.melvebex.vlive.android.injection.module.FragmentMvpModule_AboutFragment;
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
import com.melvebex.vlive.android.injection.module.FragmentMvpModule_MyDevice;
import com.melvebex.vlive.android.injection.module.FragmentMvpModule_NotificationFragment;
import com.melvebex.vlive.android.injection.module.FragmentMvpModule_PasswordDialog;
import com.melvebex.vlive.android.injection.module.FragmentMvpModule_ProfileDialog;
import com.melvebex.vlive.android.injection.module.ServiceModule_FirebaseContract;
import com.melvebex.vlive.android.injection.module.ServiceModule_MusicPlayerServiceModule;
import com.melvebex.vlive.android.ui.about.AboutFragment;
import com.melvebex.vlive.android.ui.help.HelpFragment;
import com.melvebex.vlive.android.ui.login.LoginActivity;
import com.melvebex.vlive.android.ui.login.country_code_selection.CountrySelectionFragment;
import com.melvebex.vlive.android.ui.login.lookup.LoginLookUpFragment;
import com.melvebex.vlive.android.ui.login.main.LoginFragment;
import com.melvebex.vlive.android.ui.login.otp.OtpFragment;
import com.melvebex.vlive.android.ui.login.otp.VerifyOtpActivity;
import com.melvebex.vlive.android.ui.login.reset.ForgotDialog;
import com.melvebex.vlive.android.ui.main.MainActivity;
import com.melvebex.vlive.android.ui.main.details.DetailsFragment;
import com.melvebex.vlive.android.ui.main.details.dialog.PurchaseDialogFragment;
import com.melvebex.vlive.android.ui.main.details.list.DetailListFragment;
import com.melvebex.vlive.android.ui.main.home.HomeFragment;
import com.melvebex.vlive.android.ui.main.watchlist.WatchListFragment;
import com.melvebex.vlive.android.ui.my_download.DownloadFragment;
import com.melvebex.vlive.android.ui.notification.NotificationFragment;
import com.melvebex.vlive.android.ui.payment.PaymentActivity;
import com.melvebex.vlive.android.ui.payment.dialog.update.UpdateUserInformation;
import com.melvebex.vlive.android.ui.payment.gateway.checkout.GWCheckout;
import com.melvebex.vlive.android.ui.player.MusicPlayerActivity;
import com.melvebex.vlive.android.ui.player.PlayerActivity;
import com.melvebex.vlive.android.ui.player.cast.CustomCastMiniFragment;
import com.melvebex.vlive.android.ui.player.service.MusicPlayerService;
import com.melvebex.vlive.android.ui.profile.chooseprofile.ChooseProfileDialogFragment;
import com.melvebex.vlive.android.ui.profile.login.LoginDialogBottomSheet;
import com.melvebex.vlive.android.ui.register.SignUpActivity;
import com.melvebex.vlive.android.ui.search.SearchFragment;
import com.melvebex.vlive.android.ui.seeall.SeeAllFragment;
import com.melvebex.vlive.android.ui.setting.MobileSettingFragment;
import com.melvebex.vlive.android.ui.setting.TabletSettingFragment;
import com.melvebex.vlive.android.ui.setting.adddevice.PairDeviceFragmentMobile;
import com.melvebex.vlive.android.ui.setting.changepassword.ChangePasswordDialog;
import com.melvebex.vlive.android.ui.setting.language.LanguageDialog;
import com.melvebex.vlive.android.ui.setting.logout.LogoutDialog;
import com.melvebex.vlive.android.ui.setting.plan.PlansFragment;
import com.melvebex.vlive.android.ui.setting.profile.ManageProfileDialog;
import com.melvebex.vlive.android.ui.setting.profile.ProfileFragment;
import com.melvebex.vlive.android.ui.setting.purchase.PurchaseOrBillFragment;
import com.melvebex.vlive.android.ui.setting.quality.QualityDialog;
import com.melvebex.vlive.android.ui.setting.tab.appsettings.AppSettingFragment;
import com.melvebex.vlive.android.ui.setting.tab.mydevice.MyDeviceFragment;
import com.melvebex.vlive.android.ui.setting.updatecarddetails.UpdateCardDataFragment;
import com.melvebex.vlive.android.ui.splash.SplashActivity;
import com.melvebex.vlive.android.ui.tickets.createTicket.CreateTicketDialog;
import com.melvebex.vlive.android.ui.tickets.createTicket.CreateTicketFragment;
import com.melvebex.vlive.android.ui.tickets.ticketList.TicketFragment;
import com.melvebex.vlive.android.ui.tickets.viewTicket.ViewTicketFragment;
import com.melvebex.vlive.android.worker.AuthRefreshWorker;
import com.melvebex.vlive.android.worker.DaggerWorkerFactory;
import com.melvebex.vlive.android.worker.DrmLicenseDownloadWorker;
import com.melvebex.vlive.android.worker.InjectWorkerFactory;
import com.melvebex.vlive.android.worker.PaymentRetryWorker;
import com.melvebex.vlive.android.worker.SessionRefreshWorker;

import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.DispatchingAndroidInjector_Factory;
import dagger.internal.Provider;

import java.util.Map;

public final class DaggerAppComponent {

  /**
   * Holds one provider per subcomponent factory and builds the injector and worker maps from them.
   * Those maps read the fields when they are called, not when the fields are set. The fields must
   * therefore be filled before either map method is used.
   */
  private static final class AppComponentImpl implements AppComponent {
    /**
     * Each provider supplies the subcomponent factory for one screen, dialog or service. It is
     * keyed by that class in mapOfClassOfAndProviderOfAndroidInjectorFactoryOf.
     */
    private Provider<FragmentMvpModule_AboutFragment.AboutFragmentSubcomponent.Factory> aboutFragmentSubcomponentFactoryProvider;
    private Provider<FragmentMvpModule_AppSetting.AppSettingFragmentSubcomponent.Factory> appSettingFragmentSubcomponentFactoryProvider;
    private Provider<FragmentMvpModule_PasswordDialog.ChangePasswordDialogSubcomponent.Factory> changePasswordDialogSubcomponentFactoryProvider;
    private Provider<FragmentMvpModule_ChooseProfileDialog.ChooseProfileDialogFragmentSubcomponent.Factory> chooseProfileDialogFragmentSubcomponentFactoryProvider;
    private Provider<FragmentMvpModule_CountrySelectionFragment.CountrySelectionFragmentSubcomponent.Factory> countrySelectionFragmentSubcomponentFactoryProvider;
    private Provider<FragmentMvpModule_CreateTicketDialog.CreateTicketDialogSubcomponent.Factory> createTicketDialogSubcomponentFactoryProvider;
    /**
     * Keyed by CreateTicketFragment, although the module name refers to CreateTicketActivity.
     */
    private Provider<FragmentMvpModule_CreateTicketActivity.CreateTicketFragmentSubcomponent.Factory> createTicketFragmentSubcomponentFactoryProvider;
    private Provider<FragmentMvpModule_CastMiniControllerFragment.CustomCastMiniFragmentSubcomponent.Factory> customCastMiniFragmentSubcomponentFactoryProvider;
    private Provider<FragmentMvpModule_DetailList.DetailListFragmentSubcomponent.Factory> detailListFragmentSubcomponentFactoryProvider;
    private Provider<FragmentMvpModule_DetailsFragment.DetailsFragmentSubcomponent.Factory> detailsFragmentSubcomponentFactoryProvider;
    private Provider<FragmentMvpModule_DownloadFragment.DownloadFragmentSubcomponent.Factory> downloadFragmentSubcomponentFactoryProvider;
    /**
     * Despite the generic name, this holds DrmLicenseDownloadWorker.Factory. It is the value for
     * the DrmLicenseDownloadWorker key in the worker map. The numbered factoryProvider fields pair
     * with the other three workers in argument order.
     */
    private Provider<DrmLicenseDownloadWorker.Factory> factoryProvider;
    /**
     * Keyed by FirebaseContract, and separate from the VLiveMessagingService entry, so each of the
     * two classes resolves its own subcomponent.
     */
    private Provider<ServiceModule_FirebaseContract.FirebaseContractSubcomponent.Factory> firebaseContractSubcomponentFactoryProvider;
    private Provider<FragmentMvpModule_ForgotPassword.ForgotDialogSubcomponent.Factory> forgotDialogSubcomponentFactoryProvider;
    /**
     * Keyed by GWCheckout, although the module name refers to CheckoutActivity.
     */
    private Provider<ActivityMvpModule_CheckoutActivity.GWCheckoutSubcomponent.Factory> gWCheckoutSubcomponentFactoryProvider;
    private Provider<FragmentMvpModule_HelpFragment.HelpFragmentSubcomponent.Factory> helpFragmentSubcomponentFactoryProvider;
    /**
     * Keyed by HomeFragment, although the module name is MainFragment.
     */
    private Provider<FragmentMvpModule_MainFragment.HomeFragmentSubcomponent.Factory> homeFragmentSubcomponentFactoryProvider;
    private Provider<FragmentMvpModule_LanguageFragment.LanguageDialogSubcomponent.Factory> languageDialogSubcomponentFactoryProvider;
    private Provider<ActivityMvpModule_LoginActivity.LoginActivitySubcomponent.Factory> loginActivitySubcomponentFactoryProvider;
    private Provider<FragmentMvpModule_LoginDialogFragment.LoginDialogBottomSheetSubcomponent.Factory> loginDialogBottomSheetSubcomponentFactoryProvider;
    private Provider<FragmentMvpModule_LoginFragment.LoginFragmentSubcomponent.Factory> loginFragmentSubcomponentFactoryProvider;
    private Provider<FragmentMvpModule_LoginLookUpFragment.LoginLookUpFragmentSubcomponent.Factory> loginLookUpFragmentSubcomponentFactoryProvider;
    private Provider<FragmentMvpModule_LogoutFragment.LogoutDialogSubcomponent.Factory> logoutDialogSubcomponentFactoryProvider;
    private Provider<ActivityMvpModule_MainActivity.MainActivitySubcomponent.Factory> mainActivitySubcomponentFactoryProvider;
    private Provider<FragmentMvpModule_ProfileDialog.ManageProfileDialogSubcomponent.Factory> manageProfileDialogSubcomponentFactoryProvider;
    private Provider<FragmentMvpModule_MobileSettingFragment.MobileSettingFragmentSubcomponent.Factory> mobileSettingFragmentSubcomponentFactoryProvider;
    private Provider<ActivityMvpModule_MusicPlayerActivity.MusicPlayerActivitySubcomponent.Factory> musicPlayerActivitySubcomponentFactoryProvider;
    private Provider<ServiceModule_MusicPlayerServiceModule.MusicPlayerServiceSubcomponent.Factory> musicPlayerServiceSubcomponentFactoryProvider;
    private Provider<FragmentMvpModule_MyDevice.MyDeviceFragmentSubcomponent.Factory> myDeviceFragmentSubcomponentFactoryProvider;
    private Provider<FragmentMvpModule_NotificationFragment.NotificationFragmentSubcomponent.Factory> notificationFragmentSubcomponentFactoryProvider;

    private Map<Class<?>, javax.inject.Provider<AndroidInjector.Factory<?>>> mapOfClassOfAndProviderOfAndroidInjectorFactoryOf() {
      // Builds the class-to-injector lookup used by dispatchingAndroidInjectorOfObject. There are
      // 51 entries, which matches the size hint passed to builderWithExpectedSize. The hint only
      // presizes the builder, so adding an entry without raising it still works. Keys are exact
      // classes, so a subclass of a listed type gets no injector unless it has its own entry.
      // Guava's ImmutableMap throws on a duplicate key at build() and on a null value at put().
      // Every provider field named here must therefore be assigned before this runs. The raw
      // Provider casts drop each factory's own type so it fits the shared value type, and that fit
      // is not checked here.
      return ImmutableMap.<Class<?>, javax.inject.Provider<AndroidInjector.Factory<?>>>builderWithExpectedSize(51).put(MainActivity.class, (Provider) mainActivitySubcomponentFactoryProvider).put(SignUpActivity.class, (Provider) signUpActivitySubcomponentFactoryProvider).put(SplashActivity.class, (Provider) splashActivitySubcomponentFactoryProvider).put(PlayerActivity.class, (Provider) playerActivitySubcomponentFactoryProvider).put(PaymentActivity.class, (Provider) paymentActivitySubcomponentFactoryProvider).put(LoginActivity.class, (Provider) loginActivitySubcomponentFactoryProvider).put(VerifyOtpActivity.class, (Provider) verifyOtpActivitySubcomponentFactoryProvider).put(GWCheckout.class, (Provider) gWCheckoutSubcomponentFactoryProvider).put(MusicPlayerActivity.class, (Provider) musicPlayerActivitySubcomponentFactoryProvider).put(StockActivity.class, (Provider) stockActivitySubcomponentFactoryProvider).put(HomeFragment.class, (Provider) homeFragmentSubcomponentFactoryProvider).put(ForgotDialog.class, (Provider) forgotDialogSubcomponentFactoryProvider).put(SeeAllFragment.class, (Provider) seeAllFragmentSubcomponentFactoryProvider).put(DetailListFragment.class, (Provider) detailListFragmentSubcomponentFactoryProvider).put(HelpFragment.class, (Provider) helpFragmentSubcomponentFactoryProvider).put(AboutFragment.class, (Provider) aboutFragmentSubcomponentFactoryProvider).put(WatchListFragment.class, (Provider) watchListFragmentSubcomponentFactoryProvider).put(MobileSettingFragment.class, (Provider) mobileSettingFragmentSubcomponentFactoryProvider).put(TabletSettingFragment.class, (Provider) tabletSettingFragmentSubcomponentFactoryProvider).put(LogoutDialog.class, (Provider) logoutDialogSubcomponentFactoryProvider).put(ManageProfileDialog.class, (Provider) manageProfileDialogSubcomponentFactoryProvider).put(ProfileFragment.class, (Provider) profileFragmentSubcomponentFactoryProvider).put(PairDeviceFragmentMobile.class, (Provider) pairDeviceFragmentMobileSubcomponentFactoryProvider).put(QualityDialog.class, (Provider) qualityDialogSubcomponentFactoryProvider).put(LanguageDialog.class, (Provider) languageDialogSubcomponentFactoryProvider).put(ChangePasswordDialog.class, (Provider) changePasswordDialogSubcomponentFactoryProvider).put(AppSettingFragment.class, (Provider) appSettingFragmentSubcomponentFactoryProvider).put(MyDeviceFragment.class, (Provider) myDeviceFragmentSubcomponentFactoryProvider).put(PlansFragment.class, (Provider) plansFragmentSubcomponentFactoryProvider).put(TicketFragment.class, (Provider) ticketFragmentSubcomponentFactoryProvider).put(ChooseProfileDialogFragment.class, (Provider) chooseProfileDialogFragmentSubcomponentFactoryProvider).put(NotificationFragment.class, (Provider) notificationFragmentSubcomponentFactoryProvider).put(DownloadFragment.class, (Provider) downloadFragmentSubcomponentFactoryProvider).put(LoginFragment.class, (Provider) loginFragmentSubcomponentFactoryProvider).put(LoginLookUpFragment.class, (Provider) loginLookUpFragmentSubcomponentFactoryProvider).put(CountrySelectionFragment.class, (Provider) countrySelectionFragmentSubcomponentFactoryProvider).put(OtpFragment.class, (Provider) otpFragmentSubcomponentFactoryProvider).put(LoginDialogBottomSheet.class, (Provider) loginDialogBottomSheetSubcomponentFactoryProvider).put(CustomCastMiniFragment.class, (Provider) customCastMiniFragmentSubcomponentFactoryProvider).put(PurchaseDialogFragment.class, (Provider) purchaseDialogFragmentSubcomponentFactoryProvider).put(SearchFragment.class, (Provider) searchFragmentSubcomponentFactoryProvider).put(DetailsFragment.class, (Provider) detailsFragmentSubcomponentFactoryProvider).put(PurchaseOrBillFragment.class, (Provider) purchaseOrBillFragmentSubcomponentFactoryProvider).put(CreateTicketDialog.class, (Provider) createTicketDialogSubcomponentFactoryProvider).put(ViewTicketFragment.class, (Provider) viewTicketFragmentSubcomponentFactoryProvider).put(CreateTicketFragment.class, (Provider) createTicketFragmentSubcomponentFactoryProvider).put(UpdateUserInformation.class, (Provider) updateUserInformationSubcomponentFactoryProvider).put(UpdateCardDataFragment.class, (Provider) updateCardDataFragmentSubcomponentFactoryProvider).put(VLiveMessagingService.class, (Provider) vLiveMessagingServiceSubcomponentFactoryProvider).put(FirebaseContract.class, (Provider) firebaseContractSubcomponentFactoryProvider).put(MusicPlayerService.class, (Provider) musicPlayerServiceSubcomponentFactoryProvider).build();
    }

    /**
     * Produces an injector that looks up a factory by an object's runtime class, using the
     * class-keyed map only.
     */
    private DispatchingAndroidInjector<Object> dispatchingAndroidInjectorOfObject() {
      // The second map, for string-keyed factories, is empty, so only the class keys above can
      // resolve. A new map and a new injector are built on every call, so nothing is cached across
      // calls.
      return DispatchingAndroidInjector_Factory.newInstance(mapOfClassOfAndProviderOfAndroidInjectorFactoryOf(), ImmutableMap.of());
    }

    /**
     * Maps each Worker subclass to the provider of its InjectWorkerFactory. The map is handed to
     * DaggerWorkerFactory.
     */
    private Map<Class<? extends Worker>, javax.inject.Provider<InjectWorkerFactory>> mapOfClassOfAndProviderOfInjectWorkerFactory() {
      // Each worker class is paired with the provider that follows it, so reordering the arguments
      // re-pairs them. The first pair ties DrmLicenseDownloadWorker to factoryProvider, whose
      // declared type is DrmLicenseDownloadWorker.Factory. Like the injector map, a duplicate key
      // or a null provider makes ImmutableMap.of throw. The raw casts mean the InjectWorkerFactory
      // type is not checked at this point.
      return ImmutableMap.<Class<? extends Worker>, javax.inject.Provider<InjectWorkerFactory>>of(DrmLicenseDownloadWorker.class, (Provider) factoryProvider, PaymentRetryWorker.class, (Provider) factoryProvider2, SessionRefreshWorker.class, (Provider) factoryProvider3, AuthRefreshWorker.class, (Provider) factoryProvider4);
    }

    private DaggerWorkerFactory daggerWorkerFactory() {
      // Returns a new DaggerWorkerFactory over a freshly built four-entry map on each call.
      return new DaggerWorkerFactory(mapOfClassOfAndProviderOfInjectWorkerFactory());
    }

    /**
     * Builds a DrmApiHandler from the component's providers, with no caching between calls.
     */
    private DrmApiHandler drmApiHandler() {
      // The preference manager is resolved once, when the handler is built. The Retrofit Provider
      // is passed unresolved, so Retrofit is obtained only when the handler calls get() on it.
      // Each call constructs a new handler.
      return new DrmApiHandler(providesPrefManageProvider.get(), providesRetrofitProvider);
    }

    /**
     * Builds a SubscriptionApiHandler from the component's providers, with no caching between
     * calls.
     */
    private SubscriptionApiHandler subscriptionApiHandler() {
      // The preference manager, database and user-availability check are all resolved now, in that
      // argument order. Only Retrofit is passed as a Provider and resolved later. A failure in any
      // of those get() calls stops the handler from being built.
      return new SubscriptionApiHandler(providesPrefManageProvider.get(), providesRetrofitProvider, providesAppDatabaseProvider.get(), userAvailabilityCheckProvider.get());
    }

  }
}
