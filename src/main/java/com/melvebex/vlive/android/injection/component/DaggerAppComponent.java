/*
 * Builds and wires the app's object graph with Dagger. A builder collects six modules. The root
 * component creates shared network, storage and cast services, and small subcomponents build a
 * repository and presenter for each activity, fragment, dialog or service on request. Control
 * enters through builder().build() and then inject(BaseApp), which gives the application a
 * DispatchingAndroidInjector keyed by class and a worker factory keyed by Worker class. When a
 * screen later asks to be injected, the injector finds its class and gets a fresh subcomponent
 * factory from the root's provider field. That factory creates a subcomponent bound to the object,
 * and its inject method sets the object's fields. Each subcomponent keeps a reference to the root
 * and reads the root's provider fields directly, so the root's initialize must assign them all
 * before any injection happens.
 */
package com.melvebex.vlive.android.injection.component;

import android.content.Context;
import androidx.lifecycle.ViewModel;
import androidx.work.Worker;
import com.api.GetTagLocal;
import com.api.GetTagLocal_Factory;
import com.api.db.AppDatabase;
import com.api.db.DbHelper;
import com.api.db.PrefManager;
import com.api.db.UserAvailabilityCheck;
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
import com.api.request.TokenAuthenticator;
import com.api.request.TokenAuthenticator_Factory;
import com.api.request.handler.AvailabilityApiHandler;
import com.api.request.handler.AvailabilityApiHandler_Factory;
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
import com.api.request.handler.ProfileApiHandler;
import com.api.request.handler.ProfileApiHandler_Factory;
import com.api.request.handler.PurchaseApiHandler;
import com.api.request.handler.PurchaseApiHandler_Factory;
import com.api.request.handler.SessionApiHandler;
import com.api.request.handler.SessionApiHandler_Factory;
import com.api.request.handler.SubscriberApiHandler;
import com.api.request.handler.SubscriberApiHandler_Factory;
import com.api.request.handler.SubscriptionApiHandler;
import com.api.request.handler.SubscriptionApiHandler_Factory;
import com.api.request.handler.TicketApiHandler;
import com.api.request.handler.TicketApiHandler_Factory;
import com.google.android.gms.cast.framework.CastContext;
import com.google.common.collect.ImmutableMap;
import com.google.gson.Gson;
import com.melvebex.api.session.CookieGenerator;
import com.melvebex.arc.core.inject.modules.AppModule;
import com.melvebex.arc.core.inject.modules.AppModule_ProvidesGlobalContextFactory;
import com.melvebex.arc.mvp.BaseActivity_MembersInjector;
import com.melvebex.arc.mvp.BaseDialogFragment_MembersInjector;
import com.melvebex.arc.mvp.BaseFragment_MembersInjector;
import com.melvebex.vlive.android.BaseApp;
import com.melvebex.vlive.android.BaseApp_MembersInjector;
import com.melvebex.vlive.android.base.StockActivity;
import com.melvebex.vlive.android.base.module.VLiveActivity_MembersInjector;
import com.melvebex.vlive.android.base.module.VLiveDialogFragment_MembersInjector;
import com.melvebex.vlive.android.base.module.VLiveFragment_MembersInjector;
import com.melvebex.vlive.android.base.stock.mpv.StockContract;
import com.melvebex.vlive.android.base.stock.mpv.StockPresenter;
import com.melvebex.vlive.android.base.stock.mpv.StockPresenter_Factory;
import com.melvebex.vlive.android.base.stock.mpv.StockRepository;
import com.melvebex.vlive.android.base.stock.mpv.StockRepository_Factory;
import com.melvebex.vlive.android.base.ui.BaseBottomDialogFragment_MembersInjector;
import com.melvebex.vlive.android.base.viewmodel.ViewModelProviderFactory;
import com.melvebex.vlive.android.firebase.FirebaseAuthHandler;
import com.melvebex.vlive.android.firebase.FirebaseAuthHandler_Factory;
import com.melvebex.vlive.android.firebase.FirebaseContract;
import com.melvebex.vlive.android.firebase.FirebaseContract_Factory;
import com.melvebex.vlive.android.firebase.VLiveMessagingService;
import com.melvebex.vlive.android.firebase.VLiveMessagingService_MembersInjector;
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
import com.melvebex.vlive.android.ui.login.LoginActivity;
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
import com.melvebex.vlive.android.ui.login.otp.VerifyOtpActivity;
import com.melvebex.vlive.android.ui.login.otp.mvp.OtpContract;
import com.melvebex.vlive.android.ui.login.otp.mvp.OtpPresenter;
import com.melvebex.vlive.android.ui.login.otp.mvp.OtpPresenter_Factory;
import com.melvebex.vlive.android.ui.login.otp.mvp.OtpRepository;
import com.melvebex.vlive.android.ui.login.otp.mvp.OtpRepository_Factory;
import com.melvebex.vlive.android.ui.login.otp.mvp.VerifyOtpContract;
import com.melvebex.vlive.android.ui.login.otp.mvp.VerifyOtpPresenter;
import com.melvebex.vlive.android.ui.login.otp.mvp.VerifyOtpPresenter_Factory;
import com.melvebex.vlive.android.ui.login.otp.mvp.VerifyOtpRepository;
import com.melvebex.vlive.android.ui.login.otp.mvp.VerifyOtpRepository_Factory;
import com.melvebex.vlive.android.ui.login.reset.ForgotDialog;
import com.melvebex.vlive.android.ui.login.reset.mvp.ForgotContract;
import com.melvebex.vlive.android.ui.login.reset.mvp.ForgotPresenter;
import com.melvebex.vlive.android.ui.login.reset.mvp.ForgotPresenter_Factory;
import com.melvebex.vlive.android.ui.login.reset.mvp.ForgotRepository;
import com.melvebex.vlive.android.ui.login.reset.mvp.ForgotRepository_Factory;
import com.melvebex.vlive.android.ui.main.MainActivity;
import com.melvebex.vlive.android.ui.main.details.DetailsFragment;
import com.melvebex.vlive.android.ui.main.details.DetailsFragment_MembersInjector;
import com.melvebex.vlive.android.ui.main.details.dialog.PurchaseDialogFragment;
import com.melvebex.vlive.android.ui.main.details.dialog.mvp.PurchaseDialogContract;
import com.melvebex.vlive.android.ui.main.details.dialog.mvp.PurchaseDialogPresenter;
import com.melvebex.vlive.android.ui.main.details.dialog.mvp.PurchaseDialogPresenter_Factory;
import com.melvebex.vlive.android.ui.main.details.dialog.mvp.PurchaseDialogRepository;
import com.melvebex.vlive.android.ui.main.details.dialog.mvp.PurchaseDialogRepository_Factory;
import com.melvebex.vlive.android.ui.main.details.list.DetailListFragment;
import com.melvebex.vlive.android.ui.main.details.list.DetailListFragment_MembersInjector;
import com.melvebex.vlive.android.ui.main.details.list.mvp.DetailListContract;
import com.melvebex.vlive.android.ui.main.details.list.mvp.DetailListPresenter;
import com.melvebex.vlive.android.ui.main.details.list.mvp.DetailListPresenter_Factory;
import com.melvebex.vlive.android.ui.main.details.list.mvp.DetailListRepository;
import com.melvebex.vlive.android.ui.main.details.list.mvp.DetailListRepository_Factory;
import com.melvebex.vlive.android.ui.main.details.mvp.DetailsContract;
import com.melvebex.vlive.android.ui.main.details.mvp.DetailsPresenter;
import com.melvebex.vlive.android.ui.main.details.mvp.DetailsPresenter_Factory;
import com.melvebex.vlive.android.ui.main.details.mvp.DetailsRepository;
import com.melvebex.vlive.android.ui.main.details.mvp.DetailsRepository_Factory;
import com.melvebex.vlive.android.ui.main.home.HomeFragment;
import com.melvebex.vlive.android.ui.main.home.HomeFragment_MembersInjector;
import com.melvebex.vlive.android.ui.main.home.mvp.HomeContract;
import com.melvebex.vlive.android.ui.main.home.mvp.HomePresenter;
import com.melvebex.vlive.android.ui.main.home.mvp.HomePresenter_Factory;
import com.melvebex.vlive.android.ui.main.home.mvp.HomeRepository;
import com.melvebex.vlive.android.ui.main.home.mvp.HomeRepository_Factory;
import com.melvebex.vlive.android.ui.main.mvp.MainContract;
import com.melvebex.vlive.android.ui.main.mvp.MainPresenter;
import com.melvebex.vlive.android.ui.main.mvp.MainPresenter_Factory;
import com.melvebex.vlive.android.ui.main.mvp.MainRepository;
import com.melvebex.vlive.android.ui.main.mvp.MainRepository_Factory;
import com.melvebex.vlive.android.ui.main.watchlist.WatchListFragment;
import com.melvebex.vlive.android.ui.main.watchlist.mvp.WatchListContract;
import com.melvebex.vlive.android.ui.main.watchlist.mvp.WatchListPresenter;
import com.melvebex.vlive.android.ui.main.watchlist.mvp.WatchListPresenter_Factory;
import com.melvebex.vlive.android.ui.main.watchlist.mvp.WatchListRepository;
import com.melvebex.vlive.android.ui.main.watchlist.mvp.WatchListRepository_Factory;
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
import com.melvebex.vlive.android.ui.payment.PaymentActivity;
import com.melvebex.vlive.android.ui.payment.dialog.update.UpdateUserInformation;
import com.melvebex.vlive.android.ui.payment.dialog.update.mvp.UpdateContract;
import com.melvebex.vlive.android.ui.payment.dialog.update.mvp.UpdateUserPresenter;
import com.melvebex.vlive.android.ui.payment.dialog.update.mvp.UpdateUserPresenter_Factory;
import com.melvebex.vlive.android.ui.payment.dialog.update.mvp.UpdateUserRepository;
import com.melvebex.vlive.android.ui.payment.dialog.update.mvp.UpdateUserRepository_Factory;
import com.melvebex.vlive.android.ui.payment.gateway.checkout.GWCheckout;
import com.melvebex.vlive.android.ui.payment.gateway.checkout.mvp.CheckoutContract;
import com.melvebex.vlive.android.ui.payment.gateway.checkout.mvp.CheckoutPresenter;
import com.melvebex.vlive.android.ui.payment.gateway.checkout.mvp.CheckoutPresenter_Factory;
import com.melvebex.vlive.android.ui.payment.gateway.checkout.mvp.CheckoutRepository;
import com.melvebex.vlive.android.ui.payment.gateway.checkout.mvp.CheckoutRepository_Factory;
import com.melvebex.vlive.android.ui.payment.mvp.PaymentContract;
import com.melvebex.vlive.android.ui.payment.mvp.PaymentPresenter;
import com.melvebex.vlive.android.ui.payment.mvp.PaymentPresenter_Factory;
import com.melvebex.vlive.android.ui.payment.mvp.PaymentRepository;
import com.melvebex.vlive.android.ui.payment.mvp.PaymentRepository_Factory;
import com.melvebex.vlive.android.ui.player.MusicPlayerActivity;
import com.melvebex.vlive.android.ui.player.MusicPlayerActivity_MembersInjector;
import com.melvebex.vlive.android.ui.player.PlayerActivity;
import com.melvebex.vlive.android.ui.player.PlayerActivity_MembersInjector;
import com.melvebex.vlive.android.ui.player.cast.CustomCastMiniFragment;
import com.melvebex.vlive.android.ui.player.mvp.PlayerContract;
import com.melvebex.vlive.android.ui.player.mvp.PlayerPresenter;
import com.melvebex.vlive.android.ui.player.mvp.PlayerPresenter_Factory;
import com.melvebex.vlive.android.ui.player.mvp.PlayerRepository;
import com.melvebex.vlive.android.ui.player.mvp.PlayerRepository_Factory;
import com.melvebex.vlive.android.ui.player.service.MusicPlayerService;
import com.melvebex.vlive.android.ui.player.service.MusicPlayerService_MembersInjector;
import com.melvebex.vlive.android.ui.profile.chooseprofile.ChooseProfileDialogFragment;
import com.melvebex.vlive.android.ui.profile.chooseprofile.ChooseProfileDialogFragment_MembersInjector;
import com.melvebex.vlive.android.ui.profile.chooseprofile.mvp.ChooseProfileContract;
import com.melvebex.vlive.android.ui.profile.chooseprofile.mvp.ChooseProfilePresenter;
import com.melvebex.vlive.android.ui.profile.chooseprofile.mvp.ChooseProfilePresenter_Factory;
import com.melvebex.vlive.android.ui.profile.chooseprofile.mvp.ChooseProfileRepository;
import com.melvebex.vlive.android.ui.profile.chooseprofile.mvp.ChooseProfileRepository_Factory;
import com.melvebex.vlive.android.ui.profile.login.LoginDialogBottomSheet;
import com.melvebex.vlive.android.ui.profile.login.mvp.LoginDialogContract;
import com.melvebex.vlive.android.ui.profile.login.mvp.LoginDialogPresenter;
import com.melvebex.vlive.android.ui.profile.login.mvp.LoginDialogPresenter_Factory;
import com.melvebex.vlive.android.ui.profile.login.mvp.LoginDialogRepository;
import com.melvebex.vlive.android.ui.profile.login.mvp.LoginDialogRepository_Factory;
import com.melvebex.vlive.android.ui.register.SignUpActivity;
import com.melvebex.vlive.android.ui.register.mvp.SignUpContract;
import com.melvebex.vlive.android.ui.register.mvp.SignUpPresenter;
import com.melvebex.vlive.android.ui.register.mvp.SignUpPresenter_Factory;
import com.melvebex.vlive.android.ui.register.mvp.SignUpRepository;
import com.melvebex.vlive.android.ui.register.mvp.SignUpRepository_Factory;
import com.melvebex.vlive.android.ui.search.SearchFragment;
import com.melvebex.vlive.android.ui.search.SearchFragment_MembersInjector;
import com.melvebex.vlive.android.ui.search.mvp.SearchContract;
import com.melvebex.vlive.android.ui.search.mvp.SearchPresenter;
import com.melvebex.vlive.android.ui.search.mvp.SearchPresenter_Factory;
import com.melvebex.vlive.android.ui.search.mvp.SearchRepository;
import com.melvebex.vlive.android.ui.search.mvp.SearchRepository_Factory;
import com.melvebex.vlive.android.ui.seeall.SeeAllFragment;
import com.melvebex.vlive.android.ui.seeall.SeeAllFragment_MembersInjector;
import com.melvebex.vlive.android.ui.seeall.mvp.SeeAllContract;
import com.melvebex.vlive.android.ui.seeall.mvp.SeeAllPresenter;
import com.melvebex.vlive.android.ui.seeall.mvp.SeeAllPresenter_Factory;
import com.melvebex.vlive.android.ui.seeall.mvp.SeeAllRepository;
import com.melvebex.vlive.android.ui.seeall.mvp.SeeAllRepository_Factory;
import com.melvebex.vlive.android.ui.setting.MobileSettingFragment;
import com.melvebex.vlive.android.ui.setting.MobileSettingFragment_MembersInjector;
import com.melvebex.vlive.android.ui.setting.TabletSettingFragment;
import com.melvebex.vlive.android.ui.setting.adddevice.PairDeviceFragmentMobile;
import com.melvebex.vlive.android.ui.setting.adddevice.PairDeviceFragmentMobile_MembersInjector;
import com.melvebex.vlive.android.ui.setting.adddevice.mvp.AddDeviceContract;
import com.melvebex.vlive.android.ui.setting.adddevice.mvp.AddDevicePresenter;
import com.melvebex.vlive.android.ui.setting.adddevice.mvp.AddDevicePresenter_Factory;
import com.melvebex.vlive.android.ui.setting.adddevice.mvp.AddDeviceRepository;
import com.melvebex.vlive.android.ui.setting.adddevice.mvp.AddDeviceRepository_Factory;
import com.melvebex.vlive.android.ui.setting.changepassword.ChangePasswordDialog;
import com.melvebex.vlive.android.ui.setting.changepassword.mvp.ChangePasswordContract;
import com.melvebex.vlive.android.ui.setting.changepassword.mvp.ChangePasswordPresenter;
import com.melvebex.vlive.android.ui.setting.changepassword.mvp.ChangePasswordPresenter_Factory;
import com.melvebex.vlive.android.ui.setting.changepassword.mvp.ChangePasswordRepository;
import com.melvebex.vlive.android.ui.setting.changepassword.mvp.ChangePasswordRepository_Factory;
import com.melvebex.vlive.android.ui.setting.language.LanguageDialog;
import com.melvebex.vlive.android.ui.setting.language.mvp.LanguageContract;
import com.melvebex.vlive.android.ui.setting.language.mvp.LanguagePresenter;
import com.melvebex.vlive.android.ui.setting.language.mvp.LanguagePresenter_Factory;
import com.melvebex.vlive.android.ui.setting.language.mvp.LanguageRepository;
import com.melvebex.vlive.android.ui.setting.language.mvp.LanguageRepository_Factory;
import com.melvebex.vlive.android.ui.setting.logout.LogoutDialog;
import com.melvebex.vlive.android.ui.setting.logout.mvp.LogoutContract;
import com.melvebex.vlive.android.ui.setting.logout.mvp.LogoutPresenter;
import com.melvebex.vlive.android.ui.setting.logout.mvp.LogoutPresenter_Factory;
import com.melvebex.vlive.android.ui.setting.logout.mvp.LogoutRepository;
import com.melvebex.vlive.android.ui.setting.logout.mvp.LogoutRepository_Factory;
import com.melvebex.vlive.android.ui.setting.mvp.CardDetailsContract;
import com.melvebex.vlive.android.ui.setting.mvp.CardDetailsPresenter;
import com.melvebex.vlive.android.ui.setting.mvp.CardDetailsPresenter_Factory;
import com.melvebex.vlive.android.ui.setting.mvp.CardDetailsRepository;
import com.melvebex.vlive.android.ui.setting.mvp.CardDetailsRepository_Factory;
import com.melvebex.vlive.android.ui.setting.mvp.SettingContract;
import com.melvebex.vlive.android.ui.setting.mvp.SettingPresenter;
import com.melvebex.vlive.android.ui.setting.mvp.SettingPresenter_Factory;
import com.melvebex.vlive.android.ui.setting.mvp.SettingRepository;
import com.melvebex.vlive.android.ui.setting.mvp.SettingRepository_Factory;
import com.melvebex.vlive.android.ui.setting.mvp.TabSettingContract;
import com.melvebex.vlive.android.ui.setting.mvp.TabSettingPresenter;
import com.melvebex.vlive.android.ui.setting.mvp.TabSettingPresenter_Factory;
import com.melvebex.vlive.android.ui.setting.mvp.TabSettingRepository;
import com.melvebex.vlive.android.ui.setting.mvp.TabSettingRepository_Factory;
import com.melvebex.vlive.android.ui.setting.plan.PlansFragment;
import com.melvebex.vlive.android.ui.setting.plan.PlansFragment_MembersInjector;
import com.melvebex.vlive.android.ui.setting.plan.mvp.PlanContract;
import com.melvebex.vlive.android.ui.setting.plan.mvp.PlanPresenter;
import com.melvebex.vlive.android.ui.setting.plan.mvp.PlanPresenter_Factory;
import com.melvebex.vlive.android.ui.setting.plan.mvp.PlanRepository;
import com.melvebex.vlive.android.ui.setting.plan.mvp.PlanRepository_Factory;
import com.melvebex.vlive.android.ui.setting.profile.ManageProfileDialog;
import com.melvebex.vlive.android.ui.setting.profile.ManageProfileDialog_MembersInjector;
import com.melvebex.vlive.android.ui.setting.profile.ProfileFragment;
import com.melvebex.vlive.android.ui.setting.profile.mvp.ProfileContract;
import com.melvebex.vlive.android.ui.setting.profile.mvp.ProfilePresenter;
import com.melvebex.vlive.android.ui.setting.profile.mvp.ProfilePresenter_Factory;
import com.melvebex.vlive.android.ui.setting.profile.mvp.ProfileRepository;
import com.melvebex.vlive.android.ui.setting.profile.mvp.ProfileRepository_Factory;
import com.melvebex.vlive.android.ui.setting.purchase.PurchaseOrBillFragment;
import com.melvebex.vlive.android.ui.setting.purchase.mvp.PurchaseOrBillContract;
import com.melvebex.vlive.android.ui.setting.purchase.mvp.PurchaseOrBillPresenter;
import com.melvebex.vlive.android.ui.setting.purchase.mvp.PurchaseOrBillPresenter_Factory;
import com.melvebex.vlive.android.ui.setting.purchase.mvp.PurchaseOrBillRepository;
import com.melvebex.vlive.android.ui.setting.purchase.mvp.PurchaseOrBillRepository_Factory;
import com.melvebex.vlive.android.ui.setting.quality.QualityDialog;
import com.melvebex.vlive.android.ui.setting.quality.mvp.QualityContract;
import com.melvebex.vlive.android.ui.setting.quality.mvp.QualityPresenter;
import com.melvebex.vlive.android.ui.setting.quality.mvp.QualityPresenter_Factory;
import com.melvebex.vlive.android.ui.setting.quality.mvp.QualityRepository;
import com.melvebex.vlive.android.ui.setting.quality.mvp.QualityRepository_Factory;
import com.melvebex.vlive.android.ui.setting.tab.appsettings.AppSettingFragment;
import com.melvebex.vlive.android.ui.setting.tab.appsettings.AppSettingFragment_MembersInjector;
import com.melvebex.vlive.android.ui.setting.tab.appsettings.mvp.AppSettingContract;
import com.melvebex.vlive.android.ui.setting.tab.appsettings.mvp.AppSettingPresenter;
import com.melvebex.vlive.android.ui.setting.tab.appsettings.mvp.AppSettingPresenter_Factory;
import com.melvebex.vlive.android.ui.setting.tab.appsettings.mvp.AppSettingRepository;
import com.melvebex.vlive.android.ui.setting.tab.appsettings.mvp.AppSettingRepository_Factory;
import com.melvebex.vlive.android.ui.setting.tab.mydevice.MyDeviceFragment;
import com.melvebex.vlive.android.ui.setting.tab.mydevice.MyDeviceFragment_MembersInjector;
import com.melvebex.vlive.android.ui.setting.tab.mydevice.mvp.MyDeviceContract;
import com.melvebex.vlive.android.ui.setting.tab.mydevice.mvp.MyDevicePresenter;
import com.melvebex.vlive.android.ui.setting.tab.mydevice.mvp.MyDevicePresenter_Factory;
import com.melvebex.vlive.android.ui.setting.tab.mydevice.mvp.MyDeviceRepository;
import com.melvebex.vlive.android.ui.setting.tab.mydevice.mvp.MyDeviceRepository_Factory;
import com.melvebex.vlive.android.ui.setting.updatecarddetails.UpdateCardDataFragment;
import com.melvebex.vlive.android.ui.setting.updatecarddetails.UpdateCardDataFragment_MembersInjector;
import com.melvebex.vlive.android.ui.splash.SplashActivity;
import com.melvebex.vlive.android.ui.splash.mvp.SplashContract;
import com.melvebex.vlive.android.ui.splash.mvp.SplashPresenter;
import com.melvebex.vlive.android.ui.splash.mvp.SplashPresenter_Factory;
import com.melvebex.vlive.android.ui.splash.mvp.SplashRepository;
import com.melvebex.vlive.android.ui.splash.mvp.SplashRepository_Factory;
import com.melvebex.vlive.android.ui.tickets.createTicket.CreateTicketDialog;
import com.melvebex.vlive.android.ui.tickets.createTicket.CreateTicketDialog_MembersInjector;
import com.melvebex.vlive.android.ui.tickets.createTicket.CreateTicketFragment;
import com.melvebex.vlive.android.ui.tickets.createTicket.CreateTicketFragment_MembersInjector;
import com.melvebex.vlive.android.ui.tickets.createTicket.mvp.CreateTicketContract;
import com.melvebex.vlive.android.ui.tickets.createTicket.mvp.CreateTicketPresenter;
import com.melvebex.vlive.android.ui.tickets.createTicket.mvp.CreateTicketPresenter_Factory;
import com.melvebex.vlive.android.ui.tickets.createTicket.mvp.CreateTicketRepository;
import com.melvebex.vlive.android.ui.tickets.createTicket.mvp.CreateTicketRepository_Factory;
import com.melvebex.vlive.android.ui.tickets.ticketList.TicketFragment;
import com.melvebex.vlive.android.ui.tickets.ticketList.TicketFragment_MembersInjector;
import com.melvebex.vlive.android.ui.tickets.ticketList.mvp.TicketContract;
import com.melvebex.vlive.android.ui.tickets.ticketList.mvp.TicketPresenter;
import com.melvebex.vlive.android.ui.tickets.ticketList.mvp.TicketPresenter_Factory;
import com.melvebex.vlive.android.ui.tickets.ticketList.mvp.TicketRepository;
import com.melvebex.vlive.android.ui.tickets.ticketList.mvp.TicketRepository_Factory;
import com.melvebex.vlive.android.ui.tickets.viewTicket.ViewTicketFragment;
import com.melvebex.vlive.android.ui.tickets.viewTicket.mvp.ViewTicketContract;
import com.melvebex.vlive.android.ui.tickets.viewTicket.mvp.ViewTicketPresenter;
import com.melvebex.vlive.android.ui.tickets.viewTicket.mvp.ViewTicketPresenter_Factory;
import com.melvebex.vlive.android.ui.tickets.viewTicket.mvp.ViewTicketRepository;
import com.melvebex.vlive.android.ui.tickets.viewTicket.mvp.ViewTicketRepository_Factory;
import com.melvebex.vlive.android.worker.AuthRefreshWorker;
import com.melvebex.vlive.android.worker.AuthRefreshWorker_Factory_Factory;
import com.melvebex.vlive.android.worker.DaggerWorkerFactory;
import com.melvebex.vlive.android.worker.DrmLicenseDownloadWorker;
import com.melvebex.vlive.android.worker.DrmLicenseDownloadWorker_Factory_Factory;
import com.melvebex.vlive.android.worker.InjectWorkerFactory;
import com.melvebex.vlive.android.worker.PaymentRetryWorker;
import com.melvebex.vlive.android.worker.PaymentRetryWorker_Factory_Factory;
import com.melvebex.vlive.android.worker.SessionRefreshWorker;
import com.melvebex.vlive.android.worker.SessionRefreshWorker_Factory_Factory;
import dagger.android.AndroidInjector;
import dagger.android.DaggerApplication_MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.DispatchingAndroidInjector_Factory;
import dagger.android.support.DaggerAppCompatActivity_MembersInjector;
import dagger.android.support.DaggerDialogFragment_MembersInjector;
import dagger.android.support.DaggerFragment_MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import java.util.Map;
import javax.net.ssl.X509TrustManager;
import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;
import retrofit2.Retrofit;

