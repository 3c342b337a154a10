/*
 * Support ticket end points: a paged list filtered by status, one ticket with its messages, and
 * multipart creation and commenting. Every method returns a Call for the caller to enqueue.
 */
package com.api.request.api

import com.api.model.PagedResponse
import com.api.model.Success
import com.api.model.ticket.Ticket
import com.api.model.ticket.ViewTicket
import com.melvebex.api.ApiResponse
import okhttp3.MultipartBody
import okhttp3.RequestBody
import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part
import retrofit2.http.PartMap
import retrofit2.http.Path
import retrofit2.http.Query

interface TicketApi {

    @GET("subscriberv2/v1/ticket")
    fun getTicketList(
        @Query("page") page: Int,
        @Query("requeststatus") requestStatus: String
    ): Call<PagedResponse<Ticket>>

    @GET("subscriberv2/v1/ticket/{requestid}")
    fun getViewTicket(@Path("requestid") requestId: String): Call<ViewTicket>

    @Multipart
    @POST("subscriberv2/v1/ticket")
    fun createTicket(
        @PartMap fields: Map<String, @JvmSuppressWildcards RequestBody>,
        @Part files: List<MultipartBody.Part>
    ): Call<ApiResponse<Success>>

    @Multipart
    @POST("subscriberv2/v1/ticket/{requestid}/comment")
    fun postComment(
        @Path("requestid") requestId: String,
        @PartMap fields: Map<String, @JvmSuppressWildcards RequestBody>,
        @Part files: List<MultipartBody.Part>
    ): Call<ApiResponse<Success>>
}
