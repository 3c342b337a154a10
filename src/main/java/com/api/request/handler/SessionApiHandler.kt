/*
 * Obtains and renews two tokens over HTTP: a device JWT built from device facts, and a user
 * session JWT built from the subscriber stored in AppDatabase. Both requests go through one lazily
 * created SessionService. On success each method saves the token and its expiry in PrefManager and
 * calls expiryListner with false. Any failed call reports true and returns null. Before the
 * session request, refreshUserSession may renew a stored Google or Facebook token and then sends
 * device fields plus credentials as a query map.
 */
package com.api.request.handler

import android.content.Context
import android.provider.Settings
import android.util.Log
import com.api.R
import com.api.currentUTCTime
import com.api.db.AppDatabase
import com.api.db.PrefManager
import com.api.encrypt
import com.api.getDeviceName
import com.api.getDeviceType
import com.api.jwt
import com.api.model.LoginType
import com.api.model.subscriber.Subscriber
import com.api.refreshToken
import com.api.request.AuthInterceptor
import com.api.request.TokenAuthenticator
import com.api.request.api.SessionService
import com.api.urlEncoder
import com.melvebex.api.coroutines.NetworkResponse
import com.melvebex.api.coroutines.NetworkResponseCallAdapterFactory
import com.melvebex.arc.core.inject.scope.AppContext
import com.melvebex.arc.core.inject.scope.BaseURL
import com.melvebex.core.getDeviceModel
import com.melvebex.core.getManufacturer
import com.melvebex.core.getVersion
import com.melvebex.core.jsonObject
import com.melvebex.core.extensions.getAppVersionName
import com.melvebex.core.extensions.isNull
import com.melvebex.core.extensions.sha1
import okhttp3.MediaType
import okhttp3.OkHttpClient
import okhttp3.RequestBody
import okhttp3.logging.HttpLoggingInterceptor
import org.melvebex.social.FacebookLoginContract
import org.melvebex.social.GoogleSignInContract
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import java.util.Locale
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import javax.inject.Provider
import javax.inject.Singleton

/**
 * As a singleton, one Retrofit client and one expiryListner are shared by every caller in the app.
 */
