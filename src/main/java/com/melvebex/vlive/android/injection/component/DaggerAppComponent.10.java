package com.melvebex.vlive.android.injection.component;

import com.api.request.handler.AvailabilityApiHandler;
import com.api.request.handler.AvailabilityApiHandler_Factory;
import com.api.request.handler.PurchaseApiHandler;
import com.melvebex.arc.mvp.BaseActivity_MembersInjector;
import com.melvebex.arc.mvp.BaseFragment_MembersInjector;
import com.melvebex.vlive.android.base.StockActivity;
import com.melvebex.vlive.android.base.module.VLiveActivity_MembersInjector;
import com.melvebex.vlive.android.base.module.VLiveFragment_MembersInjector;
import com.melvebex.vlive.android.base.stock.mpv.StockContract;
import com.melvebex.vlive.android.base.stock.mpv.StockPresenter;
import com.melvebex.vlive.android.base.stock.mpv.StockPresenter_Factory;
import com.melvebex.vlive.android.base.stock.mpv.StockRepository;
import com.melvebex.vlive.android.base.stock.mpv.StockRepository_Factory;
import com.melvebex.vlive.android.base.ui.BaseBottomDialogFragment_MembersInjector;
import com.melvebex.vlive.android.injection.module.ActivityMvpModule_CheckoutActivity;
import com.melvebex.vlive.android.injection.module.ActivityMvpModule_LoginActivity;
import com.melvebex.vlive.android.injection.module.ActivityMvpModule_MusicPlayerActivity;
import com.melvebex.vlive.android.injection.module.ActivityMvpModule_PaymentActivity;
import com.melvebex.vlive.android.injection.module.ActivityMvpModule_StockActivity;
import com.melvebex.vlive.android.injection.module.ActivityMvpModule_VerifyOtpActivity;
import com.melvebex.vlive.android.injection.module.FragmentMvpModule_ForgotPassword;
import com.melvebex.vlive.android.injection.module.FragmentMvpModule_MainFragment;
import com.melvebex.vlive.android.ui.login.LoginActivity;
import com.melvebex.vlive.android.ui.login.otp.VerifyOtpActivity;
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
import com.melvebex.vlive.android.ui.main.home.HomeFragment;
import com.melvebex.vlive.android.ui.main.home.HomeFragment_MembersInjector;
import com.melvebex.vlive.android.ui.main.home.mvp.HomeContract;
import com.melvebex.vlive.android.ui.main.home.mvp.HomePresenter;
import com.melvebex.vlive.android.ui.main.home.mvp.HomePresenter_Factory;
import com.melvebex.vlive.android.ui.main.home.mvp.HomeRepository;
import com.melvebex.vlive.android.ui.main.home.mvp.HomeRepository_Factory;
import com.melvebex.vlive.android.ui.payment.PaymentActivity;
import com.melvebex.vlive.android.ui.payment.gateway.checkout.GWCheckout;
import com.melvebex.vlive.android.ui.payment.gateway.checkout.mvp.CheckoutContract;
import com.melvebex.vlive.android.ui.payment.gateway.checkout.mvp.CheckoutPresenter;
import com.melvebex.vlive.android.ui.payment.gateway.checkout.mvp.CheckoutPresenter_Factory;
import com.melvebex.vlive.android.ui.payment.gateway.checkout.mvp.CheckoutRepository;
import com.melvebex.vlive.android.ui.payment.gateway.checkout.mvp.CheckoutRepository_Factory;
import com.melvebex.vlive.android.ui.payment.mvp.PaymentContract;
import com.melvebex.vlive.android.ui.payment.mvp.PaymentPresenter;
import com.melvebex.vlive.android.ui.payment.mvp.PaymentRepository;
import com.melvebex.vlive.android.ui.player.MusicPlayerActivity;
import com.melvebex.vlive.android.ui.player.MusicPlayerActivity_MembersInjector;
import dagger.android.support.DaggerAppCompatActivity_MembersInjector;
import dagger.android.support.DaggerFragment_MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Provider;

