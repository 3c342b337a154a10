package com.api.model.deckingconfig

/** The decking (screen layout) configuration. */
data class DeckingConfig(
    val screens: List<Screens>? = null
)

/** A screen of the decking configuration and its sections. */
data class Screens(
    val displayAppLogo: String? = null,
    val menuIcon: String? = null,
    val id: String? = null,
    val screenPosition: String? = null,
    val status: String? = null,
    val userTypes: ArrayList<String> = arrayListOf(),
    val profileTypes: List<String>? = null,
    val title: Map<String, String>? = null,
    val screenType: String? = null,
    val sections: List<Sections> = emptyList(),
    val iddeckingscreen: String? = null
)
