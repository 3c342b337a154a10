package com.melvebex.vlive.android.injection.module

import com.melvebex.arc.core.inject.scope.FragmentScope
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
import com.melvebex.vlive.android.ui.setting.profile.ManageProfileDialog
import com.melvebex.vlive.android.ui.setting.profile.ProfileFragment
import com.melvebex.vlive.android.ui.setting.purchase.PurchaseOrBillFragment
import com.melvebex.vlive.android.ui.setting.quality.QualityDialog
import com.melvebex.vlive.android.ui.setting.tab.appsettings.AppSettingFragment
import com.melvebex.vlive.android.ui.setting.tab.mydevice.MyDeviceFragment
import com.melvebex.vlive.android.ui.setting.updatecarddetails.UpdateCardDataFragment
import dagger.Module
import dagger.android.ContributesAndroidInjector

/**
 * One injector per fragment or dialog, named as ActivityMvpModule's are.
 */
@Module
abstract class FragmentMvpModule {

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

    @FragmentScope
    @ContributesAndroidInjector(modules = [HomeModule::class])
    abstract fun mainFragment(): HomeFragment

    @FragmentScope
    @ContributesAndroidInjector(modules = [LogoutModule::class])
    abstract fun logoutFragment(): LogoutDialog
}
