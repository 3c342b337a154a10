/*
 * Checks the acquisition type of UserAvailabilityCheck as state is added and cleared.
 */
package com.api

import org.robolectric.RuntimeEnvironment
import com.api.db.PrefManager
import com.api.db.UserAvailabilityCheck
import com.api.model.Purchase
import com.api.model.plan.Plan
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class UserAvailabilityCheckTest {

    @Test
    fun acquisitionFollowsPlansThenPurchasesAndSubscribedPlansAreKept() {
        val prefManager = PrefManager(RuntimeEnvironment.getApplication())
        val check = UserAvailabilityCheck()
        // With nothing set the type is FREE; a purchase makes it PURCHASE, and a subscribed plan
        // then wins as SUBSCRIPTION.
        assertEquals("FREE", check.getAcquisitionType())
        check.setPurchaseList(listOf(Purchase(objectId = "c1")))
        assertEquals("PURCHASE", check.getAcquisitionType())
        check.setSubscribedPlan(subscribedPlan = listOf(Plan(planid = "p1")), prefManager = prefManager)
        assertEquals("SUBSCRIPTION", check.getAcquisitionType())
        // setSubscribedPlan also stores the plans in PrefManager, which is read back here.
        assertEquals("p1", prefManager.getSubscribedPlan()?.single()?.planid)
        // clear empties the plan and the other state, so the type falls back to FREE.
        check.clear()
        assertNull(check.subscribedPlan)
        assertEquals("FREE", check.getAcquisitionType())
    }
}