/**
 * The raw Provider casts throughout need these warnings silenced. A provider typed for a concrete
 * presenter or repository is stored in a field typed for its contract interface. Typed providers
 * are also put into maps whose values are javax.inject providers of a wider type. Without the
 * suppression, each of these casts would raise an unchecked or rawtypes warning.
 */
@SuppressWarnings({"unchecked", "rawtypes"})
public final class DaggerAppComponent {
  // The constructor is private, so the outer class only serves as a namespace for the static
  // builder and the nested implementation classes; no instance of it is created here.
  private DaggerAppComponent() {
  }

  // Each call returns a new, empty Builder. Module choices made on one builder therefore never
  // affect a component built from another builder.
  public static Builder builder() {
    return new Builder();
  }

  // Holds module instances until build(). Setters can be called in any order and more than once;
  // the last value wins. Any module still null when build() runs is filled with a default there,
  // except AppModule, which has no default.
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
     * Preconditions.checkNotNull throws NullPointerException at once for a null argument, so a bad
     * module is reported at the call site rather than later inside build(). The method returns the
     * same builder so calls can be chained.
     */
    public Builder appModule(AppModule appModule) {
      this.appModule = Preconditions.checkNotNull(appModule);
      return this;
    }

    /**
     * Optional. If never called, build() creates a RetrofitModule with its no-argument
     * constructor. A module passed here replaces that default, and every network provider in the
     * root is then built from it.
     */
    public Builder retrofitModule(RetrofitModule retrofitModule) {
      this.retrofitModule = Preconditions.checkNotNull(retrofitModule);
      return this;
    }

    /**
     * Optional. ConfigModule is the source of the unscoped base URL String read by
     * SessionApiHandler and by each Retrofit build, so a module passed here changes the URL for
     * both.
     */
    public Builder configModule(ConfigModule configModule) {
      this.configModule = Preconditions.checkNotNull(configModule);
      return this;
    }

    /**
     * Optional. GsonModule supplies the single cached Gson that every Retrofit built from the root
     * shares.
     */
    public Builder gsonModule(GsonModule gsonModule) {
      this.gsonModule = Preconditions.checkNotNull(gsonModule);
      return this;
    }

    /**
     * Optional. PersistenceModule supplies the cached PrefManager, DbHelper and AppDatabase. Those
     * three are shared by nearly every repository below, so replacing this module changes storage
     * for the whole graph.
     */
    public Builder persistenceModule(PersistenceModule persistenceModule) {
      this.persistenceModule = Preconditions.checkNotNull(persistenceModule);
      return this;
    }

    /**
     * Optional. CastModule supplies the CastContext. Screens receive it only through a Lazy, so
     * the module's factory does not run until some screen first calls get().
     */
    public Builder castModule(CastModule castModule) {
      this.castModule = Preconditions.checkNotNull(castModule);
      return this;
    }

