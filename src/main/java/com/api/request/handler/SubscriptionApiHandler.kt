/*
 * Wraps the subscription endpoints (eligibility pre-check, creation, status update and the
 * subscribed-plan list) as suspend calls that report through success and apiError callbacks. Each
 * call runs on Dispatchers.IO and folds the outcome into a NetworkResponse: IOException becomes
 * NetworkError, HttpException becomes Failed with a converted ApiError body, and any other
 * Throwable becomes UnknownError. After withContext returns, the callbacks run on the caller's
 * dispatcher. The SubscriptionApi is built lazily on first use, from the app config in
 * PrefManager, and may replace the shared retrofit field at that point.
 */
package com.api.request.handler

import com.api.db.AppDatabase
import com.api.db.PrefManager
import com.api.db.UserAvailabilityCheck
import com.api.model.Success
import com.api.model.payment.Subscription
import com.api.model.payment.TransactionPurpose
import com.api.model.plan.Plan
import com.api.request.StatusCode
import com.api.request.api.SubscriptionApi
import com.google.gson.JsonObject
import com.melvebex.api.ApiError
import com.melvebex.api.coroutines.NetworkResponse
import com.melvebex.api.coroutines.convertError
import retrofit2.HttpException
import retrofit2.Retrofit
import java.io.IOException
import javax.inject.Inject
import javax.inject.Provider
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class SubscriptionApiHandler @Inject constructor(
    private val prefManager: PrefManager,
    retrofitProvider: Provider<Retrofit>,
    private val appDatabase: AppDatabase,
    private val userAvailability: UserAvailabilityCheck
) {

    /**
     * Mutable because the lazy SubscriptionApi initializer may swap in a rebuilt instance with a
     * different base URL; later calls read this field to convert error bodies.
     */
    private var retrofit: Retrofit = retrofitProvider.get()

    /**
     * The base URL is the vsms URL, then the config endPoint, then a trailing slash. If vsms is
     * null, the injected Retrofit is used unchanged. The value is fixed after first access, so
     * config changes made later have no effect.
     */
    private val mSubscriptionApi: SubscriptionApi by lazy {
        val vsmsUrl = prefManager.appConfig?.providerDetails?.baseUrls?.vsms
        vsmsUrl?.let {
            retrofit = retrofit.newBuilder()
                .baseUrl("${it}${prefManager.appConfig?.providerDetails?.endPoint}/")
                .build()
        }
        retrofit.create(SubscriptionApi::class.java)
    }


    /*
   *Checks if a user is eligible for a subscription on a specific plan
   */
    suspend fun preCheckSubscription(
        transPurpose: TransactionPurpose?,
        planId: String?,
        couponId: String?,
        billId: String?,
        success: suspend (response: Subscription) -> Unit,
        apiError: suspend (response: ApiError) -> Unit
    ) {
        // error bodies are converted with the client as it was when the call started
        val client = retrofit
        // The snapshot above is taken before mSubscriptionApi is first touched, so on the very
        // first call it is the injected Retrofit, not the rebuilt one.
        val response = withContext(Dispatchers.IO) {
            try {
                // Without a configured path, "subscriberv2/v1/".removeSuffix("/") gives
                // "subscriberv2/v1", which is passed as the path argument.
                val subscriptionPrecheck = prefManager.appConfig?.apiUtilities?.subscriptionPrecheck
                    ?: "subscriberv2/v1/".removeSuffix("/")

                // A suspend Retrofit call that returns a body type throws HttpException on a
                // non-2xx status, which the catch below turns into Failed.
                val response = mSubscriptionApi.preCheckSubscription(
                    subscriptionPrecheck,
                    transPurpose,
                    planId,
                    couponId,
                    billId
                )
                NetworkResponse.Success(response)
            } catch (e: IOException) {
                // IOException covers transport failures, and every one is reported to the callback
                // as noInternet.
                NetworkResponse.NetworkError(e)
            } catch (e: HttpException) {
                // Keeps the HTTP status code and tries to parse the error body as ApiError. The
                // parsed body can be null, which the when below replaces with ApiError.error().
                NetworkResponse.Failed(
                    e.code(),
                    convertError(
                        client.responseBodyConverter<ApiError>(ApiError::class.java, emptyArray()),
                        e.response()?.errorBody()
                    )
                )
            } catch (e: Throwable) {
                // Catches anything else, such as failures inside the config lookup or the lazy
                // initializer, so this method never throws to its caller from inside withContext.
                NetworkResponse.UnknownError(e)
            }
        }

        // Exactly one callback runs for every outcome. Failures always reach apiError, with a
        // generic error when there is no body to show.
        when (response) {
            is NetworkResponse.Success -> success(response.body)
            is NetworkResponse.Failed -> apiError(response.body ?: ApiError.error())
            is NetworkResponse.NetworkError -> apiError(ApiError.noInternet())
            is NetworkResponse.UnknownError -> apiError(ApiError.error(message = response.throwable?.message))
        }
    }


    /*
   *Creates a subscription on a specific plan
   */
    suspend fun createSubscription(
        transPurpose: TransactionPurpose?,
        planId: String?,
        couponId: String?,
        billId: String?,
        availabilityId: String?,
        success: suspend (response: Subscription) -> Unit,
        apiError: suspend (response: ApiError) -> Unit
    ) {
        val client = retrofit
        val response = withContext(Dispatchers.IO) {
            try {
                val createSubscription = prefManager.appConfig?.apiUtilities?.createSubscription
                    ?: "subscriberv2/v1/".removeSuffix("/")

                // Same flow as the pre-check, with availabilityId passed as well.
                val response = mSubscriptionApi.createSubscription(
                    createSubscription,
                    transPurpose,
                    planId,
                    couponId,
                    billId,
                    availabilityId,
                )
                NetworkResponse.Success(response)
            } catch (e: IOException) {
                NetworkResponse.NetworkError(e)
            } catch (e: HttpException) {
                NetworkResponse.Failed(
                    e.code(),
                    convertError(
                        client.responseBodyConverter<ApiError>(ApiError::class.java, emptyArray()),
                        e.response()?.errorBody()
                    )
                )
            } catch (e: Throwable) {
                NetworkResponse.UnknownError(e)
            }
        }

        when (response) {
            is NetworkResponse.Success -> success(response.body)
            is NetworkResponse.Failed -> apiError(response.body ?: ApiError.error())
            is NetworkResponse.NetworkError -> apiError(ApiError.noInternet())
            is NetworkResponse.UnknownError -> apiError(ApiError.error(message = response.throwable?.message))
        }
    }

    /*
   *Update the Status of subscribed plans
   */
    suspend fun updateSubscription(
        planId: String?,
        planStatus: String?,
        success: suspend (response: Success) -> Unit,
        apiError: suspend (response: ApiError) -> Unit,
        comment: String? = null
    ) {
        val client = retrofit
        val response = withContext(Dispatchers.IO) {
            try {
                val updateSubscription = prefManager.appConfig?.apiUtilities?.updateSubscription
                    ?: "subscriberv2/v1/".removeSuffix("/")
                // The request body always carries planstatus; a null planStatus becomes a JSON
                // null.
                val json = JsonObject().apply {
                    addProperty("planstatus", planStatus)
                    // comment is added only when it is non-null and non-empty, so a comment of ""
                    // sends just {"planstatus": ...}.
                    comment?.let {
                        if (comment.isNotEmpty())
                            addProperty("comment", it)
                    }
                }

                // planId is sent separately from the JSON body.
                val response = mSubscriptionApi.updateSubscription(updateSubscription, planId, json)
                NetworkResponse.Success(response)
            } catch (e: IOException) {
                NetworkResponse.NetworkError(e)
            } catch (e: HttpException) {
                NetworkResponse.Failed(
                    e.code(),
                    convertError(
                        client.responseBodyConverter<ApiError>(ApiError::class.java, emptyArray()),
                        e.response()?.errorBody()
                    )
                )
            } catch (e: Throwable) {
                NetworkResponse.UnknownError(e)
            }
        }

        when (response) {
            is NetworkResponse.Success -> success(response.body)
            is NetworkResponse.Failed -> apiError(response.body ?: ApiError.error())
            is NetworkResponse.NetworkError -> apiError(ApiError.noInternet())
            is NetworkResponse.UnknownError -> apiError(ApiError.error(message = response.throwable?.message))
        }
    }


    /*
*Fetches the subscribed plan list
* */
    suspend fun getSubscribedPlans(
        page: Int? = null,
        pageSize: Int? = null,
        params: Map<String, String>?,
        success: suspend (response: List<Plan>) -> Unit,
        apiError: suspend (response: ApiError) -> Unit
    ) {
        val client = retrofit
        val response = withContext(Dispatchers.IO) {
            try {

                // Copies the caller's map so it is not changed here. A null params map starts from
                // an empty map.
                val queryParams = params?.toMutableMap() ?: mutableMapOf()
                // Set after the copy, so it overrides any displaylanguage value the caller
                // supplied.
                queryParams["displaylanguage"] = prefManager.appLanguage
                val response =
                    mSubscriptionApi.getSubscribedPlanList(page, pageSize, queryParams)
                NetworkResponse.Success(response)
            } catch (e: IOException) {
                NetworkResponse.NetworkError(e)
            } catch (e: HttpException) {
                NetworkResponse.Failed(
                    e.code(),
                    convertError(
                        client.responseBodyConverter<ApiError>(ApiError::class.java, emptyArray()),
                        e.response()?.errorBody()
                    )
                )
            } catch (e: Throwable) {
                NetworkResponse.UnknownError(e)
            }
        }

        when (response) {
            is NetworkResponse.Success -> {
                val data = response.body.data
                // The plan list is stored through userAvailability before success runs, so the
                // callback can already see the updated state.
                userAvailability.setSubscribedPlan(data, prefManager)
                success(data)
            }
            is NetworkResponse.Failed -> {
                // The flag is set only when the error code passes isContentNotFound and the user is
                // logged in. apiError is still invoked afterwards whenever a body exists.
                if (StatusCode.isContentNotFound(response.body?.code) && appDatabase.isLoggedIn())
                    userAvailability.setSubscriptionOrPurchaseCalled(true)
                // Runs whether or not the flag was set; a Failed response without a parsed body
                // yields ApiError.error().
                apiError(response.body ?: ApiError.error())
            }
            is NetworkResponse.NetworkError -> apiError(ApiError.noInternet())
            is NetworkResponse.UnknownError -> apiError(ApiError.error(message = response.throwable?.message))
        }
    }

}
