/*
 * Shows the result posted to the shared CardDetailsViewModel as an icon and a message. The button
 * either asks for the status again or leaves the screen.
 */
package com.melvebex.vlive.android.ui.setting.updatecarddetails

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.melvebex.vlive.android.R
import com.melvebex.vlive.android.databinding.FragmentCardsuccessBinding

/**
 * Last step of updating the card: the verification result. A pending result offers to ask again;
 * a final one closes the screen.
 */
class CardStatusFragment : Fragment() {

    /**
     * Set in onCreateView and used in the observer.
     */
    private lateinit var binding: FragmentCardsuccessBinding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentCardsuccessBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Scoped to the parent fragment, so this page shares its state with the other card pages.
        val viewModel = ViewModelProvider(requireParentFragment()).get(CardDetailsViewModel::class.java)
        viewModel.getShowSuccessFailure().observe(viewLifecycleOwner) { result ->
            val pending = result == PENDING
            // Only "success" gets the verified icon; pending and every other value get the status
            // icon.
            binding.imageVerified.setImageResource(
                if (result == SUCCESS) R.drawable.ic_card_verified else R.drawable.ic_card_status
            )
            // Any value other than the two constants shows the failure message.
            binding.txtCardDetails.text = getString(
                when (result) {
                    SUCCESS -> R.string.card_update_success
                    PENDING -> R.string.card_update_pending
                    else -> R.string.card_update_failure
                }
            )
            // The click listener is replaced on each result, so the button always acts on the
            // latest one.
            binding.buttonNext.setOnClickListener {
                // A pending result posts true to retryStatus for the parent to act on; any other
                // result leaves the screen.
                if (pending) viewModel.setRetryStatus(true) else activity?.onBackPressed()
            }
        }
    }

    /**
     * These match the result strings that CardDetailsViewModel lists for the status page.
     */
    private companion object {
        const val SUCCESS = "success"
        const val PENDING = "PENDING"
    }
}
