package com.melvebex.vlive.android.injection.component;

import com.melvebex.arc.mvp.BaseFragment_MembersInjector;
import com.melvebex.vlive.android.base.module.VLiveFragment_MembersInjector;
import com.melvebex.vlive.android.base.ui.BaseBottomDialogFragment_MembersInjector;
import com.melvebex.vlive.android.injection.module.FragmentMvpModule_AppSetting;
import com.melvebex.vlive.android.injection.module.FragmentMvpModule_ChooseProfileDialog;
import com.melvebex.vlive.android.injection.module.FragmentMvpModule_LanguageFragment;
import com.melvebex.vlive.android.injection.module.FragmentMvpModule_MyDevice;
import com.melvebex.vlive.android.injection.module.FragmentMvpModule_PasswordDialog;
import com.melvebex.vlive.android.injection.module.FragmentMvpModule_PlansFragment;
import com.melvebex.vlive.android.injection.module.FragmentMvpModule_TicketFragment;
import com.melvebex.vlive.android.ui.profile.chooseprofile.ChooseProfileDialogFragment;
import com.melvebex.vlive.android.ui.profile.chooseprofile.ChooseProfileDialogFragment_MembersInjector;
import com.melvebex.vlive.android.ui.profile.chooseprofile.mvp.ChooseProfileContract;
import com.melvebex.vlive.android.ui.profile.chooseprofile.mvp.ChooseProfilePresenter;
import com.melvebex.vlive.android.ui.profile.chooseprofile.mvp.ChooseProfilePresenter_Factory;
import com.melvebex.vlive.android.ui.profile.chooseprofile.mvp.ChooseProfileRepository;
import com.melvebex.vlive.android.ui.profile.chooseprofile.mvp.ChooseProfileRepository_Factory;
import com.melvebex.vlive.android.ui.setting.changepassword.ChangePasswordDialog;
import com.melvebex.vlive.android.ui.setting.changepassword.mvp.ChangePasswordContract;
import com.melvebex.vlive.android.ui.setting.changepassword.mvp.ChangePasswordPresenter;
import com.melvebex.vlive.android.ui.setting.changepassword.mvp.ChangePasswordPresenter_Factory;
import com.melvebex.vlive.android.ui.setting.changepassword.mvp.ChangePasswordRepository;
import com.melvebex.vlive.android.ui.setting.changepassword.mvp.ChangePasswordRepository_Factory;
import com.melvebex.vlive.android.ui.setting.language.LanguageDialog;
import com.melvebex.vlive.android.ui.setting.language.mvp.LanguageContract;
import com.melvebex.vlive.android.ui.setting.language.mvp.LanguagePresenter;
import com.melvebex.vlive.android.ui.setting.language.mvp.LanguageRepository;
import com.melvebex.vlive.android.ui.setting.plan.PlansFragment;
import com.melvebex.vlive.android.ui.setting.plan.PlansFragment_MembersInjector;
import com.melvebex.vlive.android.ui.setting.plan.mvp.PlanContract;
import com.melvebex.vlive.android.ui.setting.plan.mvp.PlanPresenter;
import com.melvebex.vlive.android.ui.setting.plan.mvp.PlanPresenter_Factory;
import com.melvebex.vlive.android.ui.setting.plan.mvp.PlanRepository;
import com.melvebex.vlive.android.ui.setting.plan.mvp.PlanRepository_Factory;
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
import com.melvebex.vlive.android.ui.tickets.ticketList.TicketFragment;
import com.melvebex.vlive.android.ui.tickets.ticketList.TicketFragment_MembersInjector;
import com.melvebex.vlive.android.ui.tickets.ticketList.mvp.TicketContract;
import com.melvebex.vlive.android.ui.tickets.ticketList.mvp.TicketPresenter;
import com.melvebex.vlive.android.ui.tickets.ticketList.mvp.TicketPresenter_Factory;
import com.melvebex.vlive.android.ui.tickets.ticketList.mvp.TicketRepository;
import com.melvebex.vlive.android.ui.tickets.ticketList.mvp.TicketRepository_Factory;
import dagger.android.support.DaggerFragment_MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Provider;

