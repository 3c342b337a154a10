package com.melvebex.vlive.android.injection.component;

import com.api.db.AppDatabase;
import com.api.db.PrefManager;
import com.api.db.UserAvailabilityCheck;
import com.api.request.handler.AvailabilityApiHandler;
import com.melvebex.arc.mvp.BaseDialogFragment_MembersInjector;
import com.melvebex.arc.mvp.BaseFragment_MembersInjector;
import com.melvebex.vlive.android.BaseApp;
import com.melvebex.vlive.android.BaseApp_MembersInjector;
import com.melvebex.vlive.android.base.module.VLiveDialogFragment_MembersInjector;
import com.melvebex.vlive.android.base.module.VLiveFragment_MembersInjector;
import com.melvebex.vlive.android.base.ui.BaseBottomDialogFragment_MembersInjector;
import com.melvebex.vlive.android.firebase.FirebaseContract;
import com.melvebex.vlive.android.firebase.VLiveMessagingService;
import com.melvebex.vlive.android.firebase.VLiveMessagingService_MembersInjector;
import com.melvebex.vlive.android.injection.module.FragmentMvpModule_CreateTicketActivity;
import com.melvebex.vlive.android.injection.module.FragmentMvpModule_CreateTicketDialog;
import com.melvebex.vlive.android.injection.module.FragmentMvpModule_UpdateCardData;
import com.melvebex.vlive.android.injection.module.FragmentMvpModule_UpdateUserInformation;
import com.melvebex.vlive.android.injection.module.FragmentMvpModule_ViewTicketFragment;
import com.melvebex.vlive.android.injection.module.ServiceModule_FirebaseContract;
import com.melvebex.vlive.android.injection.module.ServiceModule_MessagingService;
import com.melvebex.vlive.android.injection.module.ServiceModule_MusicPlayerServiceModule;
import com.melvebex.vlive.android.ui.payment.dialog.update.UpdateUserInformation;
import com.melvebex.vlive.android.ui.payment.dialog.update.mvp.UpdateContract;
import com.melvebex.vlive.android.ui.payment.dialog.update.mvp.UpdateUserPresenter;
import com.melvebex.vlive.android.ui.payment.dialog.update.mvp.UpdateUserPresenter_Factory;
import com.melvebex.vlive.android.ui.payment.dialog.update.mvp.UpdateUserRepository;
import com.melvebex.vlive.android.ui.payment.dialog.update.mvp.UpdateUserRepository_Factory;
import com.melvebex.vlive.android.ui.player.service.MusicPlayerService;
import com.melvebex.vlive.android.ui.player.service.MusicPlayerService_MembersInjector;
import com.melvebex.vlive.android.ui.setting.mvp.CardDetailsContract;
import com.melvebex.vlive.android.ui.setting.mvp.CardDetailsPresenter;
import com.melvebex.vlive.android.ui.setting.mvp.CardDetailsPresenter_Factory;
import com.melvebex.vlive.android.ui.setting.mvp.CardDetailsRepository;
import com.melvebex.vlive.android.ui.setting.mvp.CardDetailsRepository_Factory;
import com.melvebex.vlive.android.ui.setting.updatecarddetails.UpdateCardDataFragment;
import com.melvebex.vlive.android.ui.setting.updatecarddetails.UpdateCardDataFragment_MembersInjector;
import com.melvebex.vlive.android.ui.tickets.createTicket.CreateTicketDialog;
import com.melvebex.vlive.android.ui.tickets.createTicket.CreateTicketDialog_MembersInjector;
import com.melvebex.vlive.android.ui.tickets.createTicket.CreateTicketFragment;
import com.melvebex.vlive.android.ui.tickets.createTicket.CreateTicketFragment_MembersInjector;
import com.melvebex.vlive.android.ui.tickets.createTicket.mvp.CreateTicketContract;
import com.melvebex.vlive.android.ui.tickets.createTicket.mvp.CreateTicketPresenter;
import com.melvebex.vlive.android.ui.tickets.createTicket.mvp.CreateTicketPresenter_Factory;
import com.melvebex.vlive.android.ui.tickets.createTicket.mvp.CreateTicketRepository;
import com.melvebex.vlive.android.ui.tickets.createTicket.mvp.CreateTicketRepository_Factory;
import com.melvebex.vlive.android.ui.tickets.viewTicket.ViewTicketFragment;
import com.melvebex.vlive.android.ui.tickets.viewTicket.mvp.ViewTicketContract;
import com.melvebex.vlive.android.ui.tickets.viewTicket.mvp.ViewTicketPresenter;
import com.melvebex.vlive.android.ui.tickets.viewTicket.mvp.ViewTicketPresenter_Factory;
import com.melvebex.vlive.android.ui.tickets.viewTicket.mvp.ViewTicketRepository;
import com.melvebex.vlive.android.ui.tickets.viewTicket.mvp.ViewTicketRepository_Factory;
import dagger.android.DaggerApplication_MembersInjector;
import dagger.android.support.DaggerDialogFragment_MembersInjector;
import dagger.android.support.DaggerFragment_MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Provider;

