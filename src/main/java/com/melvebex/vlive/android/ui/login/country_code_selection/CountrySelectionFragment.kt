/*
 * Fragment that fetches the country list through its presenter and shows it with a search box.
 * Tapping a country sets a fragment result on the parent manager and pops back. The navigation
 * button pops back without a result. Countries arrive through bindCountry, which builds the
 * adapter and wires the search box and the clicks.
 */
package com.melvebex.vlive.android.ui.login.country_code_selection

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.core.widget.doAfterTextChanged
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.api.model.Country
import com.melvebex.api.ApiError
import com.melvebex.core.extensions.toast
import com.melvebex.vlive.android.R
import com.melvebex.vlive.android.base.module.VLiveFragment
import com.melvebex.vlive.android.databinding.FragmentCountrySelectinBinding
import com.melvebex.vlive.android.ui.load.dismissProgress
import com.melvebex.vlive.android.ui.load.showProgress
import com.melvebex.vlive.android.ui.login.country_code_selection.mvp.CountrySelectionContract
import kotlinx.coroutines.launch

/** Picks the country of a mobile number; its code goes back as the fragment result REQUEST_KEY (COUNTRY_CODE). */
class CountrySelectionFragment : VLiveFragment<CountrySelectionContract.Presenter>(), CountrySelectionContract.View {

    private lateinit var binding: FragmentCountrySelectinBinding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentCountrySelectinBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Attached before the fetch below, so the presenter has a view for showProgress and
        // bindCountry.
        presenter().attach(this)
        binding.titleTextView.setText(R.string.choose_country)
        binding.toolbar.setNavigationOnClickListener { parentFragmentManager.popBackStack() }
        // fetchCountryList suspends, so it runs in lifecycleScope; the coroutine is cancelled when
        // the fragment's lifecycle is destroyed.
        lifecycleScope.launch { presenter().fetchCountryList() }
    }

    /**
     * Delegates to the LoadDialog helper, which ignores a null dialog or one already shown.
     */
    override fun showProgress() = showProgress(loadDialog)

    override fun dismissProgress() = dismissProgress(loadDialog)

    override fun bindCountry(list: List<Country>) {
        val current = arguments?.getString(COUNTRY_CODE)
        // If the argument code is not in the list, for example "XX", the first country is marked
        // current; first() throws on an empty list.
        val adapter = CountrySelectionAdapter(list, list.firstOrNull { it.code == current } ?: list.first())
        adapter.onCountryClickListener {
            // Any listener registered on parentFragmentManager for REQUEST_KEY receives the chosen
            // code under COUNTRY_CODE.
            parentFragmentManager.setFragmentResult(REQUEST_KEY, bundleOf(COUNTRY_CODE to it.code))
            parentFragmentManager.popBackStack()
        }
        binding.recyclerViewCountry.layoutManager = LinearLayoutManager(context)
        binding.recyclerViewCountry.adapter = adapter
        // Every text change filters against the full list held by the adapter.
        binding.editTextSearch.doAfterTextChanged { adapter.filter(it?.toString()) }
    }

    override fun apiError(error: ApiError) {
        toast(context, error.reason)
    }

    companion object {
        /**
         * REQUEST_KEY and COUNTRY_CODE are shared with the caller, which listens for the result
         * and passes in the current code.
         */
        const val REQUEST_KEY = "country_selection"
        const val COUNTRY_CODE = "country_code"

        /** countryCode: the country chosen so far. */
        fun newInstance(countryCode: String) = CountrySelectionFragment().apply { arguments = bundleOf(COUNTRY_CODE to countryCode) }
    }
}
