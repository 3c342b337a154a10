/*
 * Shows a bottom sheet of countries from which the user picks one, reporting the choice through a
 * callback. The sheet is built through newInstance, which stores the listener, the list and a
 * country code in plain fields. When the view is created, the code is matched against the list to
 * find the current country, and an adapter is built from the list and that country. A tap closes
 * the sheet and hands the country to the listener, and text typed in the search field is passed to
 * the adapter's filter.
 */
package com.melvebex.vlive.android.ui.profile.chooseprofile

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.lifecycle.lifecycleScope

import com.api.model.Country
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.melvebex.vlive.android.databinding.DialogCountrySelectinBinding
import com.melvebex.vlive.android.ui.login.country_code_selection.CountrySelectionAdapter

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class CountrySelectionDialog : BottomSheetDialogFragment() {

    /**
     * Receives the tapped country; if it is still null, a tap only closes the sheet.
     */
    private var countrySelectionListner: ((Country) -> Unit)? = null
    private lateinit var dialogCountrySelectionBinding: DialogCountrySelectinBinding
    private var adapter: CountrySelectionAdapter? = null
    /**
     * A null list is accepted and treated as empty when the adapter is built.
     */
    private var countryList: List<Country>? = listOf<Country>()
    private val coroutineScope = CoroutineScope(Dispatchers.Main)
    private var currentCountry : Country? = null
    private var countryCode : String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Recreated by the system, the sheet has lost the listener and country list that
        // newInstance gave it, so it closes instead of taking a choice that reaches no one.
        if (savedInstanceState != null) dismissAllowingStateLoss()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        dialogCountrySelectionBinding = DialogCountrySelectinBinding.inflate(inflater, container, false)
        return dialogCountrySelectionBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Both launches run on the main thread, and lifecycleScope's dispatcher can start this
        // match at once, while the launch below is queued, so the adapter usually sees the matched
        // currentCountry.
        lifecycleScope.launch {
            // With duplicate codes, the first matching country in the list wins.
            countryList?.firstOrNull {
                it.code == countryCode
            }?.let { currentCountry = it }
        }
        coroutineScope.launch {
            // Falls back to a placeholder country when no match was found
            adapter = CountrySelectionAdapter(countryList.orEmpty(), currentCountry?:Country("", "", "+91"))
            adapter?.onCountryClickListener {
                // The sheet is dismissed before the listener runs, so the caller receives the
                // choice after the close has been requested.
                dismiss()
                countrySelectionListner?.invoke(it)
            }
            dialogCountrySelectionBinding.recyclerViewCountry.adapter = adapter
        }
        dialogCountrySelectionBinding.editTextSearch?.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(text: Editable?) {
                // Each edit, clearing the field included, sends the whole current text to the
                // filter; the adapter stays null until the launch above has run.
                adapter?.filter(text?.toString())
            }
            override fun beforeTextChanged(text: CharSequence?, start: Int, count: Int,
                                           after: Int) {
            }

            override fun onTextChanged(text: CharSequence?, start: Int, before: Int,
                                       count: Int) {
            }
        })

        dialog?.show()
    }

    /**
     * Must run before onViewCreated, which reads all three values, so newInstance calls it right
     * after construction.
     */
    private fun init(listener: (Country) -> Unit, list : List<Country>?, countryCode: String) {
        countrySelectionListner = listener
        countryList = list
        this.countryCode = countryCode
    }

    companion object {
        fun newInstance(listener: (Country) -> Unit, list : List<Country>?,  countryCode: String) : CountrySelectionDialog {
            val dialog = CountrySelectionDialog()
            dialog.init(listener, list, countryCode)
            return dialog
        }
    }
}
