package com.melvebex.vlive.android.injection.component;

import com.api.request.handler.AvailabilityApiHandler;
import com.melvebex.arc.mvp.BaseDialogFragment_MembersInjector;
import com.melvebex.arc.mvp.BaseFragment_MembersInjector;
import com.melvebex.vlive.android.base.module.VLiveDialogFragment_MembersInjector;
import com.melvebex.vlive.android.base.module.VLiveFragment_MembersInjector;
import com.melvebex.vlive.android.base.ui.BaseBottomDialogFragment_MembersInjector;
import com.melvebex.vlive.android.injection.module.FragmentMvpModule_AddDeviceFragment;
import com.melvebex.vlive.android.injection.module.FragmentMvpModule_LanguageFragment;
import com.melvebex.vlive.android.injection.module.FragmentMvpModule_LogoutFragment;
import com.melvebex.vlive.android.injection.module.FragmentMvpModule_MobileSettingFragment;
import com.melvebex.vlive.android.injection.module.FragmentMvpModule_ProfileDialog;
import com.melvebex.vlive.android.injection.module.FragmentMvpModule_ProfileFragment;
import com.melvebex.vlive.android.injection.module.FragmentMvpModule_QualityFragment;
import com.melvebex.vlive.android.injection.module.FragmentMvpModule_TabletSettingFragment;
import com.melvebex.vlive.android.ui.setting.TabletSettingFragment;
import com.melvebex.vlive.android.ui.setting.adddevice.PairDeviceFragmentMobile;
import com.melvebex.vlive.android.ui.setting.adddevice.PairDeviceFragmentMobile_MembersInjector;
import com.melvebex.vlive.android.ui.setting.adddevice.mvp.AddDeviceContract;
import com.melvebex.vlive.android.ui.setting.adddevice.mvp.AddDevicePresenter;
import com.melvebex.vlive.android.ui.setting.adddevice.mvp.AddDevicePresenter_Factory;
import com.melvebex.vlive.android.ui.setting.adddevice.mvp.AddDeviceRepository;
import com.melvebex.vlive.android.ui.setting.adddevice.mvp.AddDeviceRepository_Factory;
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
import com.melvebex.vlive.android.ui.setting.mvp.SettingContract;
import com.melvebex.vlive.android.ui.setting.mvp.SettingPresenter;
import com.melvebex.vlive.android.ui.setting.mvp.SettingRepository;
import com.melvebex.vlive.android.ui.setting.mvp.TabSettingContract;
import com.melvebex.vlive.android.ui.setting.mvp.TabSettingPresenter;
import com.melvebex.vlive.android.ui.setting.mvp.TabSettingPresenter_Factory;
import com.melvebex.vlive.android.ui.setting.mvp.TabSettingRepository;
import com.melvebex.vlive.android.ui.setting.mvp.TabSettingRepository_Factory;
import com.melvebex.vlive.android.ui.setting.profile.ManageProfileDialog;
import com.melvebex.vlive.android.ui.setting.profile.ManageProfileDialog_MembersInjector;
import com.melvebex.vlive.android.ui.setting.profile.ProfileFragment;
import com.melvebex.vlive.android.ui.setting.profile.mvp.ProfileContract;
import com.melvebex.vlive.android.ui.setting.profile.mvp.ProfilePresenter;
import com.melvebex.vlive.android.ui.setting.profile.mvp.ProfilePresenter_Factory;
import com.melvebex.vlive.android.ui.setting.profile.mvp.ProfileRepository;
import com.melvebex.vlive.android.ui.setting.profile.mvp.ProfileRepository_Factory;
import com.melvebex.vlive.android.ui.setting.quality.QualityDialog;
import com.melvebex.vlive.android.ui.setting.quality.mvp.QualityContract;
import com.melvebex.vlive.android.ui.setting.quality.mvp.QualityPresenter;
import com.melvebex.vlive.android.ui.setting.quality.mvp.QualityPresenter_Factory;
import com.melvebex.vlive.android.ui.setting.quality.mvp.QualityRepository;
import com.melvebex.vlive.android.ui.setting.quality.mvp.QualityRepository_Factory;
import dagger.android.support.DaggerDialogFragment_MembersInjector;
import dagger.android.support.DaggerFragment_MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Provider;