/**
 * Root of the injection graph. AppComponentImpl holds the app-wide providers, and each nested
 * subcomponent reads those shared bindings through its appComponentImpl reference instead of
 * keeping copies, so every target sees the same parent providers.
 */
public final class DaggerAppComponent {
  private static final class MusicPlayerServiceSubcomponentImpl
      implements ServiceModule_MusicPlayerServiceModule.MusicPlayerServiceSubcomponent {
    private final AppComponentImpl appComponentImpl;

    private final MusicPlayerServiceSubcomponentImpl musicPlayerServiceSubcomponentImpl = this;

    /**
     * The service argument is not kept; this subcomponent only needs the parent to resolve
     * bindings.
     */
    private MusicPlayerServiceSubcomponentImpl(AppComponentImpl appComponentImpl,
        MusicPlayerService service) {
      this.appComponentImpl = appComponentImpl;
    }

    private AvailabilityApiHandler availabilityApiHandler() {
      // Every call builds a new AvailabilityApiHandler, so each injected service gets its own
      // handler. The retrofit binding is passed as a Provider rather than a resolved value, while
      // the other three arguments are resolved right here.
      return new AvailabilityApiHandler(appComponentImpl.providesRetrofitProvider, appComponentImpl.providesPrefManageProvider.get(), appComponentImpl.providesAppDatabaseProvider.get(), appComponentImpl.userAvailabilityCheckProvider.get());
    }

    @Override
    public void inject(MusicPlayerService service) {
      injectMusicPlayerService(service);
    }

    /**
     * Fields are filled in this fixed order and all parent providers are resolved at injection
     * time. Any binding that fails to build throws here, before the service gets its handlers.
     */
    private MusicPlayerService injectMusicPlayerService(MusicPlayerService instance) {
      MusicPlayerService_MembersInjector.injectAppDatabase(instance, appComponentImpl.providesAppDatabaseProvider.get());
      MusicPlayerService_MembersInjector.injectContentApiHandler(instance, appComponentImpl.contentApiHandlerProvider.get());
      // subscriptionApiHandler() and drmApiHandler() are parent methods called on each injection,
      // not cached provider fields read here.
      MusicPlayerService_MembersInjector.injectSubscriptionApiHandler(instance, appComponentImpl.subscriptionApiHandler());
      MusicPlayerService_MembersInjector.injectAvailabilityApiHandler(instance, availabilityApiHandler());
      MusicPlayerService_MembersInjector.injectUserAvailability(instance, appComponentImpl.userAvailabilityCheckProvider.get());
      MusicPlayerService_MembersInjector.injectDrmApiHandler(instance, appComponentImpl.drmApiHandler());
      MusicPlayerService_MembersInjector.injectFirebaseContract(instance, appComponentImpl.firebaseContractProvider.get());
      MusicPlayerService_MembersInjector.injectPrefManager(instance, appComponentImpl.providesPrefManageProvider.get());
      return instance;
    }
  }

