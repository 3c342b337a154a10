/*
 * Fetches the FAQ list and the app and decking configurations from addresses the caller passes
 * through @Url, so the caller decides where each document comes from.
 */
package com.api.request.api

import com.api.model.FaqList
import com.api.model.config.Config
import com.api.model.deckingconfig.DeckingConfig
import com.melvebex.api.ApiResponse
import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Url

interface ConfigApi {

    /**
     * Returns an unstarted Call, which the caller enqueues.
     */
    @GET
    fun faqList(@Url url: String?): Call<ApiResponse<FaqList>>

    @GET
    suspend fun fetchAppConfig(@Url url: String): Config

    @GET
    suspend fun fetchDeckingAppConfig(@Url url: String): DeckingConfig
}
