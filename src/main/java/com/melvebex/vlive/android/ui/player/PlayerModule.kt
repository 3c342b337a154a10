/*
 * Binds the player screen's presenter and repository to their contract interfaces with one
 * instance each per activity scope, so injecting either contract type yields PlayerPresenter or
 * PlayerRepository.
 */
package com.melvebex.vlive.android.ui.player

import com.melvebex.arc.core.inject.scope.ActivityScope
import com.melvebex.vlive.android.ui.player.mvp.PlayerContract
import com.melvebex.vlive.android.ui.player.mvp.PlayerPresenter
import com.melvebex.vlive.android.ui.player.mvp.PlayerRepository
import dagger.Binds
import dagger.Module

@Module
abstract class PlayerModule {

    @Binds
    @ActivityScope
    abstract fun providePlayerRepository(repository: PlayerRepository): PlayerContract.Repository

    @Binds
    @ActivityScope
    abstract fun providePlayerPresenter(presenter: PlayerPresenter): PlayerContract.Presenter
}
