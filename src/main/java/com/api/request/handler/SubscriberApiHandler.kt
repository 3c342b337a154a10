/*
 * Wraps the subscriber REST endpoints: login, sign-up, device management, profile, password
 * recovery, languages, captcha and account deletion. Every method builds a request (a string map,
 * a Gson or JSON object, or a multipart part) and sends it through the lazily created
 * SubscriberApi. Callback-style methods check connectivity first, queue the call with enqueue and
 * then return. Suspend methods await the call with awaitResponse and route each NetworkResponse
 * case to a success or error callback. State shared through PrefManager (country code, session JWT
 * and expiry, languages) is read by later requests, so getCountryCode normally runs before login
 * or signUp.
 */
package com.api.request.handler

import android.content.Context
import com.api.R
import com.api.db.PrefManager
import com.api.getDeviceName
import com.api.getDeviceType
import com.api.jwt
import com.api.model.Captcha
import com.api.model.Choice
import com.api.model.Country
import com.api.model.CountryInformation
import com.api.model.LoginType
import com.api.model.LookUpType
import com.api.model.LookUpType.EMAIL
import com.api.model.LookUpType.MOBILE
import com.api.model.Success
import com.api.model.VerifyUser
import com.api.model.language.LanguageData
import com.api.model.subscriber.Device
import com.api.model.subscriber.DeviceList
import com.api.model.subscriber.Subscriber
import com.api.request.api.SubscriberApi
import com.api.urlEncoder
import com.google.gson.JsonObject
import com.melvebex.api.ApiError
import com.melvebex.api.ApiResponse
import com.melvebex.api.coroutines.NetworkResponse
import com.melvebex.api.coroutines.awaitResponse
import com.melvebex.api.enqueue
import com.melvebex.api.parseError
import com.melvebex.arc.core.inject.scope.AppContext
import com.melvebex.core.extensions.format
import com.melvebex.core.extensions.isNotNull
import com.melvebex.core.extensions.isNull
import com.melvebex.core.extensions.isOnline
import com.melvebex.core.getDeviceModel
import com.melvebex.core.getManufacturer
import com.melvebex.core.getVersion
import com.melvebex.core.jsonObject
import java.io.File
import java.util.concurrent.CancellationException
import java.util.Calendar
import javax.inject.Inject
import javax.inject.Provider
import javax.inject.Singleton
import okhttp3.MediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody
import org.json.JSONObject
import retrofit2.Call
import retrofit2.Retrofit

/**
 * Both request styles share one Retrofit instance, and error bodies are parsed with that same
 * instance, so a single instance per app keeps the rebuilt base URL consistent.
 */