    // AppModule is required; the other modules fall back to default instances.
    public AppComponent build() {
      // Throws IllegalStateException naming AppModule when appModule was never set. AppModule is
      // the source of the global Context provider, which the PrefManager, DbHelper, cast context
      // and several API handlers are built from.
      Preconditions.checkBuilderRequirement(appModule, AppModule.class);
      // Each null check writes its default back into the builder field. A second build() on the
      // same builder therefore reuses the module objects chosen by the first call instead of
      // creating new ones.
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
      // Every call creates a new AppComponentImpl, and with it a new set of cached singletons. Two
      // components built from one builder share module objects but not the PrefManager,
      // AppDatabase or OkHttpClient instances each one caches.
      return new AppComponentImpl(appModule, retrofitModule, configModule, gsonModule, persistenceModule, castModule);
    }
  }

  // The root component. Its provider fields form the shared graph. Fields wrapped in DoubleCheck
  // hold one instance for the life of this component; the others build a new object on each get().
  // Subcomponents read these fields through their appComponentImpl reference, so the fields are
  // effectively shared state that must be fully assigned before any subcomponent is created.
  private static final class AppComponentImpl implements AppComponent {
    /**
     * Field initializers run before the constructor body. This reference is therefore already set
     * when initialize creates the anonymous providers that pass it to each subcomponent factory.
     */
    private final AppComponentImpl appComponentImpl = this;

    /**
     * Cached logging interceptor. The same instance goes to SessionApiHandler and to the
     * OkHttpClient, so both log through one object.
     */
    private Provider<HttpLoggingInterceptor> providesLoggingInterceptorProvider;

    /**
     * Cached X509TrustManager from RetrofitModule. Only the OkHttpClient factory takes it.
     */
    private Provider<X509TrustManager> providesTrustManagerProvider;

    /**
     * Unscoped: each get() asks RetrofitModule again. Only the cached OkHttpClient consumes it, so
     * in practice it is built when that client is first created.
     */
    private Provider<CookieGenerator> providesCookieGeneratorProvider;

    /**
     * Cached PrefManager built from the global Context. It is read by the network layer, every
     * worker factory, many repositories and presenters, and it is injected directly into many
     * screens, so one instance is shared across all of them.
     */
    private Provider<PrefManager> providesPrefManageProvider;

    /**
     * Cached AuthInterceptor. SessionApiHandler and the OkHttpClient both take this field, so they
     * share one interceptor instance.
     */
    private Provider<AuthInterceptor> authInterceptorProvider;

    /**
     * Cached global Context from AppModule. It is the root of the graph: PrefManager, DbHelper,
     * CastContext, FirebaseContract and several API handlers are built from it.
     */
    private Provider<Context> providesGlobalContextProvider;

    /**
     * Cached GetTagLocal, built from the PrefManager. It is injected into every
     * VLiveFragment-based screen and into PlayerActivity.
     */
    private Provider<GetTagLocal> getTagLocalProvider;

    /**
     * Cached SessionApiHandler. It is shared by TokenAuthenticator, the session-refresh and
     * auth-refresh worker factories, and MainRepository.
     */
    private Provider<SessionApiHandler> sessionApiHandlerProvider;

    /**
     * Cached TokenAuthenticator. The OkHttpClient factory takes it, so it is built when the client
     * is first created.
     */
    private Provider<TokenAuthenticator> tokenAuthenticatorProvider;

    /**
     * Cached single OkHttpClient combining the interceptors, token authenticator, trust manager
     * and cookie generator. Every Retrofit built from providesRetrofitProvider shares it.
     */
    private Provider<OkHttpClient> providesOkHttpClientProvider;

    /**
     * Cached Gson from GsonModule, shared by every Retrofit build.
     */
    private Provider<Gson> providesGsonProvider;

    /**
     * Unscoped base URL from ConfigModule. Each get() calls the module again.
     */
    private Provider<String> providesBaseUrlProvider;

    /**
     * Unscoped: each get() builds a Retrofit through RetrofitModule again, reusing the cached
     * OkHttpClient, Gson and the base URL. DrmApiHandler, SubscriptionApiHandler and
     * AvailabilityApiHandler receive this provider itself rather than a Retrofit, so they decide
     * when to call get().
     */
    private Provider<Retrofit> providesRetrofitProvider;

    /**
     * Cached ConfigApiHandler. Only HelpRepository and SplashRepository take it.
     */
    private Provider<ConfigApiHandler> configApiHandlerProvider;

    /**
     * Unscoped: a new DrmApiHandler on every get(). The DRM worker factory and the content
     * repositories each receive separate handlers from it.
     */
    private Provider<DrmApiHandler> drmApiHandlerProvider;

    /**
     * Unscoped: a new SubscriptionApiHandler per get(). Every consumer gets its own handler, while
     * all of them share the cached PrefManager, AppDatabase and UserAvailabilityCheck.
     */
    private Provider<SubscriptionApiHandler> subscriptionApiHandlerProvider;

    /**
     * Four unscoped worker-factory providers, keyed by worker class in the worker map. The numeric
     * suffixes only distinguish the fields; which worker each one serves is fixed by
     * mapOfClassOfAndProviderOfInjectWorkerFactory.
     */
    private Provider<DrmLicenseDownloadWorker.Factory> factoryProvider;

    private Provider<PaymentRetryWorker.Factory> factoryProvider2;

    private Provider<SessionRefreshWorker.Factory> factoryProvider3;

    private Provider<AuthRefreshWorker.Factory> factoryProvider4;

    /**
     * Cached FirebaseAuthHandler built from Context and AppDatabase. Every activity injected
     * through VLiveActivity members gets this same instance, and so do several login and signup
     * repositories.
     */
    private Provider<FirebaseAuthHandler> firebaseAuthHandlerProvider;

    /**
     * Cached FirebaseContract built through FirebaseContract_Factory. This dependency object is
     * separate from FirebaseContractSubcomponentImpl, which only serves injection requests for a
     * FirebaseContract.
     */
    private Provider<FirebaseContract> firebaseContractProvider;

    private Provider<ContentApiHandler> contentApiHandlerProvider;

    private Provider<SubscriberApiHandler> subscriberApiHandlerProvider;

    /**
     * Cached UserAvailabilityCheck with no dependencies. The same instance reaches BaseApp, the
     * screens, several repositories and SubscriptionApiHandler, so any state it holds is shared
     * across the app.
     */
    private Provider<UserAvailabilityCheck> userAvailabilityCheckProvider;

    /**
     * Cached DbHelper built from Context. AppDatabase is its only consumer here.
     */
    private Provider<DbHelper> provideDbbHelperProvider;

    private Provider<TicketApiHandler> ticketApiHandlerProvider;

    private Provider<BillApiHandler> billApiHandlerProvider;

    private Provider<PlanApiHandler> planApiHandlerProvider;

    /**
     * Cached CastContext. Screens receive it through DoubleCheck.lazy, so CastModule's factory
     * runs only when a screen first calls get() on that Lazy.
     */
    private Provider<CastContext> provideCastContextProvider;

    /**
     * Cached AppDatabase built from the DbHelper. It is the most-shared storage object, injected
     * eagerly into BaseApp, each activity and many screens.
     */
    private Provider<AppDatabase> providesAppDatabaseProvider;

    private Provider<ProfileApiHandler> profileApiHandlerProvider;

    /**
     * Like the other subcomponent-factory fields, this one returns a new, stateless factory on
     * every get(). These fields are the values of the class-keyed map built by
     * mapOfClassOfAndProviderOfAndroidInjectorFactoryOf.
     */
    private Provider<FragmentMvpModule_MainFragment.HomeFragmentSubcomponent.Factory> homeFragmentSubcomponentFactoryProvider;

    /**
     * Cached PaymentApiHandler. It is shared by the payment-retry worker, the card, plan,
     * checkout, payment and home repositories.
     */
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

    private Provider<FragmentMvpModule_CreateTicketActivity.CreateTicketFragmentSubcomponent.Factory> createTicketFragmentSubcomponentFactoryProvider;

    private Provider<FragmentMvpModule_ViewTicketFragment.ViewTicketFragmentSubcomponent.Factory> viewTicketFragmentSubcomponentFactoryProvider;

    private Provider<FragmentMvpModule_MobileSettingFragment.MobileSettingFragmentSubcomponent.Factory> mobileSettingFragmentSubcomponentFactoryProvider;

    private Provider<ActivityMvpModule_RegistrationActivity.SignUpActivitySubcomponent.Factory> signUpActivitySubcomponentFactoryProvider;

    private Provider<ActivityMvpModule_StockActivity.StockActivitySubcomponent.Factory> stockActivitySubcomponentFactoryProvider;

    private Provider<ActivityMvpModule_SplashActivity.SplashActivitySubcomponent.Factory> splashActivitySubcomponentFactoryProvider;

    private Provider<ActivityMvpModule_VerifyOtpActivity.VerifyOtpActivitySubcomponent.Factory> verifyOtpActivitySubcomponentFactoryProvider;

    private Provider<FragmentMvpModule_MoviesFragment.SeeAllFragmentSubcomponent.Factory> seeAllFragmentSubcomponentFactoryProvider;

    private Provider<ActivityMvpModule_LoginActivity.LoginActivitySubcomponent.Factory> loginActivitySubcomponentFactoryProvider;

    private Provider<ActivityMvpModule_MainActivity.MainActivitySubcomponent.Factory> mainActivitySubcomponentFactoryProvider;

    private Provider<FragmentMvpModule_NotificationFragment.NotificationFragmentSubcomponent.Factory> notificationFragmentSubcomponentFactoryProvider;

    private Provider<ActivityMvpModule_CheckoutActivity.GWCheckoutSubcomponent.Factory> gWCheckoutSubcomponentFactoryProvider;

    private Provider<ActivityMvpModule_MusicPlayerActivity.MusicPlayerActivitySubcomponent.Factory> musicPlayerActivitySubcomponentFactoryProvider;

    private Provider<ServiceModule_MusicPlayerServiceModule.MusicPlayerServiceSubcomponent.Factory> musicPlayerServiceSubcomponentFactoryProvider;

    private Provider<ServiceModule_MessagingService.VLiveMessagingServiceSubcomponent.Factory> vLiveMessagingServiceSubcomponentFactoryProvider;

    private Provider<ServiceModule_FirebaseContract.FirebaseContractSubcomponent.Factory> firebaseContractSubcomponentFactoryProvider;

    private Provider<FragmentMvpModule_SearchFragment.SearchFragmentSubcomponent.Factory> searchFragmentSubcomponentFactoryProvider;

    private Provider<FragmentMvpModule_HelpFragment.HelpFragmentSubcomponent.Factory> helpFragmentSubcomponentFactoryProvider;

    private Provider<FragmentMvpModule_OtpFragment.OtpFragmentSubcomponent.Factory> otpFragmentSubcomponentFactoryProvider;

    private Provider<FragmentMvpModule_ProfileDialog.ManageProfileDialogSubcomponent.Factory> manageProfileDialogSubcomponentFactoryProvider;

    private Provider<FragmentMvpModule_CastMiniControllerFragment.CustomCastMiniFragmentSubcomponent.Factory> customCastMiniFragmentSubcomponentFactoryProvider;

    /**
     * Only wiring happens here. Provider objects are created, but no module method or constructor
     * behind them runs until something first calls get().
     */
    private AppComponentImpl(AppModule appModuleParam, RetrofitModule retrofitModuleParam,
        ConfigModule configModuleParam, GsonModule gsonModuleParam,
        PersistenceModule persistenceModuleParam, CastModule castModuleParam) {

      initialize(appModuleParam, retrofitModuleParam, configModuleParam, gsonModuleParam, persistenceModuleParam, castModuleParam);

    }

    /**
     * Builds a new immutable map from each injectable class to its subcomponent-factory provider
     * on every call. It has 51 puts, matching the expected size hint. Guava's builder throws on a
     * duplicate key at build() and on a null value at put(). A new screen therefore needs exactly
     * one entry here, and its provider field must be assigned in initialize before this method
     * runs.
     */
    private Map<Class<?>, javax.inject.Provider<AndroidInjector.Factory<?>>> mapOfClassOfAndProviderOfAndroidInjectorFactoryOf() {
      // Lookup example: a MainActivity instance maps to mainActivitySubcomponentFactoryProvider.
      // Its get() returns a new MainActivitySubcomponentFactory, whose create(activity) builds a
      // MainActivitySubcomponentImpl, which then injects the activity's members. A class with no
      // entry here cannot be injected through this injector.
      return ImmutableMap.<Class<?>, javax.inject.Provider<AndroidInjector.Factory<?>>>builderWithExpectedSize(51).put(MainActivity.class, (Provider) mainActivitySubcomponentFactoryProvider).put(SignUpActivity.class, (Provider) signUpActivitySubcomponentFactoryProvider).put(SplashActivity.class, (Provider) splashActivitySubcomponentFactoryProvider).put(PlayerActivity.class, (Provider) playerActivitySubcomponentFactoryProvider).put(PaymentActivity.class, (Provider) paymentActivitySubcomponentFactoryProvider).put(LoginActivity.class, (Provider) loginActivitySubcomponentFactoryProvider).put(VerifyOtpActivity.class, (Provider) verifyOtpActivitySubcomponentFactoryProvider).put(GWCheckout.class, (Provider) gWCheckoutSubcomponentFactoryProvider).put(MusicPlayerActivity.class, (Provider) musicPlayerActivitySubcomponentFactoryProvider).put(StockActivity.class, (Provider) stockActivitySubcomponentFactoryProvider).put(HomeFragment.class, (Provider) homeFragmentSubcomponentFactoryProvider).put(ForgotDialog.class, (Provider) forgotDialogSubcomponentFactoryProvider).put(SeeAllFragment.class, (Provider) seeAllFragmentSubcomponentFactoryProvider).put(DetailListFragment.class, (Provider) detailListFragmentSubcomponentFactoryProvider).put(HelpFragment.class, (Provider) helpFragmentSubcomponentFactoryProvider).put(AboutFragment.class, (Provider) aboutFragmentSubcomponentFactoryProvider).put(WatchListFragment.class, (Provider) watchListFragmentSubcomponentFactoryProvider).put(MobileSettingFragment.class, (Provider) mobileSettingFragmentSubcomponentFactoryProvider).put(TabletSettingFragment.class, (Provider) tabletSettingFragmentSubcomponentFactoryProvider).put(LogoutDialog.class, (Provider) logoutDialogSubcomponentFactoryProvider).put(ManageProfileDialog.class, (Provider) manageProfileDialogSubcomponentFactoryProvider).put(ProfileFragment.class, (Provider) profileFragmentSubcomponentFactoryProvider).put(PairDeviceFragmentMobile.class, (Provider) pairDeviceFragmentMobileSubcomponentFactoryProvider).put(QualityDialog.class, (Provider) qualityDialogSubcomponentFactoryProvider).put(LanguageDialog.class, (Provider) languageDialogSubcomponentFactoryProvider).put(ChangePasswordDialog.class, (Provider) changePasswordDialogSubcomponentFactoryProvider).put(AppSettingFragment.class, (Provider) appSettingFragmentSubcomponentFactoryProvider).put(MyDeviceFragment.class, (Provider) myDeviceFragmentSubcomponentFactoryProvider).put(PlansFragment.class, (Provider) plansFragmentSubcomponentFactoryProvider).put(TicketFragment.class, (Provider) ticketFragmentSubcomponentFactoryProvider).put(ChooseProfileDialogFragment.class, (Provider) chooseProfileDialogFragmentSubcomponentFactoryProvider).put(NotificationFragment.class, (Provider) notificationFragmentSubcomponentFactoryProvider).put(DownloadFragment.class, (Provider) downloadFragmentSubcomponentFactoryProvider).put(LoginFragment.class, (Provider) loginFragmentSubcomponentFactoryProvider).put(LoginLookUpFragment.class, (Provider) loginLookUpFragmentSubcomponentFactoryProvider).put(CountrySelectionFragment.class, (Provider) countrySelectionFragmentSubcomponentFactoryProvider).put(OtpFragment.class, (Provider) otpFragmentSubcomponentFactoryProvider).put(LoginDialogBottomSheet.class, (Provider) loginDialogBottomSheetSubcomponentFactoryProvider).put(CustomCastMiniFragment.class, (Provider) customCastMiniFragmentSubcomponentFactoryProvider).put(PurchaseDialogFragment.class, (Provider) purchaseDialogFragmentSubcomponentFactoryProvider).put(SearchFragment.class, (Provider) searchFragmentSubcomponentFactoryProvider).put(DetailsFragment.class, (Provider) detailsFragmentSubcomponentFactoryProvider).put(PurchaseOrBillFragment.class, (Provider) purchaseOrBillFragmentSubcomponentFactoryProvider).put(CreateTicketDialog.class, (Provider) createTicketDialogSubcomponentFactoryProvider).put(ViewTicketFragment.class, (Provider) viewTicketFragmentSubcomponentFactoryProvider).put(CreateTicketFragment.class, (Provider) createTicketFragmentSubcomponentFactoryProvider).put(UpdateUserInformation.class, (Provider) updateUserInformationSubcomponentFactoryProvider).put(UpdateCardDataFragment.class, (Provider) updateCardDataFragmentSubcomponentFactoryProvider).put(VLiveMessagingService.class, (Provider) vLiveMessagingServiceSubcomponentFactoryProvider).put(FirebaseContract.class, (Provider) firebaseContractSubcomponentFactoryProvider).put(MusicPlayerService.class, (Provider) musicPlayerServiceSubcomponentFactoryProvider).build();
    }

    /**
     * A new DispatchingAndroidInjector is created on each call. BaseApp and each injected screen
     * therefore get their own injector, but all of them resolve through the same root provider
     * fields. The second, empty map holds injector factories keyed by class name, and there are
     * none.
     */
    private DispatchingAndroidInjector<Object> dispatchingAndroidInjectorOfObject() {
      return DispatchingAndroidInjector_Factory.newInstance(mapOfClassOfAndProviderOfAndroidInjectorFactoryOf(), ImmutableMap.of());
    }

    /**
     * Maps four Worker classes to their unscoped factory providers. DaggerWorkerFactory receives
     * this map, so a worker class with no entry here has no factory in it.
     */
    private Map<Class<? extends Worker>, javax.inject.Provider<InjectWorkerFactory>> mapOfClassOfAndProviderOfInjectWorkerFactory() {
      return ImmutableMap.<Class<? extends Worker>, javax.inject.Provider<InjectWorkerFactory>>of(DrmLicenseDownloadWorker.class, (Provider) factoryProvider, PaymentRetryWorker.class, (Provider) factoryProvider2, SessionRefreshWorker.class, (Provider) factoryProvider3, AuthRefreshWorker.class, (Provider) factoryProvider4);
    }

    /**
     * Builds a fresh factory around a fresh worker map. Only injectBaseApp calls it here, so the
     * application holds the instance created when it was injected.
     */
    private DaggerWorkerFactory daggerWorkerFactory() {
      return new DaggerWorkerFactory(mapOfClassOfAndProviderOfInjectWorkerFactory());
    }

    /**
     * Builds a new DrmApiHandler on each call with the current PrefManager and the Retrofit
     * provider itself. BaseApp, MusicPlayerService and PlayerActivity each get a separate handler
     * this way; repositories use drmApiHandlerProvider instead.
     */
    private DrmApiHandler drmApiHandler() {
      return new DrmApiHandler(providesPrefManageProvider.get(), providesRetrofitProvider);
    }

    /**
     * Builds a new SubscriptionApiHandler on each call, passing the Retrofit provider and the
     * cached PrefManager, AppDatabase and UserAvailabilityCheck. Calling it forces those three
     * singletons to exist at that moment.
     */
    private SubscriptionApiHandler subscriptionApiHandler() {
      return new SubscriptionApiHandler(providesPrefManageProvider.get(), providesRetrofitProvider, providesAppDatabaseProvider.get(), userAvailabilityCheckProvider.get());
    }

    /**
     * Assigns every provider field. Order matters only among fields passed into a create(...)
     * call: the factory stores whatever value the field holds at that moment, so passing a field
     * before it is assigned would store null and fail on first use. The anonymous providers use
     * appComponentImpl rather than other fields, which is why they can come first.
     */
    private void initialize(final AppModule appModule, final RetrofitModule retrofitModule,
        final ConfigModule configModule, final GsonModule gsonModule,
        final PersistenceModule persistenceModule, final CastModule castModule) {
      // Each anonymous provider returns a new factory per get() with no caching. A factory holds
      // only the root reference, so this costs one small allocation per injection.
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
      // Fragment entries follow the same pattern. Fragments inside an activity resolve through the
      // injector handed to that activity, which maps to these same root fields.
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
      // Service entries: each service injected through the class-keyed map gets a subcomponent
      // from one of these three providers.
      this.vLiveMessagingServiceSubcomponentFactoryProvider = new Provider<ServiceModule_MessagingService.VLiveMessagingServiceSubcomponent.Factory>() {
        @Override
        public ServiceModule_MessagingService.VLiveMessagingServiceSubcomponent.Factory get() {
          return new VLiveMessagingServiceSubcomponentFactory(appComponentImpl);
        }
      };
      // This provider serves injection requests for a FirebaseContract object. It is unrelated to
      // firebaseContractProvider, which builds the FirebaseContract that repositories consume.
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
      // Context comes first because PrefManager, DbHelper, CastContext and many handlers take this
      // field; assigning it later would give them a null provider.
      this.providesGlobalContextProvider = DoubleCheck.provider((Provider) AppModule_ProvidesGlobalContextFactory.create(appModule));
      // PrefManager is assigned early because many later factories, including the interceptor, the
      // handlers and every worker factory, take this field.
      this.providesPrefManageProvider = DoubleCheck.provider((Provider) PersistenceModule_ProvidesPrefManageFactory.create(persistenceModule, providesGlobalContextProvider));
      // The base URL is left unscoped; both SessionApiHandler and the Retrofit factory read it.
      this.providesBaseUrlProvider = ConfigModule_ProvidesBaseUrlFactory.create(configModule);
      // The logging interceptor is cached, so SessionApiHandler and the OkHttpClient share one
      // interceptor.
      this.providesLoggingInterceptorProvider = DoubleCheck.provider((Provider) RetrofitModule_ProvidesLoggingInterceptorFactory.create(retrofitModule));
      // DbHelper must come before AppDatabase, whose module method receives it.
      this.provideDbbHelperProvider = DoubleCheck.provider((Provider) PersistenceModule_ProvideDbbHelperFactory.create(persistenceModule, providesGlobalContextProvider));
      // AppDatabase must be assigned before AuthInterceptor, SessionApiHandler and
      // TokenAuthenticator, which all take it.
      this.providesAppDatabaseProvider = DoubleCheck.provider((Provider) PersistenceModule_ProvidesAppDatabaseFactory.create(persistenceModule, provideDbbHelperProvider));
      // The AuthInterceptor is cached. SessionApiHandler on the next line and the OkHttpClient
      // below both receive this field, so one interceptor instance is shared by both.
      this.authInterceptorProvider = DoubleCheck.provider((Provider) AuthInterceptor_Factory.create(providesPrefManageProvider, providesAppDatabaseProvider));
      // SessionApiHandler takes the base URL and the interceptors, not the Retrofit provider. The
      // OkHttpClient below depends on TokenAuthenticator, which depends on this handler, and
      // providesRetrofitProvider is still null at this point. Passing it here would store null.
      this.sessionApiHandlerProvider = DoubleCheck.provider((Provider) SessionApiHandler_Factory.create(providesGlobalContextProvider, providesBaseUrlProvider, providesLoggingInterceptorProvider, authInterceptorProvider, providesPrefManageProvider, providesAppDatabaseProvider));
      // TokenAuthenticator must follow SessionApiHandler and come before the OkHttpClient.
      // Example: the first client get() builds the authenticator, which builds the session
      // handler, which builds the auth interceptor, PrefManager and database.
      this.tokenAuthenticatorProvider = DoubleCheck.provider((Provider) TokenAuthenticator_Factory.create(sessionApiHandlerProvider, providesAppDatabaseProvider));
      // The trust manager is cached and is consumed only by the OkHttpClient.
      this.providesTrustManagerProvider = DoubleCheck.provider((Provider) RetrofitModule_ProvidesTrustManagerFactory.create(retrofitModule));
      // The cookie generator is unscoped. RetrofitModule receives the global Context provider for
      // it.
      this.providesCookieGeneratorProvider = RetrofitModule_ProvidesCookieGeneratorFactory.create(retrofitModule, providesGlobalContextProvider);
      // The client needs all six providers assigned above. Because it is wrapped in DoubleCheck,
      // its factory and everything it pulls in run once for this component.
      this.providesOkHttpClientProvider = DoubleCheck.provider((Provider) RetrofitModule_ProvidesOkHttpClientFactory.create(retrofitModule, providesGlobalContextProvider, providesLoggingInterceptorProvider, tokenAuthenticatorProvider, authInterceptorProvider, providesTrustManagerProvider, providesCookieGeneratorProvider));
      // The Gson is cached and has no dependencies besides its module.
      this.providesGsonProvider = DoubleCheck.provider((Provider) GsonModule_ProvidesGsonFactory.create(gsonModule));
      // Retrofit must follow the OkHttpClient and Gson fields. It is left unscoped, so each get()
      // builds a new Retrofit around the same cached client.
      this.providesRetrofitProvider = RetrofitModule_ProvidesRetrofitFactory.create(retrofitModule, providesBaseUrlProvider, providesOkHttpClientProvider, providesGsonProvider);
      // The DRM handler provider is unscoped; the worker factory on the next line and several
      // repositories each get new handlers from it.
      this.drmApiHandlerProvider = DrmApiHandler_Factory.create(providesPrefManageProvider, providesRetrofitProvider);
      // Needs drmApiHandlerProvider already assigned. The DRM worker factory gets the PrefManager
      // and its own DRM handlers.
      this.factoryProvider = DrmLicenseDownloadWorker_Factory_Factory.create(providesPrefManageProvider, drmApiHandlerProvider);
      // PaymentApiHandler is cached and must come before the payment-retry worker factory, which
      // takes it.
      this.paymentApiHandlerProvider = DoubleCheck.provider((Provider) PaymentApiHandler_Factory.create(providesRetrofitProvider, providesPrefManageProvider, providesAppDatabaseProvider));
      // FirebaseContract is cached, built from Context, AppDatabase and PrefManager, and must also
      // come before the payment-retry worker.
      this.firebaseContractProvider = DoubleCheck.provider((Provider) FirebaseContract_Factory.create(providesGlobalContextProvider, providesAppDatabaseProvider, providesPrefManageProvider));
      // UserAvailabilityCheck is cached and has no inputs. It must be assigned before
      // subscriptionApiHandlerProvider on the next line, which takes it.
      this.userAvailabilityCheckProvider = DoubleCheck.provider((Provider) UserAvailabilityCheck_Factory.create());
      // The subscription handler is unscoped: each repository or worker built from this field gets
      // its own handler.
      this.subscriptionApiHandlerProvider = SubscriptionApiHandler_Factory.create(providesPrefManageProvider, providesRetrofitProvider, providesAppDatabaseProvider, userAvailabilityCheckProvider);
      // The payment-retry worker factory takes five providers, all assigned above: PrefManager,
      // PaymentApiHandler, AppDatabase, FirebaseContract and the subscription handler.
      this.factoryProvider2 = PaymentRetryWorker_Factory_Factory.create(providesPrefManageProvider, paymentApiHandlerProvider, providesAppDatabaseProvider, firebaseContractProvider, subscriptionApiHandlerProvider);
      // The session-refresh and auth-refresh worker factories both take the same cached
      // SessionApiHandler, so both workers act on one handler instance.
      this.factoryProvider3 = SessionRefreshWorker_Factory_Factory.create(providesPrefManageProvider, sessionApiHandlerProvider);
      this.factoryProvider4 = AuthRefreshWorker_Factory_Factory.create(providesPrefManageProvider, sessionApiHandlerProvider);
      // The remaining handlers are cached and need only Context, Retrofit, PrefManager and
      // AppDatabase, all assigned above. Nothing earlier in this method reads them, so their order
      // here is free.
      this.subscriberApiHandlerProvider = DoubleCheck.provider((Provider) SubscriberApiHandler_Factory.create(providesGlobalContextProvider, providesRetrofitProvider, providesPrefManageProvider));
      this.contentApiHandlerProvider = DoubleCheck.provider((Provider) ContentApiHandler_Factory.create(providesGlobalContextProvider, providesRetrofitProvider, providesPrefManageProvider, providesAppDatabaseProvider));
      this.profileApiHandlerProvider = DoubleCheck.provider((Provider) ProfileApiHandler_Factory.create(providesGlobalContextProvider, providesRetrofitProvider, providesAppDatabaseProvider, providesPrefManageProvider));
      this.planApiHandlerProvider = DoubleCheck.provider((Provider) PlanApiHandler_Factory.create(providesRetrofitProvider, providesPrefManageProvider, providesAppDatabaseProvider));
      // CastContext is built by CastModule from the global Context. It is cached, so one instance
      // exists once any screen's Lazy is first resolved.
      this.provideCastContextProvider = DoubleCheck.provider((Provider) CastModule_ProvideCastContextFactory.create(castModule, providesGlobalContextProvider));
      // FirebaseAuthHandler is cached and is injected eagerly into each activity with
      // VLiveActivity members.
      this.firebaseAuthHandlerProvider = DoubleCheck.provider((Provider) FirebaseAuthHandler_Factory.create(providesGlobalContextProvider, providesAppDatabaseProvider));
      this.configApiHandlerProvider = DoubleCheck.provider((Provider) ConfigApiHandler_Factory.create(providesGlobalContextProvider, providesPrefManageProvider, providesRetrofitProvider));
      // GetTagLocal is cached and depends only on PrefManager.
      this.getTagLocalProvider = DoubleCheck.provider((Provider) GetTagLocal_Factory.create(providesPrefManageProvider));
      this.ticketApiHandlerProvider = DoubleCheck.provider((Provider) TicketApiHandler_Factory.create(providesPrefManageProvider, providesGlobalContextProvider, providesRetrofitProvider));
      // BillApiHandler is cached. Only PurchaseOrBillRepository consumes it.
      this.billApiHandlerProvider = DoubleCheck.provider((Provider) BillApiHandler_Factory.create(providesGlobalContextProvider, providesRetrofitProvider, providesPrefManageProvider));
    }

    /**
     * Entry point called with the application object. It must run before any screen or worker is
     * created through the application, since the injector and worker factory it sets are how those
     * are served.
     */
    @Override
    public void inject(BaseApp app) {
      injectBaseApp(app);
    }

    /**
     * Members are set base class first, starting with the dagger.android application's injector
     * and then BaseApp's own fields.
     */
    private BaseApp injectBaseApp(BaseApp instance) {
      // Gives the application its class-keyed injector. Activities, fragments and services created
      // later by the platform are injected through it.
      DaggerApplication_MembersInjector.injectAndroidInjector(instance, dispatchingAndroidInjectorOfObject());
      // The worker factory lets the four mapped Worker classes be created with their dependencies.
      BaseApp_MembersInjector.injectWorkerFactory(instance, daggerWorkerFactory());
      // Passes the provider itself, not an instance, so BaseApp resolves its PrefManager when it
      // calls get(). The provider is cached, so each get() returns the same object.
      BaseApp_MembersInjector.injectPrefManager(instance, providesPrefManageProvider);
      // This get(), and the AppDatabase get() below, create these singletons now during
      // application injection rather than on first use elsewhere.
      BaseApp_MembersInjector.injectUserAvailability(instance, userAvailabilityCheckProvider.get());
      BaseApp_MembersInjector.injectAppDatabase(instance, providesAppDatabaseProvider.get());
      // The application gets its own DrmApiHandler, separate from the ones built for the player
      // screens and repositories.
      BaseApp_MembersInjector.injectDrmApiHandler(instance, drmApiHandler());
      return instance;
    }
  }

  // Injects the music player service with eight members taken straight from the root. It holds no
  // providers of its own, so each injection builds fresh availability, subscription and DRM
  // handlers.
  private static final class MusicPlayerServiceSubcomponentImpl
      implements ServiceModule_MusicPlayerServiceModule.MusicPlayerServiceSubcomponent {
    private final AppComponentImpl appComponentImpl;

    private final MusicPlayerServiceSubcomponentImpl musicPlayerServiceSubcomponentImpl = this;

    private MusicPlayerServiceSubcomponentImpl(AppComponentImpl appComponentImpl,
        MusicPlayerService service) {
      this.appComponentImpl = appComponentImpl;
    }

    /**
     * Builds a new AvailabilityApiHandler on each call. It receives the Retrofit provider itself
     * and the current PrefManager, AppDatabase and UserAvailabilityCheck instances.
     */
    private AvailabilityApiHandler availabilityApiHandler() {
      return new AvailabilityApiHandler(appComponentImpl.providesRetrofitProvider, appComponentImpl.providesPrefManageProvider.get(), appComponentImpl.providesAppDatabaseProvider.get(), appComponentImpl.userAvailabilityCheckProvider.get());
    }

    @Override
    public void inject(MusicPlayerService service) {
      injectMusicPlayerService(service);
    }

    /**
     * The database, content handler, UserAvailabilityCheck, FirebaseContract and PrefManager are
     * the root's cached instances. The other three handlers are created for this service alone.
     */
    private MusicPlayerService injectMusicPlayerService(MusicPlayerService instance) {
      MusicPlayerService_MembersInjector.injectAppDatabase(instance, appComponentImpl.providesAppDatabaseProvider.get());
      MusicPlayerService_MembersInjector.injectContentApiHandler(instance, appComponentImpl.contentApiHandlerProvider.get());
      // subscriptionApiHandler() and availabilityApiHandler() on the next line both build new
      // objects, so the service does not share these handlers with any screen.
      MusicPlayerService_MembersInjector.injectSubscriptionApiHandler(instance, appComponentImpl.subscriptionApiHandler());
      MusicPlayerService_MembersInjector.injectAvailabilityApiHandler(instance, availabilityApiHandler());
      MusicPlayerService_MembersInjector.injectUserAvailability(instance, appComponentImpl.userAvailabilityCheckProvider.get());
      MusicPlayerService_MembersInjector.injectDrmApiHandler(instance, appComponentImpl.drmApiHandler());
      MusicPlayerService_MembersInjector.injectFirebaseContract(instance, appComponentImpl.firebaseContractProvider.get());
      MusicPlayerService_MembersInjector.injectPrefManager(instance, appComponentImpl.providesPrefManageProvider.get());
      return instance;
    }
  }

  // Serves injection requests for a FirebaseContract object. It holds no providers.
  private static final class FirebaseContractSubcomponentImpl
      implements ServiceModule_FirebaseContract.FirebaseContractSubcomponent {
    private final AppComponentImpl appComponentImpl;

    private final FirebaseContractSubcomponentImpl firebaseContractSubcomponentImpl = this;

    private FirebaseContractSubcomponentImpl(AppComponentImpl appComponentImpl,
        FirebaseContract contract) {
      this.appComponentImpl = appComponentImpl;
    }

    /**
     * Sets no members on the contract. The FirebaseContract that repositories use is built by
     * FirebaseContract_Factory in the root with Context, AppDatabase and PrefManager instead.
     */
    @Override
    public void inject(FirebaseContract contract) {
    }
  }

  // Injects the messaging service with a single member: the root's AppDatabase.
  private static final class VLiveMessagingServiceSubcomponentImpl
      implements ServiceModule_MessagingService.VLiveMessagingServiceSubcomponent {
    private final AppComponentImpl appComponentImpl;

    private final VLiveMessagingServiceSubcomponentImpl vLiveMessagingServiceSubcomponentImpl = this;

    private VLiveMessagingServiceSubcomponentImpl(AppComponentImpl appComponentImpl,
        VLiveMessagingService service) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public void inject(VLiveMessagingService service) {
      injectVLiveMessagingService(service);
    }

    /**
     * The get() here creates the database singleton if nothing has asked for it yet, so a message
     * arriving before any screen is opened still finds it ready.
     */
    private VLiveMessagingService injectVLiveMessagingService(VLiveMessagingService instance) {
      VLiveMessagingService_MembersInjector.injectAppDatabase(instance, appComponentImpl.providesAppDatabaseProvider.get());
      return instance;
    }
  }

  // Subcomponent for one card-update fragment. Its presenter is cached per subcomponent, and a new
  // subcomponent is made for each injection, so each fragment instance gets its own presenter.
  private static final class UpdateCardDataFragmentSubcomponentImpl
      implements FragmentMvpModule_UpdateCardData.UpdateCardDataFragmentSubcomponent {
    private final AppComponentImpl appComponentImpl;

    private final UpdateCardDataFragmentSubcomponentImpl updateCardDataFragmentSubcomponentImpl = this;

    private Provider<CardDetailsRepository> cardDetailsRepositoryProvider;

    private Provider<CardDetailsPresenter> cardDetailsPresenterProvider;

    private Provider<CardDetailsContract.Presenter> providePresenterProvider;

    private UpdateCardDataFragmentSubcomponentImpl(AppComponentImpl appComponentImpl,
        UpdateCardDataFragment fragment) {
      this.appComponentImpl = appComponentImpl;

      initialize(fragment);

    }

    @SuppressWarnings("unchecked")
    private void initialize(final UpdateCardDataFragment fragment) {
      // The repository is not cached by itself. The cached presenter calls get() once when it is
      // built, so one presenter holds one repository with the shared payment and subscriber
      // handlers and PrefManager.
      this.cardDetailsRepositoryProvider = CardDetailsRepository_Factory.create(appComponentImpl.paymentApiHandlerProvider, appComponentImpl.subscriberApiHandlerProvider, appComponentImpl.providesPrefManageProvider);
      this.cardDetailsPresenterProvider = CardDetailsPresenter_Factory.create(cardDetailsRepositoryProvider);
      // The raw cast lets the concrete CardDetailsPresenter provider fill a field typed for
      // CardDetailsContract.Presenter.
      this.providePresenterProvider = DoubleCheck.provider((Provider) cardDetailsPresenterProvider);
    }

    @Override
    public void inject(UpdateCardDataFragment fragment) {
      injectUpdateCardDataFragment(fragment);
    }

    /**
     * Members are set base class first: dagger.android injector, BaseFragment presenter,
     * VLiveFragment members, then the fragment's own PrefManager.
     */
    private UpdateCardDataFragment injectUpdateCardDataFragment(UpdateCardDataFragment instance) {
      DaggerFragment_MembersInjector.injectAndroidInjector(instance, appComponentImpl.dispatchingAndroidInjectorOfObject());
      // The presenter arrives as a Lazy. No presenter or repository is created during injection;
      // the first get() on the fragment's Lazy builds them through the cached provider.
      BaseFragment_MembersInjector.injectPresenter(instance, DoubleCheck.lazy(providePresenterProvider));
      // CastContext also arrives as a Lazy over the root's cached provider, so injecting a
      // fragment never forces the cast framework to start.
      VLiveFragment_MembersInjector.injectCastContext(instance, DoubleCheck.lazy(appComponentImpl.provideCastContextProvider));
      // Unlike the two Lazy members, UserAvailabilityCheck and GetTagLocal are resolved now,
      // creating those singletons if needed.
      VLiveFragment_MembersInjector.injectUserAvailability(instance, appComponentImpl.userAvailabilityCheckProvider.get());
      VLiveFragment_MembersInjector.injectGetTagLocal(instance, appComponentImpl.getTagLocalProvider.get());
      UpdateCardDataFragment_MembersInjector.injectPrefManager(instance, appComponentImpl.providesPrefManageProvider.get());
      return instance;
    }
  }

  // Subcomponent for the user-information bottom sheet. It caches both its repository and its
  // presenter.
  private static final class UpdateUserInformationSubcomponentImpl
      implements FragmentMvpModule_UpdateUserInformation.UpdateUserInformationSubcomponent {
    private final AppComponentImpl appComponentImpl;

    private final UpdateUserInformationSubcomponentImpl updateUserInformationSubcomponentImpl = this;

    private Provider<UpdateUserRepository> updateUserRepositoryProvider;

    private Provider<UpdateUserPresenter> updateUserPresenterProvider;

    private Provider<UpdateContract.Repository> provideRepositoryProvider;

    private Provider<UpdateContract.Presenter> providePresenterProvider;

    private UpdateUserInformationSubcomponentImpl(AppComponentImpl appComponentImpl,
        UpdateUserInformation information) {
      this.appComponentImpl = appComponentImpl;

      initialize(information);

    }

    @SuppressWarnings("unchecked")
    private void initialize(final UpdateUserInformation information) {
      this.updateUserRepositoryProvider = UpdateUserRepository_Factory.create(appComponentImpl.providesPrefManageProvider, appComponentImpl.subscriberApiHandlerProvider);
      // Here the repository is cached separately and the presenter factory reads the cached one,
      // so any extra presenter build inside this subcomponent would reuse the same repository.
      this.provideRepositoryProvider = DoubleCheck.provider((Provider) updateUserRepositoryProvider);
      this.updateUserPresenterProvider = UpdateUserPresenter_Factory.create(provideRepositoryProvider);
      this.providePresenterProvider = DoubleCheck.provider((Provider) updateUserPresenterProvider);
    }

    @Override
    public void inject(UpdateUserInformation information) {
      injectUpdateUserInformation(information);
    }

    /**
     * The bottom-dialog path injects three members only: the dispatching injector, the Lazy
     * presenter and UserAvailabilityCheck. There is no cast context or GetTagLocal here.
     */
    private UpdateUserInformation injectUpdateUserInformation(UpdateUserInformation instance) {
      BaseBottomDialogFragment_MembersInjector.injectAndroidInjector(instance, appComponentImpl.dispatchingAndroidInjectorOfObject());
      BaseBottomDialogFragment_MembersInjector.injectPresenter(instance, DoubleCheck.lazy(providePresenterProvider));
      BaseBottomDialogFragment_MembersInjector.injectUserAvailability(instance, appComponentImpl.userAvailabilityCheckProvider.get());
      return instance;
    }
  }

  // Subcomponent for the create-ticket fragment. It builds a ticket repository from PrefManager,
  // AppDatabase and the cached TicketApiHandler.
  private static final class CreateTicketFragmentSubcomponentImpl
      implements FragmentMvpModule_CreateTicketActivity.CreateTicketFragmentSubcomponent {
    private final AppComponentImpl appComponentImpl;

    private final CreateTicketFragmentSubcomponentImpl createTicketFragmentSubcomponentImpl = this;

    private Provider<CreateTicketRepository> createTicketRepositoryProvider;

    private Provider<CreateTicketPresenter> createTicketPresenterProvider;

    private Provider<CreateTicketContract.Presenter> provideCreateTicketPresenterProvider;

    private CreateTicketFragmentSubcomponentImpl(AppComponentImpl appComponentImpl,
        CreateTicketFragment fragment) {
      this.appComponentImpl = appComponentImpl;

      initialize(fragment);

    }

    @SuppressWarnings("unchecked")
    private void initialize(final CreateTicketFragment fragment) {
      // The repository is unscoped; the cached presenter on the following lines holds the only
      // instance it requests.
      this.createTicketRepositoryProvider = CreateTicketRepository_Factory.create(appComponentImpl.providesPrefManageProvider, appComponentImpl.providesAppDatabaseProvider, appComponentImpl.ticketApiHandlerProvider);
      this.createTicketPresenterProvider = CreateTicketPresenter_Factory.create(createTicketRepositoryProvider);
      this.provideCreateTicketPresenterProvider = DoubleCheck.provider((Provider) createTicketPresenterProvider);
    }

    @Override
    public void inject(CreateTicketFragment fragment) {
      injectCreateTicketFragment(fragment);
    }

    /**
     * Follows the usual fragment order and ends with the fragment's own PrefManager.
     */
    private CreateTicketFragment injectCreateTicketFragment(CreateTicketFragment instance) {
      DaggerFragment_MembersInjector.injectAndroidInjector(instance, appComponentImpl.dispatchingAndroidInjectorOfObject());
      BaseFragment_MembersInjector.injectPresenter(instance, DoubleCheck.lazy(provideCreateTicketPresenterProvider));
      VLiveFragment_MembersInjector.injectCastContext(instance, DoubleCheck.lazy(appComponentImpl.provideCastContextProvider));
      VLiveFragment_MembersInjector.injectUserAvailability(instance, appComponentImpl.userAvailabilityCheckProvider.get());
      VLiveFragment_MembersInjector.injectGetTagLocal(instance, appComponentImpl.getTagLocalProvider.get());
      CreateTicketFragment_MembersInjector.injectPrefManager(instance, appComponentImpl.providesPrefManageProvider.get());
      return instance;
    }
  }

  // Subcomponent for viewing one ticket. Its repository needs only the database and the ticket
  // handler.
  private static final class ViewTicketFragmentSubcomponentImpl
      implements FragmentMvpModule_ViewTicketFragment.ViewTicketFragmentSubcomponent {
    private final AppComponentImpl appComponentImpl;

    private final ViewTicketFragmentSubcomponentImpl viewTicketFragmentSubcomponentImpl = this;

    private Provider<ViewTicketRepository> viewTicketRepositoryProvider;

    private Provider<ViewTicketPresenter> viewTicketPresenterProvider;

    private Provider<ViewTicketContract.Presenter> provideViewTicketPresenterProvider;

    private ViewTicketFragmentSubcomponentImpl(AppComponentImpl appComponentImpl,
        ViewTicketFragment fragment) {
      this.appComponentImpl = appComponentImpl;

      initialize(fragment);

    }

    @SuppressWarnings("unchecked")
    private void initialize(final ViewTicketFragment fragment) {
      // Unlike the create-ticket graph, this repository takes no PrefManager.
      this.viewTicketRepositoryProvider = ViewTicketRepository_Factory.create(appComponentImpl.providesAppDatabaseProvider, appComponentImpl.ticketApiHandlerProvider);
      this.viewTicketPresenterProvider = ViewTicketPresenter_Factory.create(viewTicketRepositoryProvider);
      this.provideViewTicketPresenterProvider = DoubleCheck.provider((Provider) viewTicketPresenterProvider);
    }

    @Override
    public void inject(ViewTicketFragment fragment) {
      injectViewTicketFragment(fragment);
    }

    /**
     * The fragment has no own-class members, so injection stops after GetTagLocal.
     */
    private ViewTicketFragment injectViewTicketFragment(ViewTicketFragment instance) {
      DaggerFragment_MembersInjector.injectAndroidInjector(instance, appComponentImpl.dispatchingAndroidInjectorOfObject());
      BaseFragment_MembersInjector.injectPresenter(instance, DoubleCheck.lazy(provideViewTicketPresenterProvider));
      VLiveFragment_MembersInjector.injectCastContext(instance, DoubleCheck.lazy(appComponentImpl.provideCastContextProvider));
      VLiveFragment_MembersInjector.injectUserAvailability(instance, appComponentImpl.userAvailabilityCheckProvider.get());
      VLiveFragment_MembersInjector.injectGetTagLocal(instance, appComponentImpl.getTagLocalProvider.get());
      return instance;
    }
  }

  // Same repository and presenter graph as CreateTicketFragmentSubcomponentImpl, but rebuilt
  // separately. The dialog and the fragment never share a presenter, even when both exist at once.
  private static final class CreateTicketDialogSubcomponentImpl
      implements FragmentMvpModule_CreateTicketDialog.CreateTicketDialogSubcomponent {
    private final AppComponentImpl appComponentImpl;

    private final CreateTicketDialogSubcomponentImpl createTicketDialogSubcomponentImpl = this;

    private Provider<CreateTicketRepository> createTicketRepositoryProvider;

    private Provider<CreateTicketPresenter> createTicketPresenterProvider;

    private Provider<CreateTicketContract.Presenter> provideCreateTicketPresenterProvider;

    private CreateTicketDialogSubcomponentImpl(AppComponentImpl appComponentImpl,
        CreateTicketDialog dialog) {
      this.appComponentImpl = appComponentImpl;

      initialize(dialog);

    }

    @SuppressWarnings("unchecked")
    private void initialize(final CreateTicketDialog dialog) {
      this.createTicketRepositoryProvider = CreateTicketRepository_Factory.create(appComponentImpl.providesPrefManageProvider, appComponentImpl.providesAppDatabaseProvider, appComponentImpl.ticketApiHandlerProvider);
      this.createTicketPresenterProvider = CreateTicketPresenter_Factory.create(createTicketRepositoryProvider);
      this.provideCreateTicketPresenterProvider = DoubleCheck.provider((Provider) createTicketPresenterProvider);
    }

    @Override
    public void inject(CreateTicketDialog dialog) {
      injectCreateTicketDialog(dialog);
    }

    /**
     * Dialog-fragment chain: dagger.android dialog injector, BaseDialogFragment presenter,
     * VLiveDialogFragment's UserAvailabilityCheck, then the dialog's PrefManager. There is no cast
     * context here.
     */
    private CreateTicketDialog injectCreateTicketDialog(CreateTicketDialog instance) {
      DaggerDialogFragment_MembersInjector.injectAndroidInjector(instance, appComponentImpl.dispatchingAndroidInjectorOfObject());
      BaseDialogFragment_MembersInjector.injectPresenter(instance, DoubleCheck.lazy(provideCreateTicketPresenterProvider));
      VLiveDialogFragment_MembersInjector.injectUserAvailability(instance, appComponentImpl.userAvailabilityCheckProvider.get());
      CreateTicketDialog_MembersInjector.injectPrefManager(instance, appComponentImpl.providesPrefManageProvider.get());
      return instance;
    }
  }

  // Subcomponent for the OTP fragment. Its repository depends only on the cached
  // SubscriberApiHandler.
  private static final class OtpFragmentSubcomponentImpl
      implements FragmentMvpModule_OtpFragment.OtpFragmentSubcomponent {
    private final OtpFragmentSubcomponentImpl otpFragmentSubcomponentImpl = this;

    private final AppComponentImpl appComponentImpl;

    private Provider<OtpRepository> otpRepositoryProvider;

    private Provider<OtpContract.Repository> providesOtpRepositoryProvider;

    private Provider<OtpPresenter> otpPresenterProvider;

    private Provider<OtpContract.Presenter> providesOtpPresenterProvider;

    private OtpFragmentSubcomponentImpl(
        AppComponentImpl appComponentImpl, OtpFragment fragment) {
      this.appComponentImpl = appComponentImpl;

      initialize(fragment);

    }

    /**
     * The repository is cached before the presenter factory reads it, so the presenter receives
     * the cached provider rather than the raw factory.
     */
    private void initialize(final OtpFragment fragment) {
      this.otpRepositoryProvider =
          OtpRepository_Factory.create(
              appComponentImpl.subscriberApiHandlerProvider);
      this.providesOtpRepositoryProvider =
          DoubleCheck.provider(
              (Provider) otpRepositoryProvider);
      this.otpPresenterProvider =
          OtpPresenter_Factory.create(
              (Provider) providesOtpRepositoryProvider);
      this.providesOtpPresenterProvider =
          DoubleCheck.provider(
              (Provider) otpPresenterProvider);
    }

    @Override
    public void inject(OtpFragment fragment) {
      injectOtpFragment(fragment);
    }

    /**
     * This fragment has no own-class members; injection ends with the VLiveFragment members.
     */
    private OtpFragment injectOtpFragment(OtpFragment instance) {
      DaggerFragment_MembersInjector.injectAndroidInjector(instance, appComponentImpl.dispatchingAndroidInjectorOfObject());
      BaseFragment_MembersInjector.injectPresenter(instance, DoubleCheck.lazy(providesOtpPresenterProvider));
      VLiveFragment_MembersInjector.injectCastContext(instance, DoubleCheck.lazy(appComponentImpl.provideCastContextProvider));
      VLiveFragment_MembersInjector.injectUserAvailability(instance, appComponentImpl.userAvailabilityCheckProvider.get());
      VLiveFragment_MembersInjector.injectGetTagLocal(instance, appComponentImpl.getTagLocalProvider.get());
      return instance;
    }
  }

  // Subcomponent for the login bottom sheet. Its repository takes seven root providers covering
  // subscriber and profile APIs, storage, FirebaseContract, FirebaseAuthHandler and Context.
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
     * All seven inputs are root fields, so this method has no ordering constraint except that the
     * repository must be cached before the presenter factory reads it.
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
     * The bottom-dialog path sets only the injector, the Lazy presenter and UserAvailabilityCheck.
     */
    private LoginDialogBottomSheet injectLoginDialogBottomSheet(LoginDialogBottomSheet sheet) {
      BaseBottomDialogFragment_MembersInjector.injectAndroidInjector(
          sheet, appComponentImpl.dispatchingAndroidInjectorOfObject());
      BaseBottomDialogFragment_MembersInjector.injectPresenter(
          sheet, DoubleCheck.lazy(provideLoginPresenterProvider));
      BaseBottomDialogFragment_MembersInjector.injectUserAvailability(
          sheet, (UserAvailabilityCheck) appComponentImpl.userAvailabilityCheckProvider.get());
      return sheet;
    }
  }

  // Subcomponent for the details fragment. It is the only subcomponent whose presenter also takes
  // the global Context, besides its repository.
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

    /**
     * AvailabilityApiHandler is created per subcomponent and left unscoped. Only the cached
     * repository requests it, so each details fragment ends up with exactly one handler.
     */
    private void initialize(final DetailsFragment fragment) {
      this.availabilityApiHandlerProvider =
          AvailabilityApiHandler_Factory.create(
              appComponentImpl.providesRetrofitProvider,
              appComponentImpl.providesPrefManageProvider,
              appComponentImpl.providesAppDatabaseProvider,
              appComponentImpl.userAvailabilityCheckProvider);
      // The repository combines nine providers. These include the unscoped subscription and DRM
      // handler providers from the root, so this repository gets its own instances of those
      // handlers.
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
      this.provideRegisterRepositoryProvider =
          DoubleCheck.provider(
              (Provider) detailsRepositoryProvider);
      // Presenter inputs are the cached repository provider and the root Context.
      this.detailsPresenterProvider =
          DetailsPresenter_Factory.create(
              (Provider) provideRegisterRepositoryProvider,
              appComponentImpl.providesGlobalContextProvider);
      this.provideRegisterPresenterProvider =
          DoubleCheck.provider(
              (Provider) detailsPresenterProvider);
    }

    @Override
    public void inject(DetailsFragment fragment) {
      injectDetailsFragment(fragment);
    }

    /**
     * Follows the usual fragment order and ends with the fragment's own PrefManager.
     */
    private DetailsFragment injectDetailsFragment(DetailsFragment fragment) {
      DaggerFragment_MembersInjector.injectAndroidInjector(
          fragment, appComponentImpl.dispatchingAndroidInjectorOfObject());
      BaseFragment_MembersInjector.injectPresenter(
          fragment, DoubleCheck.lazy(provideRegisterPresenterProvider));
      VLiveFragment_MembersInjector.injectCastContext(
          fragment, DoubleCheck.lazy(appComponentImpl.provideCastContextProvider));
      VLiveFragment_MembersInjector.injectUserAvailability(
          fragment, (UserAvailabilityCheck) appComponentImpl.userAvailabilityCheckProvider.get());
      VLiveFragment_MembersInjector.injectGetTagLocal(
          fragment, (GetTagLocal) appComponentImpl.getTagLocalProvider.get());
      DetailsFragment_MembersInjector.injectPrefManager(
          fragment, (PrefManager) appComponentImpl.providesPrefManageProvider.get());
      return fragment;
    }
  }

  // Subcomponent for the purchase-or-bill list. It is the only consumer of the root's
  // BillApiHandler.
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
     * The local availability handler is assigned first because the repository factory on the next
     * statement takes it.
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
     * This fragment has no own-class members, so injection ends with GetTagLocal.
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

  // Subcomponent for the search fragment. Its repository draws on nine providers, including a
  // local AvailabilityApiHandler.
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

    /**
     * The repository is cached, so even if the presenter were rebuilt inside this subcomponent it
     * would still see the same search repository.
     */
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
     * Follows the usual fragment order and ends with the fragment's own PrefManager.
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

  // Subcomponent for the purchase bottom sheet. Its repository uses only the content handler and
  // PrefManager.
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

    /**
     * The repository is unscoped; the cached presenter pulls it once. The raw cast hands the
     * concrete repository provider to the presenter factory.
     */
    private void initialize(final PurchaseDialogFragment fragment) {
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
     * The bottom-dialog path sets the injector, the Lazy presenter and UserAvailabilityCheck.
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

  // Serves injection requests for the cast mini-controller fragment. It holds no providers.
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
     * Sets no members on the fragment, so looking it up succeeds without injecting anything.
     */
    @Override
    public void inject(CustomCastMiniFragment fragment) {
    }
  }

  // Subcomponent for the country-code list. Its repository depends only on the subscriber handler.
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
      this.appComponentImpl = appComponentImpl;
      initialize(countrySelectionFragmentParam);
    }

    // The repository providers are built first because the presenter factory depends on them.
    private void initialize(CountrySelectionFragment countrySelectionFragmentParam) {
      this.countrySelectionRepositoryProvider =
        CountrySelectionRepository_Factory.create(appComponentImpl.subscriberApiHandlerProvider);
      this.provideCountrySelectionRepositoryProvider = DoubleCheck.provider((Provider) countrySelectionRepositoryProvider);
      this.countrySelectionPresenterProvider =
        CountrySelectionPresenter_Factory.create(provideCountrySelectionRepositoryProvider);
      this.provideCountrySelectionPresenterProvider = DoubleCheck.provider((Provider) countrySelectionPresenterProvider);
    }

    @Override
    public void inject(CountrySelectionFragment countrySelectionFragment) {
      injectCountrySelectionFragment(countrySelectionFragment);
    }

    /**
     * The fragment has no own-class members, so only base-class fields are set.
     */
    private CountrySelectionFragment injectCountrySelectionFragment(
      CountrySelectionFragment instance) {
      DaggerFragment_MembersInjector.injectAndroidInjector(instance, appComponentImpl.dispatchingAndroidInjectorOfObject());
      BaseFragment_MembersInjector.injectPresenter(instance, DoubleCheck.lazy(provideCountrySelectionPresenterProvider));
      VLiveFragment_MembersInjector.injectCastContext(instance, DoubleCheck.lazy(appComponentImpl.provideCastContextProvider));
      VLiveFragment_MembersInjector.injectUserAvailability(instance, appComponentImpl.userAvailabilityCheckProvider.get());
      VLiveFragment_MembersInjector.injectGetTagLocal(instance, appComponentImpl.getTagLocalProvider.get());
      return instance;
    }
  }

  // Subcomponent for the login lookup fragment. Its repository takes nine root providers,
  // including UserAvailabilityCheck and FirebaseAuthHandler.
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

    /**
     * The repository is cached before the presenter factory reads it, so the presenter gets the
     * cached provider.
     */
    private void initialize(LoginLookUpFragment loginLookUpFragmentParam) {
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
      this.provideLookUpRepositoryProvider = DoubleCheck.provider((Provider) loginLookUpRepositoryProvider);
      this.loginLookUpPresenterProvider =
        LoginLookUpPresenter_Factory.create(provideLookUpRepositoryProvider);
      this.provideLookUpPresenterProvider = DoubleCheck.provider((Provider) loginLookUpPresenterProvider);
    }

    @Override
    public void inject(LoginLookUpFragment loginLookUpFragment) {
      injectLoginLookUpFragment(loginLookUpFragment);
    }

    /**
     * Follows the usual fragment order and ends with the fragment's own PrefManager.
     */
    private LoginLookUpFragment injectLoginLookUpFragment(LoginLookUpFragment instance) {
      DaggerFragment_MembersInjector.injectAndroidInjector(instance, appComponentImpl.dispatchingAndroidInjectorOfObject());
      BaseFragment_MembersInjector.injectPresenter(instance, DoubleCheck.lazy(provideLookUpPresenterProvider));
      VLiveFragment_MembersInjector.injectCastContext(instance, DoubleCheck.lazy(appComponentImpl.provideCastContextProvider));
      VLiveFragment_MembersInjector.injectUserAvailability(instance, appComponentImpl.userAvailabilityCheckProvider.get());
      VLiveFragment_MembersInjector.injectGetTagLocal(instance, appComponentImpl.getTagLocalProvider.get());
      LoginLookUpFragment_MembersInjector.injectPrefManager(instance, appComponentImpl.providesPrefManageProvider.get());
      return instance;
    }
  }

  // Subcomponent for the main login fragment. Its presenter also takes AppDatabase and PrefManager
  // directly, besides the repository.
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

    /**
     * Nine providers feed the repository. The argument order differs from the lookup repository's,
     * so the two factories cannot swap lists without a type mismatch.
     */
    private void initialize(LoginFragment loginFragmentParam) {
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
      this.provideLoginRepositoryProvider = DoubleCheck.provider((Provider) loginRepositoryProvider);
      // The presenter receives the cached repository plus the root's cached database and
      // PrefManager.
      this.loginPresenterProvider =
        LoginPresenter_Factory.create(provideLoginRepositoryProvider, appComponentImpl.providesAppDatabaseProvider, appComponentImpl.providesPrefManageProvider);
      this.provideLoginPresenterProvider = DoubleCheck.provider((Provider) loginPresenterProvider);
    }

    @Override
    public void inject(LoginFragment loginFragment) {
      injectLoginFragment(loginFragment);
    }

    /**
     * Follows the usual fragment order and ends with the fragment's own PrefManager.
     */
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

  // Subcomponent for the download fragment. It is the only one that also builds a ViewModel
  // factory, alongside the usual Lazy presenter.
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
     * Builds a fresh one-entry map from DownloadViewModel to its provider. The
     * ViewModelProviderFactory receives it, so it has no entry for any other ViewModel class.
     */
    @SuppressWarnings("unchecked")
    private Map<Class<? extends ViewModel>, javax.inject.Provider<ViewModel>> mapOfClassOfAndProviderOfViewModel(
      ) {
      return ImmutableMap.<Class<? extends ViewModel>, javax.inject.Provider<ViewModel>>of(DownloadViewModel.class, (Provider) downloadViewModelProvider);
    }

    /**
     * Each call builds a new factory around a new map; only the inject method calls it here.
     */
    private ViewModelProviderFactory viewModelProviderFactory() {
      return new ViewModelProviderFactory(mapOfClassOfAndProviderOfViewModel());
    }

    /**
     * downloadRepositoryProvider is unscoped and is read by both the presenter factory and the
     * ViewModel factory. The presenter and each created ViewModel therefore hold separate
     * repository instances.
     */
    private void initialize(DownloadFragment downloadFragmentParam) {
      this.downloadRepositoryProvider =
        DownloadRepository_Factory.create(
      appComponentImpl.providesPrefManageProvider,
      appComponentImpl.providesAppDatabaseProvider,
      appComponentImpl.firebaseContractProvider,
      appComponentImpl.drmApiHandlerProvider,
      appComponentImpl.contentApiHandlerProvider);
      this.downloadPresenterProvider =
        DownloadPresenter_Factory.create(downloadRepositoryProvider);
      this.provideDownloadPresenterProvider = DoubleCheck.provider((Provider) downloadPresenterProvider);
      // The ViewModel provider is unscoped, so each get() builds a new DownloadViewModel.
      this.downloadViewModelProvider =
        DownloadViewModel_Factory.create(downloadRepositoryProvider);
    }

    @Override
    public void inject(DownloadFragment downloadFragment) {
      injectDownloadFragment(downloadFragment);
    }

    /**
     * Follows the usual fragment order, then sets the ViewModel factory and the fragment's
     * PrefManager.
     */
    private DownloadFragment injectDownloadFragment(DownloadFragment instance) {
      DaggerFragment_MembersInjector.injectAndroidInjector(instance, appComponentImpl.dispatchingAndroidInjectorOfObject());
      BaseFragment_MembersInjector.injectPresenter(instance, DoubleCheck.lazy(provideDownloadPresenterProvider));
      VLiveFragment_MembersInjector.injectCastContext(instance, DoubleCheck.lazy(appComponentImpl.provideCastContextProvider));
      VLiveFragment_MembersInjector.injectUserAvailability(instance, appComponentImpl.userAvailabilityCheckProvider.get());
      VLiveFragment_MembersInjector.injectGetTagLocal(instance, appComponentImpl.getTagLocalProvider.get());
      // The ViewModel factory is built at injection time, so the fragment receives it ready to
      // use.
      DownloadFragment_MembersInjector.injectProviderFactory(instance, viewModelProviderFactory());
      DownloadFragment_MembersInjector.injectPrefManager(instance, appComponentImpl.providesPrefManageProvider.get());
      return instance;
    }
  }

  // Subcomponent for the notification list. Its repository depends only on AppDatabase.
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

    /**
     * The repository is unscoped; the cached presenter holds the only instance it requests.
     */
    private void initialize(NotificationFragment notificationFragmentParam) {
      this.notificationRepositoryProvider =
        NotificationRepository_Factory.create(appComponentImpl.providesAppDatabaseProvider);
      this.notificationPresenterProvider =
        NotificationPresenter_Factory.create(notificationRepositoryProvider);
      this.provideNotificationPresenterProvider = DoubleCheck.provider((Provider) notificationPresenterProvider);
    }

    @Override
    public void inject(NotificationFragment notificationFragment) {
      injectNotificationFragment(notificationFragment);
    }

    /**
     * Follows the usual fragment order and ends with the fragment's own PrefManager.
     */
    private NotificationFragment injectNotificationFragment(NotificationFragment instance) {
      DaggerFragment_MembersInjector.injectAndroidInjector(instance, appComponentImpl.dispatchingAndroidInjectorOfObject());
      BaseFragment_MembersInjector.injectPresenter(instance, DoubleCheck.lazy(provideNotificationPresenterProvider));
      VLiveFragment_MembersInjector.injectCastContext(instance, DoubleCheck.lazy(appComponentImpl.provideCastContextProvider));
      VLiveFragment_MembersInjector.injectUserAvailability(instance, appComponentImpl.userAvailabilityCheckProvider.get());
      VLiveFragment_MembersInjector.injectGetTagLocal(instance, appComponentImpl.getTagLocalProvider.get());
      NotificationFragment_MembersInjector.injectPrefManager(instance, appComponentImpl.providesPrefManageProvider.get());
      return instance;
    }
  }

  // ---------------------------------------------------------------------------------------------
  // ChooseProfileDialogFragment subcomponent - binds presenter + repository to the profile dialog.
  // ---------------------------------------------------------------------------------------------
  private static final class ChooseProfileDialogFragmentSubcomponentImpl
      implements FragmentMvpModule_ChooseProfileDialog.ChooseProfileDialogFragmentSubcomponent {
    private Provider<ChooseProfilePresenter> chooseProfilePresenterProvider;

    private Provider<ChooseProfileRepository> chooseProfileRepositoryProvider;

    private Provider<ChooseProfileContract.Presenter> provideChooseProfilePresenterProvider;

    private Provider<ChooseProfileContract.Repository> provideChooseProfileRepositoryProvider;

    private final ChooseProfileDialogFragmentSubcomponentImpl chooseProfileDialogFragmentSubcomponentImpl = this;

    private final AppComponentImpl appComponentImpl;

    private ChooseProfileDialogFragmentSubcomponentImpl(
        AppComponentImpl appComponentImpl, ChooseProfileDialogFragment chooseProfileDialogFragmentParam) {
      this.appComponentImpl = appComponentImpl;

      initialize(chooseProfileDialogFragmentParam);
    }

    /**
     * Five root providers feed the profile-choice repository, which is then cached. The presenter
     * factory reads the cached field, not the raw factory.
     */
    @SuppressWarnings("unchecked")
    private void initialize(final ChooseProfileDialogFragment chooseProfileDialogFragmentParam) {
      this.chooseProfileRepositoryProvider =
          ChooseProfileRepository_Factory.create(appComponentImpl.providesAppDatabaseProvider,
              appComponentImpl.providesPrefManageProvider, appComponentImpl.profileApiHandlerProvider,
              appComponentImpl.firebaseContractProvider, appComponentImpl.providesGlobalContextProvider);
      this.provideChooseProfileRepositoryProvider =
          DoubleCheck.provider((Provider) this.chooseProfileRepositoryProvider);

      this.chooseProfilePresenterProvider =
          ChooseProfilePresenter_Factory.create(provideChooseProfileRepositoryProvider);
      this.provideChooseProfilePresenterProvider =
          DoubleCheck.provider((Provider) this.chooseProfilePresenterProvider);
    }

    @Override
    public void inject(ChooseProfileDialogFragment chooseProfileDialogFragmentParam) {
      injectChooseProfileDialogFragment(chooseProfileDialogFragmentParam);
    }

    /**
     * The bottom-dialog path sets the injector, the Lazy presenter and UserAvailabilityCheck, then
     * the dialog's own PrefManager.
     */
    private ChooseProfileDialogFragment injectChooseProfileDialogFragment(
        ChooseProfileDialogFragment instance) {
      BaseBottomDialogFragment_MembersInjector.injectAndroidInjector(instance,
          appComponentImpl.dispatchingAndroidInjectorOfObject());
      BaseBottomDialogFragment_MembersInjector.injectPresenter(
          instance, DoubleCheck.lazy(provideChooseProfilePresenterProvider));
      BaseBottomDialogFragment_MembersInjector.injectUserAvailability(
          instance, appComponentImpl.userAvailabilityCheckProvider.get());

      ChooseProfileDialogFragment_MembersInjector.injectPrefManager(
          instance, appComponentImpl.providesPrefManageProvider.get());

      return instance;
    }
  }

  // ---------------------------------------------------------------------------------------------
  // TicketFragment subcomponent
  // ---------------------------------------------------------------------------------------------
  private static final class TicketFragmentSubcomponentImpl
      implements FragmentMvpModule_TicketFragment.TicketFragmentSubcomponent {
    private final TicketFragmentSubcomponentImpl ticketFragmentSubcomponentImpl = this;

    private final AppComponentImpl appComponentImpl;

    private Provider<TicketRepository> ticketRepositoryProvider;

    private Provider<TicketPresenter> ticketPresenterProvider;

    private Provider<TicketContract.Presenter> provideTicketPresenterProvider;

    private TicketFragmentSubcomponentImpl(
        AppComponentImpl appComponentImpl, TicketFragment ticketFragmentParam) {
      this.appComponentImpl = appComponentImpl;

      initialize(ticketFragmentParam);
    }

    /**
     * The ticket-list repository needs only AppDatabase and the ticket handler. It is unscoped;
     * the cached presenter requests it once.
     */
    @SuppressWarnings("unchecked")
    private void initialize(final TicketFragment ticketFragmentParam) {
      this.ticketRepositoryProvider =
          TicketRepository_Factory.create(
              appComponentImpl.providesAppDatabaseProvider,
              appComponentImpl.ticketApiHandlerProvider);

      this.ticketPresenterProvider =
          TicketPresenter_Factory.create(ticketRepositoryProvider);

      this.provideTicketPresenterProvider =
          DoubleCheck.provider((Provider) this.ticketPresenterProvider);
    }

    @Override
    public void inject(TicketFragment ticketFragmentParam) {
      injectTicketFragment(ticketFragmentParam);
    }

    /**
     * Follows the usual fragment order and ends with the fragment's own PrefManager.
     */
    private TicketFragment injectTicketFragment(TicketFragment instance) {
      DaggerFragment_MembersInjector.injectAndroidInjector(
          instance, appComponentImpl.dispatchingAndroidInjectorOfObject());
      BaseFragment_MembersInjector.injectPresenter(
          instance, DoubleCheck.lazy(provideTicketPresenterProvider));
      VLiveFragment_MembersInjector.injectCastContext(
          instance, DoubleCheck.lazy(appComponentImpl.provideCastContextProvider));
      VLiveFragment_MembersInjector.injectUserAvailability(
          instance, appComponentImpl.userAvailabilityCheckProvider.get());
      VLiveFragment_MembersInjector.injectGetTagLocal(
          instance, appComponentImpl.getTagLocalProvider.get());
      TicketFragment_MembersInjector.injectPrefManager(
          instance, appComponentImpl.providesPrefManageProvider.get());
      return instance;
    }
  }

  // ---------------------------------------------------------------------------------------------
  // PlansFragment subcomponent
  // ---------------------------------------------------------------------------------------------
  private static final class PlansFragmentSubcomponentImpl
      implements FragmentMvpModule_PlansFragment.PlansFragmentSubcomponent {
    private final PlansFragmentSubcomponentImpl plansFragmentSubcomponentImpl = this;

    private final AppComponentImpl appComponentImpl;

    private Provider<PlanRepository> planRepositoryProvider;

    private Provider<PlanContract.Repository> providePlanRepositoryProvider;

    private Provider<PlanPresenter> planPresenterProvider;

    private Provider<PlanContract.Presenter> providePlanPresenterProvider;

    private PlansFragmentSubcomponentImpl(
        AppComponentImpl appComponentImpl, PlansFragment plansFragmentParam) {
      this.appComponentImpl = appComponentImpl;

      initialize(plansFragmentParam);
    }

    /**
     * The plans repository takes six providers, including the unscoped subscription handler and
     * the cached payment and plan handlers. The repository is cached before the presenter reads
     * it.
     */
    @SuppressWarnings("unchecked")
    private void initialize(final PlansFragment plansFragmentParam) {
      this.planRepositoryProvider =
          PlanRepository_Factory.create(
              appComponentImpl.providesAppDatabaseProvider,
              appComponentImpl.planApiHandlerProvider,
              appComponentImpl.subscriptionApiHandlerProvider,
              appComponentImpl.providesPrefManageProvider,
              appComponentImpl.paymentApiHandlerProvider,
              appComponentImpl.firebaseContractProvider);

      this.providePlanRepositoryProvider =
          DoubleCheck.provider((Provider) this.planRepositoryProvider);

      this.planPresenterProvider =
          PlanPresenter_Factory.create(providePlanRepositoryProvider);

      this.providePlanPresenterProvider =
          DoubleCheck.provider((Provider) this.planPresenterProvider);
    }

    @Override
    public void inject(PlansFragment plansFragmentParam) {
      injectPlansFragment(plansFragmentParam);
    }

    /**
     * Follows the usual fragment order and ends with the fragment's own PrefManager.
     */
    private PlansFragment injectPlansFragment(PlansFragment instance) {
      DaggerFragment_MembersInjector.injectAndroidInjector(
          instance, appComponentImpl.dispatchingAndroidInjectorOfObject());
      BaseFragment_MembersInjector.injectPresenter(
          instance, DoubleCheck.lazy(providePlanPresenterProvider));
      VLiveFragment_MembersInjector.injectCastContext(
          instance, DoubleCheck.lazy(appComponentImpl.provideCastContextProvider));
      VLiveFragment_MembersInjector.injectUserAvailability(
          instance, appComponentImpl.userAvailabilityCheckProvider.get());
      VLiveFragment_MembersInjector.injectGetTagLocal(
          instance, appComponentImpl.getTagLocalProvider.get());
      PlansFragment_MembersInjector.injectPrefManager(
          instance, appComponentImpl.providesPrefManageProvider.get());
      return instance;
    }
  }

  // ---------------------------------------------------------------------------------------------
  // MyDeviceFragment subcomponent
  // ---------------------------------------------------------------------------------------------
  private static final class MyDeviceFragmentSubcomponentImpl
      implements FragmentMvpModule_MyDevice.MyDeviceFragmentSubcomponent {
    private final MyDeviceFragmentSubcomponentImpl myDeviceFragmentSubcomponentImpl = this;

    private final AppComponentImpl appComponentImpl;

    private Provider<MyDeviceRepository> myDeviceRepositoryProvider;

    private Provider<MyDeviceContract.Repository> provideMyDeviceRepositoryProvider;

    private Provider<MyDevicePresenter> myDevicePresenterProvider;

    private Provider<MyDeviceContract.Presenter> provideMyDevicePresenterProvider;

    private MyDeviceFragmentSubcomponentImpl(
        AppComponentImpl appComponentImpl, MyDeviceFragment myDeviceFragmentParam) {
      this.appComponentImpl = appComponentImpl;

      initialize(myDeviceFragmentParam);
    }

    /**
     * The device-list repository needs only the subscriber handler and PrefManager. Both the
     * repository and the presenter are cached in this subcomponent.
     */
    @SuppressWarnings("unchecked")
    private void initialize(final MyDeviceFragment myDeviceFragmentParam) {
      this.myDeviceRepositoryProvider =
          MyDeviceRepository_Factory.create(
              appComponentImpl.subscriberApiHandlerProvider,
              appComponentImpl.providesPrefManageProvider);

      this.provideMyDeviceRepositoryProvider =
          DoubleCheck.provider((Provider) this.myDeviceRepositoryProvider);

      this.myDevicePresenterProvider =
          MyDevicePresenter_Factory.create(provideMyDeviceRepositoryProvider);

      this.provideMyDevicePresenterProvider =
          DoubleCheck.provider((Provider) this.myDevicePresenterProvider);
    }

    @Override
    public void inject(MyDeviceFragment myDeviceFragmentParam) {
      injectMyDeviceFragment(myDeviceFragmentParam);
    }

    /**
     * Follows the usual fragment order and ends with the fragment's own PrefManager.
     */
    private MyDeviceFragment injectMyDeviceFragment(MyDeviceFragment instance) {
      DaggerFragment_MembersInjector.injectAndroidInjector(
          instance, appComponentImpl.dispatchingAndroidInjectorOfObject());
      BaseFragment_MembersInjector.injectPresenter(
          instance, DoubleCheck.lazy(provideMyDevicePresenterProvider));
      VLiveFragment_MembersInjector.injectCastContext(
          instance, DoubleCheck.lazy(appComponentImpl.provideCastContextProvider));
      VLiveFragment_MembersInjector.injectUserAvailability(
          instance, appComponentImpl.userAvailabilityCheckProvider.get());
      VLiveFragment_MembersInjector.injectGetTagLocal(
          instance, appComponentImpl.getTagLocalProvider.get());
      MyDeviceFragment_MembersInjector.injectPrefManager(
          instance, appComponentImpl.providesPrefManageProvider.get());
      return instance;
    }
  }

  // ---------------------------------------------------------------------------------------------
  // AppSettingFragment subcomponent
  // ---------------------------------------------------------------------------------------------
  private static final class AppSettingFragmentSubcomponentImpl
      implements FragmentMvpModule_AppSetting.AppSettingFragmentSubcomponent {
    private final AppSettingFragmentSubcomponentImpl appSettingFragmentSubcomponentImpl = this;

    private final AppComponentImpl appComponentImpl;

    private Provider<AppSettingRepository> appSettingRepositoryProvider;

    private Provider<AppSettingContract.Repository> provideAppSettingRepositoryProvider;

    private Provider<AppSettingPresenter> appSettingPresenterProvider;

    private Provider<AppSettingContract.Presenter> provideAppSettingPresenterProvider;

    private AppSettingFragmentSubcomponentImpl(
        AppComponentImpl appComponentImpl, AppSettingFragment appSettingFragmentParam) {
      this.appComponentImpl = appComponentImpl;

      initialize(appSettingFragmentParam);
    }

    /**
     * The app-settings repository depends only on PrefManager. The repository is cached before the
     * presenter factory reads it.
     */
    @SuppressWarnings("unchecked")
    private void initialize(final AppSettingFragment appSettingFragmentParam) {
      this.appSettingRepositoryProvider =
          AppSettingRepository_Factory.create(appComponentImpl.providesPrefManageProvider);

      this.provideAppSettingRepositoryProvider =
          DoubleCheck.provider((Provider) this.appSettingRepositoryProvider);

      this.appSettingPresenterProvider =
          AppSettingPresenter_Factory.create(provideAppSettingRepositoryProvider);

      this.provideAppSettingPresenterProvider =
          DoubleCheck.provider((Provider) this.appSettingPresenterProvider);
    }

    @Override
    public void inject(AppSettingFragment appSettingFragmentParam) {
      injectAppSettingFragment(appSettingFragmentParam);
    }

    /**
     * Follows the usual fragment order and ends with the fragment's own PrefManager.
     */
    private AppSettingFragment injectAppSettingFragment(AppSettingFragment instance) {
      DaggerFragment_MembersInjector.injectAndroidInjector(
          instance, appComponentImpl.dispatchingAndroidInjectorOfObject());
      BaseFragment_MembersInjector.injectPresenter(
          instance, DoubleCheck.lazy(provideAppSettingPresenterProvider));
      VLiveFragment_MembersInjector.injectCastContext(
          instance, DoubleCheck.lazy(appComponentImpl.provideCastContextProvider));
      VLiveFragment_MembersInjector.injectUserAvailability(
          instance, appComponentImpl.userAvailabilityCheckProvider.get());
      VLiveFragment_MembersInjector.injectGetTagLocal(
          instance, appComponentImpl.getTagLocalProvider.get());
      AppSettingFragment_MembersInjector.injectPrefManager(
          instance, appComponentImpl.providesPrefManageProvider.get());
      return instance;
    }
  }

  // ---------------------------------------------------------------------------------------------
  // ChangePasswordDialog subcomponent
  // ---------------------------------------------------------------------------------------------
  private static final class ChangePasswordDialogSubcomponentImpl
      implements FragmentMvpModule_PasswordDialog.ChangePasswordDialogSubcomponent {
    private final ChangePasswordDialogSubcomponentImpl changePasswordDialogSubcomponentImpl = this;

    private final AppComponentImpl appComponentImpl;

    private Provider<ChangePasswordRepository> changePasswordRepositoryProvider;

    private Provider<ChangePasswordContract.Repository> provideLogoutRepositoryProvider;

    private Provider<ChangePasswordPresenter> changePasswordPresenterProvider;

    private Provider<ChangePasswordContract.Presenter> provideLogoutPresenterProvider;

    private ChangePasswordDialogSubcomponentImpl(
        AppComponentImpl appComponentImpl, ChangePasswordDialog changePasswordDialogParam) {
      this.appComponentImpl = appComponentImpl;

      initialize(changePasswordDialogParam);
    }

    /**
     * The password-change repository takes Context, the subscriber handler and AppDatabase. The
     * fields are named provideLogout..., but they hold the ChangePassword types.
     */
    @SuppressWarnings("unchecked")
    private void initialize(final ChangePasswordDialog changePasswordDialogParam) {
      this.changePasswordRepositoryProvider =
          ChangePasswordRepository_Factory.create(
              appComponentImpl.providesGlobalContextProvider,
              appComponentImpl.subscriberApiHandlerProvider,
              appComponentImpl.providesAppDatabaseProvider);

      this.provideLogoutRepositoryProvider =
          DoubleCheck.provider((Provider) this.changePasswordRepositoryProvider);

      // Besides the cached repository, the presenter gets the root AppDatabase directly.
      this.changePasswordPresenterProvider =
          ChangePasswordPresenter_Factory.create(
              provideLogoutRepositoryProvider, appComponentImpl.providesAppDatabaseProvider);

      this.provideLogoutPresenterProvider =
          DoubleCheck.provider((Provider) this.changePasswordPresenterProvider);
    }

    @Override
    public void inject(ChangePasswordDialog changePasswordDialogParam) {
      injectChangePasswordDialog(changePasswordDialogParam);
    }

    /**
     * The bottom-dialog path sets only the injector, the Lazy presenter and UserAvailabilityCheck.
     */
    private ChangePasswordDialog injectChangePasswordDialog(ChangePasswordDialog instance) {
      BaseBottomDialogFragment_MembersInjector.injectAndroidInjector(
          instance, appComponentImpl.dispatchingAndroidInjectorOfObject());
      BaseBottomDialogFragment_MembersInjector.injectPresenter(
          instance, DoubleCheck.lazy(provideLogoutPresenterProvider));
      BaseBottomDialogFragment_MembersInjector.injectUserAvailability(
          instance, appComponentImpl.userAvailabilityCheckProvider.get());

      return instance;
    }
  }

  // Subcomponent for the language bottom sheet. Its whole graph rests on PrefManager.
  private static final class LanguageDialogSubcomponentImpl implements FragmentMvpModule_LanguageFragment.LanguageDialogSubcomponent {
    private final LanguageDialogSubcomponentImpl languageDialogSubcomponentImpl = this;

    private final AppComponentImpl appComponentImpl;

    private Provider<LanguagePresenter> languagePresenterProvider;

    private Provider<LanguageRepository> languageRepositoryProvider;

    private Provider<LanguageContract.Presenter> provideLanguagePresenterProvider;

    private Provider<LanguageContract.Repository> provideLanguageRepositoryProvider;

    private LanguageDialogSubcomponentImpl(
        AppComponentImpl appComponentImpl, LanguageDialog languageDialogParam) {
      this.appComponentImpl = appComponentImpl;

      initialize(languageDialogParam);
    }

    /**
     * Repository, then its cached form, then presenter, then its cached form: each create(...)
     * reads a field assigned on the line before.
     */
    private void initialize(final LanguageDialog languageDialog) {
      this.languageRepositoryProvider = LanguageRepository_Factory.create(appComponentImpl.providesPrefManageProvider);
      this.provideLanguageRepositoryProvider = DoubleCheck.provider((Provider) languageRepositoryProvider);
      this.languagePresenterProvider = LanguagePresenter_Factory.create(provideLanguageRepositoryProvider);
      this.provideLanguagePresenterProvider = DoubleCheck.provider((Provider) languagePresenterProvider);
    }

    @Override
    public void inject(LanguageDialog languageDialog) {
      injectLanguageDialog(languageDialog);
    }

    /**
     * The bottom-dialog path sets only the injector, the Lazy presenter and UserAvailabilityCheck.
     */
    private LanguageDialog injectLanguageDialog(LanguageDialog instance) {
      BaseBottomDialogFragment_MembersInjector.injectAndroidInjector(instance, appComponentImpl.dispatchingAndroidInjectorOfObject());
      BaseBottomDialogFragment_MembersInjector.injectPresenter(instance, DoubleCheck.lazy(provideLanguagePresenterProvider));
      BaseBottomDialogFragment_MembersInjector.injectUserAvailability(instance, appComponentImpl.userAvailabilityCheckProvider.get());
      return instance;
    }
  }

  // Subcomponent for the quality bottom sheet. Like the language dialog, its graph rests on
  // PrefManager alone.
  private static final class QualityDialogSubcomponentImpl implements FragmentMvpModule_QualityFragment.QualityDialogSubcomponent {
    private final AppComponentImpl appComponentImpl;

    private final QualityDialogSubcomponentImpl qualityDialogSubcomponentImpl = this;

    private Provider<QualityContract.Presenter> provideQualityPresenterProvider;

    private Provider<QualityContract.Repository> provideQualityRepositoryProvider;

    private Provider<QualityPresenter> qualityPresenterProvider;

    private Provider<QualityRepository> qualityRepositoryProvider;

    private QualityDialogSubcomponentImpl(AppComponentImpl appComponentImpl, QualityDialog qualityDialog) {
      this.appComponentImpl = appComponentImpl;
      initialize(qualityDialog);
    }

    /**
     * Each create(...) reads the field assigned just before it, so these four lines must stay in
     * this order.
     */
    private void initialize(final QualityDialog qualityDialog) {
      this.qualityRepositoryProvider = QualityRepository_Factory.create(appComponentImpl.providesPrefManageProvider);
      this.provideQualityRepositoryProvider = DoubleCheck.provider((Provider) qualityRepositoryProvider);
      this.qualityPresenterProvider = QualityPresenter_Factory.create(provideQualityRepositoryProvider);
      this.provideQualityPresenterProvider = DoubleCheck.provider((Provider) qualityPresenterProvider);
    }

    @Override
    public void inject(QualityDialog qualityDialog) {
      injectQualityDialog(qualityDialog);
    }

    private QualityDialog injectQualityDialog(QualityDialog instance) {
      BaseBottomDialogFragment_MembersInjector.injectAndroidInjector(instance, appComponentImpl.dispatchingAndroidInjectorOfObject());
      BaseBottomDialogFragment_MembersInjector.injectPresenter(instance, DoubleCheck.lazy(provideQualityPresenterProvider));
      BaseBottomDialogFragment_MembersInjector.injectUserAvailability(instance, appComponentImpl.userAvailabilityCheckProvider.get());
      return instance;
    }
  }

  // Subcomponent for the mobile pair-device fragment. Its presenter takes PrefManager in addition
  // to the repository.
  private static final class PairDeviceFragmentMobileSubcomponentImpl implements FragmentMvpModule_AddDeviceFragment.PairDeviceFragmentMobileSubcomponent {
    private final AppComponentImpl appComponentImpl;

    private final PairDeviceFragmentMobileSubcomponentImpl pairDeviceFragmentMobileSubcomponentImpl = this;

    private Provider<AddDevicePresenter> addDevicePresenterProvider;

    private Provider<AddDeviceRepository> addDeviceRepositoryProvider;

    private Provider<AddDeviceContract.Presenter> providePresenterProvider;

    private Provider<AddDeviceContract.Repository> provideRepositoryProvider;

    private PairDeviceFragmentMobileSubcomponentImpl(AppComponentImpl appComponentImpl, PairDeviceFragmentMobile pairDeviceFragmentMobile) {
      this.appComponentImpl = appComponentImpl;
      initialize(pairDeviceFragmentMobile);
    }

    /**
     * The repository uses the subscriber handler and PrefManager. The presenter gets the cached
     * repository plus the root PrefManager.
     */
    private void initialize(final PairDeviceFragmentMobile pairDeviceFragmentMobile) {
      this.addDeviceRepositoryProvider = AddDeviceRepository_Factory.create(appComponentImpl.subscriberApiHandlerProvider, appComponentImpl.providesPrefManageProvider);
      this.provideRepositoryProvider = DoubleCheck.provider((Provider) addDeviceRepositoryProvider);
      this.addDevicePresenterProvider = AddDevicePresenter_Factory.create(provideRepositoryProvider, appComponentImpl.providesPrefManageProvider);
      this.providePresenterProvider = DoubleCheck.provider((Provider) addDevicePresenterProvider);
    }

    @Override
    public void inject(PairDeviceFragmentMobile pairDeviceFragmentMobile) {
      injectPairDeviceFragmentMobile(pairDeviceFragmentMobile);
    }

    /**
     * Follows the usual fragment order and ends with the fragment's own PrefManager.
     */
    private PairDeviceFragmentMobile injectPairDeviceFragmentMobile(PairDeviceFragmentMobile instance) {
      DaggerFragment_MembersInjector.injectAndroidInjector(instance, appComponentImpl.dispatchingAndroidInjectorOfObject());
      BaseFragment_MembersInjector.injectPresenter(instance, DoubleCheck.lazy(providePresenterProvider));
      VLiveFragment_MembersInjector.injectCastContext(instance, DoubleCheck.lazy(appComponentImpl.provideCastContextProvider));
      VLiveFragment_MembersInjector.injectUserAvailability(instance, appComponentImpl.userAvailabilityCheckProvider.get());
      VLiveFragment_MembersInjector.injectGetTagLocal(instance, appComponentImpl.getTagLocalProvider.get());
      PairDeviceFragmentMobile_MembersInjector.injectPrefManager(instance, appComponentImpl.providesPrefManageProvider.get());
      return instance;
    }
  }

  // Subcomponent for the profile fragment. Its repository takes seven root providers.
  private static final class ProfileFragmentSubcomponentImpl implements FragmentMvpModule_ProfileFragment.ProfileFragmentSubcomponent {
    private final AppComponentImpl appComponentImpl;

    private final ProfileFragmentSubcomponentImpl profileFragmentSubcomponentImpl = this;

    private Provider<ProfileContract.Presenter> provideProfilePresenterProvider;

    private Provider<ProfileContract.Repository> provideProfileRepositoryProvider;

    private Provider<ProfilePresenter> profilePresenterProvider;

    private Provider<ProfileRepository> profileRepositoryProvider;

    private ProfileFragmentSubcomponentImpl(AppComponentImpl appComponentImpl, ProfileFragment profileFragment) {
      this.appComponentImpl = appComponentImpl;
      initialize(profileFragment);
    }

    /**
     * Same repository inputs as ManageProfileDialogSubcomponentImpl, but separate providers. The
     * fragment and the dialog each build their own repository and presenter.
     */
    private void initialize(final ProfileFragment profileFragment) {
      this.profileRepositoryProvider = ProfileRepository_Factory.create(appComponentImpl.subscriberApiHandlerProvider, appComponentImpl.providesGlobalContextProvider, appComponentImpl.providesPrefManageProvider, appComponentImpl.providesAppDatabaseProvider, appComponentImpl.profileApiHandlerProvider, appComponentImpl.firebaseContractProvider, appComponentImpl.userAvailabilityCheckProvider);
      this.provideProfileRepositoryProvider = DoubleCheck.provider((Provider) profileRepositoryProvider);
      this.profilePresenterProvider = ProfilePresenter_Factory.create(provideProfileRepositoryProvider);
      this.provideProfilePresenterProvider = DoubleCheck.provider((Provider) profilePresenterProvider);
    }

    @Override
    public void inject(ProfileFragment profileFragment) {
      injectProfileFragment(profileFragment);
    }

    /**
     * This fragment has no own-class members, so injection ends with GetTagLocal.
     */
    private ProfileFragment injectProfileFragment(ProfileFragment instance) {
      DaggerFragment_MembersInjector.injectAndroidInjector(instance, appComponentImpl.dispatchingAndroidInjectorOfObject());
      BaseFragment_MembersInjector.injectPresenter(instance, DoubleCheck.lazy(provideProfilePresenterProvider));
      VLiveFragment_MembersInjector.injectCastContext(instance, DoubleCheck.lazy(appComponentImpl.provideCastContextProvider));
      VLiveFragment_MembersInjector.injectUserAvailability(instance, appComponentImpl.userAvailabilityCheckProvider.get());
      VLiveFragment_MembersInjector.injectGetTagLocal(instance, appComponentImpl.getTagLocalProvider.get());
      return instance;
    }
  }

  // Subcomponent for the manage-profile dialog. It reuses ProfileContract types with its own
  // cached repository and presenter.
  private static final class ManageProfileDialogSubcomponentImpl implements FragmentMvpModule_ProfileDialog.ManageProfileDialogSubcomponent {
    private final AppComponentImpl appComponentImpl;

    private final ManageProfileDialogSubcomponentImpl manageProfileDialogSubcomponentImpl = this;

    private Provider<ProfileContract.Presenter> provideProfilePresenterProvider;

    private Provider<ProfileContract.Repository> provideProfileRepositoryProvider;

    private Provider<ProfilePresenter> profilePresenterProvider;

    private Provider<ProfileRepository> profileRepositoryProvider;

    private ManageProfileDialogSubcomponentImpl(AppComponentImpl appComponentImpl, ManageProfileDialog manageProfileDialog) {
      this.appComponentImpl = appComponentImpl;
      initialize(manageProfileDialog);
    }

    /**
     * Same seven inputs as the profile fragment's repository. Nothing is shared with that fragment
     * except the root singletons.
     */
    private void initialize(final ManageProfileDialog manageProfileDialog) {
      this.profileRepositoryProvider = ProfileRepository_Factory.create(appComponentImpl.subscriberApiHandlerProvider, appComponentImpl.providesGlobalContextProvider, appComponentImpl.providesPrefManageProvider, appComponentImpl.providesAppDatabaseProvider, appComponentImpl.profileApiHandlerProvider, appComponentImpl.firebaseContractProvider, appComponentImpl.userAvailabilityCheckProvider);
      this.provideProfileRepositoryProvider = DoubleCheck.provider((Provider) profileRepositoryProvider);
      this.profilePresenterProvider = ProfilePresenter_Factory.create(provideProfileRepositoryProvider);
      this.provideProfilePresenterProvider = DoubleCheck.provider((Provider) profilePresenterProvider);
    }

    @Override
    public void inject(ManageProfileDialog manageProfileDialog) {
      injectManageProfileDialog(manageProfileDialog);
    }

    /**
     * The bottom-dialog path sets the injector, the Lazy presenter and UserAvailabilityCheck, then
     * the dialog's own PrefManager.
     */
    private ManageProfileDialog injectManageProfileDialog(ManageProfileDialog instance) {
      BaseBottomDialogFragment_MembersInjector.injectAndroidInjector(instance, appComponentImpl.dispatchingAndroidInjectorOfObject());
      BaseBottomDialogFragment_MembersInjector.injectPresenter(instance, DoubleCheck.lazy(provideProfilePresenterProvider));
      BaseBottomDialogFragment_MembersInjector.injectUserAvailability(instance, appComponentImpl.userAvailabilityCheckProvider.get());
      ManageProfileDialog_MembersInjector.injectPrefManager(instance, appComponentImpl.providesPrefManageProvider.get());
      return instance;
    }
  }

  // Subcomponent for the logout dialog. Its repository uses the subscriber handler, AppDatabase
  // and FirebaseContract.
  private static final class LogoutDialogSubcomponentImpl implements FragmentMvpModule_LogoutFragment.LogoutDialogSubcomponent {
    private final AppComponentImpl appComponentImpl;

    private final LogoutDialogSubcomponentImpl logoutDialogSubcomponentImpl = this;

    private Provider<LogoutContract.Presenter> provideLogoutPresenterProvider;

    private Provider<LogoutContract.Repository> provideLogoutRepositoryProvider;

    private Provider<LogoutPresenter> logoutPresenterProvider;

    private Provider<LogoutRepository> logoutRepositoryProvider;

    private LogoutDialogSubcomponentImpl(AppComponentImpl appComponentImpl, LogoutDialog logoutDialog) {
      this.appComponentImpl = appComponentImpl;
      initialize(logoutDialog);
    }

    /**
     * The repository is cached before the presenter factory reads it, so the presenter gets the
     * cached provider.
     */
    private void initialize(final LogoutDialog logoutDialog) {
      this.logoutRepositoryProvider = LogoutRepository_Factory.create(appComponentImpl.subscriberApiHandlerProvider, appComponentImpl.providesAppDatabaseProvider, appComponentImpl.firebaseContractProvider);
      this.provideLogoutRepositoryProvider = DoubleCheck.provider((Provider) logoutRepositoryProvider);
      this.logoutPresenterProvider = LogoutPresenter_Factory.create(provideLogoutRepositoryProvider);
      this.provideLogoutPresenterProvider = DoubleCheck.provider((Provider) logoutPresenterProvider);
    }

    @Override
    public void inject(LogoutDialog logoutDialog) {
      injectLogoutDialog(logoutDialog);
    }

    /**
     * Injected along the dialog-fragment chain (dagger.android dialog injector, BaseDialogFragment
     * presenter, VLiveDialogFragment availability), not the bottom-dialog one.
     */
    private LogoutDialog injectLogoutDialog(LogoutDialog instance) {
      DaggerDialogFragment_MembersInjector.injectAndroidInjector(instance, appComponentImpl.dispatchingAndroidInjectorOfObject());
      BaseDialogFragment_MembersInjector.injectPresenter(instance, DoubleCheck.lazy(provideLogoutPresenterProvider));
      VLiveDialogFragment_MembersInjector.injectUserAvailability(instance, appComponentImpl.userAvailabilityCheckProvider.get());
      return instance;
    }
  }

  // Subcomponent for the mobile settings fragment. It has the widest repository here after
  // MainRepository, with nine inputs plus a local availability handler.
  private static final class MobileSettingFragmentSubcomponentImpl implements FragmentMvpModule_MobileSettingFragment.MobileSettingFragmentSubcomponent {
    private final MobileSettingFragmentSubcomponentImpl mobileSettingFragmentSubcomponentImpl = this;

    private Provider<AvailabilityApiHandler> availabilityApiHandlerProvider;

    private Provider<SettingContract.Presenter> providePresenterProvider;

    private Provider<SettingPresenter> settingPresenterProvider;

    private Provider<SettingRepository> settingRepositoryProvider;

    private final AppComponentImpl appComponentImpl;

    private MobileSettingFragmentSubcomponentImpl(AppComponentImpl appComponentImpl,
        MobileSettingFragment mobileSettingFragment) {
      this.appComponentImpl = appComponentImpl;

      initialize(mobileSettingFragment);
    }

    /**
     * The repository is not cached on its own. The cached presenter requests it once, so one
     * presenter gets one repository.
     */
    @SuppressWarnings("unchecked")
    private void initialize(final MobileSettingFragment mobileSettingFragment) {
      this.availabilityApiHandlerProvider = AvailabilityApiHandler_Factory.create(appComponentImpl.providesRetrofitProvider, appComponentImpl.providesPrefManageProvider, appComponentImpl.providesAppDatabaseProvider, appComponentImpl.userAvailabilityCheckProvider);
      this.settingRepositoryProvider = SettingRepository_Factory.create(appComponentImpl.providesGlobalContextProvider, appComponentImpl.providesAppDatabaseProvider, availabilityApiHandlerProvider, appComponentImpl.contentApiHandlerProvider, appComponentImpl.firebaseContractProvider, appComponentImpl.providesPrefManageProvider, appComponentImpl.profileApiHandlerProvider, appComponentImpl.subscriberApiHandlerProvider, appComponentImpl.subscriptionApiHandlerProvider);
      // The presenter also receives the root AppDatabase and PrefManager directly.
      this.settingPresenterProvider = SettingPresenter_Factory.create(settingRepositoryProvider, appComponentImpl.providesAppDatabaseProvider, appComponentImpl.providesPrefManageProvider);
      this.providePresenterProvider = DoubleCheck.provider((Provider) settingPresenterProvider);
    }

    @Override
    public void inject(MobileSettingFragment homeFragment) {
      injectMobileSettingFragment(homeFragment);
    }

    /**
     * Follows the usual fragment order and ends with the fragment's own PrefManager.
     */
    private MobileSettingFragment injectMobileSettingFragment(MobileSettingFragment instance) {
      DaggerFragment_MembersInjector.injectAndroidInjector(instance, appComponentImpl.dispatchingAndroidInjectorOfObject());
      BaseFragment_MembersInjector.injectPresenter(instance, DoubleCheck.<SettingContract.Presenter>lazy(providePresenterProvider));
      VLiveFragment_MembersInjector.injectCastContext(instance, DoubleCheck.lazy(appComponentImpl.provideCastContextProvider));
      VLiveFragment_MembersInjector.injectUserAvailability(instance, appComponentImpl.userAvailabilityCheckProvider.get());
      VLiveFragment_MembersInjector.injectGetTagLocal(instance, appComponentImpl.getTagLocalProvider.get());
      MobileSettingFragment_MembersInjector.injectPrefManager(instance, appComponentImpl.providesPrefManageProvider.get());
      return instance;
    }
  }

  // Subcomponent for the tablet settings fragment. Its graph rests on PrefManager only, unlike the
  // mobile settings graph.
  private static final class TabletSettingFragmentSubcomponentImpl implements FragmentMvpModule_TabletSettingFragment.TabletSettingFragmentSubcomponent {
    private final AppComponentImpl appComponentImpl;

    private final TabletSettingFragmentSubcomponentImpl tabletSettingFragmentSubcomponentImpl = this;

    private Provider<TabSettingContract.Presenter> providePresenterProvider;

    private Provider<TabSettingPresenter> tabSettingPresenterProvider;

    private Provider<TabSettingRepository> tabSettingRepositoryProvider;

    private TabletSettingFragmentSubcomponentImpl(AppComponentImpl appComponentImpl, TabletSettingFragment tabletSettingFragment) {
      this.appComponentImpl = appComponentImpl;
      initialize(tabletSettingFragment);
    }

    /**
     * The repository is unscoped; the cached presenter requests it once.
     */
    private void initialize(final TabletSettingFragment tabletSettingFragment) {
      this.tabSettingRepositoryProvider = TabSettingRepository_Factory.create(appComponentImpl.providesPrefManageProvider);
      this.tabSettingPresenterProvider = TabSettingPresenter_Factory.create(tabSettingRepositoryProvider);
      this.providePresenterProvider = DoubleCheck.provider((Provider) tabSettingPresenterProvider);
    }

    @Override
    public void inject(TabletSettingFragment tabletSettingFragment) {
      injectTabletSettingFragment(tabletSettingFragment);
    }

    /**
     * This fragment has no own-class members, so injection ends with GetTagLocal.
     */
    private TabletSettingFragment injectTabletSettingFragment(TabletSettingFragment instance) {
      DaggerFragment_MembersInjector.injectAndroidInjector(instance, appComponentImpl.dispatchingAndroidInjectorOfObject());
      BaseFragment_MembersInjector.injectPresenter(instance, DoubleCheck.lazy(providePresenterProvider));
      VLiveFragment_MembersInjector.injectCastContext(instance, DoubleCheck.lazy(appComponentImpl.provideCastContextProvider));
      VLiveFragment_MembersInjector.injectUserAvailability(instance, appComponentImpl.userAvailabilityCheckProvider.get());
      VLiveFragment_MembersInjector.injectGetTagLocal(instance, appComponentImpl.getTagLocalProvider.get());
      return instance;
    }
  }

  // Subcomponent for the watch list. Its repository uses the content handler, FirebaseContract and
  // AppDatabase.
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

    /**
     * The repository is cached before the presenter factory reads it, so the presenter gets the
     * cached provider.
     */
    @SuppressWarnings("unchecked")
    private void initialize(final WatchListFragment watchListFragment) {
      this.watchListRepositoryProvider = WatchListRepository_Factory.create(appComponentImpl.contentApiHandlerProvider, appComponentImpl.firebaseContractProvider, appComponentImpl.providesAppDatabaseProvider);
      this.provideWatchListRepositoryProvider = DoubleCheck.provider((Provider) watchListRepositoryProvider);
      this.watchListPresenterProvider = WatchListPresenter_Factory.create(provideWatchListRepositoryProvider);
      this.provideWatchListPresenterProvider = DoubleCheck.provider((Provider) watchListPresenterProvider);
    }

    @Override
    public void inject(WatchListFragment homeFragment) {
      injectWatchListFragment(homeFragment);
    }

    /**
     * The explicit type argument on lazy only narrows the Lazy to the presenter contract;
     * behaviour matches the other fragments.
     */
    private WatchListFragment injectWatchListFragment(WatchListFragment instance) {
      DaggerFragment_MembersInjector.injectAndroidInjector(instance, appComponentImpl.dispatchingAndroidInjectorOfObject());
      BaseFragment_MembersInjector.injectPresenter(instance, DoubleCheck.<WatchListContract.Presenter>lazy(provideWatchListPresenterProvider));
      VLiveFragment_MembersInjector.injectCastContext(instance, DoubleCheck.lazy(appComponentImpl.provideCastContextProvider));
      VLiveFragment_MembersInjector.injectUserAvailability(instance, appComponentImpl.userAvailabilityCheckProvider.get());
      VLiveFragment_MembersInjector.injectGetTagLocal(instance, appComponentImpl.getTagLocalProvider.get());
      return instance;
    }
  }

  // Subcomponent for the about screen. Its repository uses Context and PrefManager.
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

    /**
     * The repository is cached before the presenter factory reads it, so the presenter gets the
     * cached provider.
     */
    @SuppressWarnings("unchecked")
    private void initialize(final AboutFragment aboutFragment) {
      this.aboutRepositoryProvider = AboutRepository_Factory.create(appComponentImpl.providesGlobalContextProvider, appComponentImpl.providesPrefManageProvider);
      this.provideAboutRepositoryProvider = DoubleCheck.provider((Provider) aboutRepositoryProvider);
      this.aboutPresenterProvider = AboutPresenter_Factory.create(provideAboutRepositoryProvider);
      this.provideAboutPresenterProvider = DoubleCheck.provider((Provider) aboutPresenterProvider);
    }

    @Override
    public void inject(AboutFragment homeFragment) {
      injectAboutFragment(homeFragment);
    }

    private AboutFragment injectAboutFragment(AboutFragment instance) {
      DaggerFragment_MembersInjector.injectAndroidInjector(instance, appComponentImpl.dispatchingAndroidInjectorOfObject());
      BaseFragment_MembersInjector.injectPresenter(instance, DoubleCheck.<AboutContract.Presenter>lazy(provideAboutPresenterProvider));
      VLiveFragment_MembersInjector.injectCastContext(instance, DoubleCheck.lazy(appComponentImpl.provideCastContextProvider));
      VLiveFragment_MembersInjector.injectUserAvailability(instance, appComponentImpl.userAvailabilityCheckProvider.get());
      VLiveFragment_MembersInjector.injectGetTagLocal(instance, appComponentImpl.getTagLocalProvider.get());
      return instance;
    }
  }

  // Subcomponent for the help screen. It and SplashRepository are the only consumers of the root's
  // ConfigApiHandler.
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

    /**
     * The repository takes the config handler, AppDatabase and PrefManager, and is cached before
     * the presenter reads it.
     */
    @SuppressWarnings("unchecked")
    private void initialize(final HelpFragment helpFragment) {
      this.helpRepositoryProvider = HelpRepository_Factory.create(appComponentImpl.configApiHandlerProvider, appComponentImpl.providesAppDatabaseProvider, appComponentImpl.providesPrefManageProvider);
      this.provideHelpRepositoryProvider = DoubleCheck.provider((Provider) helpRepositoryProvider);
      this.helpPresenterProvider = HelpPresenter_Factory.create(provideHelpRepositoryProvider);
      this.provideHelpPresenterProvider = DoubleCheck.provider((Provider) helpPresenterProvider);
    }

    @Override
    public void inject(HelpFragment homeFragment) {
      injectHelpFragment(homeFragment);
    }

    private HelpFragment injectHelpFragment(HelpFragment instance) {
      DaggerFragment_MembersInjector.injectAndroidInjector(instance, appComponentImpl.dispatchingAndroidInjectorOfObject());
      BaseFragment_MembersInjector.injectPresenter(instance, DoubleCheck.<HelpContract.Presenter>lazy(provideHelpPresenterProvider));
      VLiveFragment_MembersInjector.injectCastContext(instance, DoubleCheck.lazy(appComponentImpl.provideCastContextProvider));
      VLiveFragment_MembersInjector.injectUserAvailability(instance, appComponentImpl.userAvailabilityCheckProvider.get());
      VLiveFragment_MembersInjector.injectGetTagLocal(instance, appComponentImpl.getTagLocalProvider.get());
      return instance;
    }
  }

  // Subcomponent for the detail list. Besides the usual members, it injects FirebaseContract and
  // PrefManager into the fragment itself.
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

    /**
     * The repository combines eight providers, including the unscoped DRM and subscription handler
     * providers, so it holds its own instances of those handlers.
     */
    @SuppressWarnings("unchecked")
    private void initialize(final DetailListFragment registerFragment) {
      this.detailListRepositoryProvider = DetailListRepository_Factory.create(appComponentImpl.providesPrefManageProvider, appComponentImpl.firebaseContractProvider, appComponentImpl.providesAppDatabaseProvider, appComponentImpl.contentApiHandlerProvider, appComponentImpl.drmApiHandlerProvider, appComponentImpl.profileApiHandlerProvider, appComponentImpl.subscriptionApiHandlerProvider, appComponentImpl.providesGlobalContextProvider);
      this.provideRegisterRepositoryProvider = DoubleCheck.provider((Provider) detailListRepositoryProvider);
      this.detailListPresenterProvider = DetailListPresenter_Factory.create(provideRegisterRepositoryProvider);
      this.provideRegisterPresenterProvider = DoubleCheck.provider((Provider) detailListPresenterProvider);
    }

    @Override
    public void inject(DetailListFragment homeFragment) {
      injectDetailListFragment(homeFragment);
    }

    /**
     * Follows the usual fragment order, then the fragment's own FirebaseContract and PrefManager.
     */
    private DetailListFragment injectDetailListFragment(DetailListFragment instance) {
      DaggerFragment_MembersInjector.injectAndroidInjector(instance, appComponentImpl.dispatchingAndroidInjectorOfObject());
      BaseFragment_MembersInjector.injectPresenter(instance, DoubleCheck.<DetailListContract.Presenter>lazy(provideRegisterPresenterProvider));
      VLiveFragment_MembersInjector.injectCastContext(instance, DoubleCheck.lazy(appComponentImpl.provideCastContextProvider));
      VLiveFragment_MembersInjector.injectUserAvailability(instance, appComponentImpl.userAvailabilityCheckProvider.get());
      VLiveFragment_MembersInjector.injectGetTagLocal(instance, appComponentImpl.getTagLocalProvider.get());
      // The fragment receives the same cached FirebaseContract its repository was given, so both
      // work with one instance.
      DetailListFragment_MembersInjector.injectFirebaseContract(instance, appComponentImpl.firebaseContractProvider.get());
      DetailListFragment_MembersInjector.injectPrefManager(instance, appComponentImpl.providesPrefManageProvider.get());
      return instance;
    }
  }

  // Subcomponent for the see-all list. Its repository has nine inputs, including a local
  // availability handler.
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

    /**
     * The local availability handler is assigned before the repository factory reads it. The
     * repository is then cached for the presenter.
     */
    @SuppressWarnings("unchecked")
    private void initialize(final SeeAllFragment seeAllFragment) {
      this.availabilityApiHandlerProvider = AvailabilityApiHandler_Factory.create(appComponentImpl.providesRetrofitProvider, appComponentImpl.providesPrefManageProvider, appComponentImpl.providesAppDatabaseProvider, appComponentImpl.userAvailabilityCheckProvider);
      this.seeAllRepositoryProvider = SeeAllRepository_Factory.create(appComponentImpl.contentApiHandlerProvider, appComponentImpl.providesPrefManageProvider, appComponentImpl.providesAppDatabaseProvider, appComponentImpl.profileApiHandlerProvider, appComponentImpl.subscriptionApiHandlerProvider, availabilityApiHandlerProvider, appComponentImpl.firebaseContractProvider, appComponentImpl.drmApiHandlerProvider, appComponentImpl.providesGlobalContextProvider);
      this.provideMainRepositoryProvider = DoubleCheck.provider((Provider) seeAllRepositoryProvider);
      this.seeAllPresenterProvider = SeeAllPresenter_Factory.create(provideMainRepositoryProvider);
      this.provideMainPresenterProvider = DoubleCheck.provider((Provider) seeAllPresenterProvider);
    }

    @Override
    public void inject(SeeAllFragment homeFragment) {
      injectSeeAllFragment(homeFragment);
    }

    /**
     * Follows the usual fragment order and ends with the fragment's own PrefManager.
     */
    private SeeAllFragment injectSeeAllFragment(SeeAllFragment instance) {
      DaggerFragment_MembersInjector.injectAndroidInjector(instance, appComponentImpl.dispatchingAndroidInjectorOfObject());
      BaseFragment_MembersInjector.injectPresenter(instance, DoubleCheck.<SeeAllContract.Presenter>lazy(provideMainPresenterProvider));
      VLiveFragment_MembersInjector.injectCastContext(instance, DoubleCheck.lazy(appComponentImpl.provideCastContextProvider));
      VLiveFragment_MembersInjector.injectUserAvailability(instance, appComponentImpl.userAvailabilityCheckProvider.get());
      VLiveFragment_MembersInjector.injectGetTagLocal(instance, appComponentImpl.getTagLocalProvider.get());
      SeeAllFragment_MembersInjector.injectPrefManager(instance, appComponentImpl.providesPrefManageProvider.get());
      return instance;
    }
  }

  // Subcomponent for the forgot-password bottom sheet. Its repository uses Context and the
  // subscriber handler.
  private static final class ForgotDialogSubcomponentImpl implements FragmentMvpModule_ForgotPassword.ForgotDialogSubcomponent {
    private Provider<ForgotRepository> forgotRepositoryProvider;

    private Provider<ForgotContract.Repository> provideHomeRepositoryProvider;

    private Provider<ForgotPresenter> forgotPresenterProvider;

    private Provider<ForgotContract.Presenter> provideHomePresenterProvider;

    private final ForgotDialogSubcomponentImpl forgotDialogSubcomponentImpl = this;

    private final AppComponentImpl appComponentImpl;

    private ForgotDialogSubcomponentImpl(AppComponentImpl appComponentImpl, ForgotDialog dialog) {
      this.appComponentImpl = appComponentImpl;
      initialize(dialog);
    }

    private void initialize(ForgotDialog dialog) {
      // The nested assignments run innermost first. The repository factory is stored in
      // forgotRepositoryProvider, wrapped and stored in provideHomeRepositoryProvider, passed to
      // the presenter factory stored in forgotPresenterProvider, then wrapped into
      // provideHomePresenterProvider. The order is the same as the other initialize methods, just
      // written as one expression.
      provideHomePresenterProvider = DoubleCheck.provider((Provider) (forgotPresenterProvider = ForgotPresenter_Factory.create(provideHomeRepositoryProvider = DoubleCheck.provider((Provider) (forgotRepositoryProvider = ForgotRepository_Factory.create(appComponentImpl.providesGlobalContextProvider, appComponentImpl.subscriberApiHandlerProvider))))));
    }

    @Override
    public void inject(ForgotDialog dialog) {
      injectForgotDialog(dialog);
    }

    /**
     * The bottom-dialog path sets the injector, the Lazy presenter and UserAvailabilityCheck.
     */
    private ForgotDialog injectForgotDialog(ForgotDialog dialog) {
      BaseBottomDialogFragment_MembersInjector.injectAndroidInjector(dialog, appComponentImpl.dispatchingAndroidInjectorOfObject());
      BaseBottomDialogFragment_MembersInjector.injectPresenter(dialog, DoubleCheck.lazy(provideHomePresenterProvider));
      BaseBottomDialogFragment_MembersInjector.injectUserAvailability(dialog, appComponentImpl.userAvailabilityCheckProvider.get());
      return dialog;
    }
  }

  // Subcomponent for the home fragment. Its repository has ten inputs, and its presenter also
  // takes PrefManager.
  private static final class HomeFragmentSubcomponentImpl implements FragmentMvpModule_MainFragment.HomeFragmentSubcomponent {
    private Provider<AvailabilityApiHandler> availabilityApiHandlerProvider;

    private Provider<HomePresenter> homePresenterProvider;

    private Provider<HomeRepository> homeRepositoryProvider;

    private Provider<HomeContract.Presenter> provideHomePresenterProvider;

    private Provider<HomeContract.Repository> provideHomeRepositoryProvider;

    private final HomeFragmentSubcomponentImpl homeFragmentSubcomponentImpl = this;

    private final AppComponentImpl appComponentImpl;

    private HomeFragmentSubcomponentImpl(AppComponentImpl appComponentImpl, HomeFragment fragment) {
      this.appComponentImpl = appComponentImpl;
      initialize(fragment);
    }

    private void initialize(HomeFragment fragment) {
      availabilityApiHandlerProvider = AvailabilityApiHandler_Factory.create(appComponentImpl.providesRetrofitProvider, appComponentImpl.providesPrefManageProvider, appComponentImpl.providesAppDatabaseProvider, appComponentImpl.userAvailabilityCheckProvider);
      // Innermost first: HomeRepository_Factory gets ten providers, including the local
      // availability handler assigned just above. It is cached as provideHomeRepositoryProvider
      // and passed with PrefManager to HomePresenter_Factory, and that result is cached as the
      // presenter.
      provideHomePresenterProvider = DoubleCheck.provider((Provider) (homePresenterProvider = HomePresenter_Factory.create(provideHomeRepositoryProvider = DoubleCheck.provider((Provider) (homeRepositoryProvider = HomeRepository_Factory.create(appComponentImpl.contentApiHandlerProvider, appComponentImpl.paymentApiHandlerProvider, appComponentImpl.providesPrefManageProvider, appComponentImpl.providesAppDatabaseProvider, appComponentImpl.firebaseContractProvider, availabilityApiHandlerProvider, appComponentImpl.subscriptionApiHandlerProvider, appComponentImpl.profileApiHandlerProvider, appComponentImpl.drmApiHandlerProvider, appComponentImpl.providesGlobalContextProvider))), appComponentImpl.providesPrefManageProvider)));
    }

    @Override
    public void inject(HomeFragment fragment) {
      injectHomeFragment(fragment);
    }

    /**
     * Follows the usual fragment order and ends with the fragment's own PrefManager.
     */
    private HomeFragment injectHomeFragment(HomeFragment fragment) {
      DaggerFragment_MembersInjector.injectAndroidInjector(fragment, appComponentImpl.dispatchingAndroidInjectorOfObject());
      BaseFragment_MembersInjector.injectPresenter(fragment, DoubleCheck.lazy(provideHomePresenterProvider));
      VLiveFragment_MembersInjector.injectCastContext(fragment, DoubleCheck.lazy(appComponentImpl.provideCastContextProvider));
      VLiveFragment_MembersInjector.injectUserAvailability(fragment, appComponentImpl.userAvailabilityCheckProvider.get());
      VLiveFragment_MembersInjector.injectGetTagLocal(fragment, appComponentImpl.getTagLocalProvider.get());
      HomeFragment_MembersInjector.injectPrefManager(fragment, appComponentImpl.providesPrefManageProvider.get());
      return fragment;
    }
  }

  // Subcomponent for StockActivity. Its repository depends only on PrefManager. The field names
  // use Player..., but they hold the Stock types.
  private static final class StockActivitySubcomponentImpl implements ActivityMvpModule_StockActivity.StockActivitySubcomponent {
    private Provider<StockContract.Presenter> providePlayerPresenterProvider;

    private Provider<StockContract.Repository> providePlayerRepositoryProvider;

    private Provider<StockPresenter> stockPresenterProvider;

    private Provider<StockRepository> stockRepositoryProvider;

    private final StockActivitySubcomponentImpl stockActivitySubcomponentImpl = this;

    private final AppComponentImpl appComponentImpl;

    private StockActivitySubcomponentImpl(AppComponentImpl appComponentImpl, StockActivity activity) {
      this.appComponentImpl = appComponentImpl;
      initialize(activity);
    }

    private void initialize(StockActivity activity) {
      // Innermost first: the stock repository is created, cached, passed to the presenter factory,
      // and the presenter is cached.
      providePlayerPresenterProvider = DoubleCheck.provider((Provider) (stockPresenterProvider = StockPresenter_Factory.create(providePlayerRepositoryProvider = DoubleCheck.provider((Provider) (stockRepositoryProvider = StockRepository_Factory.create(appComponentImpl.providesPrefManageProvider))))));
    }

    @Override
    public void inject(StockActivity activity) {
      injectStockActivity(activity);
    }

    /**
     * Activity order: dagger.android injector, BaseActivity's Lazy presenter, then VLiveActivity's
     * members. Of these, CastContext stays lazy; UserAvailabilityCheck, AppDatabase,
     * FirebaseAuthHandler and PrefManager are resolved now.
     */
    private StockActivity injectStockActivity(StockActivity activity) {
      DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(activity, appComponentImpl.dispatchingAndroidInjectorOfObject());
      BaseActivity_MembersInjector.injectPresenter(activity, DoubleCheck.lazy(providePlayerPresenterProvider));
      VLiveActivity_MembersInjector.injectCastContext(activity, DoubleCheck.lazy(appComponentImpl.provideCastContextProvider));
      VLiveActivity_MembersInjector.injectUserAvailability(activity, appComponentImpl.userAvailabilityCheckProvider.get());
      VLiveActivity_MembersInjector.injectAppDatabase(activity, appComponentImpl.providesAppDatabaseProvider.get());
      VLiveActivity_MembersInjector.injectFirebaseAuthHandler(activity, appComponentImpl.firebaseAuthHandlerProvider.get());
      VLiveActivity_MembersInjector.injectPrefManager(activity, appComponentImpl.providesPrefManageProvider.get());
      return activity;
    }
  }

  // Subcomponent for the music player activity. It has no presenter graph.
  private static final class MusicPlayerActivitySubcomponentImpl implements ActivityMvpModule_MusicPlayerActivity.MusicPlayerActivitySubcomponent {
    private final MusicPlayerActivitySubcomponentImpl musicPlayerActivitySubcomponentImpl = this;

    private final AppComponentImpl appComponentImpl;

    private MusicPlayerActivitySubcomponentImpl(AppComponentImpl appComponentImpl, MusicPlayerActivity activity) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public void inject(MusicPlayerActivity activity) {
      injectMusicPlayerActivity(activity);
    }

    /**
     * Only two members are set, both through the activity's own member injector: the dispatching
     * injector and UserAvailabilityCheck.
     */
    private MusicPlayerActivity injectMusicPlayerActivity(MusicPlayerActivity activity) {
      MusicPlayerActivity_MembersInjector.injectAndroidInjector(activity, appComponentImpl.dispatchingAndroidInjectorOfObject());
      MusicPlayerActivity_MembersInjector.injectUserAvailability(activity, appComponentImpl.userAvailabilityCheckProvider.get());
      return activity;
    }
  }

  // Subcomponent for the checkout activity. Its repository uses the payment handler and
  // PrefManager.
  private static final class GWCheckoutSubcomponentImpl implements ActivityMvpModule_CheckoutActivity.GWCheckoutSubcomponent {
    private Provider<CheckoutPresenter> checkoutPresenterProvider;

    private Provider<CheckoutRepository> checkoutRepositoryProvider;

    private Provider<CheckoutContract.Presenter> provideCheckoutPresenterProvider;

    private final GWCheckoutSubcomponentImpl gWCheckoutSubcomponentImpl = this;

    private final AppComponentImpl appComponentImpl;

    private GWCheckoutSubcomponentImpl(AppComponentImpl appComponentImpl, GWCheckout checkout) {
      this.appComponentImpl = appComponentImpl;
      initialize(checkout);
    }

    private void initialize(GWCheckout checkout) {
      // Innermost first: the repository factory is stored unscoped and passed to the presenter
      // factory, and only the presenter is cached.
      provideCheckoutPresenterProvider = DoubleCheck.provider((Provider) (checkoutPresenterProvider = CheckoutPresenter_Factory.create(checkoutRepositoryProvider = CheckoutRepository_Factory.create(appComponentImpl.paymentApiHandlerProvider, appComponentImpl.providesPrefManageProvider))));
    }

    @Override
    public void inject(GWCheckout checkout) {
      injectGWCheckout(checkout);
    }

    /**
     * Follows the usual activity order: injector, Lazy presenter, Lazy cast context, then the
     * eager availability, database, auth handler and PrefManager.
     */
    private GWCheckout injectGWCheckout(GWCheckout checkout) {
      DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(checkout, appComponentImpl.dispatchingAndroidInjectorOfObject());
      BaseActivity_MembersInjector.injectPresenter(checkout, DoubleCheck.lazy(provideCheckoutPresenterProvider));
      VLiveActivity_MembersInjector.injectCastContext(checkout, DoubleCheck.lazy(appComponentImpl.provideCastContextProvider));
      VLiveActivity_MembersInjector.injectUserAvailability(checkout, appComponentImpl.userAvailabilityCheckProvider.get());
      VLiveActivity_MembersInjector.injectAppDatabase(checkout, appComponentImpl.providesAppDatabaseProvider.get());
      VLiveActivity_MembersInjector.injectFirebaseAuthHandler(checkout, appComponentImpl.firebaseAuthHandlerProvider.get());
      VLiveActivity_MembersInjector.injectPrefManager(checkout, appComponentImpl.providesPrefManageProvider.get());
      return checkout;
    }
  }

  // Subcomponent for the OTP verification activity. Its repository depends only on the subscriber
  // handler.
  private static final class VerifyOtpActivitySubcomponentImpl implements ActivityMvpModule_VerifyOtpActivity.VerifyOtpActivitySubcomponent {
    private Provider<VerifyOtpContract.Presenter> providesVerifyOtpPresenterProvider;

    private Provider<VerifyOtpContract.Repository> providesVerifyOtpRepositoryProvider;

    private Provider<VerifyOtpPresenter> verifyOtpPresenterProvider;

    private Provider<VerifyOtpRepository> verifyOtpRepositoryProvider;

    private final VerifyOtpActivitySubcomponentImpl verifyOtpActivitySubcomponentImpl = this;

    private final AppComponentImpl appComponentImpl;

    private VerifyOtpActivitySubcomponentImpl(AppComponentImpl appComponentImpl, VerifyOtpActivity activity) {
      this.appComponentImpl = appComponentImpl;
      initialize(activity);
    }

    private void initialize(VerifyOtpActivity activity) {
      // Innermost first: the repository is created and cached, the presenter factory receives the
      // cached provider, and the presenter is cached.
      providesVerifyOtpPresenterProvider = DoubleCheck.provider((Provider) (verifyOtpPresenterProvider = VerifyOtpPresenter_Factory.create(providesVerifyOtpRepositoryProvider = DoubleCheck.provider((Provider) (verifyOtpRepositoryProvider = VerifyOtpRepository_Factory.create(appComponentImpl.subscriberApiHandlerProvider))))));
    }

    @Override
    public void inject(VerifyOtpActivity activity) {
      injectVerifyOtpActivity(activity);
    }

    /**
     * Follows the usual activity order, ending with PrefManager.
     */
    private VerifyOtpActivity injectVerifyOtpActivity(VerifyOtpActivity activity) {
      DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(activity, appComponentImpl.dispatchingAndroidInjectorOfObject());
      BaseActivity_MembersInjector.injectPresenter(activity, DoubleCheck.lazy(providesVerifyOtpPresenterProvider));
      VLiveActivity_MembersInjector.injectCastContext(activity, DoubleCheck.lazy(appComponentImpl.provideCastContextProvider));
      VLiveActivity_MembersInjector.injectUserAvailability(activity, appComponentImpl.userAvailabilityCheckProvider.get());
      VLiveActivity_MembersInjector.injectAppDatabase(activity, appComponentImpl.providesAppDatabaseProvider.get());
      VLiveActivity_MembersInjector.injectFirebaseAuthHandler(activity, appComponentImpl.firebaseAuthHandlerProvider.get());
      VLiveActivity_MembersInjector.injectPrefManager(activity, appComponentImpl.providesPrefManageProvider.get());
      return activity;
    }
  }

  // Serves injection requests for LoginActivity. It holds no providers.
  private static final class LoginActivitySubcomponentImpl implements ActivityMvpModule_LoginActivity.LoginActivitySubcomponent {
    private final LoginActivitySubcomponentImpl loginActivitySubcomponentImpl = this;

    private final AppComponentImpl appComponentImpl;

    private LoginActivitySubcomponentImpl(AppComponentImpl appComponentImpl, LoginActivity activity) {
      this.appComponentImpl = appComponentImpl;
    }

    /**
     * Sets no members on the activity, so looking it up succeeds without injecting anything.
     */
    @Override
    public void inject(LoginActivity activity) {
    }
  }

  // Subcomponent for the payment activity. It alone builds a PurchaseApiHandler, alongside a local
  // availability handler.
  private static final class PaymentActivitySubcomponentImpl implements ActivityMvpModule_PaymentActivity.PaymentActivitySubcomponent {
    private Provider<AvailabilityApiHandler> availabilityApiHandlerProvider;

    private Provider<PaymentPresenter> paymentPresenterProvider;

    private Provider<PaymentRepository> paymentRepositoryProvider;

    private Provider<PaymentContract.Presenter> providePaymentPresenterProvider;

    private Provider<PurchaseApiHandler> purchaseApiHandlerProvider;

    private final PaymentActivitySubcomponentImpl paymentActivitySubcomponentImpl = this;

    private final AppComponentImpl appComponentImpl;

    private PaymentActivitySubcomponentImpl(AppComponentImpl appComponentImpl,
        PaymentActivity paymentActivityParam) {
      this.appComponentImpl = appComponentImpl;


      initialize(paymentActivityParam);

    }

    /**
     * The availability and purchase handlers are assigned before the repository factory reads
     * them. Both are unscoped, but the repository is requested once by the cached presenter, so
     * each activity gets one of each.
     */
    private void initialize(final PaymentActivity paymentActivityParam) {
      this.availabilityApiHandlerProvider = AvailabilityApiHandler_Factory.create(appComponentImpl.providesRetrofitProvider, appComponentImpl.providesPrefManageProvider, appComponentImpl.providesAppDatabaseProvider, appComponentImpl.userAvailabilityCheckProvider);
      // PurchaseApiHandler takes PrefManager and the Retrofit provider itself, matching the other
      // per-request handlers.
      this.purchaseApiHandlerProvider = PurchaseApiHandler_Factory.create(appComponentImpl.providesPrefManageProvider, appComponentImpl.providesRetrofitProvider);
      // The repository takes eight inputs: two local handlers and six root providers, including
      // the unscoped subscription handler.
      this.paymentRepositoryProvider = PaymentRepository_Factory.create(appComponentImpl.paymentApiHandlerProvider, appComponentImpl.providesPrefManageProvider, appComponentImpl.subscriptionApiHandlerProvider, availabilityApiHandlerProvider, purchaseApiHandlerProvider, appComponentImpl.providesAppDatabaseProvider, appComponentImpl.firebaseContractProvider, appComponentImpl.userAvailabilityCheckProvider);
      this.paymentPresenterProvider = PaymentPresenter_Factory.create(paymentRepositoryProvider);
      this.providePaymentPresenterProvider = DoubleCheck.provider((Provider) paymentPresenterProvider);
    }

    @Override
    public void inject(PaymentActivity activity) {
      injectPaymentActivity(activity);
    }

    /**
     * Follows the usual activity order, ending with PrefManager.
     */
    private PaymentActivity injectPaymentActivity(PaymentActivity instance) {
      DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(instance, appComponentImpl.dispatchingAndroidInjectorOfObject());
      BaseActivity_MembersInjector.injectPresenter(instance, DoubleCheck.lazy(providePaymentPresenterProvider));
      VLiveActivity_MembersInjector.injectCastContext(instance, DoubleCheck.lazy(appComponentImpl.provideCastContextProvider));
      VLiveActivity_MembersInjector.injectUserAvailability(instance, appComponentImpl.userAvailabilityCheckProvider.get());
      VLiveActivity_MembersInjector.injectAppDatabase(instance, appComponentImpl.providesAppDatabaseProvider.get());
      VLiveActivity_MembersInjector.injectFirebaseAuthHandler(instance, appComponentImpl.firebaseAuthHandlerProvider.get());
      VLiveActivity_MembersInjector.injectPrefManager(instance, appComponentImpl.providesPrefManageProvider.get());
      return instance;
    }
  }

  // Creates a music player service subcomponent for each service instance passed in. It keeps only
  // the root reference.
  private static final class MusicPlayerServiceSubcomponentFactory implements ServiceModule_MusicPlayerServiceModule.MusicPlayerServiceSubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private MusicPlayerServiceSubcomponentFactory(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public ServiceModule_MusicPlayerServiceModule.MusicPlayerServiceSubcomponent create(
        MusicPlayerService instance) {
      // A null service throws NullPointerException here, before any subcomponent is created.
      Preconditions.checkNotNull(instance);
      return new MusicPlayerServiceSubcomponentImpl(appComponentImpl, instance);
    }
  }

  // Factory for the FirebaseContract injection subcomponent. The contract passed in must be
  // non-null, though the resulting inject sets nothing.
  private static final class FirebaseContractSubcomponentFactory
      implements ServiceModule_FirebaseContract.FirebaseContractSubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private FirebaseContractSubcomponentFactory(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public ServiceModule_FirebaseContract.FirebaseContractSubcomponent create(
        FirebaseContract contract) {
      Preconditions.checkNotNull(contract);
      return new FirebaseContractSubcomponentImpl(appComponentImpl, contract);
    }
  }

  // Subcomponent for the splash activity. Its repository has ten inputs, including the config
  // handler and a local availability handler.
  private static final class SplashActivitySubcomponentImpl implements ActivityMvpModule_SplashActivity.SplashActivitySubcomponent {
    private Provider<AvailabilityApiHandler> availabilityApiHandlerProvider;

    private Provider<SplashRepository> splashRepositoryProvider;

    private Provider<SplashPresenter> splashPresenterProvider;

    private Provider<SplashContract.Presenter> provideSplashPresenterProvider;

    private Provider<SplashContract.Repository> provideSplashRepositoryProvider;

    private final SplashActivitySubcomponentImpl splashActivitySubcomponentImpl = this;

    private final AppComponentImpl appComponentImpl;

    private SplashActivitySubcomponentImpl(AppComponentImpl appComponentImpl,
        SplashActivity splashActivityParam) {
      this.appComponentImpl = appComponentImpl;


      initialize(splashActivityParam);

    }

    /**
     * The availability handler is assigned first because the splash repository factory takes it.
     * The repository is cached before the presenter reads it.
     */
    private void initialize(final SplashActivity splashActivityParam) {
      this.availabilityApiHandlerProvider = AvailabilityApiHandler_Factory.create(appComponentImpl.providesRetrofitProvider, appComponentImpl.providesPrefManageProvider, appComponentImpl.providesAppDatabaseProvider, appComponentImpl.userAvailabilityCheckProvider);
      this.splashRepositoryProvider = SplashRepository_Factory.create(appComponentImpl.providesGlobalContextProvider, appComponentImpl.configApiHandlerProvider, appComponentImpl.providesPrefManageProvider, appComponentImpl.providesAppDatabaseProvider, availabilityApiHandlerProvider, appComponentImpl.subscriberApiHandlerProvider, appComponentImpl.contentApiHandlerProvider, appComponentImpl.subscriptionApiHandlerProvider, appComponentImpl.firebaseContractProvider, appComponentImpl.profileApiHandlerProvider);
      this.provideSplashRepositoryProvider = DoubleCheck.provider((Provider) splashRepositoryProvider);
      this.splashPresenterProvider = SplashPresenter_Factory.create(provideSplashRepositoryProvider);
      this.provideSplashPresenterProvider = DoubleCheck.provider((Provider) splashPresenterProvider);
    }

    @Override
    public void inject(SplashActivity activity) {
      injectSplashActivity(activity);
    }

    /**
     * Follows the usual activity order, ending with PrefManager.
     */
    private SplashActivity injectSplashActivity(SplashActivity instance) {
      DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(instance, appComponentImpl.dispatchingAndroidInjectorOfObject());
      BaseActivity_MembersInjector.injectPresenter(instance, DoubleCheck.lazy(provideSplashPresenterProvider));
      VLiveActivity_MembersInjector.injectCastContext(instance, DoubleCheck.lazy(appComponentImpl.provideCastContextProvider));
      VLiveActivity_MembersInjector.injectUserAvailability(instance, appComponentImpl.userAvailabilityCheckProvider.get());
      VLiveActivity_MembersInjector.injectAppDatabase(instance, appComponentImpl.providesAppDatabaseProvider.get());
      VLiveActivity_MembersInjector.injectFirebaseAuthHandler(instance, appComponentImpl.firebaseAuthHandlerProvider.get());
      VLiveActivity_MembersInjector.injectPrefManager(instance, appComponentImpl.providesPrefManageProvider.get());
      return instance;
    }
  }

  // Subcomponent for the sign-up activity. Its repository has nine root inputs.
  private static final class SignUpActivitySubcomponentImpl implements ActivityMvpModule_RegistrationActivity.SignUpActivitySubcomponent {
    private Provider<SignUpRepository> signUpRepositoryProvider;

    private Provider<SignUpPresenter> signUpPresenterProvider;

    private Provider<SignUpContract.Presenter> provideRegisterPresenterProvider;

    private Provider<SignUpContract.Repository> provideRegisterRepositoryProvider;

    private final SignUpActivitySubcomponentImpl signUpActivitySubcomponentImpl = this;

    private final AppComponentImpl appComponentImpl;

    private SignUpActivitySubcomponentImpl(AppComponentImpl appComponentImpl,
        SignUpActivity signUpActivityParam) {
      this.appComponentImpl = appComponentImpl;


      initialize(signUpActivityParam);

    }

    /**
     * The repository takes Context, PrefManager, the subscriber, subscription and profile
     * handlers, the database, FirebaseContract, FirebaseAuthHandler and UserAvailabilityCheck. It
     * is then cached for the presenter.
     */
    private void initialize(final SignUpActivity signUpActivityParam) {
      this.signUpRepositoryProvider = SignUpRepository_Factory.create(appComponentImpl.providesGlobalContextProvider, appComponentImpl.providesPrefManageProvider, appComponentImpl.subscriberApiHandlerProvider, appComponentImpl.subscriptionApiHandlerProvider, appComponentImpl.providesAppDatabaseProvider, appComponentImpl.profileApiHandlerProvider, appComponentImpl.firebaseContractProvider, appComponentImpl.firebaseAuthHandlerProvider, appComponentImpl.userAvailabilityCheckProvider);
      this.provideRegisterRepositoryProvider = DoubleCheck.provider((Provider) signUpRepositoryProvider);
      this.signUpPresenterProvider = SignUpPresenter_Factory.create(provideRegisterRepositoryProvider);
      this.provideRegisterPresenterProvider = DoubleCheck.provider((Provider) signUpPresenterProvider);
    }

    @Override
    public void inject(SignUpActivity activity) {
      injectSignUpActivity(activity);
    }

    /**
     * Follows the usual activity order, ending with PrefManager.
     */
    private SignUpActivity injectSignUpActivity(SignUpActivity instance) {
      DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(instance, appComponentImpl.dispatchingAndroidInjectorOfObject());
      BaseActivity_MembersInjector.injectPresenter(instance, DoubleCheck.lazy(provideRegisterPresenterProvider));
      VLiveActivity_MembersInjector.injectCastContext(instance, DoubleCheck.lazy(appComponentImpl.provideCastContextProvider));
      VLiveActivity_MembersInjector.injectUserAvailability(instance, appComponentImpl.userAvailabilityCheckProvider.get());
      VLiveActivity_MembersInjector.injectAppDatabase(instance, appComponentImpl.providesAppDatabaseProvider.get());
      VLiveActivity_MembersInjector.injectFirebaseAuthHandler(instance, appComponentImpl.firebaseAuthHandlerProvider.get());
      VLiveActivity_MembersInjector.injectPrefManager(instance, appComponentImpl.providesPrefManageProvider.get());
      return instance;
    }
  }

  // Subcomponent for the main activity. MainRepository has the most inputs here and is the only
  // repository that takes the session handler.
  private static final class MainActivitySubcomponentImpl implements ActivityMvpModule_MainActivity.MainActivitySubcomponent {
    private Provider<AvailabilityApiHandler> availabilityApiHandlerProvider;

    private Provider<MainRepository> mainRepositoryProvider;

    private Provider<MainPresenter> mainPresenterProvider;

    private Provider<MainContract.Presenter> provideMainPresenterProvider;

    private final MainActivitySubcomponentImpl mainActivitySubcomponentImpl = this;

    private final AppComponentImpl appComponentImpl;

    private MainActivitySubcomponentImpl(AppComponentImpl appComponentImpl,
        MainActivity mainActivityParam) {
      this.appComponentImpl = appComponentImpl;


      initialize(mainActivityParam);

    }

    /**
     * The local availability handler is assigned first because the repository factory takes it.
     * The repository itself is unscoped; the cached presenter requests it once.
     */
    private void initialize(final MainActivity mainActivityParam) {
      this.availabilityApiHandlerProvider = AvailabilityApiHandler_Factory.create(appComponentImpl.providesRetrofitProvider, appComponentImpl.providesPrefManageProvider, appComponentImpl.providesAppDatabaseProvider, appComponentImpl.userAvailabilityCheckProvider);
      // Thirteen providers: storage, subscriber, firebase, availability, content, subscription,
      // profile, DRM, Context, UserAvailabilityCheck, plan and session sources. Each new provider
      // added here must already be assigned in the root.
      this.mainRepositoryProvider = MainRepository_Factory.create(appComponentImpl.providesAppDatabaseProvider, appComponentImpl.subscriberApiHandlerProvider, appComponentImpl.providesPrefManageProvider, appComponentImpl.firebaseContractProvider, availabilityApiHandlerProvider, appComponentImpl.contentApiHandlerProvider, appComponentImpl.subscriptionApiHandlerProvider, appComponentImpl.profileApiHandlerProvider, appComponentImpl.drmApiHandlerProvider, appComponentImpl.providesGlobalContextProvider, appComponentImpl.userAvailabilityCheckProvider, appComponentImpl.planApiHandlerProvider, appComponentImpl.sessionApiHandlerProvider);
      this.mainPresenterProvider = MainPresenter_Factory.create(mainRepositoryProvider);
      this.provideMainPresenterProvider = DoubleCheck.provider((Provider) mainPresenterProvider);
    }

    @Override
    public void inject(MainActivity activity) {
      injectMainActivity(activity);
    }

    /**
     * Follows the usual activity order, ending with PrefManager.
     */
    private MainActivity injectMainActivity(MainActivity instance) {
      DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(instance, appComponentImpl.dispatchingAndroidInjectorOfObject());
      BaseActivity_MembersInjector.injectPresenter(instance, DoubleCheck.lazy(provideMainPresenterProvider));
      VLiveActivity_MembersInjector.injectCastContext(instance, DoubleCheck.lazy(appComponentImpl.provideCastContextProvider));
      VLiveActivity_MembersInjector.injectUserAvailability(instance, appComponentImpl.userAvailabilityCheckProvider.get());
      VLiveActivity_MembersInjector.injectAppDatabase(instance, appComponentImpl.providesAppDatabaseProvider.get());
      VLiveActivity_MembersInjector.injectFirebaseAuthHandler(instance, appComponentImpl.firebaseAuthHandlerProvider.get());
      VLiveActivity_MembersInjector.injectPrefManager(instance, appComponentImpl.providesPrefManageProvider.get());
      return instance;
    }
  }

  // Subcomponent for the video player activity. Besides the activity members, it injects a DRM
  // handler and GetTagLocal into the player itself.
  private static final class PlayerActivitySubcomponentImpl implements ActivityMvpModule_PlayerActivity.PlayerActivitySubcomponent {
    private Provider<AvailabilityApiHandler> availabilityApiHandlerProvider;

    private Provider<PlayerRepository> playerRepositoryProvider;

    private Provider<PlayerContract.Repository> providePlayerRepositoryProvider;

    private Provider<PlayerPresenter> playerPresenterProvider;

    private Provider<PlayerContract.Presenter> providePlayerPresenterProvider;

    private final PlayerActivitySubcomponentImpl playerActivitySubcomponentImpl = this;

    private final AppComponentImpl appComponentImpl;

    private PlayerActivitySubcomponentImpl(AppComponentImpl appComponentImpl,
        PlayerActivity playerActivityParam) {
      this.appComponentImpl = appComponentImpl;


      initialize(playerActivityParam);

    }

    /**
     * The repository takes seven inputs, including the local availability handler assigned just
     * before it, and is cached before the presenter reads it.
     */
    private void initialize(final PlayerActivity playerActivityParam) {
      this.availabilityApiHandlerProvider = AvailabilityApiHandler_Factory.create(appComponentImpl.providesRetrofitProvider, appComponentImpl.providesPrefManageProvider, appComponentImpl.providesAppDatabaseProvider, appComponentImpl.userAvailabilityCheckProvider);
      this.playerRepositoryProvider = PlayerRepository_Factory.create(appComponentImpl.contentApiHandlerProvider, appComponentImpl.providesPrefManageProvider, appComponentImpl.firebaseContractProvider, appComponentImpl.drmApiHandlerProvider, appComponentImpl.providesAppDatabaseProvider, appComponentImpl.subscriptionApiHandlerProvider, availabilityApiHandlerProvider);
      this.providePlayerRepositoryProvider = DoubleCheck.provider((Provider) playerRepositoryProvider);
      this.playerPresenterProvider = PlayerPresenter_Factory.create(providePlayerRepositoryProvider);
      this.providePlayerPresenterProvider = DoubleCheck.provider((Provider) playerPresenterProvider);
    }

    @Override
    public void inject(PlayerActivity activity) {
      injectPlayerActivity(activity);
    }

    /**
     * Follows the usual activity order, then PlayerActivity's own DRM handler and GetTagLocal.
     */
    private PlayerActivity injectPlayerActivity(PlayerActivity instance) {
      DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(instance, appComponentImpl.dispatchingAndroidInjectorOfObject());
      BaseActivity_MembersInjector.injectPresenter(instance, DoubleCheck.lazy(providePlayerPresenterProvider));
      VLiveActivity_MembersInjector.injectCastContext(instance, DoubleCheck.lazy(appComponentImpl.provideCastContextProvider));
      VLiveActivity_MembersInjector.injectUserAvailability(instance, appComponentImpl.userAvailabilityCheckProvider.get());
      VLiveActivity_MembersInjector.injectAppDatabase(instance, appComponentImpl.providesAppDatabaseProvider.get());
      VLiveActivity_MembersInjector.injectFirebaseAuthHandler(instance, appComponentImpl.firebaseAuthHandlerProvider.get());
      VLiveActivity_MembersInjector.injectPrefManager(instance, appComponentImpl.providesPrefManageProvider.get());
      // drmApiHandler() builds a new handler, so the player's handler is separate from the one its
      // repository got through drmApiHandlerProvider.
      PlayerActivity_MembersInjector.injectDrmApiHandler(instance, appComponentImpl.drmApiHandler());
      PlayerActivity_MembersInjector.injectGetTagLocal(instance, appComponentImpl.getTagLocalProvider.get());
      return instance;
    }
  }

  // Factory for the messaging-service subcomponent. It is used once per service injection.
  private static final class VLiveMessagingServiceSubcomponentFactory
      implements ServiceModule_MessagingService.VLiveMessagingServiceSubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private VLiveMessagingServiceSubcomponentFactory(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public ServiceModule_MessagingService.VLiveMessagingServiceSubcomponent create(
        VLiveMessagingService service) {
      // Null is rejected with NullPointerException before the subcomponent is created.
      Preconditions.checkNotNull(service);
      return new VLiveMessagingServiceSubcomponentImpl(appComponentImpl, service);
    }
  }

  // Fragment factories share one shape: keep the root reference, reject a null target, and return
  // a new subcomponent built for that target.
  private static final class UpdateCardDataFragmentSubcomponentFactory
      implements FragmentMvpModule_UpdateCardData.UpdateCardDataFragmentSubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private UpdateCardDataFragmentSubcomponentFactory(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public FragmentMvpModule_UpdateCardData.UpdateCardDataFragmentSubcomponent create(
        UpdateCardDataFragment fragment) {
      // The check is needed because the subcomponent constructor runs initialize immediately; a
      // null fragment would otherwise pass through unnoticed.
      Preconditions.checkNotNull(fragment);
      return new UpdateCardDataFragmentSubcomponentImpl(appComponentImpl, fragment);
    }
  }

  // Factory for the user-information bottom sheet subcomponent.
  private static final class UpdateUserInformationSubcomponentFactory
      implements FragmentMvpModule_UpdateUserInformation.UpdateUserInformationSubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private UpdateUserInformationSubcomponentFactory(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public FragmentMvpModule_UpdateUserInformation.UpdateUserInformationSubcomponent create(
        UpdateUserInformation information) {
      Preconditions.checkNotNull(information);
      return new UpdateUserInformationSubcomponentImpl(appComponentImpl, information);
    }
  }

  // Factory for the create-ticket fragment subcomponent. Each call gives a fresh ticket repository
  // and presenter chain.
  private static final class CreateTicketFragmentSubcomponentFactory
      implements FragmentMvpModule_CreateTicketActivity.CreateTicketFragmentSubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private CreateTicketFragmentSubcomponentFactory(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public FragmentMvpModule_CreateTicketActivity.CreateTicketFragmentSubcomponent create(
        CreateTicketFragment fragment) {
      Preconditions.checkNotNull(fragment);
      return new CreateTicketFragmentSubcomponentImpl(appComponentImpl, fragment);
    }
  }

  // Factory for the view-ticket subcomponent. It is created anew for each lookup of
  // ViewTicketFragment.
  private static final class ViewTicketFragmentSubcomponentFactory
      implements FragmentMvpModule_ViewTicketFragment.ViewTicketFragmentSubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private ViewTicketFragmentSubcomponentFactory(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public FragmentMvpModule_ViewTicketFragment.ViewTicketFragmentSubcomponent create(
        ViewTicketFragment fragment) {
      Preconditions.checkNotNull(fragment);
      return new ViewTicketFragmentSubcomponentImpl(appComponentImpl, fragment);
    }
  }

  // Factory for the create-ticket dialog subcomponent. Its graph is built separately from the
  // fragment's.
  private static final class CreateTicketDialogSubcomponentFactory
      implements FragmentMvpModule_CreateTicketDialog.CreateTicketDialogSubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private CreateTicketDialogSubcomponentFactory(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public FragmentMvpModule_CreateTicketDialog.CreateTicketDialogSubcomponent create(
        CreateTicketDialog dialog) {
      Preconditions.checkNotNull(dialog);
      return new CreateTicketDialogSubcomponentImpl(appComponentImpl, dialog);
    }
  }

  // Factory for the purchase-or-bill subcomponent.
  private static final class PurchaseOrBillFragmentSubcomponentFactory
      implements FragmentMvpModule_PurchaseList.PurchaseOrBillFragmentSubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private PurchaseOrBillFragmentSubcomponentFactory(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public FragmentMvpModule_PurchaseList.PurchaseOrBillFragmentSubcomponent create(
        PurchaseOrBillFragment fragment) {
      Preconditions.checkNotNull(fragment);
      return new PurchaseOrBillFragmentSubcomponentImpl(appComponentImpl, fragment);
    }
  }

  // Factory for the details subcomponent. Each created subcomponent gets its own availability
  // handler and presenter.
  private static final class DetailsFragmentSubcomponentFactory
      implements FragmentMvpModule_DetailsFragment.DetailsFragmentSubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private DetailsFragmentSubcomponentFactory(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public FragmentMvpModule_DetailsFragment.DetailsFragmentSubcomponent create(
        DetailsFragment fragment) {
      Preconditions.checkNotNull(fragment);
      return new DetailsFragmentSubcomponentImpl(appComponentImpl, fragment);
    }
  }

  // Factory for the search subcomponent.
  private static final class SearchFragmentSubcomponentFactory
      implements FragmentMvpModule_SearchFragment.SearchFragmentSubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private SearchFragmentSubcomponentFactory(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public FragmentMvpModule_SearchFragment.SearchFragmentSubcomponent create(
        SearchFragment fragment) {
      Preconditions.checkNotNull(fragment);
      return new SearchFragmentSubcomponentImpl(appComponentImpl, fragment);
    }
  }

  // Factory for the purchase bottom sheet subcomponent.
  private static final class PurchaseDialogFragmentSubcomponentFactory
      implements FragmentMvpModule_PurchaseDialog.PurchaseDialogFragmentSubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private PurchaseDialogFragmentSubcomponentFactory(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public FragmentMvpModule_PurchaseDialog.PurchaseDialogFragmentSubcomponent create(
        PurchaseDialogFragment fragment) {
      Preconditions.checkNotNull(fragment);
      return new PurchaseDialogFragmentSubcomponentImpl(appComponentImpl, fragment);
    }
  }

  // Factory for the cast mini-controller subcomponent, whose inject sets nothing.
  private static final class CustomCastMiniFragmentSubcomponentFactory
      implements FragmentMvpModule_CastMiniControllerFragment.CustomCastMiniFragmentSubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private CustomCastMiniFragmentSubcomponentFactory(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public FragmentMvpModule_CastMiniControllerFragment.CustomCastMiniFragmentSubcomponent create(
        CustomCastMiniFragment fragment) {
      Preconditions.checkNotNull(fragment);
      return new CustomCastMiniFragmentSubcomponentImpl(appComponentImpl, fragment);
    }
  }

  // Factory for the login bottom sheet subcomponent.
  private static final class LoginDialogBottomSheetSubcomponentFactory
      implements FragmentMvpModule_LoginDialogFragment.LoginDialogBottomSheetSubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private LoginDialogBottomSheetSubcomponentFactory(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public FragmentMvpModule_LoginDialogFragment.LoginDialogBottomSheetSubcomponent create(
        LoginDialogBottomSheet sheet) {
      Preconditions.checkNotNull(sheet);
      return new LoginDialogBottomSheetSubcomponentImpl(appComponentImpl, sheet);
    }
  }

  // Factory for the OTP fragment subcomponent.
  private static final class OtpFragmentSubcomponentFactory
      implements FragmentMvpModule_OtpFragment.OtpFragmentSubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private OtpFragmentSubcomponentFactory(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public FragmentMvpModule_OtpFragment.OtpFragmentSubcomponent create(OtpFragment fragment) {
      Preconditions.checkNotNull(fragment);
      return new OtpFragmentSubcomponentImpl(appComponentImpl, fragment);
    }
  }

  // Factory for the country-selection subcomponent.
  private static final class CountrySelectionFragmentSubcomponentFactory
      implements FragmentMvpModule_CountrySelectionFragment.CountrySelectionFragmentSubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private CountrySelectionFragmentSubcomponentFactory(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public FragmentMvpModule_CountrySelectionFragment.CountrySelectionFragmentSubcomponent create(
        CountrySelectionFragment fragment) {
      Preconditions.checkNotNull(fragment);
      return new CountrySelectionFragmentSubcomponentImpl(appComponentImpl, fragment);
    }
  }

  // Factory for the login lookup subcomponent.
  private static final class LoginLookUpFragmentSubcomponentFactory
      implements FragmentMvpModule_LoginLookUpFragment.LoginLookUpFragmentSubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private LoginLookUpFragmentSubcomponentFactory(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public FragmentMvpModule_LoginLookUpFragment.LoginLookUpFragmentSubcomponent create(
        LoginLookUpFragment fragment) {
      Preconditions.checkNotNull(fragment);
      return new LoginLookUpFragmentSubcomponentImpl(appComponentImpl, fragment);
    }
  }

  // Factory for the login fragment subcomponent.
  private static final class LoginFragmentSubcomponentFactory
      implements FragmentMvpModule_LoginFragment.LoginFragmentSubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private LoginFragmentSubcomponentFactory(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public FragmentMvpModule_LoginFragment.LoginFragmentSubcomponent create(LoginFragment fragment) {
      Preconditions.checkNotNull(fragment);
      return new LoginFragmentSubcomponentImpl(appComponentImpl, fragment);
    }
  }

  // Factory for the download subcomponent. Each created subcomponent builds its own ViewModel map.
  private static final class DownloadFragmentSubcomponentFactory
      implements FragmentMvpModule_DownloadFragment.DownloadFragmentSubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private DownloadFragmentSubcomponentFactory(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public FragmentMvpModule_DownloadFragment.DownloadFragmentSubcomponent create(
        DownloadFragment fragment) {
      Preconditions.checkNotNull(fragment);
      return new DownloadFragmentSubcomponentImpl(appComponentImpl, fragment);
    }
  }

  // Factory for the notification subcomponent.
  private static final class NotificationFragmentSubcomponentFactory
      implements FragmentMvpModule_NotificationFragment.NotificationFragmentSubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private NotificationFragmentSubcomponentFactory(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public FragmentMvpModule_NotificationFragment.NotificationFragmentSubcomponent create(
        NotificationFragment fragment) {
      Preconditions.checkNotNull(fragment);
      return new NotificationFragmentSubcomponentImpl(appComponentImpl, fragment);
    }
  }

  // Factory for the profile-choice bottom sheet subcomponent.
  private static final class ChooseProfileDialogFragmentSubcomponentFactory
      implements FragmentMvpModule_ChooseProfileDialog.ChooseProfileDialogFragmentSubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private ChooseProfileDialogFragmentSubcomponentFactory(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public FragmentMvpModule_ChooseProfileDialog.ChooseProfileDialogFragmentSubcomponent create(
        ChooseProfileDialogFragment fragment) {
      Preconditions.checkNotNull(fragment);
      return new ChooseProfileDialogFragmentSubcomponentImpl(appComponentImpl, fragment);
    }
  }

  // Factory for the ticket-list subcomponent.
  private static final class TicketFragmentSubcomponentFactory
      implements FragmentMvpModule_TicketFragment.TicketFragmentSubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private TicketFragmentSubcomponentFactory(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public FragmentMvpModule_TicketFragment.TicketFragmentSubcomponent create(TicketFragment fragment) {
      Preconditions.checkNotNull(fragment);
      return new TicketFragmentSubcomponentImpl(appComponentImpl, fragment);
    }
  }

  // Factory for the plans subcomponent.
  private static final class PlansFragmentSubcomponentFactory
      implements FragmentMvpModule_PlansFragment.PlansFragmentSubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private PlansFragmentSubcomponentFactory(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public FragmentMvpModule_PlansFragment.PlansFragmentSubcomponent create(PlansFragment fragment) {
      Preconditions.checkNotNull(fragment);
      return new PlansFragmentSubcomponentImpl(appComponentImpl, fragment);
    }
  }

  // Factory for the device-list subcomponent.
  private static final class MyDeviceFragmentSubcomponentFactory
      implements FragmentMvpModule_MyDevice.MyDeviceFragmentSubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private MyDeviceFragmentSubcomponentFactory(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public FragmentMvpModule_MyDevice.MyDeviceFragmentSubcomponent create(MyDeviceFragment fragment) {
      Preconditions.checkNotNull(fragment);
      return new MyDeviceFragmentSubcomponentImpl(appComponentImpl, fragment);
    }
  }

  // Factory for the app-settings subcomponent.
  private static final class AppSettingFragmentSubcomponentFactory
      implements FragmentMvpModule_AppSetting.AppSettingFragmentSubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private AppSettingFragmentSubcomponentFactory(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public FragmentMvpModule_AppSetting.AppSettingFragmentSubcomponent create(
        AppSettingFragment fragment) {
      Preconditions.checkNotNull(fragment);
      return new AppSettingFragmentSubcomponentImpl(appComponentImpl, fragment);
    }
  }

  // Factory for the password-change subcomponent.
  private static final class ChangePasswordDialogSubcomponentFactory
      implements FragmentMvpModule_PasswordDialog.ChangePasswordDialogSubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private ChangePasswordDialogSubcomponentFactory(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public FragmentMvpModule_PasswordDialog.ChangePasswordDialogSubcomponent create(
        ChangePasswordDialog dialog) {
      Preconditions.checkNotNull(dialog);
      return new ChangePasswordDialogSubcomponentImpl(appComponentImpl, dialog);
    }
  }

  // Factories from here on declare their field after the methods. Java has no ordering rule for
  // field declarations, and the final field is still assigned exactly once in the constructor.
  private static final class LanguageDialogSubcomponentFactory
      implements FragmentMvpModule_LanguageFragment.LanguageDialogSubcomponent.Factory {
    private LanguageDialogSubcomponentFactory(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public FragmentMvpModule_LanguageFragment.LanguageDialogSubcomponent create(
        LanguageDialog dialog) {
      Preconditions.checkNotNull(dialog);
      return new LanguageDialogSubcomponentImpl(appComponentImpl, dialog);
    }

    /**
     * Final and set only in the constructor, so every subcomponent this factory creates refers to
     * the same root.
     */
    private final AppComponentImpl appComponentImpl;
  }

  // Factory for the quality bottom sheet subcomponent.
  private static final class QualityDialogSubcomponentFactory
      implements FragmentMvpModule_QualityFragment.QualityDialogSubcomponent.Factory {
    private QualityDialogSubcomponentFactory(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public FragmentMvpModule_QualityFragment.QualityDialogSubcomponent create(QualityDialog dialog) {
      Preconditions.checkNotNull(dialog);
      return new QualityDialogSubcomponentImpl(appComponentImpl, dialog);
    }

    private final AppComponentImpl appComponentImpl;
  }

  // Factory for the pair-device subcomponent.
  private static final class PairDeviceFragmentMobileSubcomponentFactory
      implements FragmentMvpModule_AddDeviceFragment.PairDeviceFragmentMobileSubcomponent.Factory {
    private PairDeviceFragmentMobileSubcomponentFactory(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public FragmentMvpModule_AddDeviceFragment.PairDeviceFragmentMobileSubcomponent create(
        PairDeviceFragmentMobile mobile) {
      Preconditions.checkNotNull(mobile);
      return new PairDeviceFragmentMobileSubcomponentImpl(appComponentImpl, mobile);
    }

    private final AppComponentImpl appComponentImpl;
  }

  // Factory for the profile fragment subcomponent. It is separate from the manage-profile factory
  // below.
  private static final class ProfileFragmentSubcomponentFactory
      implements FragmentMvpModule_ProfileFragment.ProfileFragmentSubcomponent.Factory {
    private ProfileFragmentSubcomponentFactory(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public FragmentMvpModule_ProfileFragment.ProfileFragmentSubcomponent create(
        ProfileFragment fragment) {
      Preconditions.checkNotNull(fragment);
      return new ProfileFragmentSubcomponentImpl(appComponentImpl, fragment);
    }

    private final AppComponentImpl appComponentImpl;
  }

  // Factory for the manage-profile dialog subcomponent.
  private static final class ManageProfileDialogSubcomponentFactory
      implements FragmentMvpModule_ProfileDialog.ManageProfileDialogSubcomponent.Factory {
    private ManageProfileDialogSubcomponentFactory(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public FragmentMvpModule_ProfileDialog.ManageProfileDialogSubcomponent create(
        ManageProfileDialog dialog) {
      Preconditions.checkNotNull(dialog);
      return new ManageProfileDialogSubcomponentImpl(appComponentImpl, dialog);
    }

    private final AppComponentImpl appComponentImpl;
  }

  // Factory for the logout dialog subcomponent.
  private static final class LogoutDialogSubcomponentFactory
      implements FragmentMvpModule_LogoutFragment.LogoutDialogSubcomponent.Factory {
    private LogoutDialogSubcomponentFactory(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public FragmentMvpModule_LogoutFragment.LogoutDialogSubcomponent create(LogoutDialog dialog) {
      Preconditions.checkNotNull(dialog);
      return new LogoutDialogSubcomponentImpl(appComponentImpl, dialog);
    }

    private final AppComponentImpl appComponentImpl;
  }

  // Factory for the tablet settings subcomponent.
  private static final class TabletSettingFragmentSubcomponentFactory
      implements FragmentMvpModule_TabletSettingFragment.TabletSettingFragmentSubcomponent.Factory {
    private TabletSettingFragmentSubcomponentFactory(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public FragmentMvpModule_TabletSettingFragment.TabletSettingFragmentSubcomponent create(
        TabletSettingFragment fragment) {
      Preconditions.checkNotNull(fragment);
      return new TabletSettingFragmentSubcomponentImpl(appComponentImpl, fragment);
    }

    private final AppComponentImpl appComponentImpl;
  }

  // Factory for the mobile settings subcomponent.
  private static final class MobileSettingFragmentSubcomponentFactory
      implements FragmentMvpModule_MobileSettingFragment.MobileSettingFragmentSubcomponent.Factory {
    private MobileSettingFragmentSubcomponentFactory(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public FragmentMvpModule_MobileSettingFragment.MobileSettingFragmentSubcomponent create(
        MobileSettingFragment fragment) {
      Preconditions.checkNotNull(fragment);
      return new MobileSettingFragmentSubcomponentImpl(appComponentImpl, fragment);
    }

    private final AppComponentImpl appComponentImpl;
  }

  // Factory for the watch-list subcomponent.
  private static final class WatchListFragmentSubcomponentFactory
      implements FragmentMvpModule_WatchList.WatchListFragmentSubcomponent.Factory {
    private WatchListFragmentSubcomponentFactory(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public FragmentMvpModule_WatchList.WatchListFragmentSubcomponent create(WatchListFragment fragment) {
      Preconditions.checkNotNull(fragment);
      return new WatchListFragmentSubcomponentImpl(appComponentImpl, fragment);
    }

    private final AppComponentImpl appComponentImpl;
  }

  // Factory for the about subcomponent.
  private static final class AboutFragmentSubcomponentFactory
      implements FragmentMvpModule_AboutFragment.AboutFragmentSubcomponent.Factory {
    private AboutFragmentSubcomponentFactory(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public FragmentMvpModule_AboutFragment.AboutFragmentSubcomponent create(AboutFragment fragment) {
      Preconditions.checkNotNull(fragment);
      return new AboutFragmentSubcomponentImpl(appComponentImpl, fragment);
    }

    private final AppComponentImpl appComponentImpl;
  }

  // Factory for the help subcomponent.
  private static final class HelpFragmentSubcomponentFactory
      implements FragmentMvpModule_HelpFragment.HelpFragmentSubcomponent.Factory {
    private HelpFragmentSubcomponentFactory(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public FragmentMvpModule_HelpFragment.HelpFragmentSubcomponent create(HelpFragment fragment) {
      Preconditions.checkNotNull(fragment);
      return new HelpFragmentSubcomponentImpl(appComponentImpl, fragment);
    }

    private final AppComponentImpl appComponentImpl;
  }

  // Factory for the detail-list subcomponent.
  private static final class DetailListFragmentSubcomponentFactory
      implements FragmentMvpModule_DetailList.DetailListFragmentSubcomponent.Factory {
    private DetailListFragmentSubcomponentFactory(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public FragmentMvpModule_DetailList.DetailListFragmentSubcomponent create(
        DetailListFragment fragment) {
      Preconditions.checkNotNull(fragment);
      return new DetailListFragmentSubcomponentImpl(appComponentImpl, fragment);
    }

    private final AppComponentImpl appComponentImpl;
  }

  // Factory for the see-all subcomponent.
  private static final class SeeAllFragmentSubcomponentFactory
      implements FragmentMvpModule_MoviesFragment.SeeAllFragmentSubcomponent.Factory {
    private SeeAllFragmentSubcomponentFactory(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public FragmentMvpModule_MoviesFragment.SeeAllFragmentSubcomponent create(SeeAllFragment fragment) {
      Preconditions.checkNotNull(fragment);
      return new SeeAllFragmentSubcomponentImpl(appComponentImpl, fragment);
    }

    private final AppComponentImpl appComponentImpl;
  }

  // Factory for the forgot-password subcomponent.
  private static final class ForgotDialogSubcomponentFactory
      implements FragmentMvpModule_ForgotPassword.ForgotDialogSubcomponent.Factory {
    private ForgotDialogSubcomponentFactory(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public FragmentMvpModule_ForgotPassword.ForgotDialogSubcomponent create(ForgotDialog dialog) {
      Preconditions.checkNotNull(dialog);
      return new ForgotDialogSubcomponentImpl(appComponentImpl, dialog);
    }

    private final AppComponentImpl appComponentImpl;
  }

  // Factory for the home subcomponent.
  private static final class HomeFragmentSubcomponentFactory
      implements FragmentMvpModule_MainFragment.HomeFragmentSubcomponent.Factory {
    private HomeFragmentSubcomponentFactory(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public FragmentMvpModule_MainFragment.HomeFragmentSubcomponent create(HomeFragment fragment) {
      Preconditions.checkNotNull(fragment);
      return new HomeFragmentSubcomponentImpl(appComponentImpl, fragment);
    }

    private final AppComponentImpl appComponentImpl;
  }

  // Activity factories follow the same shape: reject a null activity and build a new subcomponent
  // for it.
  private static final class StockActivitySubcomponentFactory
      implements ActivityMvpModule_StockActivity.StockActivitySubcomponent.Factory {
    private StockActivitySubcomponentFactory(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public ActivityMvpModule_StockActivity.StockActivitySubcomponent create(StockActivity activity) {
      Preconditions.checkNotNull(activity);
      return new StockActivitySubcomponentImpl(appComponentImpl, activity);
    }

    private final AppComponentImpl appComponentImpl;
  }

  // Factory for the music player activity subcomponent, which has no presenter graph.
  private static final class MusicPlayerActivitySubcomponentFactory
      implements ActivityMvpModule_MusicPlayerActivity.MusicPlayerActivitySubcomponent.Factory {
    private MusicPlayerActivitySubcomponentFactory(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public ActivityMvpModule_MusicPlayerActivity.MusicPlayerActivitySubcomponent create(
        MusicPlayerActivity activity) {
      Preconditions.checkNotNull(activity);
      return new MusicPlayerActivitySubcomponentImpl(appComponentImpl, activity);
    }

    private final AppComponentImpl appComponentImpl;
  }

  // Factory for the checkout subcomponent.
  private static final class GWCheckoutSubcomponentFactory
      implements ActivityMvpModule_CheckoutActivity.GWCheckoutSubcomponent.Factory {
    private GWCheckoutSubcomponentFactory(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public ActivityMvpModule_CheckoutActivity.GWCheckoutSubcomponent create(GWCheckout checkout) {
      Preconditions.checkNotNull(checkout);
      return new GWCheckoutSubcomponentImpl(appComponentImpl, checkout);
    }

    private final AppComponentImpl appComponentImpl;
  }

  // Factory for the OTP verification subcomponent.
  private static final class VerifyOtpActivitySubcomponentFactory
      implements ActivityMvpModule_VerifyOtpActivity.VerifyOtpActivitySubcomponent.Factory {
    private VerifyOtpActivitySubcomponentFactory(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public ActivityMvpModule_VerifyOtpActivity.VerifyOtpActivitySubcomponent create(
        VerifyOtpActivity activity) {
      Preconditions.checkNotNull(activity);
      return new VerifyOtpActivitySubcomponentImpl(appComponentImpl, activity);
    }

    private final AppComponentImpl appComponentImpl;
  }

  // Factory for the login activity subcomponent, whose inject sets nothing.
  private static final class LoginActivitySubcomponentFactory
      implements ActivityMvpModule_LoginActivity.LoginActivitySubcomponent.Factory {
    private LoginActivitySubcomponentFactory(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public ActivityMvpModule_LoginActivity.LoginActivitySubcomponent create(LoginActivity activity) {
      Preconditions.checkNotNull(activity);
      return new LoginActivitySubcomponentImpl(appComponentImpl, activity);
    }

    private final AppComponentImpl appComponentImpl;
  }

  // Factory for the payment activity subcomponent. Each created subcomponent builds its own
  // purchase and availability handlers.
  private static final class PaymentActivitySubcomponentFactory
      implements ActivityMvpModule_PaymentActivity.PaymentActivitySubcomponent.Factory {
    private PaymentActivitySubcomponentFactory(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public ActivityMvpModule_PaymentActivity.PaymentActivitySubcomponent create(
        PaymentActivity activity) {
      Preconditions.checkNotNull(activity);
      return new PaymentActivitySubcomponentImpl(appComponentImpl, activity);
    }

    private final AppComponentImpl appComponentImpl;
  }

  // Factory for the video player subcomponent.
  private static final class PlayerActivitySubcomponentFactory
      implements ActivityMvpModule_PlayerActivity.PlayerActivitySubcomponent.Factory {
    private PlayerActivitySubcomponentFactory(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public ActivityMvpModule_PlayerActivity.PlayerActivitySubcomponent create(PlayerActivity activity) {
      Preconditions.checkNotNull(activity);
      return new PlayerActivitySubcomponentImpl(appComponentImpl, activity);
    }

    private final AppComponentImpl appComponentImpl;
  }

  // Factory for the splash subcomponent.
  private static final class SplashActivitySubcomponentFactory
      implements ActivityMvpModule_SplashActivity.SplashActivitySubcomponent.Factory {
    private SplashActivitySubcomponentFactory(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public ActivityMvpModule_SplashActivity.SplashActivitySubcomponent create(SplashActivity activity) {
      Preconditions.checkNotNull(activity);
      return new SplashActivitySubcomponentImpl(appComponentImpl, activity);
    }

    private final AppComponentImpl appComponentImpl;
  }

  // Factory for the sign-up subcomponent.
  private static final class SignUpActivitySubcomponentFactory
      implements ActivityMvpModule_RegistrationActivity.SignUpActivitySubcomponent.Factory {
    private SignUpActivitySubcomponentFactory(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public ActivityMvpModule_RegistrationActivity.SignUpActivitySubcomponent create(
        SignUpActivity activity) {
      Preconditions.checkNotNull(activity);
      return new SignUpActivitySubcomponentImpl(appComponentImpl, activity);
    }

    private final AppComponentImpl appComponentImpl;
  }

  // Factory for the main activity subcomponent. It serves the lookup traced in
  // mapOfClassOfAndProviderOfAndroidInjectorFactoryOf: get() on the map's provider yields this
  // factory, and create(activity) yields the subcomponent that injects the activity.
  private static final class MainActivitySubcomponentFactory
      implements ActivityMvpModule_MainActivity.MainActivitySubcomponent.Factory {
    private MainActivitySubcomponentFactory(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public ActivityMvpModule_MainActivity.MainActivitySubcomponent create(MainActivity activity) {
      Preconditions.checkNotNull(activity);
      return new MainActivitySubcomponentImpl(appComponentImpl, activity);
    }

    private final AppComponentImpl appComponentImpl;
  }
}