  /**
   * Holds only the parent reference; inject() sets no members on the contract.
   */
  private static final class FirebaseContractSubcomponentImpl
      implements ServiceModule_FirebaseContract.FirebaseContractSubcomponent {
    private final AppComponentImpl appComponentImpl;

    private final FirebaseContractSubcomponentImpl firebaseContractSubcomponentImpl = this;

    private FirebaseContractSubcomponentImpl(AppComponentImpl appComponentImpl,
        FirebaseContract contract) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public void inject(FirebaseContract contract) {
    }
  }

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
     * Only the database is injected into the messaging service, and it is resolved from the parent
     * at injection time.
     */
    private VLiveMessagingService injectVLiveMessagingService(VLiveMessagingService instance) {
      VLiveMessagingService_MembersInjector.injectAppDatabase(instance, appComponentImpl.providesAppDatabaseProvider.get());
      return instance;
    }
  }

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

      // Providers must exist before inject() runs, so they are built in the constructor. They are
      // built once per subcomponent instance, not once per inject call.
      initialize(fragment);

    }

    /**
     * The fragment argument is accepted but not used for any binding; the providers depend only on
     * parent bindings.
     */
    @SuppressWarnings("unchecked")
    private void initialize(final UpdateCardDataFragment fragment) {
      // Repository, then presenter, then memoizing wrapper. Each step takes the previous provider,
      // so this order cannot be changed.
      this.cardDetailsRepositoryProvider = CardDetailsRepository_Factory.create(appComponentImpl.paymentApiHandlerProvider, appComponentImpl.subscriberApiHandlerProvider, appComponentImpl.providesPrefManageProvider);
      this.cardDetailsPresenterProvider = CardDetailsPresenter_Factory.create(cardDetailsRepositoryProvider);
      // DoubleCheck memoizes with double-checked locking. The first get() builds the presenter and
      // later calls return that same object, so each subcomponent instance holds at most one
      // presenter. The raw cast lets the concrete presenter provider fill the contract-typed
      // field, and the unchecked warning it raises is suppressed on initialize.
      this.providePresenterProvider = DoubleCheck.provider((Provider) cardDetailsPresenterProvider);
    }

    @Override
    public void inject(UpdateCardDataFragment fragment) {
      injectUpdateCardDataFragment(fragment);
    }

    private UpdateCardDataFragment injectUpdateCardDataFragment(UpdateCardDataFragment instance) {
      // Superclass members go first: DaggerFragment, then BaseFragment, then VLiveFragment, then
      // the concrete fragment's own field, the same order Dagger uses for inherited injection.
      DaggerFragment_MembersInjector.injectAndroidInjector(instance, appComponentImpl.dispatchingAndroidInjectorOfObject());
      // DoubleCheck.lazy defers the get(): the presenter is not built during injection but on the
      // fragment's first Lazy.get(), and every later get() returns the same instance.
      BaseFragment_MembersInjector.injectPresenter(instance, DoubleCheck.lazy(providePresenterProvider));
      // Also lazy, so the cast context is only requested when the fragment first asks for it. A
      // failure to obtain it surfaces there, not during injection.
      VLiveFragment_MembersInjector.injectCastContext(instance, DoubleCheck.lazy(appComponentImpl.provideCastContextProvider));
      VLiveFragment_MembersInjector.injectUserAvailability(instance, appComponentImpl.userAvailabilityCheckProvider.get());
      VLiveFragment_MembersInjector.injectGetTagLocal(instance, appComponentImpl.getTagLocalProvider.get());
      UpdateCardDataFragment_MembersInjector.injectPrefManager(instance, appComponentImpl.providesPrefManageProvider.get());
      return instance;
    }
  }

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
      // The repository is memoized here too, so the presenter and any later lookup in this
      // subcomponent share one UpdateUserRepository. In the other subcomponents the repository
      // factory is not wrapped, and it is built once only because the presenter above it is
      // memoized.
      this.provideRepositoryProvider = DoubleCheck.provider((Provider) updateUserRepositoryProvider);
      this.updateUserPresenterProvider = UpdateUserPresenter_Factory.create(provideRepositoryProvider);
      this.providePresenterProvider = DoubleCheck.provider((Provider) updateUserPresenterProvider);
    }

    @Override
    public void inject(UpdateUserInformation information) {
      injectUpdateUserInformation(information);
    }

    private UpdateUserInformation injectUpdateUserInformation(UpdateUserInformation instance) {
      // UpdateUserInformation takes all three fields through BaseBottomDialogFragment's injector,
      // so it has no class-specific injection step.
      BaseBottomDialogFragment_MembersInjector.injectAndroidInjector(instance, appComponentImpl.dispatchingAndroidInjectorOfObject());
      BaseBottomDialogFragment_MembersInjector.injectPresenter(instance, DoubleCheck.lazy(providePresenterProvider));
      BaseBottomDialogFragment_MembersInjector.injectUserAvailability(instance, appComponentImpl.userAvailabilityCheckProvider.get());
      return instance;
    }
  }

  /**
   * The create-ticket fragment and the create-ticket dialog each build their own repository and
   * presenter providers. A fragment and a dialog therefore never share a presenter instance.
   */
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
      this.createTicketRepositoryProvider = CreateTicketRepository_Factory.create(appComponentImpl.providesPrefManageProvider, appComponentImpl.providesAppDatabaseProvider, appComponentImpl.ticketApiHandlerProvider);
      this.createTicketPresenterProvider = CreateTicketPresenter_Factory.create(createTicketRepositoryProvider);
      // Memoized, so repeated Lazy.get() calls from the fragment return one presenter for this
      // subcomponent's lifetime.
      this.provideCreateTicketPresenterProvider = DoubleCheck.provider((Provider) createTicketPresenterProvider);
    }

    @Override
    public void inject(CreateTicketFragment fragment) {
      injectCreateTicketFragment(fragment);
    }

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
      // Unlike the create-ticket repository, this one takes no PrefManager, only the database and
      // the ticket API handler.
      this.viewTicketRepositoryProvider = ViewTicketRepository_Factory.create(appComponentImpl.providesAppDatabaseProvider, appComponentImpl.ticketApiHandlerProvider);
      this.viewTicketPresenterProvider = ViewTicketPresenter_Factory.create(viewTicketRepositoryProvider);
      this.provideViewTicketPresenterProvider = DoubleCheck.provider((Provider) viewTicketPresenterProvider);
    }

    @Override
    public void inject(ViewTicketFragment fragment) {
      injectViewTicketFragment(fragment);
    }

    /**
     * Injection stops at VLiveFragment members; this fragment has no field of its own to fill.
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

  /**
   * Same binding chain as CreateTicketFragmentSubcomponentImpl, but injected through the
   * dialog-fragment base classes, so no cast context or tag binding is set.
   */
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
      // Memoized per dialog subcomponent, so reopening the dialog through a new subcomponent gets
      // a fresh presenter.
      this.provideCreateTicketPresenterProvider = DoubleCheck.provider((Provider) createTicketPresenterProvider);
    }

    @Override
    public void inject(CreateTicketDialog dialog) {
      injectCreateTicketDialog(dialog);
    }

    private CreateTicketDialog injectCreateTicketDialog(CreateTicketDialog instance) {
      // Supertype order again: DaggerDialogFragment, BaseDialogFragment, VLiveDialogFragment, then
      // CreateTicketDialog.
      DaggerDialogFragment_MembersInjector.injectAndroidInjector(instance, appComponentImpl.dispatchingAndroidInjectorOfObject());
      BaseDialogFragment_MembersInjector.injectPresenter(instance, DoubleCheck.lazy(provideCreateTicketPresenterProvider));
      VLiveDialogFragment_MembersInjector.injectUserAvailability(instance, appComponentImpl.userAvailabilityCheckProvider.get());
      CreateTicketDialog_MembersInjector.injectPrefManager(instance, appComponentImpl.providesPrefManageProvider.get());
      return instance;
    }
  }

  /**
   * Owns the provider fields that every subcomponent reaches through appComponentImpl. These must
   * be set before any subcomponent is created or injected.
   */
  private static final class AppComponentImpl implements AppComponent {
    private Provider<PrefManager> providesPrefManageProvider;

    private Provider<AppDatabase> providesAppDatabaseProvider;

    private Provider<UserAvailabilityCheck> userAvailabilityCheckProvider;

    @Override
    public void inject(BaseApp app) {
      injectBaseApp(app);
    }

    private BaseApp injectBaseApp(BaseApp instance) {
      // Supertype members (DaggerApplication) are injected before BaseApp's own fields, matching
      // Dagger's supertype-first order.
      DaggerApplication_MembersInjector.injectAndroidInjector(instance, dispatchingAndroidInjectorOfObject());
      BaseApp_MembersInjector.injectWorkerFactory(instance, daggerWorkerFactory());
      // Unlike the other BaseApp fields, this passes the Provider itself rather than calling
      // get(). BaseApp receives no PrefManager instance here and must call get() on the provider
      // whenever it needs one.
      BaseApp_MembersInjector.injectPrefManager(instance, providesPrefManageProvider);
      // These get() calls force UserAvailabilityCheck and AppDatabase to be built as soon as the
      // application is injected, not on first use.
      BaseApp_MembersInjector.injectUserAvailability(instance, userAvailabilityCheckProvider.get());
      BaseApp_MembersInjector.injectAppDatabase(instance, providesAppDatabaseProvider.get());
      // drmApiHandler() is called once per BaseApp injection, and its result is stored on the app.
      BaseApp_MembersInjector.injectDrmApiHandler(instance, drmApiHandler());
      return instance;
    }
  }
}
