package com.api.model.plan

/** Query parameters of the plan list: the filters that are set on the plan. */
fun Plan.createListPlanParams(): HashMap<String, String> = hashMapOf<String, String>().apply {
    planid?.let { put("planid", it) }
    plantype?.let { put("plantype", it.name) }
    planCategory?.let { put("category", it.name) }
    planStatus?.let { put("planstatus", it.name) }
    country?.firstOrNull()?.let { put("country", it) }
    displayLanguage?.let { put("displaylanguage", it) }
}

/** Query parameters of the subscribed-plan list: the filters that are set on the plan. */
fun Plan.createListSubscriptionParams(): HashMap<String, String> = hashMapOf<String, String>().apply {
    planid?.let { put("planid", it) }
    subscriptionstatus?.let { put("subscriptionstatus", it.name) }
    displayLanguage?.let { put("displaylanguage", it) }
}

@JvmName("listPlanParamsOf")
fun createListPlanParams(plan: Plan) = plan.createListPlanParams()

@JvmName("listSubscriptionParamsOf")
fun createListSubscriptionParams(plan: Plan) = plan.createListSubscriptionParams()
