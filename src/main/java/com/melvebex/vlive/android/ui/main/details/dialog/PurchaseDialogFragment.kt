/*
 * Bottom sheet that reads a content and its availability ids from its arguments, then attaches the
 * presenter, whose attach calls init at once. init narrows the user's availabilities to those ids.
 * For a standalone title it builds the price list straight away. For an episode it first asks the
 * presenter for the series, and that answer arrives in onContentDetailsReceive. selected always
 * reads the current adapter's pick: buy turns that pick into a PaymentActivity launch, while
 * openPlans goes to the plans screen with the same ids.
 */
package com.melvebex.vlive.android.ui.main.details.dialog

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import com.api.model.AvailabilityData
import com.api.model.PriceClassType
import com.api.model.content.Content
import com.api.model.content.PriceModel
import com.melvebex.api.ApiError
import com.melvebex.core.extensions.toast
import com.melvebex.vlive.android.R
import com.melvebex.vlive.android.base.ui.VliveBottomSheetDialog
import com.melvebex.vlive.android.databinding.DialogPurchaseBinding
import com.melvebex.vlive.android.ui.main.details.dialog.mvp.PurchaseDialogContract
import com.melvebex.vlive.android.ui.payment.PaymentActivity
import com.melvebex.vlive.android.ui.setting.plan.PlansFragment
import com.melvebex.vlive.android.util.hide
import com.melvebex.vlive.android.util.navigate
import com.melvebex.vlive.android.util.show

/**
 * Buying a content that no plan of the user covers: its paid and rental availabilities with their
 * prices to pick from (the series level for an episode), then the payment screen for the pick. When
 * plans also include it, the plans are offered too.
 */
class PurchaseDialogFragment : VliveBottomSheetDialog<PurchaseDialogContract.Presenter>(), PurchaseDialogContract.View {

    /**
     * Set in onCreateView and cleared in onDestroyView. Every use goes through ?., so a presenter
     * callback that arrives after the view is gone changes nothing.
     */
    var binding: DialogPurchaseBinding? = null

    /**
     * Read from the arguments in onViewCreated before the presenter is attached, because attach
     * leads straight to init, which reads it.
     */
    private lateinit var content: Content

    private var availabilitySet: ArrayList<String> = ArrayList()

    /** The paid and rental availabilities of the content, the rows to pick from. */
    private var offered: List<AvailabilityData> = emptyList()

    /**
     * Index of the picked row in whichever adapter is shown. Until an adapter is set it gives -1,
     * which buy turns into the select-a-price toast.
     */
    private var selected: () -> Int = { -1 }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = DialogPurchaseBinding.inflate(inflater, container, false)
        return binding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // newInstance always puts this parcelable, so !! only throws for a fragment built some
        // other way.
        content = requireArguments().getParcelable(KEY_CONTENT)!!
        availabilitySet = requireArguments().getStringArrayList(KEY_AVAILABILITY_SET) ?: ArrayList()
        presenter().attach(this)
    }

    override fun onDestroyView() {
        binding = null
        super.onDestroyView()
    }

    override fun init() {
        // Keeps only the user's availabilities whose id is in availabilitySet; e.g. the set [a, b]
        // and availabilities [a, c] give [a].
        val available = userAvailability.availability.orEmpty().filter { it.availabilityid in availabilitySet }
        offered = available.filter { it.pricemodel == PriceModel.PAID || it.pricemodel == PriceModel.RENTAL }
        binding?.run {
            textTitle.text = content.title
            recyclerViewPrice.layoutManager = LinearLayoutManager(requireContext())
            // Plan availabilities are never listed as prices; they only decide whether the plans
            // button stays visible.
            if (available.none { it.pricemodel == PriceModel.PLAN }) buttonPlans.hide()
            buttonPlans.setOnClickListener { openPlans() }
            buttonBuy.setOnClickListener { buy() }
        }
        val seriesId = content.seriesid
        // No series id means a standalone title, priced from offered right away. An episode waits
        // for its series details before any adapter exists.
        if (seriesId.isNullOrEmpty()) {
            val adapter = SelectAvailabilityAdapter(offered)
            selected = { adapter.selectedPosition }
            binding?.recyclerViewPrice?.adapter = adapter
        } else {
            presenter().getContentDetails(seriesId)
        }
    }

    /** An episode is priced at its series' level. */
    override fun onContentDetailsReceive(content: Content) {
        // The parameter is the series and shadows the field, which still holds the episode that
        // buy sends to payment. A non-numeric episode count becomes null.
        val adapter = SelectLevelPriceAdapter(offered, content, true, content.seasonCount, content.episodeCount?.toIntOrNull())
        selected = { adapter.selectedPosition }
        binding?.recyclerViewPrice?.adapter = adapter
    }

    private fun openPlans() {
        navigate(requireActivity().supportFragmentManager, R.id.mainContainer,
            PlansFragment.newInstance(availabilitySet = availabilitySet, source = "Details"), true, true)
        // Dismissed after the plans fragment is pushed, so the sheet does not stay over it.
        dismiss()
    }

    /** The GENERAL price in the currency the rows show goes with the picked availability. */
    private fun buy() {
        // getOrNull covers both the -1 that means no adapter yet and any position outside offered.
        val availability = offered.getOrNull(selected())
        if (availability == null) {
            context.toast(R.string.purchase_select_price)
            return
        }
        // When no price class matches, the price class id extra is null; the availability is still
        // sent.
        val priceClass = availability.priceclassdetail?.firstOrNull {
            it.priceclasstype == PriceClassType.GENERAL && it.currency == getString(R.string.inr)
        }
        // Extras are stored under the companion's key constants. The content sent is the field,
        // not the series.
        startActivity(Intent(requireContext(), PaymentActivity::class.java)
            .putExtra(KEY_CONTENT, content)
            .putExtra(KEY_AVAILABILITY, availability)
            .putExtra(KEY_PRICE_CLASS_ID, priceClass?.priceclassid))
        dismiss()
    }

    override fun showProgress() {
        binding?.progressCircular.show()
    }

    override fun dismissProgress() {
        binding?.progressCircular.hide()
    }

    override fun onError(apiError: ApiError) {
        // An error without a reason falls back to the generic details error text.
        context.toast(apiError.reason ?: getString(R.string.details_error))
    }

    companion object {
        const val KEY_CONTENT = "content"
        const val KEY_AVAILABILITY_SET = "availabilityset"
        const val KEY_AVAILABILITY = "availability"
        const val KEY_PRICE_CLASS_ID = "priceclassid"

        /**
         * The availability ids travel as a string list in the Bundle together with the content.
         */
        fun newInstance(content: Content, availabilitySet: ArrayList<String>) = PurchaseDialogFragment().apply {
            arguments = Bundle().apply {
                putParcelable(KEY_CONTENT, content)
                putStringArrayList(KEY_AVAILABILITY_SET, availabilitySet)
            }
        }
    }
}
