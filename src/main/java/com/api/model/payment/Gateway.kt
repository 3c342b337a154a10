package com.api.model.payment

import com.google.gson.annotations.SerializedName

/**
 * A payment gateway offered for a plan. gwcredential carries the gateway's public key, e.g. the
 * CHECKOUT card form key.
 */
data class Gateway(
    @SerializedName("gatewayid") val gatewayid: String?,
    @SerializedName("gatewayname") val gatewayname: String?,
    @SerializedName("gwcredential") val gwcredential: GatewayCredential?
) {
    data class GatewayCredential(@SerializedName("key_id") val keyId: String?)
}
