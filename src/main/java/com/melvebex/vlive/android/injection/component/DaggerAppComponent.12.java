package com.melvebex.vlive.android.injection.component;

import com.melvebex.vlive.android.firebase.FirebaseContract;
import com.melvebex.vlive.android.firebase.VLiveMessagingService;
import com.melvebex.vlive.android.injection.module.FragmentMvpModule_AppSetting;
import com.melvebex.vlive.android.injection.module.FragmentMvpModule_CastMiniControllerFragment;
import com.melvebex.vlive.android.injection.module.FragmentMvpModule_ChooseProfileDialog;
import com.melvebex.vlive.android.injection.module.FragmentMvpModule_CountrySelectionFragment;
import com.melvebex.vlive.android.injection.module.FragmentMvpModule_CreateTicketActivity;
import com.melvebex.vlive.android.injection.module.FragmentMvpModule_CreateTicketDialog;
import com.melvebex.vlive.android.injection.module.FragmentMvpModule_DetailsFragment;
import com.melvebex.vlive.android.injection.module.FragmentMvpModule_DownloadFragment;
import com.melvebex.vlive.android.injection.module.FragmentMvpModule_LoginDialogFragment;
import com.melvebex.vlive.android.injection.module.FragmentMvpModule_LoginFragment;
import com.melvebex.vlive.android.injection.module.FragmentMvpModule_LoginLookUpFragment;
import com.melvebex.vlive.android.injection.module.FragmentMvpModule_MyDevice;
import com.melvebex.vlive.android.injection.module.FragmentMvpModule_NotificationFragment;
import com.melvebex.vlive.android.injection.module.FragmentMvpModule_OtpFragment;
import com.melvebex.vlive.android.injection.module.FragmentMvpModule_PasswordDialog;
import com.melvebex.vlive.android.injection.module.FragmentMvpModule_PlansFragment;
import com.melvebex.vlive.android.injection.module.FragmentMvpModule_PurchaseDialog;
import com.melvebex.vlive.android.injection.module.FragmentMvpModule_PurchaseList;
import com.melvebex.vlive.android.injection.module.FragmentMvpModule_SearchFragment;
import com.melvebex.vlive.android.injection.module.FragmentMvpModule_TicketFragment;
import com.melvebex.vlive.android.injection.module.FragmentMvpModule_UpdateCardData;
import com.melvebex.vlive.android.injection.module.FragmentMvpModule_UpdateUserInformation;
import com.melvebex.vlive.android.injection.module.FragmentMvpModule_ViewTicketFragment;
import com.melvebex.vlive.android.injection.module.ServiceModule_FirebaseContract;
import com.melvebex.vlive.android.injection.module.ServiceModule_MessagingService;
import com.melvebex.vlive.android.ui.login.country_code_selection.CountrySelectionFragment;
import com.melvebex.vlive.android.ui.login.lookup.LoginLookUpFragment;
import com.melvebex.vlive.android.ui.login.main.LoginFragment;
import com.melvebex.vlive.android.ui.login.otp.OtpFragment;
import com.melvebex.vlive.android.ui.main.details.DetailsFragment;
import com.melvebex.vlive.android.ui.main.details.dialog.PurchaseDialogFragment;
import com.melvebex.vlive.android.ui.my_download.DownloadFragment;
import com.melvebex.vlive.android.ui.notification.NotificationFragment;
import com.melvebex.vlive.android.ui.payment.dialog.update.UpdateUserInformation;
import com.melvebex.vlive.android.ui.player.cast.CustomCastMiniFragment;
import com.melvebex.vlive.android.ui.profile.chooseprofile.ChooseProfileDialogFragment;
import com.melvebex.vlive.android.ui.profile.login.LoginDialogBottomSheet;
import com.melvebex.vlive.android.ui.search.SearchFragment;
import com.melvebex.vlive.android.ui.setting.plan.PlansFragment;
import com.melvebex.vlive.android.ui.setting.purchase.PurchaseOrBillFragment;
import com.melvebex.vlive.android.ui.setting.tab.appsettings.AppSettingFragment;
import com.melvebex.vlive.android.ui.setting.tab.mydevice.MyDeviceFragment;
import com.melvebex.vlive.android.ui.setting.updatecarddetails.UpdateCardDataFragment;
import com.melvebex.vlive.android.ui.tickets.createTicket.CreateTicketDialog;
import com.melvebex.vlive.android.ui.tickets.createTicket.CreateTicketFragment;
import com.melvebex.vlive.android.ui.tickets.ticketList.TicketFragment;
import com.melvebex.vlive.android.ui.tickets.viewTicket.ViewTicketFragment;
import dagger.internal.Preconditions;

/**
 * Holds one factory per screen or service type. Each factory turns a single Android object into
 * its own subcomponent that hangs off the shared application component. Apart from that parent
 * reference the factories hold no state, so one instance per type can serve every create call.
 */
