package com.melvebex.vlive.android.injection.component;
import com.melvebex.vlive.android.base.StockActivity;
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
import com.melvebex.vlive.android.injection.module.FragmentMvpModule_AboutFragment;
import com.melvebex.vlive.android.injection.module.FragmentMvpModule_AddDeviceFragment;
import com.melvebex.vlive.android.injection.module.FragmentMvpModule_DetailList;
import com.melvebex.vlive.android.injection.module.FragmentMvpModule_ForgotPassword;
import com.melvebex.vlive.android.injection.module.FragmentMvpModule_HelpFragment;
import com.melvebex.vlive.android.injection.module.FragmentMvpModule_LanguageFragment;
import com.melvebex.vlive.android.injection.module.FragmentMvpModule_LogoutFragment;
import com.melvebex.vlive.android.injection.module.FragmentMvpModule_MainFragment;
import com.melvebex.vlive.android.injection.module.FragmentMvpModule_MobileSettingFragment;
import com.melvebex.vlive.android.injection.module.FragmentMvpModule_MoviesFragment;
import com.melvebex.vlive.android.injection.module.FragmentMvpModule_PasswordDialog;
import com.melvebex.vlive.android.injection.module.FragmentMvpModule_ProfileDialog;
import com.melvebex.vlive.android.injection.module.FragmentMvpModule_ProfileFragment;
import com.melvebex.vlive.android.injection.module.FragmentMvpModule_QualityFragment;
import com.melvebex.vlive.android.injection.module.FragmentMvpModule_TabletSettingFragment;
import com.melvebex.vlive.android.injection.module.FragmentMvpModule_WatchList;
import com.melvebex.vlive.android.ui.about.AboutFragment;
import com.melvebex.vlive.android.ui.help.HelpFragment;
import com.melvebex.vlive.android.ui.login.LoginActivity;
import com.melvebex.vlive.android.ui.login.otp.VerifyOtpActivity;
import com.melvebex.vlive.android.ui.login.reset.ForgotDialog;
import com.melvebex.vlive.android.ui.main.MainActivity;
import com.melvebex.vlive.android.ui.main.details.list.DetailListFragment;
import com.melvebex.vlive.android.ui.main.home.HomeFragment;
import com.melvebex.vlive.android.ui.main.watchlist.WatchListFragment;
import com.melvebex.vlive.android.ui.payment.PaymentActivity;
import com.melvebex.vlive.android.ui.payment.gateway.checkout.GWCheckout;
import com.melvebex.vlive.android.ui.player.MusicPlayerActivity;
import com.melvebex.vlive.android.ui.player.PlayerActivity;
import com.melvebex.vlive.android.ui.register.SignUpActivity;
import com.melvebex.vlive.android.ui.seeall.SeeAllFragment;
import com.melvebex.vlive.android.ui.setting.MobileSettingFragment;
import com.melvebex.vlive.android.ui.setting.TabletSettingFragment;
import com.melvebex.vlive.android.ui.setting.adddevice.PairDeviceFragmentMobile;
import com.melvebex.vlive.android.ui.setting.changepassword.ChangePasswordDialog;
import com.melvebex.vlive.android.ui.setting.language.LanguageDialog;
import com.melvebex.vlive.android.ui.setting.logout.LogoutDialog;
import com.melvebex.vlive.android.ui.setting.profile.ManageProfileDialog;
import com.melvebex.vlive.android.ui.setting.profile.ProfileFragment;
import com.melvebex.vlive.android.ui.setting.quality.QualityDialog;
import com.melvebex.vlive.android.ui.splash.SplashActivity;
import dagger.internal.Preconditions;

/**
 * Generated Dagger component. The factory classes below create the Dagger
 * subcomponents for dialogs, fragments and activities.
 */
public final class DaggerAppComponent {

