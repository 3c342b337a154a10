/*
 * Registers a dagger.android injector for each listed fragment and dialog class. Injecting one of
 * them looks up its factory by the object's exact runtime class, creates a new subcomponent for
 * that single instance, and fills its @Inject members from the entry's module plus the parent
 * graph. @FragmentScope on an entry means scoped objects are made once per injected instance and
 * are never shared with another instance. A subclass of a listed class finds no factory and needs
 * its own entry. Two entries returning the same class would fail the Dagger build as duplicate map
 * keys.
 */
package com.melvebex.vlive.android.injection.module

import com.melvebex.arc.core.inject.scope.FragmentScope
import com.melvebex.vlive.android.ui.login.CountrySelectionModule
import com.melvebex.vlive.android.ui.login.ForgotModule
import com.melvebex.vlive.android.ui.login.LoginLookUpModule
import com.melvebex.vlive.android.ui.login.LoginModule
import com.melvebex.vlive.android.ui.login.OtpModule
import com.melvebex.vlive.android.ui.login.country_code_selection.CountrySelectionFragment
import com.melvebex.vlive.android.ui.login.lookup.LoginLookUpFragment
import com.melvebex.vlive.android.ui.login.main.LoginFragment
import com.melvebex.vlive.android.ui.login.otp.OtpFragment
import com.melvebex.vlive.android.ui.login.reset.ForgotDialog
import com.melvebex.vlive.android.ui.profile.ChooseProfileModule
import com.melvebex.vlive.android.ui.profile.LoginDialogModule
import com.melvebex.vlive.android.ui.profile.chooseprofile.ChooseProfileDialogFragment
import com.melvebex.vlive.android.ui.profile.login.LoginDialogBottomSheet
import com.melvebex.vlive.android.ui.main.home.HomeFragment
import com.melvebex.vlive.android.ui.main.home.HomeModule
import com.melvebex.vlive.android.ui.setting.AddDeviceModule
import com.melvebex.vlive.android.ui.setting.AppSettingModule
import com.melvebex.vlive.android.ui.setting.ChangePasswordModule
import com.melvebex.vlive.android.ui.setting.LanguageModule
import com.melvebex.vlive.android.ui.setting.MobileSettingFragment
import com.melvebex.vlive.android.ui.setting.MobileSettingModule
import com.melvebex.vlive.android.ui.setting.MyDeviceModule
import com.melvebex.vlive.android.ui.setting.ProfileModule
import com.melvebex.vlive.android.ui.setting.PurchaseListModule
import com.melvebex.vlive.android.ui.setting.QualityModule
import com.melvebex.vlive.android.ui.setting.TabletSettingFragment
import com.melvebex.vlive.android.ui.setting.TabletSettingModule
import com.melvebex.vlive.android.ui.setting.UpdateCardDataModule
import com.melvebex.vlive.android.ui.setting.adddevice.PairDeviceFragmentMobile
import com.melvebex.vlive.android.ui.setting.changepassword.ChangePasswordDialog
import com.melvebex.vlive.android.ui.setting.language.LanguageDialog
import com.melvebex.vlive.android.ui.setting.logout.LogoutDialog
import com.melvebex.vlive.android.ui.setting.logout.LogoutModule
import com.melvebex.vlive.android.ui.tickets.createTicket.CreateTicketDialog
import com.melvebex.vlive.android.ui.tickets.createTicket.CreateTicketFragment
import com.melvebex.vlive.android.ui.tickets.createTicket.CreateTicketModule
import com.melvebex.vlive.android.ui.tickets.ticketList.TicketFragment
import com.melvebex.vlive.android.ui.tickets.ticketList.TicketModule
import com.melvebex.vlive.android.ui.tickets.viewTicket.ViewTicketFragment
import com.melvebex.vlive.android.ui.tickets.viewTicket.ViewTicketModule
import com.melvebex.vlive.android.ui.about.AboutFragment
import com.melvebex.vlive.android.ui.about.AboutModule
import com.melvebex.vlive.android.ui.help.HelpFragment
import com.melvebex.vlive.android.ui.help.HelpModule
import com.melvebex.vlive.android.ui.main.watchlist.WatchListFragment
import com.melvebex.vlive.android.ui.main.watchlist.WatchListModule
import com.melvebex.vlive.android.ui.notification.NotificationFragment
import com.melvebex.vlive.android.ui.notification.NotificationModule
import com.melvebex.vlive.android.ui.search.SearchFragment
import com.melvebex.vlive.android.ui.search.SearchModule
import com.melvebex.vlive.android.ui.seeall.SeeAllFragment
import com.melvebex.vlive.android.ui.seeall.SeeAllModule
import com.melvebex.vlive.android.ui.setting.profile.ManageProfileDialog
import com.melvebex.vlive.android.ui.setting.profile.ProfileFragment
import com.melvebex.vlive.android.ui.setting.purchase.PurchaseOrBillFragment
import com.melvebex.vlive.android.ui.setting.quality.QualityDialog
import com.melvebex.vlive.android.ui.setting.tab.appsettings.AppSettingFragment
import com.melvebex.vlive.android.ui.setting.tab.mydevice.MyDeviceFragment
import com.melvebex.vlive.android.ui.setting.updatecarddetails.UpdateCardDataFragment
import com.melvebex.vlive.android.ui.main.details.DetailsFragment
import com.melvebex.vlive.android.ui.main.details.DetailsModule
import com.melvebex.vlive.android.ui.main.details.PurchaseDialogModule
import com.melvebex.vlive.android.ui.main.details.dialog.PurchaseDialogFragment
import com.melvebex.vlive.android.ui.main.details.list.DetailListFragment
import com.melvebex.vlive.android.ui.main.details.list.DetailListModule
import com.melvebex.vlive.android.ui.my_download.DownloadFragment
import com.melvebex.vlive.android.ui.my_download.DownloadModule
import com.melvebex.vlive.android.ui.player.cast.CustomCastMiniFragment
import com.melvebex.vlive.android.ui.payment.dialog.update.UpdateUserInformation
import com.melvebex.vlive.android.ui.payment.dialog.update.UpdateUserModule
import com.melvebex.vlive.android.ui.setting.plan.PlansFragment
import com.melvebex.vlive.android.ui.setting.plan.PlansModule
import dagger.Module
import dagger.android.ContributesAndroidInjector

