package com.melvebex.arc.mvp

import com.melvebex.arc.core.mvp.BasePresenter
import dagger.Lazy
import dagger.android.support.DaggerAppCompatActivity
import javax.inject.Inject

/**
 * Activity counterpart of BaseFragment: holds the injected presenter of type P.
 */
abstract class BaseActivity<P : BasePresenter<*>> : DaggerAppCompatActivity() {

    @Inject
    lateinit var presenter: Lazy<P>

    fun presenter() = presenter.get()

    override fun onDestroy() {
        presenter().detach()
        super.onDestroy()
    }
}
