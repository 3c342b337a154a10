/*
 * Supplies a screen that inflates the bundles layout unchanged and reports a "Bundles" screen view
 * to analytics each time it resumes.
 */
package com.melvebex.vlive.android.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.melvebex.vlive.android.R
import com.melvebex.vlive.android.tracker.AnalyticsProvider

class BundlesFragment : Fragment() {

    companion object {
        @JvmStatic
        fun newInstance() = BundlesFragment()
    }
    override fun onCreateView(
            inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {

        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        return inflater.inflate(R.layout.fragment_bundles, container, false)
    }

    override fun onResume() {
        super.onResume()
        // The safe calls skip the report when either the provider instance or its tracker is null.
        AnalyticsProvider.getInstance()?.tracker?.trackScreen(this, "Bundles")
    }
}
