package com.melvebex.vlive.android.ui.main.details

import com.melvebex.arc.core.inject.scope.FragmentScope
import com.melvebex.vlive.android.ui.main.details.dialog.mvp.PurchaseDialogContract
import com.melvebex.vlive.android.ui.main.details.dialog.mvp.PurchaseDialogPresenter
import com.melvebex.vlive.android.ui.main.details.dialog.mvp.PurchaseDialogRepository
import dagger.Binds
import dagger.Module

/** Only the presenter is kept for the dialog's life; each presenter gets its own repository. */
@Module
abstract class PurchaseDialogModule {

    @Binds
    abstract fun providePurchaseDialogRepository(repository: PurchaseDialogRepository): PurchaseDialogContract.Repository

    @Binds
    @FragmentScope
    abstract fun providePurchaseDialogPresenter(presenter: PurchaseDialogPresenter): PurchaseDialogContract.Presenter
}