/**
 * Holds one subcomponent per settings screen. Each builds its own presenter and repository and
 * takes the shared bindings (preferences, API handlers, database, availability check) from the
 * AppComponentImpl passed in.
 */
public final class DaggerAppComponent {
  /**
   * Wiring for one LanguageDialog. Every instance of this class keeps its own repository and
   * presenter, so two dialogs built through two subcomponents never share them.
   */
  private static final class LanguageDialogSubcomponentImpl implements FragmentMvpModule_LanguageFragment.LanguageDialogSubcomponent {
    private final AppComponentImpl appComponentImpl;

    private Provider<LanguagePresenter> languagePresenterProvider;

    private Provider<LanguageRepository> languageRepositoryProvider;

    private Provider<LanguageContract.Presenter> provideLanguagePresenterProvider;

    private Provider<LanguageContract.Repository> provideLanguageRepositoryProvider;

    /**
     * The providers are built here, before inject runs. inject then only reads fields that are
     * already set.
     */
    private LanguageDialogSubcomponentImpl(AppComponentImpl appComponentImpl, LanguageDialog languageDialog) {
      this.appComponentImpl = appComponentImpl;
      initialize(languageDialog);
    }

    /**
     * Order matters. Each factory keeps the provider it is given, so the repository provider must
     * be assigned before the presenter factory is created. Reversed, the presenter factory would
     * hold a null provider.
     */
    private void initialize(final LanguageDialog languageDialog) {
      this.languageRepositoryProvider = LanguageRepository_Factory.create(appComponentImpl.providesPrefManageProvider);
      // DoubleCheck makes this provider return one repository per subcomponent, however often the
      // presenter factory asks for it.
      this.provideLanguageRepositoryProvider = DoubleCheck.provider(languageRepositoryProvider);
      this.languagePresenterProvider = LanguagePresenter_Factory.create(provideLanguageRepositoryProvider);
      // Scoped as well, so the lazy handed to the dialog and any later get() on this provider
      // return the same presenter.
      this.provideLanguagePresenterProvider = DoubleCheck.provider(languagePresenterProvider);
    }

    @Override
    public void inject(LanguageDialog languageDialog) {
      injectLanguageDialog(languageDialog);
    }

    /**
     * Returns the same instance it was given, after its fields are set.
     */
    private LanguageDialog injectLanguageDialog(LanguageDialog instance) {
      BaseBottomDialogFragment_MembersInjector.injectAndroidInjector(instance, appComponentImpl.dispatchingAndroidInjectorOfObject());
      // The presenter is wrapped in a lazy. It and its repository are not constructed until the
      // dialog first calls get(). Every later get() returns that same presenter.
      BaseBottomDialogFragment_MembersInjector.injectPresenter(instance, DoubleCheck.lazy(provideLanguagePresenterProvider));
      // Unlike the presenter, the availability check is resolved now, at inject time.
      BaseBottomDialogFragment_MembersInjector.injectUserAvailability(instance, appComponentImpl.userAvailabilityCheckProvider.get());
      return instance;
    }
  }

  /**
   * Same wiring as the language dialog. The repository needs only the preference manager.
   */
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

