package com.api.model.config

import com.google.gson.annotations.SerializedName

/** A drawer, bottom or top menu entry, from the config or built from a decking screen. */
data class Menu(
    val displayAppLogo: Boolean = false,
    val menuIcon: String? = null,
    val id: String? = null,
    @SerializedName("isMenuEnabled") val status: Boolean = false,
    @SerializedName("isRequiredLogin") val isLoginRequired: Boolean? = null,
    val userTypes: List<String>? = null,
    val profileTypes: List<String>? = null,
    val title: Map<String, String>? = null,
    val screenType: String? = null,
    val screenPosition: String? = null,
    val isBottom: Boolean = false,
    val name: String? = null,
    val type: String? = null,
    var isFromDeepLink: Boolean? = null
) {
    val isMenuEnabled: Boolean? get() = status
    val isRequiredLogin: Boolean? get() = isLoginRequired

    /** Whether the menu shows this entry as the checked one; not part of the config. */
    @Transient
    var flag: Boolean = false
}
