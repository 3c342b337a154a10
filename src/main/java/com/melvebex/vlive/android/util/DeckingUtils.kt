/*
 * Turns decking configuration screens into the app's Menu and Screen models. deckingMenu builds
 * entries for either the top menu or the bottom and side menus, while getSections picks one screen
 * by id and position and converts its active sections into Section objects. Each section's request
 * path comes from getEndPoint and its payload from sectionData, which reshapes raw section data
 * into a Gson JsonObject. getSectionType reuses sectionData to read a filter's list type, and both
 * builders pass titles through getTitle and user types through getLoginRequired.
 */
package com.melvebex.vlive.android.util

import com.api.model.config.Menu
import com.api.model.config.Screen
import com.api.model.config.Section
import com.api.model.deckingconfig.Screens
import com.api.model.deckingconfig.Sections
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import org.json.JSONArray

/**
 * When topmenu is true, every screen yields an entry keyed by its id, and status is true only for
 * a TOP screen that is ACTIVE. When topmenu is false or null, only BOTTOM and SIDE screens are
 * kept, keyed by screenType, and status follows ACTIVE alone. Example: an ACTIVE SIDE screen gets
 * status true in the second case but false in the first.
 */
fun List<Screens>.deckingMenu(topmenu :Boolean? = false): MutableList<Menu> {
    val list = mutableListOf<Menu>()

    forEach {
        if (topmenu == true) {
            list.add(Menu(
                    displayAppLogo = it.displayAppLogo.equals("YES"),
                    menuIcon = it.menuIcon,
                    id = it.id,
                    status = it.screenPosition == "TOP" && it.status.equals("ACTIVE"),
                    isLoginRequired = it.userTypes.getLoginRequired(),
                    userTypes = it.userTypes,
                    profileTypes = it.profileTypes,
                    title = it.title?.getTitle(),
                    screenType = it.screenType,
                    screenPosition = it.screenPosition,
                isBottom = it.screenPosition == "BOTTOM"
            ))
        } else {
            // Screens in any other position, such as TOP, are left out of this list.
            if (it.screenPosition.equals("BOTTOM") || (it.screenPosition.equals("SIDE"))) {
                    list.add(Menu(
                            displayAppLogo = it.displayAppLogo.equals("YES"),
                            menuIcon = it.menuIcon,
                            id = it.screenType,
                            status = it.status.equals("ACTIVE"),
                            isLoginRequired = it.userTypes.getLoginRequired(),
                            userTypes = it.userTypes,
                            profileTypes = it.profileTypes,
                            title = it.title?.getTitle(),
                            screenType = it.screenType,
                            screenPosition = it.screenPosition,
                            isBottom = it.screenPosition == "BOTTOM"
                    ))
            }
        }
    }

    return list
}

/**
 * True unless the list contains "ALL", so an empty list requires login; the result is never null
 * despite the nullable return type.
 */
fun ArrayList<String>.getLoginRequired(): Boolean? {
    return !contains("ALL")
}

// Shortens language keys to two letters; "mar" is mapped to "mr".
fun Map<String, String>.getTitle(): Map<String, String> {
    val list: MutableMap<String, String> = mutableMapOf()
    forEach {
        val value = if (it.value.isNotEmpty()) it.value else ""
        if (it.key == "mar") {
            list["mr"] = value
        } else {
            // A key shorter than two characters makes substring throw. Keys sharing a prefix
            // collapse: with "eng" and "en" both present, the one iterated last wins.
            list[it.key.substring(0, 2)] = value
        }
    }
    return list
}

/**
 * Maps a fixed set of menu keys to hosted icon image addresses; null or any unlisted key gives an
 * empty string.
 */