/**
 * Generated dependency injection implementation of {@code AppComponent}. The fragment subcomponent
 * implementations in this section wire up the presenters and repositories for the plans, tickets,
 * device settings, app settings, profile-choice, password and language screens, and inject the
 * corresponding fragments and dialogs with a lazy presenter and their other dependencies.
 */
public final class DaggerAppComponent {

    // ---------------------------------------------------------------------------------------------
    // ChooseProfileDialogFragment subcomponent - binds presenter + repository to the profile dialog.
    // ---------------------------------------------------------------------------------------------

    private static final class ChooseProfileDialogFragmentSubcomponentImpl
            implements FragmentMvpModule_ChooseProfileDialog.ChooseProfileDialogFragmentSubcomponent {
        /**
         * Parent component that owns the app-wide providers, such as the database, preferences,
         * API handlers and context. Their scoping is decided there, not in this class.
         */
        private final AppComponentImpl appComponentImpl;

        private Provider<ChooseProfileRepository> chooseProfileRepositoryProvider;

        private Provider<ChooseProfilePresenter> chooseProfilePresenterProvider;

        /**
         * The Contract-typed fields hold the memoizing wrappers that the rest of the graph uses.
         * The concrete-typed fields hold the plain factories underneath them.
         */
        private Provider<ChooseProfileContract.Repository> provideChooseProfileRepositoryProvider;

        private Provider<ChooseProfileContract.Presenter> provideChooseProfilePresenterProvider;

        /**
         * Every provider field is assigned in initialize before the constructor returns, so inject
         * never sees a null provider.
         */
        private ChooseProfileDialogFragmentSubcomponentImpl(
                AppComponentImpl appComponentImpl, ChooseProfileDialogFragment chooseProfileDialogFragmentParam) {
            this.appComponentImpl = appComponentImpl;

            initialize(chooseProfileDialogFragmentParam);
        }

        /**
         * The raw (Provider) casts below raise unchecked warnings. Generics are invariant, so
         * Provider<ChooseProfileRepository> is not a Provider<ChooseProfileContract.Repository>,
         * and the cast bridges that gap.
         */
        @SuppressWarnings("unchecked")
        private void initialize(final ChooseProfileDialogFragment chooseProfileDialogFragmentParam) {
            // A bare factory builds a new repository on every get(). Only the wrapper on the next
            // statement makes it a single instance.
            this.chooseProfileRepositoryProvider =
                    ChooseProfileRepository_Factory.create(appComponentImpl.providesAppDatabaseProvider,
                            appComponentImpl.providesPrefManageProvider, appComponentImpl.profileApiHandlerProvider,
                            appComponentImpl.firebaseContractProvider, appComponentImpl.providesGlobalContextProvider);
            // DoubleCheck memoizes the first get(), so this subcomponent instance hands out a
            // single repository, built thread-safely.
            this.provideChooseProfileRepositoryProvider =
                    DoubleCheck.provider((Provider) this.chooseProfileRepositoryProvider);

            // This must run after the repository wrapper is assigned. create captures the provider
            // reference at call time, so swapping the two statements would pass null into the
            // presenter factory.
            this.chooseProfilePresenterProvider =
                    ChooseProfilePresenter_Factory.create(provideChooseProfileRepositoryProvider);
            // There is one presenter per subcomponent instance. Every lazy handed out in inject
            // resolves to this same object.
            this.provideChooseProfilePresenterProvider =
                    DoubleCheck.provider((Provider) this.chooseProfilePresenterProvider);
        }

        @Override
        public void inject(ChooseProfileDialogFragment chooseProfileDialogFragmentParam) {
            injectChooseProfileDialogFragment(chooseProfileDialogFragmentParam);
        }

        /**
         * Base-type members are injected before the dialog's own members, and each step only sets
         * a field on the instance. The same instance is returned so calls can be chained.
         */
        private ChooseProfileDialogFragment injectChooseProfileDialogFragment(
                ChooseProfileDialogFragment instance) {
            BaseBottomDialogFragment_MembersInjector.injectAndroidInjector(instance,
                    appComponentImpl.dispatchingAndroidInjectorOfObject());
            // DoubleCheck.lazy defers building the presenter, and therefore the repository and its
            // five dependencies, until the dialog first calls get(). Because the wrapped provider
            // is already memoized, repeated get() calls and separate lazies all yield one
            // presenter.
            BaseBottomDialogFragment_MembersInjector.injectPresenter(
                    instance, DoubleCheck.lazy(provideChooseProfilePresenterProvider));
            // Unlike the presenter, this dependency is resolved eagerly, at injection time.
            BaseBottomDialogFragment_MembersInjector.injectUserAvailability(
                    instance, appComponentImpl.userAvailabilityCheckProvider.get());

            // This is the same preferences provider the repository factory uses. Whether both
            // receive one object depends on how the parent scopes it.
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

        @SuppressWarnings("unchecked")
        private void initialize(final TicketFragment ticketFragmentParam) {
            // This repository is never wrapped in DoubleCheck, and there is no Contract-typed
            // repository binding here. A new repository is built each time the presenter factory
            // runs.
            this.ticketRepositoryProvider =
                    TicketRepository_Factory.create(
                            appComponentImpl.providesAppDatabaseProvider,
                            appComponentImpl.ticketApiHandlerProvider);

            // This takes the unscoped repository provider. Because the presenter is memoized on
            // the next statement, the factory runs once per subcomponent instance, so in practice
            // one repository is created per presenter.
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
         * This follows the same base-first order as the other fragments: the Android injector,
         * then the lazy presenter, then the members from the VLive base, then the fragment's own
         * preference manager.
         */
        private TicketFragment injectTicketFragment(TicketFragment instance) {
            DaggerFragment_MembersInjector.injectAndroidInjector(
                    instance, appComponentImpl.dispatchingAndroidInjectorOfObject());
            BaseFragment_MembersInjector.injectPresenter(
                    instance, DoubleCheck.lazy(provideTicketPresenterProvider));
            // The cast context is also lazy, so it is not obtained from the parent until the
            // fragment first asks for it.
            VLiveFragment_MembersInjector.injectCastContext(
                    instance, DoubleCheck.lazy(appComponentImpl.provideCastContextProvider));
            // User availability and the tag provider are resolved immediately, so their parent
            // providers run during inject, before the fragment's presenter exists.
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

        @SuppressWarnings("unchecked")
        private void initialize(final PlansFragment plansFragmentParam) {
            // This repository draws on six parent providers; each is passed by reference and is
            // only invoked when the repository is first built.
            this.planRepositoryProvider =
                    PlanRepository_Factory.create(
                            appComponentImpl.providesAppDatabaseProvider,
                            appComponentImpl.planApiHandlerProvider,
                            appComponentImpl.subscriptionApiHandlerProvider,
                            appComponentImpl.providesPrefManageProvider,
                            appComponentImpl.paymentApiHandlerProvider,
                            appComponentImpl.firebaseContractProvider);

            // This is memoized, so the plans presenter and anything else in this subcomponent
            // share one repository.
            this.providePlanRepositoryProvider =
                    DoubleCheck.provider((Provider) this.planRepositoryProvider);

            // This must follow the repository wrapper for the same reason as elsewhere: the
            // factory keeps the provider it receives, and at this point that must be the non-null
            // memoized one.
            this.planPresenterProvider =
                    PlanPresenter_Factory.create(providePlanRepositoryProvider);

            this.providePlanPresenterProvider =
                    DoubleCheck.provider((Provider) this.planPresenterProvider);
        }

        @Override
        public void inject(PlansFragment plansFragmentParam) {
            injectPlansFragment(plansFragmentParam);
        }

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

        @SuppressWarnings("unchecked")
        private void initialize(final MyDeviceFragment myDeviceFragmentParam) {
            // This repository needs only the subscriber API handler and preferences, and no
            // database.
            this.myDeviceRepositoryProvider =
                    MyDeviceRepository_Factory.create(
                            appComponentImpl.subscriberApiHandlerProvider,
                            appComponentImpl.providesPrefManageProvider);

            // The same two-level pattern applies: a memoized repository feeds a memoized
            // presenter, so each subcomponent instance yields one of each.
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

        @SuppressWarnings("unchecked")
        private void initialize(final AppSettingFragment appSettingFragmentParam) {
            // This repository depends only on the preferences provider.
            this.appSettingRepositoryProvider =
                    AppSettingRepository_Factory.create(appComponentImpl.providesPrefManageProvider);

            this.provideAppSettingRepositoryProvider =
                    DoubleCheck.provider((Provider) this.appSettingRepositoryProvider);

            this.appSettingPresenterProvider =
                    AppSettingPresenter_Factory.create(provideAppSettingRepositoryProvider);

            // Each AppSettingFragment injected through this subcomponent instance receives a lazy
            // that resolves to this one presenter.
            this.provideAppSettingPresenterProvider =
                    DoubleCheck.provider((Provider) this.appSettingPresenterProvider);
        }

        @Override
        public void inject(AppSettingFragment appSettingFragmentParam) {
            injectAppSettingFragment(appSettingFragmentParam);
        }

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

        /**
         * Despite the Logout in its name, this field holds the memoized ChangePassword repository,
         * as its type shows.
         */
        private Provider<ChangePasswordContract.Repository> provideLogoutRepositoryProvider;

        private Provider<ChangePasswordPresenter> changePasswordPresenterProvider;

        /**
         * Despite the Logout in its name, this field holds the memoized ChangePassword presenter.
         */
        private Provider<ChangePasswordContract.Presenter> provideLogoutPresenterProvider;

        private ChangePasswordDialogSubcomponentImpl(
                AppComponentImpl appComponentImpl, ChangePasswordDialog changePasswordDialogParam) {
            this.appComponentImpl = appComponentImpl;

            initialize(changePasswordDialogParam);
        }

        @SuppressWarnings("unchecked")
        private void initialize(final ChangePasswordDialog changePasswordDialogParam) {
            // Argument order follows the factory's parameters: context, subscriber API handler,
            // then database.
            this.changePasswordRepositoryProvider =
                    ChangePasswordRepository_Factory.create(
                            appComponentImpl.providesGlobalContextProvider,
                            appComponentImpl.subscriberApiHandlerProvider,
                            appComponentImpl.providesAppDatabaseProvider);

            this.provideLogoutRepositoryProvider =
                    DoubleCheck.provider((Provider) this.changePasswordRepositoryProvider);

            // The presenter gets the database provider directly, in addition to the repository
            // that also wraps it. That provider is passed through unwrapped, so any sharing
            // between the two uses depends on the parent's scoping.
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
         * This dialog injects only the three base-dialog members. There is no dialog-specific
         * preference manager here, unlike ChooseProfileDialogFragment.
         */
        private ChangePasswordDialog injectChangePasswordDialog(ChangePasswordDialog instance) {
            BaseBottomDialogFragment_MembersInjector.injectAndroidInjector(
                    instance, appComponentImpl.dispatchingAndroidInjectorOfObject());
            // The presenter is lazy, so the repository and the database access behind it are not
            // built until the dialog first uses its presenter.
            BaseBottomDialogFragment_MembersInjector.injectPresenter(
                    instance, DoubleCheck.lazy(provideLogoutPresenterProvider));
            BaseBottomDialogFragment_MembersInjector.injectUserAvailability(
                    instance, appComponentImpl.userAvailabilityCheckProvider.get());

            return instance;
        }
    }

    // ---------------------------------------------------------------------------------------------
    // LanguageDialog subcomponent
    // ---------------------------------------------------------------------------------------------

    private static final class LanguageDialogSubcomponentImpl
            implements FragmentMvpModule_LanguageFragment.LanguageDialogSubcomponent {
        private final LanguageDialogSubcomponentImpl languageDialogSubcomponentImpl = this;

        private final AppComponentImpl appComponentImpl;

        private Provider<LanguagePresenter> languagePresenterProvider;

        private Provider<LanguageRepository> languageRepositoryProvider;

        private Provider<LanguageContract.Presenter> provideLanguagePresenterProvider;

        private Provider<LanguageContract.Repository> provideLanguageRepositoryProvider;

        /**
         * The constructor stores the parent and then runs initialize with the dialog, following
         * the same construct-then-wire order as the other subcomponents.
         */
        private LanguageDialogSubcomponentImpl(
                AppComponentImpl appComponentImpl, LanguageDialog languageDialogParam) {
            this.appComponentImpl = appComponentImpl;

            initialize(languageDialogParam);
        }
    }

}
