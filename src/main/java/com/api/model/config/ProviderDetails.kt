/*
 * Gson fills these from the provider config by the SerializedName keys; the base URL of each
 * service sits in a nested object under baseURLs.
 */
package com.api.model.config

import com.google.gson.annotations.SerializedName

/** The provider's id, API end point and the base URL of each backend service. */
data class ProviderDetails(
    @SerializedName("providerId") val providerId: String? = null,
    @SerializedName("endPoint") val endPoint: String? = null,
    @SerializedName("baseURL") val baseURL: String? = null,
    @SerializedName("baseURLs") val baseUrls: BaseUrls? = null
)

/**
 * One base URL per backend service, each null when the config omits its key.
 */
data class BaseUrls(
    @SerializedName("vSMS") val vsms: String? = null,
    @SerializedName("vCMS") val vcms: String? = null,
    @SerializedName("vRECOMMEND") val vrecommend: String? = null,
    @SerializedName("vDRM") val vdrm: String? = null,
    @SerializedName("vCHARGE") val vcharge: String? = null,
    @SerializedName("vCRM") val vcrm: String? = null
)
