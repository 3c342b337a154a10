/*
 * Base fragment that adds dependency-injected helpers, a loading dialog and an offline overlay
 * that reacts to a connectivity state shared with the host activity. Subclasses react to
 * connection changes through registerConnectionObserver. They call showNoInternetView or
 * hideNoInternetView to move one reusable overlay in and out of the layout, and override retry and
 * gotoDownloads for its buttons. The loading dialog is closed whenever the view is destroyed.
 */
package com.melvebex.vlive.android.base.module

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ScrollView
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Observer
import com.api.GetTagLocal
import com.api.db.UserAvailabilityCheck
import com.google.android.gms.cast.framework.CastContext
import com.google.android.gms.cast.framework.SessionManager
import com.melvebex.arc.core.mvp.BasePresenter
import com.melvebex.arc.mvp.BaseFragment
import com.melvebex.vlive.android.databinding.ItemNoInternetBinding
import com.melvebex.vlive.android.ui.load.LoadDialog
import com.melvebex.vlive.android.ui.load.dismissProgress
import com.melvebex.vlive.android.ui.main.MainActivity
import com.melvebex.vlive.android.util.connection.ConnectivityViewModel
import dagger.Lazy
import javax.inject.Inject

abstract class VLiveFragment<P : BasePresenter<*>> : BaseFragment<P>() {

    @Inject
    lateinit var userAvailability: UserAvailabilityCheck

    @Inject
    lateinit var castContext: Lazy<CastContext>

    @Inject
    lateinit var getTagLocal: GetTagLocal

    /**
     * Created on first use. onDestroyView reads it as well, so it gets built there even if it was
     * never shown.
     */
    protected val loadDialog by lazy {
        LoadDialog(requireContext())
    }
    private val noInternetView by lazy {
        // Inflated once against the fragment's root and reused, so it needs the view to exist by
        // then. attachToRoot is false because showNoInternetView picks the parent.
        ItemNoInternetBinding.inflate(
            LayoutInflater.from(context),
            view as ViewGroup,
            false
        ).apply {
            buttonRetry.setOnClickListener {
                retry()
            }
            buttonGoToDownloads.setOnClickListener {
                gotoDownloads()
            }
        }
    }

    /**
     * Empty by default; subclasses override this and gotoDownloads to handle the overlay's
     * buttons.
     */
    open fun retry() {

    }

    open fun gotoDownloads() {

    }

    private val sessionManager: SessionManager? by lazy {
        // The lazy result is cached, so if it is read before injection it stays null.
        if (this::castContext.isInitialized) castContext.get()?.sessionManager else null
    }

    /**
     * Scoped to the activity, so every fragment in it reads and posts the same connectivity value.
     */
    private val connectivityViewModel by activityViewModels<ConnectivityViewModel>()
    override fun onDestroy() {
        presenter().javaClass.simpleName
        super.onDestroy()
    }

    override fun onDestroyView() {
        dismissProgress(loadDialog)
        super.onDestroyView()
    }

    val isConnected get() = connectivityViewModel.isConnected
    fun postIsConnected(isConnected: Boolean) =
        connectivityViewModel.getConnectivityLiveData().post(isConnected)

    fun registerConnectionObserver(observer: (Boolean) -> Unit) {
        // Uses the fragment itself as lifecycle owner, so the observer lasts until onDestroy
        // rather than onDestroyView.
        connectivityViewModel.getConnectivityLiveData()
            .observe(this@VLiveFragment, Observer<Boolean> { isConnected ->
                observer(isConnected)
            })
    }


    fun showNoInternetView(hideGoToDownload: Boolean = false) {
        try {
            // Detaching first stops addView from throwing because the overlay already has a
            // parent.
            hideNoInternetView()
            // Scrolling roots get the view added to their single child instead of themselves
            when (view) {
                is ScrollView -> ((view as ScrollView).getChildAt(0) as? ViewGroup)
                    ?.addView(noInternetView.root)
                is NestedScrollView -> ((view as NestedScrollView).getChildAt(0) as? ViewGroup)
                    ?.addView(noInternetView.root)
                else -> (view as? ViewGroup)?.addView(noInternetView.root)
            }
            // Set on every call, so a later call with false shows the button again.
            noInternetView.buttonGoToDownloads.visibility =
                if (hideGoToDownload) View.GONE else View.VISIBLE
        } catch (e: java.lang.IllegalStateException) {
            // Logs the failure instead of crashing.
            e.printStackTrace()
        }

    }

    fun hideNoInternetView() {
        (noInternetView.root.parent as? ViewGroup)?.removeView(noInternetView.root)
    }

    /**
     * Does nothing unless the host is MainActivity.
     */
    fun showNetworkToast() {
        (context as? MainActivity)?.showNetworkToast()
    }

}
