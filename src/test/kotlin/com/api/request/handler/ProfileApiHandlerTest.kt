/*
 * Exercises ProfileApiHandler for a logged-in subscriber. Each test creates a profile, finds it
 * again in getProfileList by the id that createProfile returns in Success.value, and switches to
 * it with its PIN. One test also renames and deletes the profile. Another resets the PIN and sets
 * a new one with the OTP the server recorded for EMAIL.
 */
package com.api.request.handler

import com.api.model.Success
import com.api.model.subscriber.Profile
import com.api.model.subscriber.UpdateSubscriber
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test

class ProfileApiHandlerTest : HandlerTest() {

    private val handler by lazy { ProfileApiHandler(context, retrofit, appDatabase, prefManager) }

    private fun profiles() = ok<List<Profile>> { s, e -> handler.getProfileList(s, e) }

    @Test
    fun createSwitchUpdateAndDeleteAProfile() {
        login()
        val id = ok<Success> { s, e -> handler.createProfile(UpdateSubscriber(subscriberName = "Kid", kidsMode = "YES", profilePin = "1234"), s, e) }.value!!
        val kid = profiles().single { it.profileId == id }
        // A wrong PIN must fail with 6217. Only then does the right PIN succeed and yield a value.
        fails<Success?>(6217) { s, e -> handler.switchProfile(kid, "0000", s, e) }
        assertNotNull(ok<Success?> { s, e -> handler.switchProfile(kid, "1234", s, e) }!!.value)
        ok<Success> { s, e -> handler.updateProfile(id, UpdateSubscriber(subscriberName = "Junior"), s, e) }
        assertEquals("Junior", profiles().single { it.profileId == id }.profileName)
        ok<Success> { s, e -> handler.deleteProfile(id, s, e) }
    }

    @Test
    fun resetAndChangeThePinByOtp() {
        login()
        val id = ok<Success> { s, e -> handler.createProfile(UpdateSubscriber(subscriberName = "Kid", profilePin = "1234"), s, e) }.value!!
        ok<Success> { s, e -> handler.resetPin(id, s, e) }
        ok<Success> { s, e -> handler.changePin(server.lastOtp(EMAIL)!!, "4321", s, e) }
        ok<Success?> { s, e -> handler.switchProfile(profiles().single { it.profileId == id }, "4321", s, e) }
    }

    @Test
    fun offlineReportsNoInternet() {
        offline()
        // offline() switches off Robolectric's default network, so the request must end in an
        // ApiError with code -1.
        fails<List<Profile>>(-1) { s, e -> handler.getProfileList(s, e) }
    }
}
