package com.melvebex.vlive.android.injection.component;

import com.api.request.handler.AvailabilityApiHandler;
import com.api.request.handler.AvailabilityApiHandler_Factory;
import com.api.request.handler.PurchaseApiHandler;
import com.api.request.handler.PurchaseApiHandler_Factory;
import com.melvebex.arc.mvp.BaseActivity_MembersInjector;
import com.melvebex.vlive.android.base.module.VLiveActivity_MembersInjector;
import com.melvebex.vlive.android.injection.module.ActivityMvpModule_MainActivity;
import com.melvebex.vlive.android.injection.module.ActivityMvpModule_PaymentActivity;
import com.melvebex.vlive.android.injection.module.ActivityMvpModule_PlayerActivity;
import com.melvebex.vlive.android.injection.module.ActivityMvpModule_RegistrationActivity;
import com.melvebex.vlive.android.injection.module.ActivityMvpModule_SplashActivity;
import com.melvebex.vlive.android.injection.module.ServiceModule_FirebaseContract;
import com.melvebex.vlive.android.injection.module.ServiceModule_MusicPlayerServiceModule;
import com.melvebex.vlive.android.ui.main.MainActivity;
import com.melvebex.vlive.android.ui.main.mvp.MainContract;
import com.melvebex.vlive.android.ui.main.mvp.MainPresenter;
import com.melvebex.vlive.android.ui.main.mvp.MainPresenter_Factory;
import com.melvebex.vlive.android.ui.main.mvp.MainRepository;
import com.melvebex.vlive.android.ui.main.mvp.MainRepository_Factory;
import com.melvebex.vlive.android.ui.payment.PaymentActivity;
import com.melvebex.vlive.android.ui.payment.mvp.PaymentContract;
import com.melvebex.vlive.android.ui.payment.mvp.PaymentPresenter;
import com.melvebex.vlive.android.ui.payment.mvp.PaymentPresenter_Factory;
import com.melvebex.vlive.android.ui.payment.mvp.PaymentRepository;
import com.melvebex.vlive.android.ui.payment.mvp.PaymentRepository_Factory;
import com.melvebex.vlive.android.ui.player.PlayerActivity;
import com.melvebex.vlive.android.ui.player.PlayerActivity_MembersInjector;
import com.melvebex.vlive.android.ui.player.mvp.PlayerContract;
import com.melvebex.vlive.android.ui.player.mvp.PlayerPresenter;
import com.melvebex.vlive.android.ui.player.mvp.PlayerPresenter_Factory;
import com.melvebex.vlive.android.ui.player.mvp.PlayerRepository;
import com.melvebex.vlive.android.ui.player.mvp.PlayerRepository_Factory;
import com.melvebex.vlive.android.ui.player.service.MusicPlayerService;
import com.melvebex.vlive.android.ui.register.SignUpActivity;
import com.melvebex.vlive.android.ui.register.mvp.SignUpContract;
import com.melvebex.vlive.android.ui.register.mvp.SignUpPresenter;
import com.melvebex.vlive.android.ui.register.mvp.SignUpPresenter_Factory;
import com.melvebex.vlive.android.ui.register.mvp.SignUpRepository;
import com.melvebex.vlive.android.ui.register.mvp.SignUpRepository_Factory;
import com.melvebex.vlive.android.ui.splash.SplashActivity;
import com.melvebex.vlive.android.ui.splash.mvp.SplashContract;
import com.melvebex.vlive.android.ui.splash.mvp.SplashPresenter;
import com.melvebex.vlive.android.ui.splash.mvp.SplashPresenter_Factory;
import com.melvebex.vlive.android.ui.splash.mvp.SplashRepository;
import com.melvebex.vlive.android.ui.splash.mvp.SplashRepository_Factory;
import dagger.android.support.DaggerAppCompatActivity_MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

/**
 * Holds the per-screen and per-service subcomponents. Each one builds its own presenter and
 * repository providers on top of the app-wide providers held by appComponentImpl, which all of
 * them share.
 */
public final class DaggerAppComponent {
  /**
   * Creates a MusicPlayerServiceSubcomponentImpl for one service instance, sharing the app-level
   * component passed in.
   */
  private static final class MusicPlayerServiceSubcomponentFactory implements ServiceModule_MusicPlayerServiceModule.MusicPlayerServiceSubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private MusicPlayerServiceSubcomponentFactory(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public ServiceModule_MusicPlayerServiceModule.MusicPlayerServiceSubcomponent create(
        MusicPlayerService instance) {
      // A null service fails here with a NullPointerException instead of producing a subcomponent
      // bound to nothing.
      Preconditions.checkNotNull(instance);
      return new MusicPlayerServiceSubcomponentImpl(appComponentImpl, instance);
    }
  }