/**
 * Root of the object graph. Each nested class is a subcomponent for one screen type and reads
 * shared bindings through the AppComponentImpl it holds. Those app-level providers are read while
 * a subcomponent is being constructed, so they have to be set up before any subcomponent is built.
 */
public final class DaggerAppComponent {

  private static final class ForgotDialogSubcomponentImpl implements FragmentMvpModule_ForgotPassword.ForgotDialogSubcomponent {
    private Provider<ForgotPresenter> forgotPresenterProvider;

    private Provider<ForgotRepository> forgotRepositoryProvider;

    private Provider<ForgotContract.Presenter> provideHomePresenterProvider;

    private Provider<ForgotContract.Repository> provideHomeRepositoryProvider;

    private final ForgotDialogSubcomponentImpl forgotDialogSubcomponentImpl = this;

    private final AppComponentImpl appComponentImpl;

    /**
     * The constructor calls initialize straight away, so every provider field is set before the
     * subcomponent is handed out and inject can reach it.
     */
    private ForgotDialogSubcomponentImpl(AppComponentImpl appComponentImpl, ForgotDialog dialog) {
      this.appComponentImpl = appComponentImpl;
      initialize(dialog);
    }

    private void initialize(ForgotDialog dialog) {
      // Built inside-out: the repository provider is assigned first because the presenter factory
      // takes it as its argument. Both are wrapped in DoubleCheck, so this subcomponent creates at
      // most one ForgotRepository and one ForgotPresenter, however often inject runs.
      provideHomePresenterProvider = DoubleCheck.provider(forgotPresenterProvider = ForgotPresenter_Factory.create(provideHomeRepositoryProvider = DoubleCheck.provider(forgotRepositoryProvider = ForgotRepository_Factory.create(appComponentImpl.providesGlobalContextProvider, appComponentImpl.subscriberApiHandlerProvider))));
    }

    @Override
    public void inject(ForgotDialog dialog) {
      injectForgotDialog(dialog);
    }

