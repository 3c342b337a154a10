/*
 * Covers SubscriberApiHandler against the server that HandlerTest starts: sign-up and login,
 * password, OTP and captcha flows, devices, image upload, logout and account deletion. Flows that
 * need a code read it back from the server with lastOtp or captchaText. Most tests start with
 * login(handler), so the handler under test shares the stored session.
 */
package com.api.request.handler

import com.api.model.Captcha
import com.api.model.Country
import com.api.model.CountryInformation
import com.api.model.LoginType
import com.api.model.LookUpType
import com.api.model.Success
import com.api.model.VerifyUser
import com.api.model.language.LanguageData
import com.api.model.subscriber.DeviceList
import com.melvebex.api.ApiError
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import java.io.File
import java.util.concurrent.CompletableFuture

class SubscriberApiHandlerTest : HandlerTest() {

    private val handler by lazy { SubscriberApiHandler(context, retrofit, prefManager) }

    @Test
    fun signUpAndLoginKeepTheSession() {
        // login() runs sign-up, login and getSubscriber. The returned subscriber's email must
        // therefore equal EMAIL, and a session JWT must be stored.
        assertEquals(EMAIL, login(handler).email)
        assertNotNull(prefManager.sessionJWT)
    }

    @Test
    fun wrongPasswordIsTheServersError() {
        ok<Success> { s, e -> handler.signUp(LoginType.EMAIL_PASSWORD, "Viewer", EMAIL, password = PASSWORD, success = s, error = e) }
        // Sign-up alone does not log in. A wrong password must then yield code 6002 together with
        // the server's reason text.
        assertEquals("Wrong e-mail/mobile number or password",
            fails<Success>(6002) { s, e -> handler.login(EMAIL, "wrong-one", success = s, error = e) }.reason)
    }

    @Test
    fun offlineLoginReportsNoInternet() {
        offline()
        fails<Success>(-1) { s, e -> handler.login(EMAIL, PASSWORD, success = s, error = e) }
    }

    @Test
    fun lookUpAndConfirmAMobileNumberByOtp() {
        login(handler)
        assertTrue(ok<VerifyUser> { s, e -> handler.verifyUser(EMAIL, null, s, e) }.isVerified)
        // Each OTP is sent with resendApi and confirmed with lastOtp for the same key, first for
        // MOBILE and then for EMAIL. getSubscriber must then report MOBILE as the number.
        ok<Success> { s, e -> handler.resendApi(LookUpType.MOBILE, MOBILE, s, e) }
        ok<Success> { s, e -> handler.confirmUser(MOBILE, server.lastOtp(MOBILE), s, e) }
        ok<Success> { s, e -> handler.resendApi(LookUpType.EMAIL, EMAIL, s, e) }
        ok<Success> { s, e -> handler.confirmEmailMobile(LookUpType.EMAIL, EMAIL, server.lastOtp(EMAIL), s, e) }
        assertEquals(MOBILE, ok<com.api.model.subscriber.Subscriber> { s, e -> handler.getSubscriber(s, e) }.mobileNo)
    }

    @Test
    fun forgotAndChangePassword() {
        login(handler)
        ok<Success> { s, e -> handler.forgotPassword(LookUpType.EMAIL, EMAIL, s, e) }
        // The reset replaces PASSWORD with newpass1. changePassword takes the old and new values
        // in a map keyed oldpassword and newpassword. Each login proves which password is current.
        ok<Success> { s, e -> handler.confirmForgotPassword(LookUpType.EMAIL, EMAIL, server.lastOtp(EMAIL), "newpass1", s, e) }
        ok<Success> { s, e -> handler.login(EMAIL, "newpass1", success = s, error = e) }
        ok<Success> { s, e -> handler.changePassword(mapOf("oldpassword" to "newpass1", "newpassword" to "newpass2"), s, e) }
        ok<Success> { s, e -> handler.login(EMAIL, "newpass2", success = s, error = e) }
    }

    @Test
    fun captchaCountriesAndLanguages() {
        assertNotNull(server.captchaText(ok<Captcha> { s, e -> handler.getCaptcha(s, e) }.referenceid!!))
        // getCountryCode is a suspend call, run with runBlocking. The server answers IN both here
        // and in fetchCountryInfo. Fetching the platform languages must leave en in
        // prefManager.appLanguage.
        assertEquals("IN", runBlocking { handler.getCountryCode() })
        assertTrue(ok<List<Country>> { s, e -> handler.fetchCountry(s, e) }.any { it.code == "IN" })
        assertEquals("IN", ok<CountryInformation> { s, e -> handler.fetchCountryInfo(s, e) }.countrycode)
        ok<LanguageData> { s, e -> handler.getPlatformLanguages(s, e) }
        assertEquals("en", prefManager.appLanguage)
    }

    @Test
    fun devicesAndPinPairing() {
        login(handler)
        // The pin from generatePin is verified by the same handler. The device list must then hold
        // exactly one device, the current one.
        val pin = ok<Success> { s, e -> handler.generatePin("Living room TV", s, e) }.value!!
        ok<Success> { s, e -> handler.verifyDevicePin(pin, s, e) }
        val device = ok<DeviceList> { s, e -> handler.getDeviceList(1, s, e) }.devicelist!!.single()
        assertTrue(device.isCurrentDevice)
        ok<Success> { s, e -> handler.updateDevice(device, isEnabled = true, success = s, error = e) }
    }

    @Test
    fun likeUploadImageAndLogout() {
        login(handler)
        // updateLikeDislike takes only an error callback. The valid LIKE records any error in a
        // future that must still be unfinished at the end. The unknown id must fail with 404.
        val likeError = CompletableFuture<ApiError>()
        @Suppress("DEPRECATION") handler.updateLikeDislike("m-1001", "LIKE") { likeError.complete(it) }
        @Suppress("DEPRECATION") fails<Unit>(404) { _, e -> handler.updateLikeDislike("no-such-id", "DISLIKE", e) }
        val image = File.createTempFile("photo", ".jpg").apply { writeBytes(byteArrayOf(1, 2, 3)) }
        assertTrue(ok<Success> { s, e -> handler.uploadImage(image, s, e) }.value!!.startsWith(server.baseUrl()))
        assertEquals("Logged out", ok<String> { s, e -> handler.logout(s, e) })
        assertFalse(likeError.isDone)
    }

    @Test
    fun deleteAccountByOtp() {
        login(handler)
        ok<Success> { s, e -> handler.deleteSubscriberAccount(s, e) }
        ok<Success> { s, e -> handler.verifyOtpDeleteAccount(server.lastOtp(EMAIL), s, e) }
        // Once deletion is confirmed with the OTP, logging in with the same credentials must end
        // in an ApiError.
        assertTrue(outcome<Success> { s, e -> handler.login(EMAIL, PASSWORD, success = s, error = e) } is ApiError)
    }

    companion object {
        const val MOBILE = "+919800000001"
    }
}