@Singleton
class SessionApiHandler @Inject constructor(
    @AppContext private val context: Context,
    @BaseURL baseURL: Provider<String>,
    loggingInterceptor: HttpLoggingInterceptor,
    authInterceptor: AuthInterceptor,
    private val prefManager: PrefManager,
    private val appDatabase: AppDatabase
) {

    /**
     * Receives false after each successful refresh and true after each failed request; while null,
     * nobody is notified.
     */
    var expiryListner: ((Boolean) -> Unit)? = null

    /**
     * A var because sessionService may swap it for a copy with another base URL. The OkHttp client
     * gets this handler and the database while the handler is still being constructed.
     */
    private var retrofit = Retrofit.Builder()
        .baseUrl(baseURL.get())
        .addCallAdapterFactory(NetworkResponseCallAdapterFactory.create())
        .client(
            OkHttpClient.Builder()
                .readTimeout(30, TimeUnit.SECONDS)
                .connectTimeout(30, TimeUnit.SECONDS)
                .authenticator(TokenAuthenticator(this, appDatabase))
                .addInterceptor(authInterceptor)
                .build()
        )
        .addConverterFactory(GsonConverterFactory.create())
        .build()

    /**
     * The config is read only on first access, so a vsms URL saved afterwards is not picked up.
     * With vsms "H" and endPoint "E", the base URL becomes "HE/"; Retrofit needs base URLs to end
     * in "/".
     */
    private val sessionService: SessionService by lazy {
        run {
            prefManager.appConfig?.providerDetails?.baseUrls?.vsms?.let {
                retrofit = retrofit.newBuilder()
                    .baseUrl("${it}${prefManager.appConfig?.providerDetails?.endPoint}/")
                    .build()
            }
        }
        retrofit.create(SessionService::class.java)
    }

    /*
        Get new JWT
    */
    suspend fun refreshAuthToken(resetSession: Boolean = false): String? {
        prefManager.deviceJWT
        val providerId = prefManager.appConfig?.providerDetails?.providerId

        // Each call builds a fresh JSON object, and the timestamp field makes successive payloads
        // differ.
        val query = jsonObject {
            put(
                "deviceid", Settings.Secure.getString(
                    context.contentResolver,
                    Settings.Secure.ANDROID_ID
                )
            )
            put("devicetype", context.getDeviceType())
            // The key is sent as "providerid". It is left out entirely when no provider id is
            // configured.
            providerId?.let { put("providerId".toLowerCase(Locale.ROOT), it) }
            put("deviceos", context.getString(R.string.android))
            put("appversion", context.getAppVersionName())
            put("osversion", getVersion())
            put("timestamp", currentUTCTime())
            put("devicename", context.getDeviceName().urlEncoder().toString())
        }
            .toString()

        // The SHA-1 of the plain JSON text is sent as raw, while the body carries the encrypted
        // form of the same text.
        val raw = query.sha1()

        // resetSession true is sent as "YES" and false as "NO", so this parameter is always
        // present.
        val apiResponse = sessionService.refreshAuthToken(
            client_id = providerId,
            raw = raw,
            resetsession = if (resetSession) "YES" else "NO",
            body = RequestBody.create(MediaType.parse("application/octet-stream"), query.encrypt())
        )


        // Success stores the JWT and an expiry taken from its parsed expiresAt before returning
        // it. Every other response type leaves the stored token unchanged and returns null.
        if (apiResponse is NetworkResponse.Success) {
            apiResponse.body.value.apply {
                prefManager.deviceJWT = this
                prefManager.authExpiry = jwt(this)?.expiresAt?.time!!
                expiryListner?.invoke(false)
                return this
            }
        } else {
            expiryListner?.invoke(true)
        }

        return null
    }

    /*
      Get new User token
    */
    suspend fun refreshUserSession(resetSession: Boolean = false): String? {
        // With no stored subscriber this returns null at once, without a network call or any
        // listener callback.
        val token = appDatabase.getSubscriber()
        prefManager.sessionJWT
        if (token.isNull()) return null

        return updateToken(token!!, resetSession)
    }


    private suspend fun updateToken(token: Subscriber, resetSession: Boolean?): String? {
        val loginType = token.loginType
        // Subscribers who logged in with MOBILE_OTP or NONE are not renewed here; the listener is
        // not called for them.
        if (loginType == LoginType.MOBILE_OTP || loginType == LoginType.NONE) return null

        // A failed provider refresh is swallowed, so the session request goes on with whatever
        // token was stored. A new token is saved to the database before the query is built.
        if (loginType == LoginType.GOOGLE) {
            try {
                val gContract = GoogleSignInContract(context)
                token.googleToken = gContract.refreshToken()
                appDatabase.updateSubscriberToken(token)

            } catch (exception: Exception) {
                // keep the stored Google token
            }
        }
        if (loginType == LoginType.FACEBOOK) {
            try {
                val fbContract = FacebookLoginContract()
                token.facebookToken = fbContract.refreshAuthKey()
                appDatabase.updateSubscriberToken(token)
            } catch (exception: Exception) {
                // keep the stored Facebook token
            }
        }

        // The map is passed as the request's query data, so credentials and device fields travel
        // together.
        val query = createSessionQuery(token, resetSession)
        val response = sessionService.refreshUserSession(query)
        if (response is NetworkResponse.Success) {
            response.body.value.apply {
                prefManager.sessionJWT = this
                prefManager.sessionExpiry = jwt(this)?.expiresAt?.time!!
                expiryListner?.invoke(false)
                return this
            }
        } else {
            expiryListner?.invoke(true)
            // Only a Failed response records the server's error code as invalidProfile, or 0 when
            // the body or code is missing. Other non-success types only notify the listener.
            when (response) {
                is NetworkResponse.Failed -> {
                    prefManager.invalidProfile = response.body?.code ?: 0
                    Log.v("INVALID_PROFILE", response.body?.code.toString())
                }
                else -> {}
            }
        }
        return null
    }

    /**
     * A linked map keeps the keys in the order they were inserted.
     */
    private fun createSessionQuery(subscriber: Subscriber, resetSession: Boolean? = false): Map<String, String> {
        val map = linkedMapOf<String, String>()
        map["devicetype"] = context.getDeviceType()
        map["country"] = prefManager.countryCode
        map["deviceid"] = Settings.Secure.getString(
            context.contentResolver,
            Settings.Secure.ANDROID_ID
        )
        map["deviceos"] = context.getString(R.string.android)
        map["model"] = getDeviceModel()
        map["make"] = getManufacturer()
        map["version"] = getVersion()
        map["devicename"] = context.getDeviceName().urlEncoder().toString()

        // profileid is sent only for a profile other than the subscriber's own. For example,
        // profile 7 under subscriber 7 is omitted, while profile 9 under subscriber 7 is sent.
        if (subscriber.profileId != null) {
            if (subscriber.profileId != subscriber.subscriberId) {
                map["profileid"] = subscriber.profileId.toString()
            }
        }

        // Only the credentials that match the login type are added, and null fields are skipped.
        // Other login types add nothing here.
        when (subscriber.loginType) {
            LoginType.EMAIL_PASSWORD, LoginType.MOBILE_PASSWORD -> {
                try {
                    subscriber.email?.also { map["email"] = it }
                    subscriber.mobileNo?.also { map["mobileno"] = it }
                    subscriber.password?.also { map["password"] = it }
                } catch (exception: Exception) {
                }
            }
            LoginType.GOOGLE -> {
                subscriber.googleToken?.also { map["gtoken"] = it }
            }
            LoginType.FACEBOOK -> {
                subscriber.facebookToken?.also { map["fbtoken"] = it }
            }
            else -> {}
        }

        // Unlike the device request, resetsession is added only when true. False or null leave the
        // key out.
        resetSession?.also { if (it) map["resetsession"] = "YES" }

        return map
    }

}
