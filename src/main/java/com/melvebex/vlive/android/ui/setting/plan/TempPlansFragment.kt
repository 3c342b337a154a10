package com.melvebex.vlive.android.ui.setting.plan

// TEMP stand-in (main9) so that the main screen builds; the owner of this area replaces it with the real class.
class PlansFragment : androidx.fragment.app.Fragment() {
    companion object {
        fun newInstance(
            isFromSetting: Boolean = false,
            planList: ArrayList<String>? = null,
            availabilitySet: ArrayList<String>? = null,
            startFrom: String? = null,
            planId: String? = null,
            couponID: String? = null,
            source: String? = null
        ) = PlansFragment()
    }
}
