package com.melvebex.vlive.android.base.mvp

import com.api.model.AvailabilityData
import com.api.model.plan.Plan

/**
 * Members shared by the screens that refresh the subscriber's plans and availability: the view
 * takes the subscribed plans and a title, the presenter and repository fetch both lists.
 */
interface VLiveBaseContract {

    interface VLiveBaseView {
        fun onReceiveSubscribedContent(subscribedPlan: List<Plan>, page: Int)
        fun setTitle(title: String) {}
    }

    interface VLiveBasePresenter {
        /**
         * A null availabilityData asks for every availability of the subscriber.
         */
        suspend fun getAvailabilityList(
            availabilityData: AvailabilityData? = null,
            showProgress: Boolean = false,
            success: () -> Unit = {},
            error: () -> Unit = {}
        )

        suspend fun getSubscribedPlans(
            page: Int = 1,
            additionalParams: Map<String, String>? = null,
            showProgress: Boolean = false,
            success: () -> Unit = {},
            error: () -> Unit = {}
        )
    }

    interface VLiveBaseRepository {
        suspend fun getAvailabilityList(
            availabilityData: AvailabilityData?,
            success: (() -> Unit)?,
            error: (() -> Unit)?
        )

        suspend fun getSubscribedPlans(
            page: Int,
            additionalParams: Map<String, String>?,
            success: (() -> Unit)?,
            error: (() -> Unit)?
        )
    }
}
