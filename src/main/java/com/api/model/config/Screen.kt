package com.api.model.config

/** A screen of sections, from the config or built from a decking screen. */
data class Screen(
    val id: String,
    val sections: List<Section>,
    val iddeckingscreen: String? = null
)
