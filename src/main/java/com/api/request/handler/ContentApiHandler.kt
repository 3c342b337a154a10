/*
 * Wraps the content REST API in callback-style calls. Each method builds a query map, usually
 * adding displaylanguage from PrefManager, sends it through the lazily built ContentApi and passes
 * the outcome to a success callback or an ApiError callback. The enqueue-based methods check
 * connectivity first and return the Call, or null when nothing was sent. The suspend methods use
 * awaitResponse and map its four NetworkResponse cases onto the callbacks. Reading contentApi for
 * the first time rebuilds the shared retrofit field from appConfig, so the config must be loaded
 * before the first request. FireContent refreshes and recommendations run in two stages: a lookup,
 * then a detail fetch filtered against the first result.
 */
package com.api.request.handler

import android.content.Context
import android.util.Log
import com.api.R
import com.api.getDeviceType
import com.api.db.AppDatabase
import com.api.db.PrefManager
import com.api.model.FireContent
import com.api.model.Stream
import com.api.model.Success
import com.api.model.content.Content
import com.api.model.content.genre.ContentList
import com.api.request.api.ContentApi
import com.google.gson.Gson
import com.melvebex.api.ApiError
import com.melvebex.api.ApiResponse
import com.melvebex.api.coroutines.NetworkResponse
import com.melvebex.api.coroutines.awaitResponse
import com.melvebex.api.enqueue
import com.melvebex.api.execute
import com.melvebex.api.parseError
import com.melvebex.arc.core.inject.scope.AppContext
import com.melvebex.core.jsonObject
import com.melvebex.core.extensions.isNull
import com.melvebex.core.extensions.isOnline
import javax.inject.Inject
import javax.inject.Provider
import javax.inject.Singleton
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.json.JSONArray
import org.json.JSONObject
import retrofit2.Call
import retrofit2.Response
import retrofit2.Retrofit

/**
 * [ContentApiHandler] is a handler class for api call
 *
 *  1. Search
 *  1.1 Search
 *  1.2 Suggestion Search
 *
 *  2. Content
 *  2.1 Fire contents, provides contents by content id
 *  2.2 Contents, provides contents of supplied contents id and query params
 *  2.3 Content list, provides content name id etc. other than stream related
 *  2.4 Related contents, provides related contents of supplied contents id
 *  2.5 Bundle list, provides bundle list of supplied contents id
 *  2.6 Season data, provides season related data
 *  2.7 Content stream url and drm key, provides url and key of supplied contents id and availability
 *  2.8 Stream data access to allow a particular user to access a contents
 */
