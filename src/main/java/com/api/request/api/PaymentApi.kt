/*
 * Payment end points resolved against the VSMS base URL that PaymentApiHandler rebases onto, so
 * these paths stay relative with no leading slash. The fetchGateways Call is enqueued, while the
 * suspend methods are wrapped by awaitResponse into NetworkResponse results.
 */
package com.api.request.api

import com.api.model.Success
import com.api.model.payment.CardDetails
import com.api.model.payment.Gateway
import com.api.model.payment.PaymentInit
import com.api.model.payment.PaymentInitQuery
import com.api.model.payment.PaymentStatus
import com.api.model.payment.credentials.InAppCredential
import com.google.gson.JsonObject
import com.melvebex.api.ApiResponse
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query
import retrofit2.http.Url

interface PaymentApi {

    @GET("subscriberv2/v1/gateway")
    fun fetchGateways(@Query("planid") planId: String?): Call<ApiResponse<List<Gateway>>>

    /**
     * The body is the PaymentInitQuery. PaymentApiHandler reads errors from this call as
     * ApiErrorResponse.
     */
    @POST("subscriberv2/v1/payment/{gatewayid}/init")
    suspend fun paymentInit(@Path("gatewayid") gatewayId: String, @Body query: PaymentInitQuery): PaymentInit

    @GET("subscriberv2/v1/payment/{paymentid}")
    suspend fun getPaymentStatus(@Path("paymentid") paymentId: String): PaymentStatus

    /**
     * body is the gateway's reference data; declared Any so Gson writes its runtime type.
     */
    @POST("subscriberv2/v1/payment/reference/{referenceid}")
    suspend fun getReferencePaymentStatus(
        @Path("referenceid") referenceId: String,
        @Query("gwprovider") gwProvider: String,
        @Body body: Any
    ): PaymentStatus

    /**
     * body holds the single property code, built by PaymentApiHandler.
     */
    @POST("subscriberv2/v1/payment/{gatewayid}/telco")
    suspend fun updateTelcoPaymentStatus(@Path("gatewayid") gatewayId: String, @Body body: JsonObject): Success

    /**
     * An absolute url replaces the base URL. referenceid travels in the query and the credential
     * in the JSON body.
     */
    @POST
    suspend fun confirmInAppPayment(
        @Url url: String,
        @Query("referenceid") referenceId: String,
        @Body credential: InAppCredential
    ): PaymentStatus

    /**
     * captcha is a JSON string holding text and referenceid, URL-encoded as one query value.
     */
    @GET("subscriberv2/v1/payment/carddetails")
    suspend fun getCardDetails(@Query("captcha") captcha: String): CardDetails
}