  /**
   * Every factory below follows one pattern: keep the parent component, reject a null instance,
   * then build a new subcomponent bound to that instance. This one is declared in
   * FragmentMvpModule_PasswordDialog but builds for ChangePasswordDialog. It is matched by the
   * nested Factory interface it implements, not by the module's name, so renaming one side without
   * the other breaks the binding.
   */
  private static final class ChangePasswordDialogSubcomponentFactory
      implements FragmentMvpModule_PasswordDialog.ChangePasswordDialogSubcomponent.Factory {
    /**
     * A private constructor still lets the enclosing DaggerAppComponent create this factory,
     * because nested private members are visible inside their top-level class. No code outside
     * this file can create one.
     */
    private ChangePasswordDialogSubcomponentFactory(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public FragmentMvpModule_PasswordDialog.ChangePasswordDialogSubcomponent create(
        ChangePasswordDialog dialog) {
      // Preconditions.checkNotNull throws NullPointerException on null. A null dialog therefore
      // fails here at create time, not later inside the subcomponent when something is injected
      // into it.
      Preconditions.checkNotNull(dialog);
      // Each call builds a new subcomponent. Two calls for the same dialog give two separate
      // subcomponents that share only appComponentImpl.
      return new ChangePasswordDialogSubcomponentImpl(appComponentImpl, dialog);
    }

    /**
     * The field is final and set once in the constructor. Every subcomponent this factory makes
     * shares that one parent component.
     */
    private final AppComponentImpl appComponentImpl;
  }

  /**
   * This factory is declared in FragmentMvpModule_LanguageFragment, yet it takes a LanguageDialog.
   * Matching is by the implemented interface, not the module's name.
   */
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

    private final AppComponentImpl appComponentImpl;
  }

  /**
   * This one comes from FragmentMvpModule_QualityFragment but takes a QualityDialog.
   */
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

  /**
   * This one comes from FragmentMvpModule_AddDeviceFragment but takes a PairDeviceFragmentMobile.
   */
  private static final class PairDeviceFragmentMobileSubcomponentFactory
      implements FragmentMvpModule_AddDeviceFragment.PairDeviceFragmentMobileSubcomponent.Factory {
    private PairDeviceFragmentMobileSubcomponentFactory(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public FragmentMvpModule_AddDeviceFragment.PairDeviceFragmentMobileSubcomponent create(
        PairDeviceFragmentMobile mobile) {
      // Here the instance argument is named mobile. It is checked for null the same way as in the
      // other factories.
      Preconditions.checkNotNull(mobile);
      return new PairDeviceFragmentMobileSubcomponentImpl(appComponentImpl, mobile);
    }

    private final AppComponentImpl appComponentImpl;
  }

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

  /**
   * This one comes from FragmentMvpModule_ProfileDialog but takes a ManageProfileDialog.
   * ProfileFragment has its own separate factory above, so the two never share a subcomponent.
   */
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

  /**
   * This one comes from FragmentMvpModule_LogoutFragment but takes a LogoutDialog.
   */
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

  /**
   * TabletSettingFragment and MobileSettingFragment each get their own factory and module.
   * Changing one leaves the other as it is.
   */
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

  /**
   * This one comes from FragmentMvpModule_MoviesFragment but takes a SeeAllFragment. Look up this
   * binding by SeeAllFragment, not by the module's name.
   */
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

  /**
   * This one comes from FragmentMvpModule_ForgotPassword but takes a ForgotDialog.
   */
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

  /**
   * This one comes from FragmentMvpModule_MainFragment but takes a HomeFragment. MainActivity has
   * its own factory further down.
   */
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

  /**
   * StockActivity is imported from the base package, not a ui package. Its factory is still
   * declared in ActivityMvpModule_StockActivity, like the other activity factories.
   */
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

  /**
   * This one comes from ActivityMvpModule_CheckoutActivity but takes a GWCheckout, and its
   * argument is named checkout.
   */
  private static final class GWCheckoutSubcomponentFactory
      implements ActivityMvpModule_CheckoutActivity.GWCheckoutSubcomponent.Factory {
    private GWCheckoutSubcomponentFactory(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public ActivityMvpModule_CheckoutActivity.GWCheckoutSubcomponent create(GWCheckout checkout) {
      // As elsewhere, a null GWCheckout throws NullPointerException here, before any subcomponent
      // is built.
      Preconditions.checkNotNull(checkout);
      return new GWCheckoutSubcomponentImpl(appComponentImpl, checkout);
    }

    private final AppComponentImpl appComponentImpl;
  }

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

  /**
   * This one comes from ActivityMvpModule_RegistrationActivity but takes a SignUpActivity.
   */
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

  /**
   * MainActivity's factory works like all the others. Each create call gives a new
   * MainActivitySubcomponentImpl tied to this factory's single parent component.
   */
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
