/*
 * Binds the search presenter and repository implementations to their contract interfaces for
 * Dagger, one instance each per fragment scope, so SearchFragment's presenter is a
 * SearchPresenter.
 */
package com.melvebex.vlive.android.ui.search

import com.melvebex.arc.core.inject.scope.FragmentScope
import com.melvebex.vlive.android.ui.search.mvp.SearchContract
import com.melvebex.vlive.android.ui.search.mvp.SearchPresenter
import com.melvebex.vlive.android.ui.search.mvp.SearchRepository
import dagger.Binds
import dagger.Module

@Module
abstract class SearchModule {

    @Binds
    @FragmentScope
    abstract fun provideRepository(repository: SearchRepository): SearchContract.Repository

    @Binds
    @FragmentScope
    abstract fun providePresenter(presenter: SearchPresenter): SearchContract.Presenter
}