fun String?.getIcon(): String {
    return when (this) {
        "SETTINGS" -> "https://firebasestorage.googleapis.com/v0/b/example-config.appspot.com/o/app%2Fmenu%2FSettings.png?alt=media&token=DOWNLOAD_TOKEN"
        "SEARCH" -> "https://firebasestorage.googleapis.com/v0/b/example-config.appspot.com/o/app%2Fmenu%2Fsearch.png?alt=media&token=DOWNLOAD_TOKEN"
        "WATCHLIST" -> "https://firebasestorage.googleapis.com/v0/b/example-config.appspot.com/o/app%2Fmenu%2FWatchlist.png?alt=media&token=DOWNLOAD_TOKEN"
        "SIGNOUT" -> "https://firebasestorage.googleapis.com/v0/b/example-config.appspot.com/o/app%2Fmenu%2FSignout.png?alt=media&token=DOWNLOAD_TOKEN"
        "TICKETS" -> "https://firebasestorage.googleapis.com/v0/b/example-config.appspot.com/o/app%2Fmenu%2FTickets.png?alt=media&token=DOWNLOAD_TOKEN"
        "DOWNLOADS" -> "https://firebasestorage.googleapis.com/v0/b/example-config.appspot.com/o/app%2Fmenu%2FDownloads.png?alt=media&token=DOWNLOAD_TOKEN"
        "HELP" -> "https://firebasestorage.googleapis.com/v0/b/example-config.appspot.com/o/app%2Fmenu%2FHelp.png?alt=media&token=DOWNLOAD_TOKEN"
        "HOME" -> "https://firebasestorage.googleapis.com/v0/b/example-config.appspot.com/o/app%2Fmenu%2FHome.png?alt=media&token=DOWNLOAD_TOKEN"
        "MORE" -> "https://firebasestorage.googleapis.com/v0/b/example-config.appspot.com/o/app%2Fmenu%2FMore.png?alt=media&token=DOWNLOAD_TOKEN"
        "PLAN" -> "https://firebasestorage.googleapis.com/v0/b/example-config.appspot.com/o/menu%2FPlans.png?alt=media&token=DOWNLOAD_TOKEN"
        "ABOUT" -> "https://firebasestorage.googleapis.com/v0/b/example-config.appspot.com/o/app%2Fmenu%2FAbout.png?alt=media&token=DOWNLOAD_TOKEN"
        "PAIRDEVICE" -> "https://firebasestorage.googleapis.com/v0/b/example-config.appspot.com/o/menu%2FPairDevice.png?alt=media&token=DOWNLOAD_TOKEN"
        else -> ""
    }
}

/**
 * A screen matches when its id or screenType equals id and its position equals screenPosition, and
 * only the first match is used. The result always holds exactly one Screen; with no match its
 * sections are empty and iddeckingscreen is null.
 */
fun List<Screens>.getSections(id: String, screenPosition: String): MutableList<Screen> {
    val list: MutableList<Section> = mutableListOf()
    filter { (it.id == id ||it.screenType == id) and (it.screenPosition == screenPosition) }.let {
        if (it.isNotEmpty()) {
            // Inactive sections are skipped, so every Section built here has status true.
            it.first().sections.forEach { it1 ->
                if (it1.status.equals("ACTIVE")) {
                    // displayType and the login flag are forced non-null, so a section without a
                    // displayType throws. getEndPoint receives sectionType as both key and
                    // sectionType. For CAROUSEL, ITEMLIST and FILTER, the as? cast turns any
                    // String from sectionData, such as an error text, into null.
                    list.add(
                            Section(
                                    displayType = it1.displayType!!,
                                    url = getEndPoint(it1.sectionType, it1.itemType, it1.sectionType),
                                    isLoginRequired = it1.userTypes.getLoginRequired()!!,
                                    status = it1.status.equals("ACTIVE"),
                                    sectionType = it1.listType,
                                    sectionData = when (it1.sectionType) {
                                        "CAROUSEL", "ITEMLIST", "FILTER" -> sectionData(it1.sectionType, it1.sectionData, it1.itemType) as? JsonObject
                                        "CONTINUEWATCHING" -> null
                                        else -> JsonObject()
                                    },
                                    itemType = it1.sectionType,
                                    title = it1.title?.getTitle(),
                                    userTypes = it1.userTypes,
                                    profileTypes = it1.profileTypes,
                                    seealllink = it1.seeAllLink,
                                    seeAll = it1.seeAll
                            )
                    )
                }
            }
            return arrayListOf(Screen(id = id, sections = list, iddeckingscreen = it.first().iddeckingscreen))
        }
    }
    return arrayListOf(Screen(id = id, sections = list, iddeckingscreen = null))
}

// Resolves the request path of a section from its section type and item type.
private fun getEndPoint(key: String?, itemType: String?, sectionType: String?): String? {
    // Branches are tried top to bottom: ITEMLIST with a known item type first, then the key alone,
    // then the content path as the default. Example: ITEMLIST with itemType PROMOTIONS gives the
    // promotions path, while ITEMLIST with any other item type matches no key and falls to the
    // default.
    return when {
        sectionType == "ITEMLIST" && itemType == "CONTENT" -> "/subscriber/v1/content"
        sectionType == "ITEMLIST" && itemType == "TRAILERS" -> "/subscriber/v1/metadata/trailer"
        sectionType == "ITEMLIST" && itemType == "CASTNCREW" -> "/subscriber/v1/metadata/castncrew"
        sectionType == "ITEMLIST" && itemType == "PROMOTIONS" -> "/subscriber/v1/metadata/promotions"
        key == "CONTINUEWATCHING" -> "firebase/content"
        key == "TOPRECOMMENDED" -> "https://recommendations.example/prodv1/topRecommendations?country=IN"
        key == "USERRECOMMENDED" -> "https://recommendations.example/prodv1/vRecommendations?country=IN"
        else -> "/subscriber/v1/content"
    }
}