/**
 * One injector per fragment or dialog, named as ActivityMvpModule's are.
 */
@Module
abstract class FragmentMvpModule {

    /**
     * LoginLookUpModule is installed only here, so its bindings reach LoginLookUpFragment and no
     * other screen. The same holds for every module named in the entries below.
     */
    @FragmentScope
    @ContributesAndroidInjector(modules = [LoginLookUpModule::class])
    abstract fun loginLookUpFragment(): LoginLookUpFragment

    @FragmentScope
    @ContributesAndroidInjector(modules = [LoginModule::class])
    abstract fun loginFragment(): LoginFragment

    /**
     * The generated subcomponent is FragmentMvpModule_OtpFragment.OtpFragmentSubcomponent.
     * Renaming this method renames that type, and code that refers to it must change too.
     */
    @FragmentScope
    @ContributesAndroidInjector(modules = [OtpModule::class])
    abstract fun otpFragment(): OtpFragment

    @FragmentScope
    @ContributesAndroidInjector(modules = [CountrySelectionModule::class])
    abstract fun countrySelectionFragment(): CountrySelectionFragment

    /**
     * The injected type is ForgotDialog while the method is forgotPassword, so the generated type
     * is FragmentMvpModule_ForgotPassword.
     */
    @FragmentScope
    @ContributesAndroidInjector(modules = [ForgotModule::class])
    abstract fun forgotPassword(): ForgotDialog

    @FragmentScope
    @ContributesAndroidInjector(modules = [ChooseProfileModule::class])
    abstract fun chooseProfileDialog(): ChooseProfileDialogFragment

    @FragmentScope
    @ContributesAndroidInjector(modules = [LoginDialogModule::class])
    abstract fun loginDialogFragment(): LoginDialogBottomSheet

    /**
     * The mobile and tablet settings screens are separate classes with separate modules. Each
     * needs its own entry, because the lookup by exact class never falls back from one to the
     * other.
     */
    @FragmentScope
    @ContributesAndroidInjector(modules = [MobileSettingModule::class])
    abstract fun mobileSettingFragment(): MobileSettingFragment

    @FragmentScope
    @ContributesAndroidInjector(modules = [TabletSettingModule::class])
    abstract fun tabletSettingFragment(): TabletSettingFragment

    @FragmentScope
    @ContributesAndroidInjector(modules = [ProfileModule::class])
    abstract fun profileFragment(): ProfileFragment

    @FragmentScope
    @ContributesAndroidInjector(modules = [ProfileModule::class])
    abstract fun profileDialog(): ManageProfileDialog

    @FragmentScope
    @ContributesAndroidInjector(modules = [AddDeviceModule::class])
    abstract fun addDeviceFragment(): PairDeviceFragmentMobile

    /**
     * qualityFragment and languageFragment inject dialog classes. The generated names follow the
     * method, giving for example FragmentMvpModule_QualityFragment.
     */
    @FragmentScope
    @ContributesAndroidInjector(modules = [QualityModule::class])
    abstract fun qualityFragment(): QualityDialog

