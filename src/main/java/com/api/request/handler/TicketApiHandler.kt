package com.api.request.handler

import android.content.Context
import com.api.db.PrefManager
import com.api.model.PagedResponse
import com.api.model.Success
import com.api.model.ticket.Ticket
import com.api.model.ticket.ViewTicket
import com.api.request.api.TicketApi
import com.melvebex.api.ApiError
import com.melvebex.api.ApiResponse
import com.melvebex.arc.core.inject.scope.AppContext
import java.io.File
import java.net.URLConnection
import javax.inject.Inject
import javax.inject.Provider
import javax.inject.Singleton
import okhttp3.MediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody
import retrofit2.Call
import retrofit2.Retrofit

@Singleton
class TicketApiHandler @Inject constructor(
    private val prefManager: PrefManager,
    @AppContext private val mContext: Context,
    retrofitProvider: Provider<Retrofit>
) {
    /**
     * Replaced by the rebased instance on the first access to mTicketApi; parseError reads it
     * when an error arrives, so it converts with the rebased client.
     */
    private var retrofit: Retrofit = retrofitProvider.get()

    /**
     * Rebased once on the VSMS base URL plus endPoint; without a VSMS URL the injected base URL
     * is kept.
     */
    private val mTicketApi: TicketApi by lazy {
        prefManager.appConfig?.providerDetails?.baseUrls?.vsms?.let { baseUrl ->
            retrofit = retrofit.newBuilder().baseUrl("$baseUrl${prefManager.appConfig?.providerDetails?.endPoint}/")
                .build()
        }
        retrofit.create(TicketApi::class.java)
    }

    /**
     * One page of the subscriber's tickets whose status is requestStatus ("OPEN" or "CLOSED").
     */
    fun getTicketList(
        page: Int,
        requestStatus: String,
        success: (List<Ticket>) -> Unit,
        error: (ApiError) -> Unit
    ): Call<PagedResponse<Ticket>>? {
        // Offline: error at once, no request, null returned (enqueueOnline). Same in every method below.
        return enqueueOnline(mContext, { mTicketApi.getTicketList(page, requestStatus) }, { retrofit },
            { response -> success(response.data) }, error)
    }

    fun getViewTicket(
        requestId: String,
        success: (ViewTicket) -> Unit,
        error: (ApiError) -> Unit
    ): Call<ViewTicket>? {
        return enqueueOnline(mContext, { mTicketApi.getViewTicket(requestId) }, { retrofit },
            { viewTicket -> success(viewTicket) }, error)
    }

    /**
     * Creates a ticket; the files go as "filelist" parts beside the title, category and message.
     */
    fun createTicket(
        title: String,
        message: String,
        category: String,
        fileList: List<File>?,
        success: (Success) -> Unit,
        error: (ApiError) -> Unit
    ): Call<ApiResponse<Success>>? {
        return enqueueOnline(mContext, {
            val fields = mapOf("title" to text(title), "category" to text(category), "message" to text(message))
            mTicketApi.createTicket(fields, fileParts(fileList))
        }, { retrofit },
            { apiResponse -> apiResponse.data?.let { data -> success(data) } ?: error(ApiError.error()) }, error)
    }

    fun postComment(
        requestId: String,
        message: String,
        fileList: List<File>?,
        success: (Success) -> Unit,
        error: (ApiError) -> Unit
    ): Call<ApiResponse<Success>>? {
        return enqueueOnline(mContext, { mTicketApi.postComment(requestId, mapOf("message" to text(message)), fileParts(fileList)) }, { retrofit },
            { apiResponse -> apiResponse.data?.let { data -> success(data) } ?: error(ApiError.error()) }, error)
    }

    private fun text(value: String): RequestBody = RequestBody.create(MediaType.parse("text/plain"), value)

    /**
     * The content type is guessed from the file name, application/octet-stream when unknown.
     */
    private fun fileParts(fileList: List<File>?): List<MultipartBody.Part> = fileList.orEmpty().map {
        val type = URLConnection.guessContentTypeFromName(it.name) ?: "application/octet-stream"
        MultipartBody.Part.createFormData("filelist", it.name, RequestBody.create(MediaType.parse(type), it))
    }
}