/**
 * Only a FILTER receiver can yield a value: its data is reshaped by sectionData and mapped through
 * Gson onto Sections.sectionDataObject to read listtype. Any other type, or data that does not
 * become a JsonObject, gives an empty string.
 */
fun String?.getSectionType(sectionData: Any?): String {
    var value = ""
    if (this == "FILTER") {
        val filterData = sectionData(this, sectionData, "")
        value = Gson().fromJson(filterData as? JsonObject, Sections.sectionDataObject::class.java)?.listtype ?: ""
    }

    return value
}

/**
 * The return type depends on sectionType. ITEMLIST gives a JsonObject of arrays, FILTER gives the
 * data reparsed as a JsonObject and CONTINUEWATCHING gives its toString text. A null or other type
 * gives an empty string, so callers must cast, as getSections does with as? JsonObject.
 */
fun sectionData(sectionType: String?, sectionData: Any?, itemType: String?): Any? {
    // Serves as the fallback result: empty by default, or the exception text when building an
    // ITEMLIST fails.
    var jsonObject = ""
    sectionType?.let {
        try {
            when (it) {
                "ITEMLIST" -> {
                    try {
                        val posterId = mutableListOf<String>()
                        val posterUrl = mutableListOf<String>()
                        val generalId = mutableListOf<String>()
                        var deeplink = mutableListOf<String>()
                        var title = mutableListOf<String>()
                        val previewLink = mutableListOf<String>()
                        val languageId = mutableListOf<String>()
                        val json = mutableMapOf<String,Any>()

                        // sectionData is serialized with Gson and reparsed as an org.json
                        // JSONArray, so it must serialize to an array of objects; anything else
                        // throws into the inner catch.
                        for (i in 0 until JSONArray(Gson().toJson(sectionData)).length()) {
                            val j = JSONArray(Gson().toJson(sectionData)).getJSONObject(i)
                            // This local shadows the outer jsonObject string, so the catch below
                            // still assigns the outer one.
                            val jsonObject = JSONArray(Gson().toJson(sectionData)).getJSONObject(i)
                            // Every item adds one posterId entry (posterid, else id, else empty),
                            // while the lists below grow only for non-empty fields, so their
                            // indices can drift from posterId. Example: [{posterid:"a",
                            // title:"T"}, {id:"b"}] gives ids ["a","b"] but title ["T"].
                            posterId.add(if (j.optString("posterid").isNotEmpty()) jsonObject.getString("posterid") else if (j.optString("id").isNotEmpty()) jsonObject.getString("id") else "")
                            if (j.optString("posterurl").isNotEmpty()) posterUrl.add(jsonObject.getString("posterurl"))
                            if (j.optString("deeplink").isNotEmpty()) deeplink.add(jsonObject.getString("deeplink"))
                            if (j.optString("previewlink").isNotEmpty()) previewLink.add(jsonObject.getString("previewlink"))
                            if (j.optString("title").isNotEmpty()) title.add(jsonObject.getString("title"))
                            if (j.optString("genereid").isNotEmpty()) generalId.add(jsonObject.getString("genereid"))
                            if (j.optString("lanid").isNotEmpty()) languageId.add(jsonObject.getString("lanid"))
                        }
                        // The id array is named contentlist only for CONTENT items and itemlist
                        // otherwise; the other arrays are omitted when empty.
                        if(itemType != "CONTENT"){
                            json.put("itemlist", JSONArray(posterId))
                        }else{
                            json.put("contentlist", JSONArray(posterId))
                        }
                        if(posterUrl.isNotEmpty()) {
                            json.put("posterurl", JSONArray(posterUrl))
                        }
                        if(deeplink.isNotEmpty()) {
                            json.put("deeplink", JSONArray(deeplink))
                        }
                        if(previewLink.isNotEmpty()) {
                            json.put("previewlink", JSONArray(previewLink))
                        }
                        if(title.isNotEmpty()) {
                            json.put("title", JSONArray(title))
                        }
                        if(generalId.isNotEmpty()) {
                            json.put("genereid", JSONArray(generalId))
                        }
                        if(languageId.isNotEmpty()) {
                            json.put("lanid", JSONArray(languageId))
                        }
                        // MutableMap.toString writes key=value pairs with bare keys, while each
                        // JSONArray prints as JSON. Gson's JsonParser reads leniently, accepting =
                        // as a separator and unquoted names, so the text still becomes a
                        // JsonObject.
                        return JsonParser().parse(json.toString()) as JsonObject
                    }catch (e: Exception) {
                          jsonObject = e.toString()
                    }
                }

                "FILTER" -> {
                    // Relies on sectionData.toString producing JSON object text; otherwise the
                    // parse or the cast throws, and the outer catch returns an empty string.
                    return JsonParser().parse(sectionData.toString()) as JsonObject
                }

                "CONTINUEWATCHING" -> {
                    return sectionData.toString()
                }

            }
        } catch (e: Exception) {
            return ""
        }
    }
    return jsonObject
}