public final class DaggerAppComponent {
  /**
   * Factory for the subcomponent built around a FirebaseContract. This one and the
   * messaging-service factory below are the only factories here keyed to objects that are not
   * screens.
   */
  private static final class FirebaseContractSubcomponentFactory
      implements ServiceModule_FirebaseContract.FirebaseContractSubcomponent.Factory {
    /**
     * Every subcomponent made by this factory gets this same parent. Application-wide bindings
     * reached through it are therefore shared by all of them rather than rebuilt per call.
     */
    private final AppComponentImpl appComponentImpl;

    /**
     * Private, so a factory can only be created inside DaggerAppComponent, and always with the
     * parent passed in here.
     */
    private FirebaseContractSubcomponentFactory(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }

    /**
     * Builds a new subcomponent on every call and caches nothing. Two calls with the same contract
     * yield two independent subcomponents, and each is owned by whoever called create.
     */
    @Override
    public ServiceModule_FirebaseContract.FirebaseContractSubcomponent create(
        FirebaseContract contract) {
      // Rejects null with a NullPointerException before anything is built, so a missing contract
      // fails at this call instead of reaching the subcomponent constructor. Keep this check ahead
      // of the construction on the next line, or a null would be passed straight through.
      Preconditions.checkNotNull(contract);
      return new FirebaseContractSubcomponentImpl(appComponentImpl, contract);
    }
  }

  /**
   * Same shape as the FirebaseContract factory, keyed to a VLiveMessagingService. Each service
   * instance passed to create gets a subcomponent of its own.
   */
  private static final class VLiveMessagingServiceSubcomponentFactory
      implements ServiceModule_MessagingService.VLiveMessagingServiceSubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private VLiveMessagingServiceSubcomponentFactory(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public ServiceModule_MessagingService.VLiveMessagingServiceSubcomponent create(
        VLiveMessagingService service) {
      // A null service fails here with a NullPointerException, before any subcomponent exists.
      Preconditions.checkNotNull(service);
      return new VLiveMessagingServiceSubcomponentImpl(appComponentImpl, service);
    }
  }

  /**
   * From here on the per-screen factories share one shape. The object passed to create is checked
   * for null and becomes the root of a fresh subcomponent tied to the shared parent.
   */
  private static final class UpdateCardDataFragmentSubcomponentFactory
      implements FragmentMvpModule_UpdateCardData.UpdateCardDataFragmentSubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private UpdateCardDataFragmentSubcomponentFactory(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public FragmentMvpModule_UpdateCardData.UpdateCardDataFragmentSubcomponent create(
        UpdateCardDataFragment fragment) {
      Preconditions.checkNotNull(fragment);
      return new UpdateCardDataFragmentSubcomponentImpl(appComponentImpl, fragment);
    }
  }

  /**
   * The bound type is UpdateUserInformation itself, without a Fragment suffix. Look for that exact
   * class name when tracing where this subcomponent is requested.
   */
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

  /**
   * The factory interface is nested in FragmentMvpModule_CreateTicketActivity, yet the instance it
   * binds is CreateTicketFragment. Trace this binding by the fragment type, not by the module
   * name.
   */
  private static final class CreateTicketFragmentSubcomponentFactory
      implements FragmentMvpModule_CreateTicketActivity.CreateTicketFragmentSubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private CreateTicketFragmentSubcomponentFactory(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public FragmentMvpModule_CreateTicketActivity.CreateTicketFragmentSubcomponent create(
        CreateTicketFragment fragment) {
      // A null fragment throws NullPointerException here, so callers must pass the live fragment
      // instance, not a placeholder.
      Preconditions.checkNotNull(fragment);
      return new CreateTicketFragmentSubcomponentImpl(appComponentImpl, fragment);
    }
  }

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

  /**
   * CreateTicketDialog has a factory separate from CreateTicketFragment. The two ticket-creation
   * screens are injected through different subcomponents and share only what comes from the
   * parent.
   */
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

  /**
   * Nested in FragmentMvpModule_PurchaseList but bound to PurchaseOrBillFragment, so the module
   * name and the bound type differ.
   */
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

  /**
   * PurchaseDialogFragment has its own factory, distinct from DetailsFragment's. A purchase dialog
   * opened from the details screen still gets a separate subcomponent, not the details one.
   */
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

  /**
   * Nested in FragmentMvpModule_CastMiniControllerFragment but bound to CustomCastMiniFragment, so
   * search for the cast mini fragment by its class name.
   */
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

  /**
   * Nested in FragmentMvpModule_LoginDialogFragment, yet the bound instance is a
   * LoginDialogBottomSheet. There is no fragment with the module's name behind it.
   */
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

  /**
   * The login screens (OTP, country selection, lookup and main login) each have their own factory.
   * Moving between these steps therefore builds a new subcomponent per screen; nothing in this
   * class carries one screen's subcomponent over to the next.
   */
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

  /**
   * Nested in FragmentMvpModule_ChooseProfileDialog and bound to ChooseProfileDialogFragment, so a
   * dialog fragment is the root here.
   */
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

  private static final class ChangePasswordDialogSubcomponentFactory
      implements FragmentMvpModule_PasswordDialog.ChangePasswordDialogSubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private ChangePasswordDialogSubcomponentFactory(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }
  }
}
