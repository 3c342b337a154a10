/*
 * Dagger bindings for the downloads screen. The presenter is scoped to the fragment, and
 * DownloadViewModel is added to the multibound ViewModel map under its own class key.
 */
package com.melvebex.vlive.android.ui.my_download

import androidx.lifecycle.ViewModel
import com.melvebex.arc.core.inject.scope.FragmentScope
import com.melvebex.vlive.android.base.viewmodel.ViewModelKey
import com.melvebex.vlive.android.ui.my_download.mvp.DownloadContract
import com.melvebex.vlive.android.ui.my_download.mvp.DownloadPresenter
import dagger.Binds
import dagger.Module
import dagger.multibindings.IntoMap

@Module
abstract class DownloadModule {

    @Binds
    @FragmentScope
    abstract fun provideDownloadPresenter(presenter: DownloadPresenter): DownloadContract.Presenter

    @Binds
    @IntoMap
    @ViewModelKey(DownloadViewModel::class)
    abstract fun bindDownloadViewModel(viewModel: DownloadViewModel): ViewModel
}