@Singleton
class SubscriberApiHandler @Inject constructor(
    @AppContext
    private val mContext: Context,
    retrofitProvider: Provider<Retrofit>,
    private val prefManager: PrefManager
) {
    /**
     * This is a var because the lazy block below may replace it with a copy that has a different
     * base URL. After that block has run, later reads, including those passed to parseError and
     * awaitResponse, see the replacement.
     */
    private var retrofit: Retrofit = retrofitProvider.get()
    /**
     * The service is created on first access, not in the constructor, so that appConfig can be
     * loaded into PrefManager before then. The chosen base URL then stays fixed for the life of
     * this singleton.
     */
    private val mSubscriberApi: SubscriberApi by lazy {
        // When a vsms base URL is configured, it is joined with the endpoint and a trailing slash,
        // which Retrofit requires of a base URL: base "B" and endpoint "E" give "BE/". Without a
        // configured URL, the injected Retrofit is used unchanged.
        prefManager.appConfig?.providerDetails?.baseUrls?.vsms?.let { baseUrl ->
            retrofit = retrofit.newBuilder().baseUrl("$baseUrl${prefManager.appConfig?.providerDetails?.endPoint}/")
                .build()
        }
        retrofit.create(SubscriberApi::class.java)
    }

    suspend fun getCountryCode(): String {
        val res =  mSubscriberApi.getCountryCode()
        // The response is re-parsed as text so that its keys can be iterated. The country code is
        // the first key the iterator yields, and an object with no keys makes next() throw
        // NoSuchElementException.
        val jsonObject = JSONObject(res.toString())
        val countryCode = jsonObject.keys().next()
        // The code is cached here because login and signUp read prefManager.countryCode into their
        // "country" field.
        prefManager.countryCode = countryCode
        return countryCode;
    }


    fun login(
        email: String? = null,
        password: String? = null,
        mobileNo: String? = null,
        otp: String? = null,
        googleToken: String? = null,
        facebookToken: String? = null,
        success: (Success) -> Unit,
        error: (ApiError) -> Unit,
        textCharacter: String? = null,
        referenceId: String? = null
    ) : Call<ApiResponse<Success>>? {
        // While offline, the error callback gets noInternet, nothing is sent, and the caller
        // receives null instead of a Call.
        if (!isOnline(mContext)) {
            error(ApiError.noInternet())
            return null
        }

        val map = mutableMapOf<String, String>()
        map["devicetype"] = mContext.getDeviceType()
        map["country"] =  prefManager.countryCode
        map["deviceos"] = mContext.getString(R.string.android)
        map["model"] = getDeviceModel()
        map["make"] = getManufacturer()
        map["version"] = getVersion()
        map["devicename"] =  mContext.getDeviceName().urlEncoder().toString()
        // Credentials are sent only when non-empty, while the two social tokens are sent whenever
        // they are non-null, even if empty.
        if (!email.isNullOrEmpty()) map["email"] = email
        if (!password.isNullOrEmpty()) map["password"] = password
        if (!mobileNo.isNullOrEmpty()) map["mobileno"] = mobileNo
        if (!otp.isNullOrEmpty()) map["otp"] = otp
        if (googleToken != null) map["gtoken"] = googleToken
        if (facebookToken != null) map["fbtoken"] = facebookToken
        // The captcha field is a JSON string. org.json drops a key put with a null value, so text
        // "ab" with referenceId "r1" gives {"text":"ab","referenceid":"r1"}, and a null
        // referenceId gives {"text":"ab"}.
        if (textCharacter.isNotNull()) map["captcha"] = JSONObject().put("text", textCharacter)
            .put("referenceid", referenceId).toString()


        val call = mSubscriberApi.login(map)
        // When the response carries no data, neither success nor error is called.
        enqueue(call, { apiResponse ->
            apiResponse.data?.apply {
                // Session is stored only when no captcha challenge is returned
                if (captcha.isNull()) {
                    // The JWT and its expiry time in milliseconds are stored before success runs,
                    // so the success callback can already rely on the saved session.
                    prefManager.sessionJWT = value
                    prefManager.sessionExpiry = jwt(value)?.expiresAt?.time!!
                }
                success(this)
            }
        }, { _, apiError -> error(apiError) }, error, {
            parseError(retrofit, it)
        })
        // The Call is returned so that the caller can cancel the request.
        return call
    }


    /**
     * Sign up
     *
     * @param loginType - Google, facebook
     */
    fun signUp(
        loginType: LoginType,
        name: String? = null,
        email: String? = null,
        mobileNo: String? = null,
        password: String? = null,
        otp: String? = null,
        gender: String? = null,
        dob: Calendar? = null,
        googleToken: String? = null,
        facebookToken: String? = null,
        success: (Success) -> Unit,
        error: (ApiError) -> Unit,
        textCharacter: String? = null,
        referenceId: String? = null,
        tempMobile: String? = null
    ) : Call<ApiResponse<Success>>? {
        if (!isOnline(mContext)) {
            error(ApiError.noInternet())
            return null
        }

        // Unlike login, fields here are skipped only when null, so empty strings are sent as they
        // are.
        val map = hashMapOf<String, String>()
        name?.apply { map["subscribername"] = this }
        email?.apply { map["email"] = this }
        mobileNo?.apply { map["mobileno"] = this }
        // tempMobile is written after mobileNo, so when both are given tempMobile wins the
        // "mobileno" field.
        tempMobile?.apply { map["mobileno"] = this }
        password?.apply { map["password"] = this }
        otp?.apply { map["otp"] = this }
        gender?.apply { map["gender"] = this }
        // The birth date is sent as a calendar date only: 5 March 1990 becomes "1990-03-05".
        dob?.apply { map["dob"] = time.format("yyyy-MM-dd") }
        // Only FACEBOOK sends fbtoken. Every other LoginType sends gtoken, and only when a Google
        // token is given.
        when (loginType) {
            LoginType.FACEBOOK -> facebookToken?.let { map["fbtoken"] = it }
            else -> googleToken?.let { map["gtoken"] = it }
        }
        map["devicetype"] = mContext.getDeviceType()
        map["country"] =  prefManager.countryCode
        map["deviceos"] = mContext.getString(R.string.android)
        map["model"] = getDeviceModel()
        map["make"] = getManufacturer()
        map["version"] = getVersion()
        map["devicename"] = mContext.getDeviceName().urlEncoder().toString()
        if (textCharacter.isNotNull()) map["captcha"] = JSONObject().put("text", textCharacter)
            .put("referenceid", referenceId).toString()

        val call = mSubscriberApi.signUp(map)

        // success is called only when the response has data; a response without data reports
        // ApiError.error().
        enqueue(call, { apiResponse -> apiResponse.data?.let { data -> success(data) } ?: error(ApiError.error()) },
            { _, apiError -> error(apiError) }, error, {
            parseError(retrofit, it)
        })
        return call
    }

    @Deprecated(
        "Function changed",
        ReplaceWith("forgotPassword(lookUpType, userData,success,error)"),
        level = DeprecationLevel.HIDDEN
    )
    /**
     * DeprecationLevel.HIDDEN makes this function unreachable from Kotlin source. It sends only
     * the email and ignores the response body.
     */
    fun resetPassword(email: String?, success: () -> Unit, error: (ApiError) -> Unit) : Call<*>? {
        if (!isOnline(mContext)) {
            error(ApiError.noInternet())
            return null
        }

        val call = mSubscriberApi.resetPassword(email)
        enqueue(call, { success() }, { _, apiError -> error(apiError) }, error,  {
            parseError(retrofit, it)
        })
        return call
    }

    @Deprecated("Not used")
    fun updateLikeDislike(objectId: String, type: String, error: (ApiError) -> Unit) : Call<ApiResponse<Success>>? {
        if (!isOnline(mContext)) {
            error(ApiError.noInternet())
            return null
        }

        // The stored token is sent with the request. The success handler is empty, so the caller
        // hears only about errors.
        val call = mSubscriberApi.updateLikeDislike(objectId, type, prefManager.token)
        enqueue(call, { }, { _, apiError -> error(apiError) }, error, {
            parseError(retrofit, it)
        })
        // This returns null even after the call has been queued, so the caller cannot cancel it.
        return null
    }

    fun generatePin(device: String, success: (Success) -> Unit, error: (ApiError) -> Unit): Call<ApiResponse<Success>>? {
        if (!isOnline(mContext)) {
            error(ApiError.noInternet())
            return null
        }

        // Any response without data is reported as a generic ApiError.error(), so success always
        // receives a non-null Success.
        val call = mSubscriberApi.generatePin(device)
        enqueue(call, { apiResponse -> apiResponse.data?.let { data -> success(data) } ?: error(ApiError.error()) },
            { _, apiError -> error(apiError) }, error, {
            parseError(retrofit, it)
        })
        return null
    }

    fun verifyDevicePin(devicePin: String, success: (Success) -> Unit, error: (ApiError) -> Unit): Call<ApiResponse<Success>>? {
        if (!isOnline(mContext)) {
            error(ApiError.noInternet())
            return null
        }

        // Follows the same pattern as generatePin: data goes to success, while a missing body or
        // any failure goes to error.
        val call = mSubscriberApi.verifyDevicePin(devicePin)
        enqueue(call, { apiResponse -> apiResponse.data?.let { data -> success(data) } ?: error(ApiError.error()) },
            { _, apiError -> error(apiError) }, error, {
            parseError(retrofit, it)
        })
        return null
    }

    fun logout(success: (String) -> Unit, error: (ApiError) -> Unit): Call<ApiResponse<Success>>? {
        if (!isOnline(mContext)) {
            error(ApiError.noInternet())
            return null
        }

        val call = mSubscriberApi.logout()
        // success receives only data.value. A response without data or value reports
        // ApiError.error().
        enqueue(call, { apiResponse -> apiResponse.data?.value?.let { value -> success(value) } ?: error(ApiError.error()) },
            { _, apiError -> error(apiError) }, error, {
            parseError(retrofit, it)
        })
        return null
    }

    fun getDeviceList(page: Int, success: (DeviceList) -> Unit, error: (ApiError) -> Unit) : Call<ApiResponse<DeviceList>>? {
        if (!isOnline(mContext)) {
            error(ApiError.noInternet())
            return null
        }

        val params = mutableMapOf<String, String>()
        params["page"] = page.toString()
        // Archived devices are always excluded. The page number is sent as text, so page 2 becomes
        // "2".
        params["archived"] = "NO"
        val call = mSubscriberApi.getDeviceList(params)
        enqueue(call, { apiResponse -> apiResponse.data?.let { data -> success(data) } ?: error(ApiError.error()) },
            { _, apiError -> error(apiError) }, error, {
            parseError(retrofit, it)
        })
        return null
    }

    fun updateDevice(device: Device, isEnabled: Boolean? = null, isDelete: Boolean? = null, success: (Success) -> Unit, error: (ApiError) -> Unit) : Call<ApiResponse<Success>>? {
        if (!isOnline(mContext)) {
            error(ApiError.noInternet())
            return null
        }

        // When the device has no deviceid, no request is built or queued, and neither callback
        // runs.
        val call = device.deviceid?.let {
            val json = JsonObject()
            // Each flag is added only when non-null. true maps to ENABLED and false to DISABLED,
            // and isDelete true maps to archived YES. With both flags null, the body is an empty
            // object.
            isEnabled?.apply { json.addProperty("devicestatus", if (this) "ENABLED" else "DISABLED") }
            isDelete?.apply { json.addProperty("archived", if (this) "YES" else "NO") }
            mSubscriberApi.updateDevice(it, json)
        }
        call?.let {
            enqueue(it, { apiResponse -> apiResponse.data?.let { data -> success(data) } ?: error(ApiError.error()) },
                { _, apiError -> error(apiError) }, error, {
                parseError(retrofit, it)
            })
        }
        return null
    }

    fun uploadImage(imageFile: File, success: (Success) -> Unit, error: (ApiError) -> Unit) :  Call<ApiResponse<Success>>? {
        if (!isOnline(mContext)) {
            error(ApiError.noInternet())
            return null
        }

        // The part is always labelled image/jpeg whatever the file holds, and it is sent under the
        // form field "filename" with the file's own name.
        val imageBody = RequestBody.create(MediaType.parse("image/jpeg"), imageFile)
        val file = MultipartBody.Part.createFormData("filename", imageFile.name, imageBody)

        val call = mSubscriberApi.uploadProfileImage(file)
        enqueue(call, { apiResponse -> apiResponse.data?.let { data -> success(data) } ?: error(ApiError.error()) },
            { _, apiError -> error(apiError) }, { error(it) }, {
            parseError(retrofit, it)
        })
        return call
    }

    fun getSubscriber(success: (Subscriber) -> Unit, error: (ApiError) -> Unit) :  Call<ApiResponse<Subscriber>>? {
        if (!isOnline(mContext)) {
            error(ApiError.noInternet())
            return null
        }
        // Without a configured subscriberDetails path, the fallback is used. removeSuffix binds to
        // the literal only, so the path becomes "subscriberv2/v1".
        val call = mSubscriberApi.getSubscriber(prefManager.appConfig
            ?.apiUtilities?.subscriberDetails ?: "subscriberv2/v1/".removeSuffix("/"))
        enqueue(call, { apiResponse -> apiResponse.data?.let { data -> success(data) } ?: error(ApiError.error()) },
            { _, apiError -> error(apiError) }, error, {
            parseError(retrofit, it)
        })
        return null
    }

    fun changePassword(map: Map<String, String>, success: (Success) -> Unit, error: (ApiError) -> Unit) : Call<ApiResponse<Success>>? {
        if (!isOnline(mContext)) {
            error(ApiError.noInternet())
            return null
        }
        // The caller's map is sent unchanged, so the caller chooses which password field names to
        // send.
        val call = mSubscriberApi.changePassword(map)
        enqueue(call, { apiResponse -> apiResponse.data?.let { data -> success(data) } ?: error(ApiError.error()) },
            { _, apiError -> error(apiError) }, error, {
            parseError(retrofit, it)
        })
        return null
    }

    suspend fun verifyUser(
        email: String?,
        mobileNo: String?,
        success: suspend (VerifyUser) -> Unit,
        apiError: suspend (ApiError) -> Unit
    ) {
        // Only the identifiers that were given are added, so passing both sends both email and
        // mobileno.
        val map = HashMap<String, String?>()
        email?.apply { map["email"] = this }
        mobileNo?.apply { map["mobileno"] = this }

        // The four outcomes map as follows: a parsed body goes to success; an HTTP failure goes to
        // its error body or a generic error; a connection problem becomes noInternet; anything
        // else becomes an error carrying the throwable's message. These suspend methods skip the
        // isOnline check and rely on NetworkError instead.
        when(val response = awaitResponse(retrofit) { mSubscriberApi.verifyUser(map) }) {
            is NetworkResponse.Success -> success(response.body)
            is NetworkResponse.Failed -> apiError(response.body ?: ApiError.error())
            is NetworkResponse.NetworkError ->  apiError(ApiError.noInternet())
            is NetworkResponse.UnknownError -> apiError(ApiError.error(message = response.throwable?.message))
        }
    }

    suspend fun confirmUser(
        mobileNo: String?,
        otp: String?,
        success: suspend (Success) -> Unit,
        apiError: suspend (ApiError) -> Unit
    ) {
        // Both keys are always present, even when their values are null.
        val map = HashMap<String, String?>()
        map["mobileno"] = mobileNo
        map["otp"] = otp

        when(val response = awaitResponse(retrofit) { mSubscriberApi.confirmUser(map) }) {
            is NetworkResponse.Success -> success(response.body)
            is NetworkResponse.Failed -> apiError(response.body ?: ApiError.error())
            is NetworkResponse.NetworkError ->  apiError(ApiError.noInternet())
            is NetworkResponse.UnknownError -> apiError(ApiError.error(message = response.throwable?.message))
        }
    }

    suspend fun fetchCountry(
        success: suspend (List<Country>) -> Unit,
        apiError: suspend (ApiError) -> Unit
    ) {
        // Takes no parameters; the returned country list is handed straight to success.
        when(val response = awaitResponse(retrofit) { mSubscriberApi.fetchCountry() }) {
            is NetworkResponse.Success -> success(response.body)
            is NetworkResponse.Failed -> apiError(response.body ?: ApiError.error())
            is NetworkResponse.NetworkError ->  apiError(ApiError.noInternet())
            is NetworkResponse.UnknownError -> apiError(ApiError.error(message = response.throwable?.message))
        }
    }

    suspend fun resendApi(
        lookUpType: LookUpType,
        userData: String?,
        success: suspend (Success) -> Unit,
        apiError: suspend (ApiError) -> Unit,
        textCharacter: String? = null,
        referenceId: String? = null
    ) {
        val map = HashMap<String, String?>()
        // The user data goes under one key chosen by the lookup type. A type other than EMAIL or
        // MOBILE sends no identifier at all.
        if (lookUpType == EMAIL) map["email"] = userData
        else if (lookUpType == MOBILE) map["mobileno"] = userData
        if (textCharacter.isNotNull()) map["captcha"] = JSONObject().put("text", textCharacter)
            .put("referenceid", referenceId).toString()

        when(val response = awaitResponse(retrofit) { mSubscriberApi.resendApi(map) }) {
            is NetworkResponse.Success -> success(response.body)
            is NetworkResponse.Failed -> apiError(response.body ?: ApiError.error())
            is NetworkResponse.NetworkError ->  apiError(ApiError.noInternet())
            is NetworkResponse.UnknownError -> apiError(ApiError.error(message = response.throwable?.message))
        }
    }

    suspend fun confirmEmailMobile(
        lookUpType: LookUpType,
        emailMobile: String?,
        otp: String?,
        success: (Success) -> Unit,
        apiError: (ApiError) -> Unit
    ) {
        val map = HashMap<String, String?>()
        if (lookUpType == EMAIL) map["email"] = emailMobile
        else if (lookUpType == MOBILE) map["mobileno"] = emailMobile
        map["otp"] = otp
        // The !! makes a configured providerId a precondition; without one, a NullPointerException
        // is thrown before any request is made.
        map["providerid"] = prefManager.appConfig?.providerDetails?.providerId!!

        // The callbacks here are plain functions rather than suspend ones, so they cannot suspend.
        when(val response = awaitResponse(retrofit) { mSubscriberApi.confirmEmailMobile(map) }) {
            is NetworkResponse.Success -> success(response.body)
            is NetworkResponse.Failed -> apiError(response.body ?: ApiError.error())
            is NetworkResponse.NetworkError ->  apiError(ApiError.noInternet())
            is NetworkResponse.UnknownError -> apiError(ApiError.error(message = response.throwable?.message))
        }
    }

    suspend fun forgotPassword(
        lookUpType: LookUpType,
        userData: String?,
        success: suspend (Success) -> Unit,
        error: suspend (ApiError) -> Unit,
        textCharacter: String? = null,
        referenceId: String? = null
    ) {
        val map = HashMap<String, String?>()
        // These two independent ifs behave like the else-if in resendApi, because a lookup type
        // equals at most one of the two values.
        if (lookUpType == EMAIL) map["email"] = userData
        if (lookUpType == MOBILE) map["mobileno"] = userData
        if (textCharacter.isNotNull()) map["captcha"] = JSONObject().put("text", textCharacter)
            .put("referenceid", referenceId).toString()

        when(val response = awaitResponse(retrofit) { mSubscriberApi.forgotPassword(map) }) {
            is NetworkResponse.Success -> success(response.body)
            is NetworkResponse.Failed -> error(response.body ?: ApiError.error())
            is NetworkResponse.NetworkError ->  error(ApiError.noInternet())
            is NetworkResponse.UnknownError -> error(ApiError.error(message = response.throwable?.message))
        }
    }

    suspend fun confirmForgotPassword(
        lookUpType: LookUpType,
        userData: String?,
        otp: String?,
        password: String?,
        success: suspend (Success) -> Unit,
        error: suspend (ApiError) -> Unit
    ) {
        // Unlike forgotPassword, this sends a JSON object body, with the new password under
        // "newpassword".
        val json = jsonObject {
            if (lookUpType == EMAIL) put("email", userData)
            if (lookUpType == MOBILE) put("mobileno", userData)
            put("otp", otp)
            put("newpassword", password)
        }
        when(val response = awaitResponse(retrofit) { mSubscriberApi.confirmForgotPassword(json) }) {
            is NetworkResponse.Success -> success(response.body)
            is NetworkResponse.Failed -> error(response.body ?: ApiError.error())
            is NetworkResponse.NetworkError ->  error(ApiError.noInternet())
            is NetworkResponse.UnknownError -> error(ApiError.error(message = response.throwable?.message))
        }
    }

    suspend fun getPlatformLanguages(
        success: suspend (LanguageData) -> Unit,
        error: suspend (ApiError) -> Unit
    ) {
        when(val response = awaitResponse(retrofit) { mSubscriberApi.getPlatformLanguages() }) {
            is NetworkResponse.Success -> {
                // The stored list is replaced on every successful call, and a null list is stored
                // as empty.
                prefManager.languageList = response.body.list ?: listOf()

                /**
                 * If we don't have any language previously chosen,
                 * Check for default otherwise english as a last resort.
                 */

                if (prefManager.languageList.isNotEmpty() && prefManager.appLanguage.isEmpty()) {
                    // Example: a default entry with language "FRA" sets appLanguage to "fra". When
                    // no entry is marked YES, the fallback is "eng". An empty list, or an app
                    // language chosen earlier, leaves appLanguage unchanged.
                    val item = prefManager.languageList.filter { it.isDefault == Choice.YES }

                    if (item.isNotEmpty()) {
                        // The !! requires the default entry to have a language; a null value
                        // throws here.
                        prefManager.appLanguage = item.first().language!!.toLowerCase()
                    } else {
                        prefManager.appLanguage = "eng"
                    }
                }
                // success runs after the preferences are updated, so the callback sees the new
                // language list and language.
                success(response.body)
            }
            is NetworkResponse.Failed -> error(response.body ?: ApiError.error())
            is NetworkResponse.NetworkError ->  error(ApiError.noInternet())
            is NetworkResponse.UnknownError -> error(ApiError.error(message = response.throwable?.message))
        }
    }

    suspend fun getCaptcha(
        success: (Captcha) -> Unit,
        error: (ApiError) -> Unit
    ) {
        // Any exception other than cancellation is reported as a generic ApiError.error(). This
        // guard also covers exceptions thrown inside the callbacks themselves.
        try {
            when (val response = awaitResponse(retrofit) { mSubscriberApi.getCaptcha() }) {
                is NetworkResponse.Success -> success(response.body)
                is NetworkResponse.Failed -> error(response.body ?: ApiError.error())
                is NetworkResponse.NetworkError -> error(ApiError.noInternet())
                is NetworkResponse.UnknownError -> error(ApiError.error(message = response.throwable?.message))
            }
        } catch (exception: CancellationException) {
            // Cancellation is rethrown so that a cancelled coroutine stops instead of reporting an
            // error.
            throw exception
        } catch (exception: Exception) {
            error(ApiError.error())
        }
    }

    suspend fun deleteSubscriberAccount(
        success: (Success) -> Unit,
        error: (ApiError) -> Unit
    ) {
        try {
            val map = HashMap<String, String>()
            // The request always carries otp_type "deleteAccount", and the response body goes to
            // success.
            map["otp_type"] = "deleteAccount"
            when (val response = awaitResponse(retrofit) { mSubscriberApi.deleteSubscriberAccount(map) }) {
                is NetworkResponse.Success -> success(response.body)
                is NetworkResponse.Failed -> error(response.body ?: ApiError.error())
                is NetworkResponse.NetworkError -> error(ApiError.noInternet())
                is NetworkResponse.UnknownError -> error(ApiError.error(message = response.throwable?.message))
            }
        } catch (exception: CancellationException) {
            throw exception
        } catch (exception: Exception) {
            error(ApiError.error())
        }
    }

    suspend fun verifyOtpDeleteAccount(
        otp: String?,
        success: (Success) -> Unit,
        error: (ApiError) -> Unit
    ) {
        try {
            val map = HashMap<String, String?>()
            map["otp"] = otp
            // Only the JSON object built here is sent, with the otp under "otp"; a null otp is
            // passed to put as it is.
            val deleteAccountJson = jsonObject { put("otp", otp) }
            when (val response = awaitResponse(retrofit) { mSubscriberApi.verifyOtpDeleteAccount(deleteAccountJson) }) {
                is NetworkResponse.Success -> success(response.body)
                is NetworkResponse.Failed -> error(response.body ?: ApiError.error())
                is NetworkResponse.NetworkError -> error(ApiError.noInternet())
                is NetworkResponse.UnknownError -> error(ApiError.error(message = response.throwable?.message))
            }
        } catch (exception: CancellationException) {
            // As in getCaptcha, cancellation propagates and all other exceptions become a generic
            // error.
            throw exception
        } catch (exception: Exception) {
            error(ApiError.error())
        }
    }

    suspend fun fetchCountryInfo(
        success: (CountryInformation) -> Unit,
        error: (ApiError) -> Unit
    ) {
        try {
            // The parsed CountryInformation is passed to success as it arrives, with nothing
            // stored in preferences.
            when (val response = awaitResponse(retrofit) { mSubscriberApi.fetchCountryInfo() }) {
                is NetworkResponse.Success -> success(response.body)
                is NetworkResponse.Failed -> error(response.body ?: ApiError.error())
                is NetworkResponse.NetworkError -> error(ApiError.noInternet())
                is NetworkResponse.UnknownError -> error(ApiError.error(message = response.throwable?.message))
            }
        } catch (exception: CancellationException) {
            throw exception
        } catch (exception: Exception) {
            error(ApiError.error())
        }
    }

}
