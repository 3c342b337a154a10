package com.api.request.api

import com.api.model.PagedResponse
import com.api.model.Stream
import com.api.model.Success
import com.api.model.content.Content
import com.api.model.content.genre.ContentList
import com.melvebex.api.ApiResponse
import retrofit2.Call
import retrofit2.http.DELETE
import retrofit2.http.FieldMap
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query
import retrofit2.http.QueryMap
import retrofit2.http.Url

interface ContentApi {

    @GET("search")
    fun searchContent(@QueryMap params: Map<String, String>): Call<ContentList>

    /** A section's contents from its own end point. */
    @GET
    fun getContent(
        @Url url: String,
        @QueryMap params: Map<String, @JvmSuppressWildcards Any?>,
        @Query("page") page: Int
    ): Call<ContentList>

    @GET("content")
    suspend fun getContent(
        @Query("objectid") contentIds: ArrayList<String>,
        @QueryMap params: Map<String, String>
    ): ContentList

    @GET("content")
    suspend fun getContent(@QueryMap params: MutableMap<String, String>): ContentList

    @GET("content")
    suspend fun getContentList(@QueryMap params: HashMap<String, String>): ContentList

    @GET("content")
    fun getContentList(@QueryMap params: HashMap<String, String>, @Query("page") page: Int): Call<ApiResponse<Content>>

    @GET("content/{contentid}")
    suspend fun getContentDetails(
        @Path("contentid") contentId: String,
        @QueryMap params: MutableMap<String, String?>?
    ): Content

    @GET("content/{contentid}/related")
    suspend fun getRelatedContent(
        @Path("contentid") contentId: String,
        @QueryMap params: MutableMap<String, String?>
    ): ContentList

    @GET("content/{contentid}/related")
    suspend fun getRelatedList(@Path("contentid") contentId: String, @QueryMap params: Map<String, String>): ContentList

    @GET("content")
    suspend fun suspendContent(@QueryMap params: MutableMap<String, String>): ContentList

    @GET("content/{contentid}/package")
    suspend fun getContentStream(
        @Path("contentid") contentId: String,
        @Query("availabilityid") availabilityId: String,
        @Query("packageid") packageId: String?
    ): Stream

    @GET("content")
    suspend fun getBundle(@Query("itemlist") itemList: List<String>, @QueryMap params: Map<String, String>): ContentList

    @GET("content")
    suspend fun getBundelItem(@Query("externalid") externalIds: List<String>, @QueryMap params: Map<String, String>): ContentList

    @GET("content")
    suspend fun newGetSeason(@QueryMap params: MutableMap<String, String?>): ContentList

    @GET("content")
    suspend fun getSeasonList(@QueryMap params: Map<String, String>): ContentList

    /** Concurrency check: may this subscriber start one more stream. */
    @GET("stream/authorize")
    suspend fun authorizeStream(): Success

    @FormUrlEncoded
    @POST("stream/{contentid}")
    suspend fun setSubscriberStream(@Path("contentid") contentId: String, @FieldMap params: MutableMap<String, String>): Success

    @DELETE("stream/{contentid}")
    suspend fun unsetSubscriberStream(@Path("contentid") contentId: String): Success

    @GET("decking")
    suspend fun getDeckingUrl(): Success

    /** Ids of recommended contents, from the recommendation service's absolute URL. */
    @GET
    suspend fun getRecommendedContents(
        @Url endPoint: String,
        @QueryMap params: MutableMap<String, @JvmSuppressWildcards Any>,
        @Query("page") page: Int
    ): PagedResponse<String>

    @GET("content")
    suspend fun getRecommendedConentDetails(
        @Query("objectid") contentIds: List<String>,
        @QueryMap params: Map<String, String>
    ): ContentList
}
