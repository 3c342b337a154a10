package com.api.model.config

/** The provider's social network pages, as the config lists them; null when not configured. */
data class Social(
    val facebook: String? = null,
    val instagram: String? = null,
    val twitter: String? = null,
    val pinterest: String? = null,
    val youtube: String? = null,
    val tiktok: String? = null,
    val telegram: String? = null,
    val snapchat: String? = null
)
