/*
 * Requests recommended contents for the given ids, asking for a page exactly as large as the id
 * list.
 */
package com.api.request.handler

import com.api.model.content.Content

suspend fun ContentApiHandler.recommendedContentsRequest(externalIds: ArrayList<String>, onSuccess: (contentList : List<Content>) -> Unit, sectionType: String) {
    val apiQueryMap: LinkedHashMap<String, String> = linkedMapOf()
    // Three ids send "3"; an empty list sends "0".
    apiQueryMap["pagesize"] = externalIds.size.toString()
    networkRecommendationsResponse(apiQueryMap, externalIds, onSuccess, sectionType)
}
