package com.api.request.handler

import com.api.db.AppDatabase
import com.api.db.PrefManager
import com.api.model.ApiErrorResponse
import com.api.model.Success
import com.api.model.payment.CardDetails
import com.api.model.payment.Gateway
import com.api.model.payment.PaymentInit
import com.api.model.payment.PaymentInitQuery
import com.api.model.payment.PaymentStatus
import com.api.model.payment.ReferenceData
import com.api.model.payment.credentials.InAppCredential
import com.api.request.api.PaymentApi
import com.google.gson.JsonObject
import com.melvebex.api.ApiError
import com.melvebex.api.ApiResponse
import com.melvebex.api.coroutines.NetworkResponse
import com.melvebex.api.coroutines.awaitResponse
import com.melvebex.api.enqueue
import com.melvebex.api.parseError
import javax.inject.Inject
import javax.inject.Provider
import javax.inject.Singleton
import org.json.JSONObject
import retrofit2.Call
import retrofit2.Retrofit

@Singleton
class PaymentApiHandler @Inject constructor(
    retrofitProvider: Provider<Retrofit>,
    private val prefManager: PrefManager,
    appDatabase: AppDatabase
) {
    /**
     * Replaced by the rebased instance on the first access to mPaymentApi.
     */
    private var retrofit: Retrofit = retrofitProvider.get()

    /**
     * Rebased once on the VSMS base URL plus endPoint; without a VSMS URL the injected base URL
     * is kept.
     */
    private val mPaymentApi: PaymentApi by lazy {
        prefManager.appConfig?.providerDetails?.baseUrls?.vsms?.let { baseUrl ->
            retrofit = retrofit.newBuilder().baseUrl("$baseUrl${prefManager.appConfig?.providerDetails?.endPoint}/")
                .build()
        }
        retrofit.create(PaymentApi::class.java)
    }

    /**
     * Gateways offered for planId, or for any plan when planId is null. A response without data
     * reports ApiError.error().
     */
    fun fetchGateways(
        planId: String?,
        success: (List<Gateway>) -> Unit,
        error: (ApiError) -> Unit
    ): Call<ApiResponse<List<Gateway>>> {
        val call = mPaymentApi.fetchGateways(planId)
        enqueue(call, { apiResponse -> apiResponse.data?.let { data -> success(data) } ?: error(ApiError.error()) },
            { _, apiError -> error(apiError) }, error, {
            parseError(retrofit, it)
        })
        return call
    }

    /**
     * Starts a payment on gatewayId. Errors come as ApiErrorResponse, whose errorResponse tells
     * which subscriber detail (email, mobile) the gateway is missing.
     */
    suspend fun paymentInit(
        gatewayId: String,
        query: PaymentInitQuery,
        success: suspend (PaymentInit) -> Unit,
        error: suspend (ApiErrorResponse) -> Unit
    ) {
        when (val response = retrofit.awaitResponse(ApiErrorResponse::class.java) { mPaymentApi.paymentInit(gatewayId, query) }) {
            is NetworkResponse.Success -> success(response.body)
            is NetworkResponse.Failed -> error(response.body ?: ApiErrorResponse.error())
            is NetworkResponse.NetworkError -> error(ApiErrorResponse.noInternet())
            is NetworkResponse.UnknownError -> error(ApiErrorResponse.error(message = response.throwable?.message))
        }
    }

    suspend fun getPaymentStatus(
        paymentId: String,
        success: (PaymentStatus) -> Unit,
        error: (ApiError) -> Unit
    ) {
        when (val response = awaitResponse(retrofit) { mPaymentApi.getPaymentStatus(paymentId) }) {
            is NetworkResponse.Success -> success(response.body)
            is NetworkResponse.Failed -> error(response.body ?: ApiError.error())
            is NetworkResponse.NetworkError -> error(ApiError.noInternet())
            is NetworkResponse.UnknownError -> error(ApiError.error(message = response.throwable?.message))
        }
    }

    /**
     * Status of the payment referenceId of gateway provider gwProvider, confirmed with the
     * gateway's referenceData (sent as an empty object when null).
     */
    suspend fun getPaymentStatus(
        referenceId: String,
        gwProvider: String,
        referenceData: ReferenceData?,
        success: (PaymentStatus) -> Unit,
        error: (ApiError) -> Unit
    ) {
        val body: Any = referenceData ?: JsonObject()
        when (val response = awaitResponse(retrofit) {
            mPaymentApi.getReferencePaymentStatus(referenceId, gwProvider, body)
        }) {
            is NetworkResponse.Success -> success(response.body)
            is NetworkResponse.Failed -> error(response.body ?: ApiError.error())
            is NetworkResponse.NetworkError -> error(ApiError.noInternet())
            is NetworkResponse.UnknownError -> error(ApiError.error(message = response.throwable?.message))
        }
    }

    /**
     * Confirms a telco (carrier billing) payment on gatewayId with the code the subscriber
     * received.
     */
    suspend fun updateTelcoPaymentStatus(
        code: String,
        gatewayId: String,
        success: (Success) -> Unit,
        error: (ApiError) -> Unit
    ) {
        val body = JsonObject().apply { addProperty("code", code) }
        when (val response = awaitResponse(retrofit) { mPaymentApi.updateTelcoPaymentStatus(gatewayId, body) }) {
            is NetworkResponse.Success -> success(response.body)
            is NetworkResponse.Failed -> error(response.body ?: ApiError.error())
            is NetworkResponse.NetworkError -> error(ApiError.noInternet())
            is NetworkResponse.UnknownError -> error(ApiError.error(message = response.throwable?.message))
        }
    }

    /**
     * Sends an in-app store purchase to url (the gateway's confirm URL) for the payment
     * referenceId. The store receipt travels in inAppCredential.
     */
    suspend fun confirmInAppPayment(
        url: String,
        referenceId: String,
        inAppCredential: InAppCredential,
        success: suspend (PaymentStatus) -> Unit,
        error: suspend (ApiErrorResponse) -> Unit
    ) {
        when (val response = retrofit.awaitResponse(ApiErrorResponse::class.java) {
            mPaymentApi.confirmInAppPayment(url, referenceId, inAppCredential)
        }) {
            is NetworkResponse.Success -> success(response.body)
            is NetworkResponse.Failed -> error(response.body ?: ApiErrorResponse.error())
            is NetworkResponse.NetworkError -> error(ApiErrorResponse.noInternet())
            is NetworkResponse.UnknownError -> error(ApiErrorResponse.error(message = response.throwable?.message))
        }
    }

    /**
     * The subscriber's stored card, released only for a solved captcha: text is the answer to
     * the captcha referenceId.
     */
    suspend fun getCardDetails(
        text: String,
        referenceId: String,
        success: (CardDetails?) -> Unit,
        error: (ApiError) -> Unit
    ) {
        // Same captcha form as login: a JSON string holding text and referenceid.
        val captcha = JSONObject().put("text", text).put("referenceid", referenceId).toString()
        when (val response = awaitResponse(retrofit) { mPaymentApi.getCardDetails(captcha) }) {
            is NetworkResponse.Success -> success(response.body)
            is NetworkResponse.Failed -> error(response.body ?: ApiError.error())
            is NetworkResponse.NetworkError -> error(ApiError.noInternet())
            is NetworkResponse.UnknownError -> error(ApiError.error(message = response.throwable?.message))
        }
    }
}
