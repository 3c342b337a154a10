/*
 * Pages of the subscriber's bills; page picks which page of the PagedResponse comes back.
 */
package com.api.request.api

import com.api.model.PagedResponse
import com.api.model.bill.Bill
import retrofit2.http.GET
import retrofit2.http.Query

interface BillApi {

    @GET("subscriber/bill")
    suspend fun getBill(@Query("page") page: Int): PagedResponse<Bill>
}