@Singleton
class ContentApiHandler @Inject constructor(
    @AppContext private val mContext: Context,
    retrofitProvider: Provider<Retrofit>,
    val prefManager: PrefManager,
    val appDatabase: AppDatabase
) {

    /**
     * Shared by every request and by error parsing. It holds the provider's instance until
     * contentApi is first read, when it is replaced by the rebuilt one.
     */
    private var retrofit = retrofitProvider.get()

    /**
     * Built once on first access, so the base URL is frozen from the appConfig at that moment;
     * later config changes do not reach it.
     */
    internal val contentApi: ContentApi by lazy {
        // The URL is the vcms base plus the endpoint plus a trailing slash, because Retrofit
        // requires a base URL that ends in one. A null part is interpolated as the text null.
        this.retrofit = retrofit.newBuilder().baseUrl("${prefManager.appConfig?.providerDetails?.baseUrls?.vcms}${prefManager.appConfig?.providerDetails?.endPoint}/").build()

            retrofit.create(ContentApi::class.java)

    }

    /**
     * 1.1 Search
     */
    fun search(query: String, category: String?, success: (List<Content>) -> Unit, error: (ApiError) -> Unit, profileType: String? = null): Call<ContentList>? {
        // When offline, the failure is reported at once and null is returned, so the caller gets
        // no Call to cancel.
        if (!mContext.isOnline()) {
            error(ApiError.noInternet())
            return null
        }
        // A LinkedHashMap keeps the parameters in insertion order. A null category leaves the key
        // out rather than sending it empty.
        val param = LinkedHashMap<String, String>()
        param["query"] = query
        category?.let {
            param["category"] = category
        }
        param["displaylanguage"] = prefManager.appLanguage
        // Only the exact value KID narrows results to the KIDS genre; any other profile type, or
        // null, searches everything.
        if(profileType == "KID") {
            param["genre"] = "KIDS"
        }
        // The success adapter unwraps ContentList.data. Failures reach the error callback with the
        // ApiError that the trailing lambda parses from the response through retrofit.
        return contentApi.searchContent(param)
            .enqueue(
                searchSuccess(success),
                searchFailure(error),
                error
            ) { retrofit.parseError(it) }
    }

    /**
     * 1.2 Suggestion Search, call immediately
     */
    fun searchSuggestion(query: String, category: String?, page: Int = 1, displayLanguage: String? = null, profileType: String? = null): List<Content> {
        // Offline, a failed request and a successful request with no matches all return an empty
        // list, so callers cannot tell them apart.
        if (!mContext.isOnline()) {
            return listOf()
        }
        // The callbacks passed to execute write this variable and it is read after execute
        // returns, so the returned value depends on execute running them before it returns.
        var result: List<Content> = emptyList()
        val param = LinkedHashMap<String, String>()
        param["query"] = query
        category?.let {
            param["category"] = category
        }
        param["page"] = page.toString()
        // pagesize is sent only when appConfig defines defaultPageSize; otherwise the server's own
        // default applies.
        prefManager.appConfig?.defaultPageSize?.toString()?.let {
            param["pagesize"] = it
        }
        displayLanguage?.let { it ->
            param["displaylanguage"] = it
        }
        // A given displayLanguage is sent as is, for example fr stays fr; only null falls back to
        // the app language.
        if (displayLanguage == null) param["displaylanguage"] = prefManager.appLanguage
        if(profileType == "KID") {
            param["genre"] = "KIDS"
        }
        contentApi.searchContent(param).execute(
            { result = it.data },
            error = { result = emptyList() }
        ) { retrofit.parseError(it) }
        return result
    }

    /**
     * 2.1 Fire contents, provides contents by content id
     * 2.2 Contents, provides contents of supplied contents id and query params
     */
    fun getContents(
        url: String,
        map: MutableMap<String, Any?>,
        success: (List<Content>) -> Unit,
        error: (ApiError) -> Unit,
        page: Int = 1,
        itemType: String? = null
    ): Call<ContentList>? {
        if (!mContext.isOnline()) {
            error(ApiError.noInternet())
            return null
        }
        // Check if the URL contains "promotions"
        return if (url.contains("promotions")) {
            // Build a list of Content objects from the promotion lists
            val contentList = mutableListOf<Content>()

            // Retrieve lists and handle missing keys safely
            val itemList = map["itemlist"] as? List<String> ?: emptyList()
            // A key that is missing, or holds something other than a list, yields an empty list,
            // so that column is blank in every built item.
            val posterUrl = map["posterurl"] as? List<String> ?: emptyList()
            val previewLink = map["previewlink"] as? List<String> ?: emptyList()
            val deeplink = map["deeplink"] as? List<String> ?: emptyList()
            val title = map["title"] as? List<String> ?: emptyList()
            // maxOrNull is never null on this five-element list. The longest list decides the
            // count, for example itemlist of 3 and title of 2 give 3 items.
            val maxSize = listOf(
                itemList.size,
                posterUrl.size,
                previewLink.size,
                deeplink.size,
                title.size
            ).maxOrNull() ?: 0
            for (i in 0..<maxSize) {
                // Shorter lists are padded with empty strings, so in the example above the third
                // Content gets an empty title.
                val itemListIndex = itemList.getOrNull(i) ?: ""
                val posterUrlIndex = posterUrl.getOrNull(i) ?: ""
                val previewLinkIndex = previewLink.getOrNull(i) ?: ""
                val deeplinkIndex = deeplink.getOrNull(i) ?: ""
                val titleIndex = title.getOrNull(i) ?: ""

                // The deep link goes into objecttype. isDynamicDeckingContent marks these items as
                // built locally rather than fetched.
                val content = Content(
                    objectid = itemListIndex,
                    thumbnail = posterUrlIndex,
                    trailer = previewLinkIndex,
                    objecttype = deeplinkIndex,
                    title = titleIndex,
                    isDynamicDeckingContent = true
                )
                contentList.add(content)
            }
            // Call the success callback with the result
            android.util.Log.i("TAG", "getContents: "+Gson().toJson(contentList))
            // Success is invoked synchronously before the method returns, and null follows because
            // no network Call exists.
            success(contentList)
            null
        } else {
            // displaylanguage is set before the cleanup loop below, so it goes through the same
            // empty-value filter as the caller's entries.
            map["displaylanguage"] = prefManager.appLanguage
            val queryNew = map.iterator()
            while (queryNew.hasNext()) {
                val queryMap = queryNew.next()
                // Entries are dropped through the iterator so that removing them during the walk
                // is allowed. An entry is removed when isNull flags its value or the value equals
                // the empty string.
                if (isNull(queryMap.value)) {
                    queryNew.remove()
                } else if (queryMap != null) {
                    val value = queryMap.value
                    if (value != null) {
                        if (value!!.equals("")) {
                            queryNew.remove()
                        }
                    }
                }
                // This reads the entry just visited, even if it was removed above. The conditions
                // that follow exclude null and empty values, so remove is called at most once per
                // entry.
                val value = queryMap.value
                value?.let { value ->
                    if (!isNull(value) && !value.equals("") && (queryMap.key == "posterurl" || queryMap.key == "genereid" || queryMap.key == "lanid")) {
                        queryNew.remove()
                    }
                }
            }

            // With decking config enabled, string values are parsed into JSON so they are
            // serialized as JSON rather than as quoted text. A string that is not valid JSON makes
            // the constructor throw.
            prefManager.appConfig?.featureEnabled?.let {
                if (it.isDeckingConfigEnabled == true) {
                    // The loop runs over a snapshot of the entries so that putting orderby inside
                    // it cannot disturb the iteration, while setValue still writes through to the
                    // map.
                    map.entries.toList().forEach {
                        if (it.key == "itemlist") {
                            it.setValue(JSONArray(it.value.toString()))
                        }
                        if (it.key == "orderby") {
                            it.setValue(JSONObject(it.value.toString()))
                        }
                        if (it.key == "contentlist") {
                            it.setValue(JSONArray(it.value.toString()))
                            // contentlist also replaces orderby with the text of an object whose
                            // objectid holds the parsed array, built by getContentsOrderBy.
                            map["orderby"] = (jsonObject(getContentsOrderBy(it)).toString())
                        }
                    }
                }
            }
            // Unlike the promotions branch, the Call is returned, so the caller can cancel it.
            contentApi.getContent(url, map,page).enqueue(
                getContentsSuccess(success),
                getContentsError(error),
                error
            ) { retrofit.parseError(it) }
        }
    }

    /**
     * 2.3 Content list, provides content name id etc. other than stream related
     * Content list with suspend type
     */
    suspend fun getContentList(map: HashMap<String, String>, success: (List<Content>) -> Unit, error: (ApiError) -> Unit) {
        // The caller's map is changed in place, so displaylanguage stays in it after the call
        // returns.
        map["displaylanguage"] = prefManager.appLanguage
        // There is no online check here: being offline surfaces as NetworkError and is reported as
        // noInternet.
        when (val response = retrofit.awaitResponse { contentApi.getContentList(map) }) {
            is NetworkResponse.Success -> {
                // A Failed response without a parsed body falls back to a generic ApiError.
                success.invoke(response.body.data)
            }
            is NetworkResponse.Failed -> error.invoke(response.body ?: ApiError.error())
            is NetworkResponse.NetworkError -> error.invoke(ApiError.noInternet())
            is NetworkResponse.UnknownError -> error.invoke(ApiError.error(message = response.throwable?.message))
        }
    }

    /**
     * 2.2 Contents, provides contents of supplied contents id and query params
     */
    suspend fun getContentDetails(contentId: String, additionalParams: Map<String, String>?, success: (Content) -> Unit, error: (ApiError) -> Unit,language: String? = null) {
        // When additionalParams is null, newParams is null, so the put calls do nothing and no
        // displaylanguage is sent.
        var newParams: MutableMap<String, String?>? = additionalParams?.toMutableMap()
        if (!language.isNullOrEmpty()) {
            // A caller-supplied language is upper-cased, for example en becomes EN, while the app
            // language is sent as stored.
            newParams?.put("displaylanguage", language.uppercase())
        } else {
            newParams?.put("displaylanguage", prefManager.appLanguage)
        }
        when (val response = retrofit.awaitResponse { contentApi.getContentDetails(contentId, newParams) }) {
            is NetworkResponse.Success -> {
                success.invoke(response.body)
            }
            is NetworkResponse.Failed -> error.invoke(response.body ?: ApiError.error())
            is NetworkResponse.NetworkError -> error.invoke(ApiError.noInternet())
            is NetworkResponse.UnknownError -> error.invoke(ApiError.error(message = response.throwable?.message))
        }
    }


    /**
     * 2.1 Fire contents, provides contents by content id
     */
    suspend fun getContentFireList(list: List<FireContent>, success: (List<FireContent>) -> Unit) {
        // The language map is shared by all groups; getFireContentList copies it before adding
        // group-specific keys.
        val result = mutableListOf<FireContent>()
        val queryMap = mutableMapOf<String, String>()
        queryMap["displaylanguage"] = prefManager.appLanguage
        // groupBy keeps groups in first-seen order and gives each group an ArrayList, which
        // getFireContentList may filter in place.
        val groupedList = list.groupBy { it.objecttype }
        for (entry in groupedList.entries) {
            // The groups are fetched one after another, each awaiting its response before the next
            // starts.
            getFireContentList(entry, queryMap)
        }
        // The result is the groups read after their in-place filtering, so the output is ordered
        // by group rather than in input order.
        groupedList.forEach {
            result.addAll(it.value)
        }
        // Success is always called, even when every fetch failed; there is no error path, and
        // unrefreshed entries are returned as they were.
        success.invoke(result.toList())
    }

    /**
     * 2.2 Contents, provides contents of supplied contents id and query params
     */
    suspend fun getContentDetailsSuspended(contentId: String, additionalParams: Map<String, String>?, success: (Content) -> Unit, error: (ApiError) -> Unit) {
        // Same as getContentDetails but always using the app language; a null additionalParams
        // again means no query parameters at all.
        val newParams: MutableMap<String, String?>? = additionalParams?.toMutableMap()
        newParams?.put("displaylanguage", prefManager.appLanguage)
        when (val response = retrofit.awaitResponse { contentApi.getContentDetails(contentId, newParams) }) {
            is NetworkResponse.Success -> {
                success.invoke(response.body)
            }
            is NetworkResponse.Failed -> error.invoke(response.body ?: ApiError.error())
            is NetworkResponse.NetworkError -> error.invoke(ApiError.noInternet())
            is NetworkResponse.UnknownError -> error.invoke(ApiError.error(message = response.throwable?.message))
        }
    }

    /**
     * 2.3 Content list, provides content name id etc. other than stream related
     */
    fun getContentList(
        map: HashMap<String, String>,
        success: (List<Content>) -> Unit,
        error: (ApiError) -> Unit,
        page: Int = 1
    ): Call<ApiResponse<List<Content>>>? {
        // The offline check reports noInternet and returns null before the map is touched.
        if (!mContext.isOnline()) {
            error(ApiError.noInternet())
            return null
        }
        // The caller's HashMap is modified in place.
        map["displaylanguage"] = prefManager.appLanguage
        return contentApi.getContentList(map, page).enqueue(
            getContentListSuccess(success),
            getContentListFailure(error),
            error
        ) { retrofit.parseError(it) }
    }

    /**
     * 2.2 Contents, provides contents of supplied contents id and query params
     */
    fun getContent(
        url: String,
        map: MutableMap<String, String>,
        success: (List<Content>) -> Unit,
        error: (ApiError) -> Unit,
        page: Int = 1
    ): Call<ContentList>? {
        if (!mContext.isOnline()) {
            error(ApiError.noInternet())
            return null
        }
        // The caller's map is modified in place; unlike getContents, values are passed through
        // with no cleanup or JSON conversion.
        map["displaylanguage"] = prefManager.appLanguage
        return contentApi.getContent(url, map, page).enqueue(
            getContentSuccess(success),
            getContentFailure(error),
            error
        ) { retrofit.parseError(it) }
    }

    /**
     * 2.4 Related contents, provides related contents of supplied contents id
     */
    suspend fun getRelatedContent(
        contentId: String,
        page: String,
        success: (ContentList) -> Unit,
        error: (ApiError) -> Unit,
        profileType: String?
    ) {
        // page is passed through as the caller's string, with no parsing.
        val queryMap: MutableMap<String, String?> = mutableMapOf()
        queryMap["page"] = page
        queryMap["displaylanguage"] = prefManager.appLanguage
        // As in search, only KID adds the KIDS genre filter.
        if(profileType == "KID") {
            queryMap["genre"] = "KIDS"
        }

        when (val response = retrofit.awaitResponse { contentApi.getRelatedContent(contentId, queryMap) }) {
            is NetworkResponse.Success -> success.invoke(response.body)
            is NetworkResponse.Failed -> error.invoke(response.body ?: ApiError.error())
            is NetworkResponse.NetworkError -> error.invoke(ApiError.noInternet())
            is NetworkResponse.UnknownError -> error.invoke(ApiError.error(message = response.throwable?.message))
        }
    }


    /**
     * Every failure is logged and turned into an empty list, so callers see no error.
     */
    suspend fun getSuspendContent(map: Map<String, String>): List<Content> {
        // This copy keeps the caller's map unchanged.
        var query = map.toMutableMap()
        query["displaylanguage"] = prefManager.appLanguage

        when (val response = retrofit.awaitResponse { contentApi.suspendContent(query) }) {
            is NetworkResponse.Success -> return response.body.data

            is NetworkResponse.Failed -> response.body?.let { Log.d("======", "error in $it") }
            is NetworkResponse.NetworkError -> Log.d("======", "net work error ${Gson().toJson(response)}")
            is NetworkResponse.UnknownError -> Log.d("======", "UnknownError ${Gson().toJson(response)}")
        }
        return listOf()
    }

    /**
     * 2.7 Content stream url and drm key, provides url and key of supplied contents id and availability id
     */
    suspend fun getContentStream(
        contentId: String,
        availabilityId: String,
        packageId: String? = null,
        success: (Stream) -> Unit,
        error: (ApiError) -> Unit
    ) {
        // No online check is made here; being offline arrives as NetworkError and is reported as
        // noInternet.
        when (val response = retrofit.awaitResponse { contentApi.getContentStream(contentId, availabilityId, packageId) }) {
            is NetworkResponse.Success -> success.invoke(response.body)
            is NetworkResponse.Failed -> error.invoke(response.body ?: ApiError.error())
            is NetworkResponse.NetworkError -> error.invoke(ApiError.noInternet())
            is NetworkResponse.UnknownError -> error.invoke(ApiError.error(message = response.throwable?.message))
        }
    }

    /**
     * [getBundleList]
     * 2.5 Bundle list, provides bundle list of supplied contents id
     */
    suspend fun getBundleList(itemList: List<String>, success: (List<Content>) -> Unit, error: (ApiError) -> Unit) {
        // The ids go to contentApi.getBundle as a separate argument; this map carries only paging
        // and language.
        val param = LinkedHashMap<String, String>()
        prefManager.appConfig?.defaultPageSize?.let {
            param["pagesize"] = it.toString()
        }
        param["displaylanguage"] = prefManager.appLanguage
        when (val response = retrofit.awaitResponse { contentApi.getBundle(itemList, param) }) {
            is NetworkResponse.Success -> success.invoke(response.body.data)
            is NetworkResponse.Failed -> error.invoke(response.body ?: ApiError.error())
            is NetworkResponse.NetworkError -> error.invoke(ApiError.noInternet())
            is NetworkResponse.UnknownError -> error.invoke(ApiError.error(message = response.throwable?.message))
        }
    }

    /**
     * 2.6 Season data, provides season related data
     */
    suspend fun getSeasonData(contentId: String, page: Int, success: (ContentList) -> Unit, error: (ApiError) -> Unit) {
        // A season page is fetched by filtering on objecttype SEASON with the series id as
        // seriesid.
        val queryMap: MutableMap<String, String?> = mutableMapOf()
        queryMap["objecttype"] = "SEASON"
        queryMap["seriesid"] = contentId
        prefManager.appConfig?.defaultPageSize?.let {
            queryMap["pagesize"] = it.toString()
        }
        // pagesize comes from appConfig when present, while page is always sent.
        queryMap["page"] = page.toString()
        queryMap["displaylanguage"] = prefManager.appLanguage

        when (val response = retrofit.awaitResponse { contentApi.newGetSeason(queryMap) }) {
            is NetworkResponse.Success -> success.invoke(response.body)

            is NetworkResponse.Failed -> error.invoke(response.body ?: ApiError.error())

            is NetworkResponse.NetworkError -> error.invoke(ApiError.noInternet())

            is NetworkResponse.UnknownError -> error.invoke(ApiError.error(message = response.throwable?.message))
        }
    }

    /**
     * 2.8 Authorizes the stream of the current user
     */
    suspend fun authorizeStream(success: (Success) -> Unit, error: (ApiError) -> Unit) {
        // No parameters are added here; the request relies on whatever identity the shared
        // Retrofit client sends.
        when (val response = retrofit.awaitResponse { contentApi.authorizeStream() }) {
            is NetworkResponse.Success -> success.invoke(response.body)
            is NetworkResponse.Failed -> error.invoke(response.body ?: ApiError.error())
            is NetworkResponse.NetworkError -> error.invoke(ApiError.noInternet())
            is NetworkResponse.UnknownError -> error.invoke(ApiError.error(message = response.throwable?.message))
        }
    }

    /**
     * 2.8 Stream data access, registers the stream of the supplied content for this device
     */
    suspend fun setSubscriberStream(contentId: String, success: (Success) -> Unit, error: (ApiError) -> Unit) {
        // Device OS comes from a string resource and device type from the Context extension, so
        // the server can register the stream against this device kind.
        val queryMap: MutableMap<String, String> = mutableMapOf()
        queryMap["deviceos"] = mContext.getString(R.string.android)
        queryMap["devicetype"] = mContext.getDeviceType()
        when (val response = retrofit.awaitResponse { contentApi.setSubscriberStream(contentId, queryMap) }) {
            is NetworkResponse.Success -> success.invoke(response.body)
            is NetworkResponse.Failed -> error.invoke(response.body ?: ApiError.error())
            is NetworkResponse.NetworkError -> error.invoke(ApiError.noInternet())
            is NetworkResponse.UnknownError -> error.invoke(ApiError.error(message = response.throwable?.message))
        }
    }

    /**
     * 2.8 Stream data access, releases the stream of the supplied content
     */
    suspend fun unsetSubscriberStream(contentId: String, success: (Success) -> Unit, error: (ApiError) -> Unit) {
        // Releases by content id only, with no device parameters.
        when (val response = retrofit.awaitResponse { contentApi.unsetSubscriberStream(contentId) }) {
            is NetworkResponse.Success -> success.invoke(response.body)
            is NetworkResponse.Failed -> error.invoke(response.body ?: ApiError.error())
            is NetworkResponse.NetworkError -> error.invoke(ApiError.noInternet())
            is NetworkResponse.UnknownError -> error.invoke(ApiError.error(message = response.throwable?.message))
        }
    }

    /**
     * Picks the request by how many entries in the group have an object id: none means no request,
     * one means a detail call, more than one means a single batched list call.
     */
    private suspend fun getFireContentList(entry: Map.Entry<String?, List<FireContent>>, queryMap: MutableMap<String, String>) {
        val contentIds = arrayListOf<String>()

        entry.value.forEach {
            // Entries with a null or empty objectid are skipped. They stay in the group untouched,
            // even when it is filtered later.
            if (!it.objectid.isNullOrEmpty()) {
                contentIds.add(it.objectid!!)
            }
        }
        when {
            contentIds.size == 1 -> {
                getContentData(contentIds, queryMap, entry.value)
            }

            contentIds.size > 1 -> {
                // The shared map is copied so pagesize and objecttype do not leak into the next
                // group. pagesize equals the id count, for example 3 ids give pagesize 3, so all
                // of them fit on one page.
                val groupQueryMap = queryMap.toMutableMap()
                groupQueryMap["pagesize"] = contentIds.size.toString()
                entry.key?.let { groupQueryMap["objecttype"] = it }
                // This cast holds because groupBy's values are ArrayLists; the list is filtered in
                // place, which is how getContentFireList sees the result.
                networkResponse(groupQueryMap, contentIds, entry.value as MutableList<FireContent>)
            }

            else -> {}
        }
    }

    /**
     * On failure the group is left exactly as it was.
     */
    private suspend fun networkResponse(queryMap: Map<String, String>, contentIds: ArrayList<String>, value: MutableList<FireContent>) {
        when (val response = retrofit.awaitResponse { contentApi.getContent(contentIds, queryMap) }) {
            is NetworkResponse.Success -> {
                // An entry is kept only if its id appears in the response. Each match adds it
                // again, so an id returned twice keeps its entry twice.
                val validContains = arrayListOf<FireContent>()
                value.forEach { contentData ->
                    response.body.data.forEach {
                        if (it.objectid == contentData.objectid) {
                            validContains.add(contentData)
                        }
                    }
                }
                // Clearing and refilling the same list object is what makes the filtering visible
                // to the caller.
                value.clear()
                value.addAll(validContains)
                // Poster and title are copied from the first response item with the same object
                // id.
                value.forEach { fireContent ->
                    val item = response.body.data.firstOrNull { it.objectid == fireContent.objectid }
                    item?.let { fireContent.updatePosterAndTitile(it) }
                }
            }

            is NetworkResponse.Failed -> {}
            is NetworkResponse.NetworkError -> {}
            is NetworkResponse.UnknownError -> {}
        }
    }

    /**
     * Only the first id is requested; the caller routes here only when exactly one id exists, and
     * entries without ids are ignored.
     */
    private suspend fun getContentData(contentIds: ArrayList<String>, queryMap: Map<String, String>, value: List<FireContent>) {
        // contentDataSuccess updates every entry in the group with the matching id.
        // contentDataError discards failures, so a failed lookup leaves entries as stored and
        // never removes them.
        getContentDetailsSuspended(contentIds.first(), queryMap, contentDataSuccess(value), contentDataError)
    }


    /**
     * The callbacks are suspend functions, so they may suspend within this call.
     */
    suspend fun getDeckingUrl(success: suspend (Success) -> Unit, error: suspend (ApiError) -> Unit) {
        try {
            // The whole exchange is wrapped so that unexpected exceptions become a generic
            // ApiError rather than propagating.
            when (val response = retrofit.awaitResponse { contentApi.getDeckingUrl() }) {
                is NetworkResponse.Success -> {
                    success.invoke(response.body)
                }

                is NetworkResponse.Failed -> {
                    error.invoke(response.body ?: ApiError.error())
                }
                is NetworkResponse.NetworkError -> {
                    error.invoke(ApiError.noInternet())
                }
                is NetworkResponse.UnknownError -> {
                    error.invoke(ApiError.error(message = response.throwable?.message))
                }
            }
        } catch (e: CancellationException) {
            // Cancellation is rethrown so the coroutine still stops when cancelled, instead of
            // being reported as an ordinary error.
            throw e
        } catch (e: Exception) {
            error.invoke(ApiError.error())
        }
    }

    suspend fun getRecommendedContents(
        sectionType: String,
        map: MutableMap<String, Any>,
        success: (List<Content>) -> Unit, error: (ApiError) -> Unit,
        page: Int = 1,
        objectId: String? = null
    ) {
        // This is the only suspend method here that checks connectivity first; offline, it reports
        // noInternet and sends nothing.
        if (!mContext.isOnline()) {
            error(ApiError.noInternet())
            return
        }
        // The recommendation service has its own base URL from appConfig, with a fixed fallback
        // when the config has none.
        var baseUrl =
            prefManager.appConfig?.providerDetails?.baseUrls?.vrecommend ?: "https://api.example/prodv1/"
        // The section type picks the path. MORELIKETHIS also sends the object id as contentId when
        // one is given, and an unknown type leaves the endpoint empty.
        val endPoint = when (sectionType) {
            "TOPRECOMMENDED" -> "${baseUrl}topRecommendations"
            "MORELIKETHIS" -> {
                objectId?.let {
                    map["contentId"] = it
                }
                "${baseUrl}similar_content"
            }
            "USERRECOMMENDED" -> "${baseUrl}vRecommendations"
            else -> ""
        }
        // The IP-derived country code is added to every recommendation request, overwriting any
        // country the caller put in the map.
        map["country"] = prefManager.countryCodeWithIP

        try {
            when (val response = retrofit.awaitResponse { contentApi.getRecommendedContents(endPoint, map, page) }) {
                is NetworkResponse.Success -> {
                    // This first response carries only ids; the content itself is fetched in a
                    // second request.
                    val result = response.body.data
                    // The detail fetch runs in a new IO scope that is not awaited, so this method
                    // returns before success runs, and cancelling the caller does not cancel the
                    // fetch. If the detail request fails, neither callback is invoked.
                    CoroutineScope(Dispatchers.IO).launch {
                        networkRecommendationsResponse(mutableMapOf(), result, success, sectionType)
                    }
                }

                is NetworkResponse.Failed -> {
                    error.invoke(response.body ?: ApiError.error())
                }
                is NetworkResponse.NetworkError -> {
                    error.invoke(ApiError.noInternet())
                }
                is NetworkResponse.UnknownError -> {
                    error.invoke(ApiError.error(message = response.throwable?.message))
                }
            }
        } catch (e: CancellationException) {
            // Cancellation is rethrown to preserve coroutine cancellation; other exceptions become
            // a generic error.
            throw e
        } catch (e: Exception) {
            error.invoke(ApiError.error())
        }
    }

    /**
     * An empty queryMap is passed by its only caller here, so the detail request carries just the
     * ids.
     */
    internal suspend fun networkRecommendationsResponse(
        queryMap: Map<String, String>,
        contentIds: List<String>,
        success: (List<Content>) -> Unit,
        sectionType: String
    ) {
        val result = arrayListOf<Content>()

        when (val response = retrofit.awaitResponse { contentApi.getRecommendedConentDetails(contentIds, queryMap) }) {
            is NetworkResponse.Success -> {
                val recommendedContentList = arrayListOf<Content>()
                // Walking the ids in the outer loop keeps the recommender's ranking rather than
                // the order of the detail response. For ids b and a, the result is b then a
                // whatever order the server returns them in.
                contentIds?.let { recommendedList ->
                    recommendedList.forEach { itemId ->

                        response.body.data.forEach { content ->
                            if (itemId == content.objectid) {
                                recommendedContentList.add(content)
                            }
                        }
                    }
                }
                result.clear()
                // TOPRECOMMENDED is capped at 10 items, for example 15 matches give the first 10
                // and 7 give all 7; other sections keep every match.
                if (sectionType == "TOPRECOMMENDED" && recommendedContentList.size >= 10) {
                    val recommendedContent = recommendedContentList.take(10)
                    result.addAll(recommendedContent)
                } else {
                    result.addAll(recommendedContentList)
                }
                // success runs on the IO dispatcher, so UI work inside it must switch threads
                // itself.
                success.invoke(result)
            }

            is NetworkResponse.Failed -> {}
            is NetworkResponse.NetworkError -> {}
            is NetworkResponse.UnknownError -> {}
        }
    }


    /**
     * These adapters connect the enqueue callbacks to the public ones: success unwraps the data
     * list, and failure drops the raw Response and forwards only the ApiError.
     */
    private fun searchSuccess(success: (List<Content>) -> Unit): (ContentList) -> Unit = { success(it.data) }

    private fun searchFailure(error: (ApiError) -> Unit): (Response<ContentList>?, ApiError) -> Unit = { _, apiError -> error(apiError) }

    private fun getContentsSuccess(success: (List<Content>) -> Unit): (ContentList) -> Unit = { success(it.data) }

    private fun getContentsError(error: (ApiError) -> Unit): (Response<ContentList>?, ApiError) -> Unit = { _, apiError -> error(apiError) }

    /**
     * This is the only adapter that guards against null data, turning it into an empty list.
     */
    private fun getContentListSuccess(success: (List<Content>) -> Unit): (ApiResponse<List<Content>>) -> Unit = { success(it.data.orEmpty()) }

    private fun getContentListFailure(error: (ApiError) -> Unit): (Response<ApiResponse<List<Content>>>?, ApiError) -> Unit = { _, apiError -> error(apiError) }

    private fun getContentSuccess(success: (List<Content>) -> Unit): (ContentList) -> Unit = { success(it.data) }

    private fun getContentFailure(error: (ApiError) -> Unit): (Response<ContentList>?, ApiError) -> Unit = { _, apiError -> error(apiError) }

    /** Orders the result as the content list lists its ids. */
    private fun getContentsOrderBy(entry: MutableMap.MutableEntry<String, Any?>): JSONObject.() -> Unit = { put("objectid", entry.value) }

    /** Refreshes the watch-list entries of the fetched content. */
    private fun contentDataSuccess(value: List<FireContent>): (Content) -> Unit = { content ->
        value.filter { it.objectid == content.objectid }.forEach { it.updatePosterAndTitile(content) }
    }

    /** A failed refresh leaves the entries as stored. */
    private val contentDataError: (ApiError) -> Unit = {}
}
