/*
 * Holds the Dagger modules of the settings area. Each is an abstract class of @Binds methods that
 * map a contract interface to its implementation, with one instance per fragment-scoped component.
 * Dagger matches bindings only by parameter and return types, so the method names, including
 * repeated ones such as providePresenter, have no effect on what is bound. Some modules bind only
 * a presenter, so anything that presenter needs must be injectable without a binding here.
 */
package com.melvebex.vlive.android.ui.setting

import com.melvebex.arc.core.inject.scope.FragmentScope
import com.melvebex.vlive.android.ui.setting.adddevice.mvp.AddDeviceContract
import com.melvebex.vlive.android.ui.setting.adddevice.mvp.AddDevicePresenter
import com.melvebex.vlive.android.ui.setting.adddevice.mvp.AddDeviceRepository
import com.melvebex.vlive.android.ui.setting.changepassword.mvp.ChangePasswordContract
import com.melvebex.vlive.android.ui.setting.changepassword.mvp.ChangePasswordPresenter
import com.melvebex.vlive.android.ui.setting.changepassword.mvp.ChangePasswordRepository
import com.melvebex.vlive.android.ui.setting.language.mvp.LanguageContract
import com.melvebex.vlive.android.ui.setting.language.mvp.LanguagePresenter
import com.melvebex.vlive.android.ui.setting.language.mvp.LanguageRepository
import com.melvebex.vlive.android.ui.setting.mvp.CardDetailsContract
import com.melvebex.vlive.android.ui.setting.mvp.CardDetailsPresenter
import com.melvebex.vlive.android.ui.setting.mvp.SettingContract
import com.melvebex.vlive.android.ui.setting.mvp.SettingPresenter
import com.melvebex.vlive.android.ui.setting.mvp.TabSettingContract
import com.melvebex.vlive.android.ui.setting.mvp.TabSettingPresenter
import com.melvebex.vlive.android.ui.setting.profile.mvp.ProfileContract
import com.melvebex.vlive.android.ui.setting.profile.mvp.ProfilePresenter
import com.melvebex.vlive.android.ui.setting.profile.mvp.ProfileRepository
import com.melvebex.vlive.android.ui.setting.purchase.mvp.PurchaseOrBillContract
import com.melvebex.vlive.android.ui.setting.purchase.mvp.PurchaseOrBillPresenter
import com.melvebex.vlive.android.ui.setting.purchase.mvp.PurchaseOrBillRepository
import com.melvebex.vlive.android.ui.setting.quality.mvp.QualityContract
import com.melvebex.vlive.android.ui.setting.quality.mvp.QualityPresenter
import com.melvebex.vlive.android.ui.setting.quality.mvp.QualityRepository
import com.melvebex.vlive.android.ui.setting.tab.appsettings.mvp.AppSettingContract
import com.melvebex.vlive.android.ui.setting.tab.appsettings.mvp.AppSettingPresenter
import com.melvebex.vlive.android.ui.setting.tab.appsettings.mvp.AppSettingRepository
import com.melvebex.vlive.android.ui.setting.tab.mydevice.mvp.MyDeviceContract
import com.melvebex.vlive.android.ui.setting.tab.mydevice.mvp.MyDevicePresenter
import com.melvebex.vlive.android.ui.setting.tab.mydevice.mvp.MyDeviceRepository
import dagger.Binds
import dagger.Module

// The settings screens' bindings, one module a screen, named as the component pieces name them.

@Module
abstract class MobileSettingModule {
    /**
     * Binds only the phone settings presenter. No settings repository is bound in this module.
     */
    @Binds
    @FragmentScope
    abstract fun providePresenter(presenter: SettingPresenter): SettingContract.Presenter
}

@Module
abstract class TabletSettingModule {
    /**
     * The tablet counterpart of MobileSettingModule, with its own contract, also presenter only.
     */
    @Binds
    @FragmentScope
    abstract fun providePresenter(presenter: TabSettingPresenter): TabSettingContract.Presenter
}