    @FragmentScope
    @ContributesAndroidInjector(modules = [LanguageModule::class])
    abstract fun languageFragment(): LanguageDialog

    @FragmentScope
    @ContributesAndroidInjector(modules = [ChangePasswordModule::class])
    abstract fun passwordDialog(): ChangePasswordDialog

    @FragmentScope
    @ContributesAndroidInjector(modules = [AppSettingModule::class])
    abstract fun appSetting(): AppSettingFragment

    @FragmentScope
    @ContributesAndroidInjector(modules = [MyDeviceModule::class])
    abstract fun myDevice(): MyDeviceFragment

    @FragmentScope
    @ContributesAndroidInjector(modules = [PurchaseListModule::class])
    abstract fun purchaseList(): PurchaseOrBillFragment

    @FragmentScope
    @ContributesAndroidInjector(modules = [UpdateCardDataModule::class])
    abstract fun updateCardData(): UpdateCardDataFragment

    /**
     * HomeFragment's injector is named after mainFragment, giving FragmentMvpModule_MainFragment.
     */
    @FragmentScope
    @ContributesAndroidInjector(modules = [HomeModule::class])
    abstract fun mainFragment(): HomeFragment

    /**
     * LogoutModule's scoped objects are made for this LogoutDialog instance only. They stay alive
     * only as long as that dialog holds them.
     */
    @FragmentScope
    @ContributesAndroidInjector(modules = [LogoutModule::class])
    abstract fun logoutFragment(): LogoutDialog

    @FragmentScope
    @ContributesAndroidInjector(modules = [TicketModule::class])
    abstract fun ticketFragment(): TicketFragment

    @FragmentScope
    @ContributesAndroidInjector(modules = [ViewTicketModule::class])
    abstract fun viewTicketFragment(): ViewTicketFragment

    /**
     * CreateTicketModule serves both CreateTicketFragment and CreateTicketDialog. As with
     * ProfileModule, each gets its own instances of that module's scoped bindings.
     */
    @FragmentScope
    @ContributesAndroidInjector(modules = [CreateTicketModule::class])
    abstract fun createTicketActivity(): CreateTicketFragment

    @FragmentScope
    @ContributesAndroidInjector(modules = [CreateTicketModule::class])
    abstract fun createTicketDialog(): CreateTicketDialog

    @FragmentScope
    @ContributesAndroidInjector(modules = [WatchListModule::class])
    abstract fun watchList(): WatchListFragment

    @FragmentScope
    @ContributesAndroidInjector(modules = [AboutModule::class])
    abstract fun aboutFragment(): AboutFragment

    @FragmentScope
    @ContributesAndroidInjector(modules = [HelpModule::class])
    abstract fun helpFragment(): HelpFragment

    /**
     * moviesFragment returns SeeAllFragment, so the generated type is
     * FragmentMvpModule_MoviesFragment.
     */
    @FragmentScope
    @ContributesAndroidInjector(modules = [SeeAllModule::class])
    abstract fun moviesFragment(): SeeAllFragment

    @FragmentScope
    @ContributesAndroidInjector(modules = [NotificationModule::class])
    abstract fun notificationFragment(): NotificationFragment

    @FragmentScope
    @ContributesAndroidInjector(modules = [SearchModule::class])
    abstract fun searchFragment(): SearchFragment

    @FragmentScope
    @ContributesAndroidInjector(modules = [DetailsModule::class])
    abstract fun detailsFragment(): DetailsFragment

    @FragmentScope
    @ContributesAndroidInjector(modules = [DetailListModule::class])
    abstract fun detailList(): DetailListFragment

    @FragmentScope
    @ContributesAndroidInjector(modules = [DownloadModule::class])
    abstract fun downloadFragment(): DownloadFragment

    @FragmentScope
    @ContributesAndroidInjector(modules = [PurchaseDialogModule::class])
    abstract fun purchaseDialog(): PurchaseDialogFragment

    @FragmentScope
    @ContributesAndroidInjector
    abstract fun castMiniControllerFragment(): CustomCastMiniFragment

    @FragmentScope
    @ContributesAndroidInjector(modules = [PlansModule::class])
    abstract fun plansFragment(): PlansFragment

    /**
     * UpdateUserInformation sits in the payment package but is injected through its own
     * subcomponent with UpdateUserModule, like every other entry here.
     */
    @FragmentScope
    @ContributesAndroidInjector(modules = [UpdateUserModule::class])
    abstract fun updateUserInformation(): UpdateUserInformation
}