    private ForgotDialog injectForgotDialog(ForgotDialog dialog) {
      BaseBottomDialogFragment_MembersInjector.injectAndroidInjector(dialog, appComponentImpl.dispatchingAndroidInjectorOfObject());
      // DoubleCheck.lazy defers building the presenter, and with it the repository, until the
      // dialog first calls get(). Later get() calls return that same instance.
      BaseBottomDialogFragment_MembersInjector.injectPresenter(dialog, DoubleCheck.lazy(provideHomePresenterProvider));
      // Unlike the presenter, the availability check is resolved eagerly, at injection time.
      BaseBottomDialogFragment_MembersInjector.injectUserAvailability(dialog, appComponentImpl.userAvailabilityCheckProvider.get());
      return dialog;
    }
  }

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
      // This handler is not wrapped in DoubleCheck, so every call on the provider makes a new
      // AvailabilityApiHandler. Here only the HomeRepository factory uses it, and that repository
      // is scoped, so one handler is built per subcomponent.
      availabilityApiHandlerProvider = AvailabilityApiHandler_Factory.create(appComponentImpl.providesRetrofitProvider, appComponentImpl.providesPrefManageProvider, appComponentImpl.providesAppDatabaseProvider, appComponentImpl.userAvailabilityCheckProvider);
      // The repository factory takes ten providers in the positional order of HomeRepository's
      // constructor. The presenter gets the preference manager directly, alongside the scoped
      // repository, so both share the app-level instance.
      provideHomePresenterProvider = DoubleCheck.provider(homePresenterProvider = HomePresenter_Factory.create(provideHomeRepositoryProvider = DoubleCheck.provider(homeRepositoryProvider = HomeRepository_Factory.create(appComponentImpl.contentApiHandlerProvider, appComponentImpl.paymentApiHandlerProvider, appComponentImpl.providesPrefManageProvider, appComponentImpl.providesAppDatabaseProvider, appComponentImpl.firebaseContractProvider, availabilityApiHandlerProvider, appComponentImpl.subscriptionApiHandlerProvider, appComponentImpl.profileApiHandlerProvider, appComponentImpl.drmApiHandlerProvider, appComponentImpl.providesGlobalContextProvider)), appComponentImpl.providesPrefManageProvider));
    }

    @Override
    public void inject(HomeFragment fragment) {
      injectHomeFragment(fragment);
    }

    /**
     * Members are set from the root type down: DaggerFragment, then BaseFragment, then
     * VLiveFragment, then HomeFragment. Keep that order so a subclass never sees base members
     * unset.
     */
    private HomeFragment injectHomeFragment(HomeFragment fragment) {
      DaggerFragment_MembersInjector.injectAndroidInjector(fragment, appComponentImpl.dispatchingAndroidInjectorOfObject());
      BaseFragment_MembersInjector.injectPresenter(fragment, DoubleCheck.lazy(provideHomePresenterProvider));
      // The cast context is lazy, so it is only obtained if the fragment actually calls get() on
      // it.
      VLiveFragment_MembersInjector.injectCastContext(fragment, DoubleCheck.lazy(appComponentImpl.provideCastContextProvider));
      VLiveFragment_MembersInjector.injectUserAvailability(fragment, appComponentImpl.userAvailabilityCheckProvider.get());
      VLiveFragment_MembersInjector.injectGetTagLocal(fragment, appComponentImpl.getTagLocalProvider.get());
      // HomeFragment receives the preference manager itself, separate from the VLiveFragment
      // members above.
      HomeFragment_MembersInjector.injectPrefManager(fragment, appComponentImpl.providesPrefManageProvider.get());
      return fragment;
    }
  }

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
      // Same inside-out, doubly scoped chain as the other screens. This repository depends only on
      // the preference manager.
      providePlayerPresenterProvider = DoubleCheck.provider(stockPresenterProvider = StockPresenter_Factory.create(providePlayerRepositoryProvider = DoubleCheck.provider(stockRepositoryProvider = StockRepository_Factory.create(appComponentImpl.providesPrefManageProvider))));
    }

    @Override
    public void inject(StockActivity activity) {
      injectStockActivity(activity);
    }

    /**
     * The activities here receive the same five VLiveActivity members after the presenter. Cast
     * context is lazy; the other four are resolved now, in this order.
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

  /**
   * This subcomponent has no presenter or repository bindings, so it needs no initialize step and
   * holds no provider fields.
   */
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

    private MusicPlayerActivity injectMusicPlayerActivity(MusicPlayerActivity activity) {
      MusicPlayerActivity_MembersInjector.injectAndroidInjector(activity, appComponentImpl.dispatchingAndroidInjectorOfObject());
      MusicPlayerActivity_MembersInjector.injectUserAvailability(activity, appComponentImpl.userAvailabilityCheckProvider.get());
      return activity;
    }
  }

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
      // Only the presenter is scoped here. CheckoutRepository is unscoped, so each call on its
      // provider builds a new repository. The presenter factory is the only caller and the
      // presenter is built once, so in practice one repository exists per subcomponent.
      provideCheckoutPresenterProvider = DoubleCheck.provider(checkoutPresenterProvider = CheckoutPresenter_Factory.create(checkoutRepositoryProvider = CheckoutRepository_Factory.create(appComponentImpl.paymentApiHandlerProvider, appComponentImpl.providesPrefManageProvider)));
    }

    @Override
    public void inject(GWCheckout checkout) {
      injectGWCheckout(checkout);
    }

    private GWCheckout injectGWCheckout(GWCheckout checkout) {
      DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(checkout, appComponentImpl.dispatchingAndroidInjectorOfObject());
      // The presenter arrives as a Lazy, so the checkout repository and its payment handler are
      // not built until the activity first asks for the presenter.
      BaseActivity_MembersInjector.injectPresenter(checkout, DoubleCheck.lazy(provideCheckoutPresenterProvider));
      VLiveActivity_MembersInjector.injectCastContext(checkout, DoubleCheck.lazy(appComponentImpl.provideCastContextProvider));
      VLiveActivity_MembersInjector.injectUserAvailability(checkout, appComponentImpl.userAvailabilityCheckProvider.get());
      VLiveActivity_MembersInjector.injectAppDatabase(checkout, appComponentImpl.providesAppDatabaseProvider.get());
      VLiveActivity_MembersInjector.injectFirebaseAuthHandler(checkout, appComponentImpl.firebaseAuthHandlerProvider.get());
      VLiveActivity_MembersInjector.injectPrefManager(checkout, appComponentImpl.providesPrefManageProvider.get());
      return checkout;
    }
  }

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
      // The OTP repository depends only on the subscriber API handler. Both it and the presenter
      // are scoped to this subcomponent.
      providesVerifyOtpPresenterProvider = DoubleCheck.provider(verifyOtpPresenterProvider = VerifyOtpPresenter_Factory.create(providesVerifyOtpRepositoryProvider = DoubleCheck.provider(verifyOtpRepositoryProvider = VerifyOtpRepository_Factory.create(appComponentImpl.subscriberApiHandlerProvider))));
    }

    @Override
    public void inject(VerifyOtpActivity activity) {
      injectVerifyOtpActivity(activity);
    }

    private VerifyOtpActivity injectVerifyOtpActivity(VerifyOtpActivity activity) {
      DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(activity, appComponentImpl.dispatchingAndroidInjectorOfObject());
      // As with the other activities, the presenter is lazy, while availability, database, auth
      // handler and preference manager are fetched immediately.
      BaseActivity_MembersInjector.injectPresenter(activity, DoubleCheck.lazy(providesVerifyOtpPresenterProvider));
      VLiveActivity_MembersInjector.injectCastContext(activity, DoubleCheck.lazy(appComponentImpl.provideCastContextProvider));
      VLiveActivity_MembersInjector.injectUserAvailability(activity, appComponentImpl.userAvailabilityCheckProvider.get());
      VLiveActivity_MembersInjector.injectAppDatabase(activity, appComponentImpl.providesAppDatabaseProvider.get());
      VLiveActivity_MembersInjector.injectFirebaseAuthHandler(activity, appComponentImpl.firebaseAuthHandlerProvider.get());
      VLiveActivity_MembersInjector.injectPrefManager(activity, appComponentImpl.providesPrefManageProvider.get());
      return activity;
    }
  }

  private static final class LoginActivitySubcomponentImpl implements ActivityMvpModule_LoginActivity.LoginActivitySubcomponent {
    private final LoginActivitySubcomponentImpl loginActivitySubcomponentImpl = this;

    private final AppComponentImpl appComponentImpl;

    private LoginActivitySubcomponentImpl(AppComponentImpl appComponentImpl, LoginActivity activity) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public void inject(LoginActivity activity) {
    }
  }

  /**
   * This subcomponent holds its own AvailabilityApiHandler and PurchaseApiHandler providers. The
   * constructor fills them through initialize before the instance is returned.
   */
  private static final class PaymentActivitySubcomponentImpl implements ActivityMvpModule_PaymentActivity.PaymentActivitySubcomponent {
    private Provider<AvailabilityApiHandler> availabilityApiHandlerProvider;

    private Provider<PaymentPresenter> paymentPresenterProvider;

    private Provider<PaymentRepository> paymentRepositoryProvider;

    private Provider<PaymentContract.Presenter> providePaymentPresenterProvider;

    private Provider<PurchaseApiHandler> purchaseApiHandlerProvider;

    private final PaymentActivitySubcomponentImpl paymentActivitySubcomponentImpl = this;

    private final AppComponentImpl appComponentImpl;

    private PaymentActivitySubcomponentImpl(AppComponentImpl appComponentImpl, PaymentActivity activity) {
      this.appComponentImpl = appComponentImpl;
      initialize(activity);
    }
  }
}
