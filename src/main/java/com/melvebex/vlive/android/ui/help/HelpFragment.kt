/*
 * Shows the FAQ list and a contact-support button. onViewCreated attaches the presenter, which
 * calls init back; init readies the list and button, then asks for the FAQ. The presenter brackets
 * the request with showProgress and dismissProgress and ends in bindFaq or onError.
 */
package com.melvebex.vlive.android.ui.help

import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import com.api.model.FaqList
import com.melvebex.api.ApiError
import com.melvebex.core.extensions.toast
import com.melvebex.vlive.android.base.module.VLiveFragment
import com.melvebex.vlive.android.databinding.FragmentHelpBinding
import com.melvebex.vlive.android.tracker.AnalyticsProvider
import com.melvebex.vlive.android.ui.help.adapter.FaqAdapter
import com.melvebex.vlive.android.ui.help.mvp.HelpContract
import com.melvebex.vlive.android.ui.load.dismissProgress
import com.melvebex.vlive.android.ui.load.showProgress
import com.melvebex.vlive.android.util.callTicketFragment

/**
 * The FAQ served at the config's faqUrl, and the way to a support ticket.
 */
class HelpFragment : VLiveFragment<HelpContract.Presenter>(), HelpContract.View {

    /**
     * Set in onCreateView; init and bindFaq touch it, which is safe because attach happens only
     * after onViewCreated.
     */
    private lateinit var fragmentHelpBinding: FragmentHelpBinding

    companion object {
        /**
         * Lets Java callers write HelpFragment.newInstance() without going through Companion.
         */
        @JvmStatic
        fun newInstance() = HelpFragment()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Without this, onCreateOptionsMenu below would never be called for this fragment.
        setHasOptionsMenu(true)
        // attachToRoot is false because the fragment's container adds the returned root itself.
        fragmentHelpBinding = FragmentHelpBinding.inflate(inflater, container, false)
        return fragmentHelpBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // This starts the whole load: attach leads to init, and init leads to getFaq.
        presenter().attach(this)
    }

    override fun onResume() {
        super.onResume()
        // The screen is tracked as "Help" on every resume; with no analytics instance or tracker
        // nothing is sent.
        AnalyticsProvider.getInstance()?.tracker?.trackScreen(this, "Help")
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        // Clears items other menus put in, so the help screen shows an empty menu.
        menu.clear()
        super.onCreateOptionsMenu(menu, inflater)
    }

    override fun init() {
        fragmentHelpBinding.recyclerViewFaq.layoutManager = LinearLayoutManager(context)
        fragmentHelpBinding.buttonContactSupport.setOnClickListener {
            // requireActivity throws if the fragment is detached; a click can only arrive while it
            // is attached.
            callTicketFragment(requireActivity().supportFragmentManager)
        }
        // Called last, so the list already has its layout manager when bindFaq sets the adapter.
        presenter().getFaq()
    }

    override fun showProgress() {
        // Goes through the LoadDialog helpers, which do nothing for a null dialog or one already
        // showing.
        showProgress(loadDialog)
    }

    override fun dismissProgress() {
        dismissProgress(loadDialog)
    }

    override fun bindFaq(list: List<FaqList.Faq>) {
        // Each call builds a new adapter, replacing any earlier list outright.
        fragmentHelpBinding.recyclerViewFaq.adapter = FaqAdapter(list)
    }

    override fun onError(apiError: ApiError) {
        // An error with no reason shows no toast.
        apiError.reason?.let { activity.toast(it) }
    }
}
