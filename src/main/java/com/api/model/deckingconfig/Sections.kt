/*
 * Holds one section entry read from JSON by Gson, with each annotated property bound to the key
 * named in its annotation. Title and description are string-to-string maps. sectionData is typed
 * Any?, so Gson fills it with generic maps, lists, strings or numbers. The two nested classes
 * define typed shapes of their own, and nothing here links them to sectionData.
 */
package com.api.model.deckingconfig

import com.google.gson.annotations.SerializedName

/**
 * Three parameters have no default, so the class has no no-argument constructor. Gson then builds
 * it without running the constructor, and a key missing from the JSON leaves that field null even
 * where a default such as arrayListOf() is declared.
 */
data class Sections(@SerializedName("description")
                    var description: Map<String,String>?,
                    @SerializedName("displayType")
                    var displayType: String?=null,
                    @SerializedName("listType")
                    var listType: String?=null,
                    @SerializedName("minCellWidth")
                    var minCellWidth: String?=null,
                    @SerializedName("previewEnabled")
                    var previewEnabled: String?=null,
                    @SerializedName("profileTypes")
                    var profileTypes: ArrayList<String> = arrayListOf(),
                    @SerializedName("sectionData")
                    var sectionData: Any?,
                    @SerializedName("sectionType")
                    var sectionType: String?=null,
                    @SerializedName("itemType")
                    var itemType: String?=null,
                    @SerializedName("status")
                    var status: String?=null,
                    @SerializedName("title")
                    var title: Map<String,String>?,
                    @SerializedName("userTypes")
                    var userTypes: ArrayList<String> = arrayListOf(),
                    @SerializedName("seeAll")
                    var seeAll: Boolean?=false,
                    @SerializedName("seeAllLink")
                    var seeAllLink: String?=null) {
    /**
     * Every parameter has a default, so Kotlin also generates a no-argument constructor, which
     * Gson uses; absent keys keep the declared empty lists and nulls.
     */
    data class sectionDataObject(
        @SerializedName("listtype")
        var listtype: String?=null,
        @SerializedName("category")
        var category: ArrayList<String> = arrayListOf(),
        @SerializedName("genre")
        var genre: String?=null,
        @SerializedName("notin")
        var notin: ArrayList<String> = arrayListOf(),
        @SerializedName("objectstatus")
        var objectstatus: String?=null,
        @SerializedName("objecttype")
        var objecttype: String?=null,
        @SerializedName("postertype")
        var postertype: String?=null,
        @SerializedName("productionyear")
        var productionyear: String?=null,
        @SerializedName("subcategory")
        var subcategory: ArrayList<String> = arrayListOf(),
        @SerializedName("subgenre")
        var subgenre: ArrayList<String> = arrayListOf()
    )
    /**
     * With no annotations, JSON keys must match these property names exactly under Gson's default
     * naming.
     */
    data class sectionDataArray(
        var deeplink: String?=null,
        var id: String?=null,
        var genereid: String?=null,
        var posterid: String?=null,
        var posterurl: String?=null,
        var lanid: String?=null
    )


}