    private void initialize(final QualityDialog qualityDialog) {
      this.qualityRepositoryProvider = QualityRepository_Factory.create(appComponentImpl.providesPrefManageProvider);
      this.provideQualityRepositoryProvider = DoubleCheck.provider(qualityRepositoryProvider);
      this.qualityPresenterProvider = QualityPresenter_Factory.create(provideQualityRepositoryProvider);
      this.provideQualityPresenterProvider = DoubleCheck.provider(qualityPresenterProvider);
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

  /**
   * Wiring for the mobile pair-device screen. Its repository also talks to the subscriber API.
   */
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

    private void initialize(final PairDeviceFragmentMobile pairDeviceFragmentMobile) {
      // The argument order must match AddDeviceRepository_Factory.create: subscriber handler
      // first, then preferences.
      this.addDeviceRepositoryProvider = AddDeviceRepository_Factory.create(appComponentImpl.subscriberApiHandlerProvider, appComponentImpl.providesPrefManageProvider);
      this.provideRepositoryProvider = DoubleCheck.provider(addDeviceRepositoryProvider);
      // The presenter gets the preference manager directly as well as the scoped repository.
      this.addDevicePresenterProvider = AddDevicePresenter_Factory.create(provideRepositoryProvider, appComponentImpl.providesPrefManageProvider);
      this.providePresenterProvider = DoubleCheck.provider(addDevicePresenterProvider);
    }

    @Override
    public void inject(PairDeviceFragmentMobile pairDeviceFragmentMobile) {
      injectPairDeviceFragmentMobile(pairDeviceFragmentMobile);
    }

    /**
     * The cast context is passed as a lazy, so it is not resolved until the fragment first calls
     * get(). The availability check, tag value and preference manager are resolved now, at inject
     * time.
     */
    private PairDeviceFragmentMobile injectPairDeviceFragmentMobile(PairDeviceFragmentMobile instance) {
      DaggerFragment_MembersInjector.injectAndroidInjector(instance, appComponentImpl.dispatchingAndroidInjectorOfObject());
      BaseFragment_MembersInjector.injectPresenter(instance, DoubleCheck.lazy(providePresenterProvider));
      VLiveFragment_MembersInjector.injectCastContext(instance, DoubleCheck.lazy(appComponentImpl.provideCastContextProvider));
      VLiveFragment_MembersInjector.injectUserAvailability(instance, appComponentImpl.userAvailabilityCheckProvider.get());
      VLiveFragment_MembersInjector.injectGetTagLocal(instance, appComponentImpl.getTagLocalProvider.get());
      // Only this screen of the fragment screens gets the preference manager as a field of its
      // own. Others reach it only through their repository.
      PairDeviceFragmentMobile_MembersInjector.injectPrefManager(instance, appComponentImpl.providesPrefManageProvider.get());
      return instance;
    }
  }

  /**
   * The profile fragment and the manage-profile dialog build identical graphs, but each
   * subcomponent holds its own instances. A ProfileFragment and a ManageProfileDialog never share
   * one ProfilePresenter.
   */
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

    private void initialize(final ProfileFragment profileFragment) {
      // The seven providers are passed in the order ProfileRepository_Factory.create declares.
      // Swapping two of the same type would compile and silently mis-wire.
      this.profileRepositoryProvider = ProfileRepository_Factory.create(appComponentImpl.subscriberApiHandlerProvider, appComponentImpl.providesGlobalContextProvider, appComponentImpl.providesPrefManageProvider, appComponentImpl.providesAppDatabaseProvider, appComponentImpl.profileApiHandlerProvider, appComponentImpl.firebaseContractProvider, appComponentImpl.userAvailabilityCheckProvider);
      this.provideProfileRepositoryProvider = DoubleCheck.provider(profileRepositoryProvider);
      this.profilePresenterProvider = ProfilePresenter_Factory.create(provideProfileRepositoryProvider);
      this.provideProfilePresenterProvider = DoubleCheck.provider(profilePresenterProvider);
    }

    @Override
    public void inject(ProfileFragment profileFragment) {
      injectProfileFragment(profileFragment);
    }