@Module
abstract class ProfileModule {
    /**
     * The profile screen's repository and presenter are bound together, so its presenter can
     * depend on ProfileContract.Repository.
     */
    @Binds
    @FragmentScope
    abstract fun provideProfileRepository(repository: ProfileRepository): ProfileContract.Repository

    @Binds
    @FragmentScope
    abstract fun provideProfilePresenter(presenter: ProfilePresenter): ProfileContract.Presenter
}

@Module
abstract class AddDeviceModule {
    /**
     * The add-device repository, one per fragment scope.
     */
    @Binds
    @FragmentScope
    abstract fun provideRepository(repository: AddDeviceRepository): AddDeviceContract.Repository

    /**
     * The add-device presenter, sharing that scope with its repository.
     */
    @Binds
    @FragmentScope
    abstract fun providePresenter(presenter: AddDevicePresenter): AddDeviceContract.Presenter
}

@Module
abstract class QualityModule {
    /**
     * Binds the quality screen's repository interface to QualityRepository.
     */
    @Binds
    @FragmentScope
    abstract fun provideQualityRepository(repository: QualityRepository): QualityContract.Repository

    /**
     * Binds the quality screen's presenter interface to QualityPresenter.
     */
    @Binds
    @FragmentScope
    abstract fun provideQualityPresenter(presenter: QualityPresenter): QualityContract.Presenter
}

@Module
abstract class LanguageModule {
    /**
     * Binds the language screen's repository interface to LanguageRepository.
     */
    @Binds
    @FragmentScope
    abstract fun provideLanguageRepository(repository: LanguageRepository): LanguageContract.Repository

    /**
     * Binds the language screen's presenter interface to LanguagePresenter.
     */
    @Binds
    @FragmentScope
    abstract fun provideLanguagePresenter(presenter: LanguagePresenter): LanguageContract.Presenter
}

@Module
abstract class ChangePasswordModule {
    /**
     * Binds the change-password repository. Only the types decide the binding, whatever the method
     * is called.
     */
    @Binds
    @FragmentScope
    abstract fun provideLogoutRepository(repository: ChangePasswordRepository): ChangePasswordContract.Repository

    /**
     * Binds the change-password presenter, again going by its types.
     */
    @Binds
    @FragmentScope
    abstract fun provideLogoutPresenter(presenter: ChangePasswordPresenter): ChangePasswordContract.Presenter
}

@Module
abstract class AppSettingModule {
    /**
     * Binds the app-settings tab's repository.
     */
    @Binds
    @FragmentScope
    abstract fun provideAppSettingRepository(repository: AppSettingRepository): AppSettingContract.Repository

    /**
     * Binds the app-settings tab's presenter.
     */
    @Binds
    @FragmentScope
    abstract fun provideAppSettingPresenter(presenter: AppSettingPresenter): AppSettingContract.Presenter
}

@Module
abstract class MyDeviceModule {
    /**
     * Binds the my-device tab's repository.
     */
    @Binds
    @FragmentScope
    abstract fun provideMyDeviceRepository(repository: MyDeviceRepository): MyDeviceContract.Repository

    /**
     * Binds the my-device tab's presenter.
     */
    @Binds
    @FragmentScope
    abstract fun provideMyDevicePresenter(presenter: MyDevicePresenter): MyDeviceContract.Presenter
}

@Module
abstract class PurchaseListModule {
    /**
     * Binds the PurchaseOrBill repository under this module's purchase-list naming.
     */
    @Binds
    @FragmentScope
    abstract fun providePurchaseListRepository(repository: PurchaseOrBillRepository): PurchaseOrBillContract.Repository

    /**
     * Binds the PurchaseOrBill presenter. Its repository comes from the binding above when both
     * modules are in the same component.
     */
    @Binds
    @FragmentScope
    abstract fun providePurchaseListPresenter(presenter: PurchaseOrBillPresenter): PurchaseOrBillContract.Presenter
}

@Module
abstract class UpdateCardDataModule {
    /**
     * Binds only the card-details presenter. No card repository is bound here.
     */
    @Binds
    @FragmentScope
    abstract fun providePresenter(presenter: CardDetailsPresenter): CardDetailsContract.Presenter
}
