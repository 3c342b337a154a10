/*
 * Checks getAge on a birthday boundary and the three outcomes of profileType.
 */
package com.api

import org.junit.Assert.assertEquals
import org.junit.Test
import java.util.Calendar

class ApiUtilsTest {

    @Test
    fun ageCountsABirthdayOnlyOnceItIsReached() {
        // A birth date exactly 20 years ago gives 20; one day later the birthday has not come yet,
        // so 19.
        val today = Calendar.getInstance().apply { add(Calendar.YEAR, -20) }
        val tomorrow = (today.clone() as Calendar).apply { add(Calendar.DAY_OF_MONTH, 1) }
        assertEquals(20, getAge(today))
        assertEquals(19, getAge(tomorrow))
    }

    @Test
    fun profileTypeIsMasterForTheSubscriberElseByKidsMode() {
        // Matching ids give MASTER whatever the kids flag; otherwise YES gives KID and NO gives
        // ADULT.
        assertEquals("MASTER", profileType("s1", "s1", "YES"))
        assertEquals("KID", profileType("s1", "p2", "YES"))
        assertEquals("ADULT", profileType("s1", "p2", "NO"))
    }
}
