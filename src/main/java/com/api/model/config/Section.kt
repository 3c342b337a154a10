/*
 * Models one configurable screen section that Gson fills from JSON keys named by @SerializedName
 * and that Android passes between components as a Parcelable generated by kotlinx.parcelize.
 * JsonObject has no built-in parcel support, so both JsonObject fields route through
 * JsonObjectParceler via @TypeParceler. Properties without @SerializedName take their JSON key
 * from the property name.
 */
package com.api.model.config

import android.os.Parcelable
import com.google.gson.JsonObject
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize
import kotlinx.parcelize.TypeParceler

/**
 * Only title lacks a default, so Kotlin callers must pass it explicitly, while profileTypes and
 * seeAll are var and can change after construction.
 */
@Parcelize
data class Section(
    @SerializedName("displayPoster")
    val displayPoster: Boolean = false,
    @SerializedName("displayType")
    val displayType: String = "",
    @SerializedName("endpoint")
    val endpoint: String? = null,
    @SerializedName("isRequiredLogin")
    val isRequiredLogin: Boolean = false,
    @SerializedName("isSectionEnabled")
    val isSectionEnabled: Boolean = false,
    @SerializedName("listType")
    val listType: String? = null,
    @SerializedName("parameters")
    @TypeParceler<JsonObject?, JsonObjectParceler>()
    val parameters: JsonObject? = null,
    @SerializedName("sectionType")
    val sectionType: String? = null,
    @SerializedName("seeAllLink")
    val seeAllLink: String? = null,
    @SerializedName("title")
    val title: Map<String, String>?,
    @SerializedName("poster")
    val poster: Map<String, Map<String, String>>? = null,
    val column: Column? = null,
    val subContents: List<SubContents>? = null,
    val url: String? = null,
    val isLoginRequired: Boolean = false,
    val status: Boolean = false,
    @TypeParceler<JsonObject?, JsonObjectParceler>()
    val sectionData: JsonObject? = null,
    val itemType: String? = null,
    val seealllink: String? = null,
    val userTypes: List<String>? = null,
    var profileTypes: List<String>? = null,
    var seeAll: Boolean? = false
) : Parcelable
