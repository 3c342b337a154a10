/*
 * Dagger module for the plans screen. It binds the concrete plan repository and presenter to their
 * contract interfaces, so injection sites ask only for PlanContract types and receive one instance
 * per fragment scope.
 */
package com.melvebex.vlive.android.ui.setting.plan

import com.melvebex.arc.core.inject.scope.FragmentScope
import com.melvebex.vlive.android.ui.setting.plan.mvp.PlanContract
import com.melvebex.vlive.android.ui.setting.plan.mvp.PlanPresenter
import com.melvebex.vlive.android.ui.setting.plan.mvp.PlanRepository
import dagger.Binds
import dagger.Module

@Module
abstract class PlansModule {

    /**
     * Fragment-scoped bindings mean the presenter and repository are shared within one plans
     * fragment's component.
     */
    @Binds
    @FragmentScope
    abstract fun providePlanRepository(repository: PlanRepository): PlanContract.Repository

    @Binds
    @FragmentScope
    abstract fun providePlanPresenter(presenter: PlanPresenter): PlanContract.Presenter
}
