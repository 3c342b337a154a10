/*
 * Checks PlanApiHandler: getAllPlans(null, 1) lists three plans, and getPlanDetail for
 * premium-yearly returns a single plan named Premium.
 */
package com.api.request.handler

import com.api.model.plan.Plan
import org.junit.Assert.assertEquals
import org.junit.Test

class PlanApiHandlerTest : HandlerTest() {

    private val handler by lazy { PlanApiHandler(retrofit, prefManager, appDatabase) }

    @Test
    fun plansAndOnePlan() {
        assertEquals(3, ok<List<Plan>> { s, e -> handler.getAllPlans(null, 1, s, e) }.size)
        assertEquals("Premium", ok<List<Plan>?> { s, e -> handler.getPlanDetail("premium-yearly", s, e) }!!.single().planname)
    }
}