  private static final class FirebaseContractSubcomponentFactory implements ServiceModule_FirebaseContract.FirebaseContractSubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private FirebaseContractSubcomponentFactory(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }
  }

  /**
   * Object graph for one SplashActivity. Presenter and repository are each cached once per
   * instance of this class.
   */
  private static final class SplashActivitySubcomponentImpl implements ActivityMvpModule_SplashActivity.SplashActivitySubcomponent {
    private Provider<AvailabilityApiHandler> availabilityApiHandlerProvider;

    private Provider<SplashRepository> splashRepositoryProvider;

    private Provider<SplashPresenter> splashPresenterProvider;

    private Provider<SplashContract.Presenter> provideSplashPresenterProvider;

    private Provider<SplashContract.Repository> provideSplashRepositoryProvider;

    private final SplashActivitySubcomponentImpl splashActivitySubcomponentImpl = this;

    private final AppComponentImpl appComponentImpl;

    /**
     * The providers are wired in the constructor, so every field is set before inject() can run.
     */
    private SplashActivitySubcomponentImpl(AppComponentImpl appComponentImpl,
        SplashActivity splashActivityParam) {
      this.appComponentImpl = appComponentImpl;


      initialize(splashActivityParam);

    }

    /**
     * Order matters: each factory keeps the provider objects it is given at create time. A field
     * passed before it is assigned would be stored as null and fail later on get(). Example:
     * provideSplashRepositoryProvider must exist before SplashPresenter_Factory.create receives
     * it.
     */
    private void initialize(final SplashActivity splashActivityParam) {
      // Not wrapped in DoubleCheck, so this handler is not cached here. Every repository built
      // from this provider asks the factory again.
      this.availabilityApiHandlerProvider = AvailabilityApiHandler_Factory.create(appComponentImpl.providesRetrofitProvider, appComponentImpl.providesPrefManageProvider, appComponentImpl.providesAppDatabaseProvider, appComponentImpl.userAvailabilityCheckProvider);
      this.splashRepositoryProvider = SplashRepository_Factory.create(appComponentImpl.providesGlobalContextProvider, appComponentImpl.configApiHandlerProvider, appComponentImpl.providesPrefManageProvider, appComponentImpl.providesAppDatabaseProvider, availabilityApiHandlerProvider, appComponentImpl.subscriberApiHandlerProvider, appComponentImpl.contentApiHandlerProvider, appComponentImpl.subscriptionApiHandlerProvider, appComponentImpl.firebaseContractProvider, appComponentImpl.profileApiHandlerProvider);
      // DoubleCheck caches the first result, so all later get() calls on this provider return the
      // same SplashRepository.
      this.provideSplashRepositoryProvider = DoubleCheck.provider(splashRepositoryProvider);
      // The presenter is given the cached repository provider, not the raw factory. The presenter
      // and any other user of provideSplashRepositoryProvider therefore see one repository.
      this.splashPresenterProvider = SplashPresenter_Factory.create(provideSplashRepositoryProvider);
      // Caching the presenter keeps one SplashPresenter per subcomponent, however many times it is
      // requested.
      this.provideSplashPresenterProvider = DoubleCheck.provider(splashPresenterProvider);
    }

    @Override
    public void inject(SplashActivity activity) {
      injectSplashActivity(activity);
    }

    /**
     * Dependencies passed through DoubleCheck.lazy are built on their first get(). The ones
     * fetched with get() are created or looked up now, during injection.
     */
    private SplashActivity injectSplashActivity(SplashActivity instance) {
      DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(instance, appComponentImpl.dispatchingAndroidInjectorOfObject());
      // The activity receives a Lazy, so the presenter and the repository behind it are not built
      // until the activity first reads it. After that, reads return the same presenter.
      BaseActivity_MembersInjector.injectPresenter(instance, DoubleCheck.lazy(provideSplashPresenterProvider));
      // The cast context is also deferred until first use, so injection does not require it to be
      // available.
      VLiveActivity_MembersInjector.injectCastContext(instance, DoubleCheck.lazy(appComponentImpl.provideCastContextProvider));
      VLiveActivity_MembersInjector.injectUserAvailability(instance, appComponentImpl.userAvailabilityCheckProvider.get());
      VLiveActivity_MembersInjector.injectAppDatabase(instance, appComponentImpl.providesAppDatabaseProvider.get());
      VLiveActivity_MembersInjector.injectFirebaseAuthHandler(instance, appComponentImpl.firebaseAuthHandlerProvider.get());
      VLiveActivity_MembersInjector.injectPrefManager(instance, appComponentImpl.providesPrefManageProvider.get());
      return instance;
    }
  }

  /**
   * Object graph for one SignUpActivity. It uses only app-level handlers and builds no
   * availability handler of its own.
   */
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
     * As in the other screens, each provider is assigned before it is passed to the next factory.
     */
    private void initialize(final SignUpActivity signUpActivityParam) {
      this.signUpRepositoryProvider = SignUpRepository_Factory.create(appComponentImpl.providesGlobalContextProvider, appComponentImpl.providesPrefManageProvider, appComponentImpl.subscriberApiHandlerProvider, appComponentImpl.subscriptionApiHandlerProvider, appComponentImpl.providesAppDatabaseProvider, appComponentImpl.profileApiHandlerProvider, appComponentImpl.firebaseContractProvider, appComponentImpl.firebaseAuthHandlerProvider, appComponentImpl.userAvailabilityCheckProvider);
      // The cached repository is what the presenter factory receives, so the presenter and this
      // provider share one SignUpRepository.
      this.provideRegisterRepositoryProvider = DoubleCheck.provider(signUpRepositoryProvider);
      this.signUpPresenterProvider = SignUpPresenter_Factory.create(provideRegisterRepositoryProvider);
      this.provideRegisterPresenterProvider = DoubleCheck.provider(signUpPresenterProvider);
    }

    @Override
    public void inject(SignUpActivity activity) {
      injectSignUpActivity(activity);
    }

    private SignUpActivity injectSignUpActivity(SignUpActivity instance) {
      DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(instance, appComponentImpl.dispatchingAndroidInjectorOfObject());
      // The presenter is deferred and, once built, reused for later reads.
      BaseActivity_MembersInjector.injectPresenter(instance, DoubleCheck.lazy(provideRegisterPresenterProvider));
      VLiveActivity_MembersInjector.injectCastContext(instance, DoubleCheck.lazy(appComponentImpl.provideCastContextProvider));
      VLiveActivity_MembersInjector.injectUserAvailability(instance, appComponentImpl.userAvailabilityCheckProvider.get());
      VLiveActivity_MembersInjector.injectAppDatabase(instance, appComponentImpl.providesAppDatabaseProvider.get());
      VLiveActivity_MembersInjector.injectFirebaseAuthHandler(instance, appComponentImpl.firebaseAuthHandlerProvider.get());
      VLiveActivity_MembersInjector.injectPrefManager(instance, appComponentImpl.providesPrefManageProvider.get());
      return instance;
    }
  }

  /**
   * Object graph for one MainActivity. Only the presenter is cached. The repository provider is
   * the raw factory.
   */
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

    private void initialize(final MainActivity mainActivityParam) {
      this.availabilityApiHandlerProvider = AvailabilityApiHandler_Factory.create(appComponentImpl.providesRetrofitProvider, appComponentImpl.providesPrefManageProvider, appComponentImpl.providesAppDatabaseProvider, appComponentImpl.userAvailabilityCheckProvider);
      // This repository takes the widest set of app-level handlers of any screen, including DRM,
      // plan and session handlers.
      this.mainRepositoryProvider = MainRepository_Factory.create(appComponentImpl.providesAppDatabaseProvider, appComponentImpl.subscriberApiHandlerProvider, appComponentImpl.providesPrefManageProvider, appComponentImpl.firebaseContractProvider, availabilityApiHandlerProvider, appComponentImpl.contentApiHandlerProvider, appComponentImpl.subscriptionApiHandlerProvider, appComponentImpl.profileApiHandlerProvider, appComponentImpl.drmApiHandlerProvider, appComponentImpl.providesGlobalContextProvider, appComponentImpl.userAvailabilityCheckProvider, appComponentImpl.planApiHandlerProvider, appComponentImpl.sessionApiHandlerProvider);
      // The presenter factory gets the uncached repository provider. The repository is shared only
      // because the presenter built from it is cached on the next line.
      this.mainPresenterProvider = MainPresenter_Factory.create(mainRepositoryProvider);
      // One MainPresenter per subcomponent, so the repository it was built with is also the only
      // one it uses.
      this.provideMainPresenterProvider = DoubleCheck.provider(mainPresenterProvider);
    }

    @Override
    public void inject(MainActivity activity) {
      injectMainActivity(activity);
    }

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

  /**
   * Object graph for one PlayerActivity. Like the splash screen, both repository and presenter are
   * cached.
   */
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

    private void initialize(final PlayerActivity playerActivityParam) {
      this.availabilityApiHandlerProvider = AvailabilityApiHandler_Factory.create(appComponentImpl.providesRetrofitProvider, appComponentImpl.providesPrefManageProvider, appComponentImpl.providesAppDatabaseProvider, appComponentImpl.userAvailabilityCheckProvider);
      this.playerRepositoryProvider = PlayerRepository_Factory.create(appComponentImpl.contentApiHandlerProvider, appComponentImpl.providesPrefManageProvider, appComponentImpl.firebaseContractProvider, appComponentImpl.drmApiHandlerProvider, appComponentImpl.providesAppDatabaseProvider, appComponentImpl.subscriptionApiHandlerProvider, availabilityApiHandlerProvider);
      // The cached repository is handed to the presenter factory, so one PlayerRepository backs
      // the presenter.
      this.providePlayerRepositoryProvider = DoubleCheck.provider(playerRepositoryProvider);
      this.playerPresenterProvider = PlayerPresenter_Factory.create(providePlayerRepositoryProvider);
      this.providePlayerPresenterProvider = DoubleCheck.provider(playerPresenterProvider);
    }

    @Override
    public void inject(PlayerActivity activity) {
      injectPlayerActivity(activity);
    }

    /**
     * The first seven steps match the other activities. The player also receives a DRM handler and
     * a tag lookup, both fetched right away instead of deferred.
     */
    private PlayerActivity injectPlayerActivity(PlayerActivity instance) {
      DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(instance, appComponentImpl.dispatchingAndroidInjectorOfObject());
      BaseActivity_MembersInjector.injectPresenter(instance, DoubleCheck.lazy(providePlayerPresenterProvider));
      VLiveActivity_MembersInjector.injectCastContext(instance, DoubleCheck.lazy(appComponentImpl.provideCastContextProvider));
      VLiveActivity_MembersInjector.injectUserAvailability(instance, appComponentImpl.userAvailabilityCheckProvider.get());
      VLiveActivity_MembersInjector.injectAppDatabase(instance, appComponentImpl.providesAppDatabaseProvider.get());
      VLiveActivity_MembersInjector.injectFirebaseAuthHandler(instance, appComponentImpl.firebaseAuthHandlerProvider.get());
      VLiveActivity_MembersInjector.injectPrefManager(instance, appComponentImpl.providesPrefManageProvider.get());
      // This comes from a method on the app component, not from a provider field like the other
      // dependencies.
      PlayerActivity_MembersInjector.injectDrmApiHandler(instance, appComponentImpl.drmApiHandler());
      PlayerActivity_MembersInjector.injectGetTagLocal(instance, appComponentImpl.getTagLocalProvider.get());
      return instance;
    }
  }

  /**
   * Object graph for one PaymentActivity. It builds its own availability and purchase handlers.
   * Only the presenter is cached.
   */
  private static final class PaymentActivitySubcomponentImpl implements ActivityMvpModule_PaymentActivity.PaymentActivitySubcomponent {
    private Provider<AvailabilityApiHandler> availabilityApiHandlerProvider;

    private Provider<PurchaseApiHandler> purchaseApiHandlerProvider;

    private Provider<PaymentRepository> paymentRepositoryProvider;

    private Provider<PaymentPresenter> paymentPresenterProvider;

    private Provider<PaymentContract.Presenter> providePaymentPresenterProvider;

    private final AppComponentImpl appComponentImpl;

    private PaymentActivitySubcomponentImpl(AppComponentImpl appComponentImpl,
        PaymentActivity paymentActivityParam) {
      this.appComponentImpl = appComponentImpl;


      initialize(paymentActivityParam);

    }

    private void initialize(final PaymentActivity paymentActivityParam) {
      this.availabilityApiHandlerProvider = AvailabilityApiHandler_Factory.create(appComponentImpl.providesRetrofitProvider, appComponentImpl.providesPrefManageProvider, appComponentImpl.providesAppDatabaseProvider, appComponentImpl.userAvailabilityCheckProvider);
      // Not cached. The repository obtains its purchase handler from this factory when the
      // repository is built.
      this.purchaseApiHandlerProvider = PurchaseApiHandler_Factory.create(appComponentImpl.providesPrefManageProvider, appComponentImpl.providesRetrofitProvider);
      this.paymentRepositoryProvider = PaymentRepository_Factory.create(appComponentImpl.paymentApiHandlerProvider, appComponentImpl.providesPrefManageProvider, appComponentImpl.subscriptionApiHandlerProvider, availabilityApiHandlerProvider, purchaseApiHandlerProvider, appComponentImpl.providesAppDatabaseProvider, appComponentImpl.firebaseContractProvider, appComponentImpl.userAvailabilityCheckProvider);
      // As in the main screen, the presenter factory receives the uncached repository provider.
      // Caching the presenter below keeps a single repository in use per subcomponent.
      this.paymentPresenterProvider = PaymentPresenter_Factory.create(paymentRepositoryProvider);
      this.providePaymentPresenterProvider = DoubleCheck.provider(paymentPresenterProvider);
    }

    @Override
    public void inject(PaymentActivity activity) {
      injectPaymentActivity(activity);
    }

    /**
     * Injection follows the shared activity sequence. The presenter stays lazy and the remaining
     * app-level objects are fetched during injection.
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
}