    private ProfileFragment injectProfileFragment(ProfileFragment instance) {
      DaggerFragment_MembersInjector.injectAndroidInjector(instance, appComponentImpl.dispatchingAndroidInjectorOfObject());
      BaseFragment_MembersInjector.injectPresenter(instance, DoubleCheck.lazy(provideProfilePresenterProvider));
      VLiveFragment_MembersInjector.injectCastContext(instance, DoubleCheck.lazy(appComponentImpl.provideCastContextProvider));
      VLiveFragment_MembersInjector.injectUserAvailability(instance, appComponentImpl.userAvailabilityCheckProvider.get());
      VLiveFragment_MembersInjector.injectGetTagLocal(instance, appComponentImpl.getTagLocalProvider.get());
      return instance;
    }
  }

  /**
   * Same provider graph as ProfileFragmentSubcomponentImpl, but it is injected through the
   * bottom-dialog base members and also gets the preference manager.
   */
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
     * Kept in step with the fragment variant. A change to ProfileRepository's constructor must be
     * made in both places.
     */
    private void initialize(final ManageProfileDialog manageProfileDialog) {
      this.profileRepositoryProvider = ProfileRepository_Factory.create(appComponentImpl.subscriberApiHandlerProvider, appComponentImpl.providesGlobalContextProvider, appComponentImpl.providesPrefManageProvider, appComponentImpl.providesAppDatabaseProvider, appComponentImpl.profileApiHandlerProvider, appComponentImpl.firebaseContractProvider, appComponentImpl.userAvailabilityCheckProvider);
      this.provideProfileRepositoryProvider = DoubleCheck.provider(profileRepositoryProvider);
      this.profilePresenterProvider = ProfilePresenter_Factory.create(provideProfileRepositoryProvider);
      this.provideProfilePresenterProvider = DoubleCheck.provider(profilePresenterProvider);
    }

    @Override
    public void inject(ManageProfileDialog manageProfileDialog) {
      injectManageProfileDialog(manageProfileDialog);
    }

    private ManageProfileDialog injectManageProfileDialog(ManageProfileDialog instance) {
      BaseBottomDialogFragment_MembersInjector.injectAndroidInjector(instance, appComponentImpl.dispatchingAndroidInjectorOfObject());
      BaseBottomDialogFragment_MembersInjector.injectPresenter(instance, DoubleCheck.lazy(provideProfilePresenterProvider));
      BaseBottomDialogFragment_MembersInjector.injectUserAvailability(instance, appComponentImpl.userAvailabilityCheckProvider.get());
      ManageProfileDialog_MembersInjector.injectPrefManager(instance, appComponentImpl.providesPrefManageProvider.get());
      return instance;
    }
  }

  /**
   * Wiring for the logout dialog. Its repository uses the subscriber API, the app database and the
   * Firebase contract.
   */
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

    private void initialize(final LogoutDialog logoutDialog) {
      this.logoutRepositoryProvider = LogoutRepository_Factory.create(appComponentImpl.subscriberApiHandlerProvider, appComponentImpl.providesAppDatabaseProvider, appComponentImpl.firebaseContractProvider);
      this.provideLogoutRepositoryProvider = DoubleCheck.provider(logoutRepositoryProvider);
      this.logoutPresenterProvider = LogoutPresenter_Factory.create(provideLogoutRepositoryProvider);
      this.provideLogoutPresenterProvider = DoubleCheck.provider(logoutPresenterProvider);
    }

    @Override
    public void inject(LogoutDialog logoutDialog) {
      injectLogoutDialog(logoutDialog);
    }

    /**
     * This dialog goes through the dialog-fragment injectors. It receives no cast context or tag
     * value.
     */
    private LogoutDialog injectLogoutDialog(LogoutDialog instance) {
      DaggerDialogFragment_MembersInjector.injectAndroidInjector(instance, appComponentImpl.dispatchingAndroidInjectorOfObject());
      BaseDialogFragment_MembersInjector.injectPresenter(instance, DoubleCheck.lazy(provideLogoutPresenterProvider));
      VLiveDialogFragment_MembersInjector.injectUserAvailability(instance, appComponentImpl.userAvailabilityCheckProvider.get());
      return instance;
    }
  }

  private static final class MobileSettingFragmentSubcomponentImpl implements FragmentMvpModule_MobileSettingFragment.MobileSettingFragmentSubcomponent {
    private final MobileSettingFragmentSubcomponentImpl mobileSettingFragmentSubcomponentImpl = this;

    private Provider<AvailabilityApiHandler> availabilityApiHandlerProvider;

    private Provider<SettingContract.Presenter> providePresenterProvider;

    private Provider<SettingPresenter> settingPresenterProvider;

    private Provider<SettingRepository> settingRepositoryProvider;

  }

  /**
   * Wiring for the tablet settings screen. Unlike the others, the repository provider is not
   * scoped.
   */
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

    private void initialize(final TabletSettingFragment tabletSettingFragment) {
      this.tabSettingRepositoryProvider = TabSettingRepository_Factory.create(appComponentImpl.providesPrefManageProvider);
      // The presenter factory receives the unscoped repository provider, so each presenter
      // construction would create a fresh TabSettingRepository.
      this.tabSettingPresenterProvider = TabSettingPresenter_Factory.create(tabSettingRepositoryProvider);
      // Because the presenter is scoped, construction happens once per subcomponent. In practice
      // that means one repository as well.
      this.providePresenterProvider = DoubleCheck.provider(tabSettingPresenterProvider);
    }

    @Override
    public void inject(TabletSettingFragment tabletSettingFragment) {
      injectTabletSettingFragment(tabletSettingFragment);
    }

    /**
     * Same member set as the profile fragment. The presenter is lazy, and the other members are
     * fetched at inject time.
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
}
