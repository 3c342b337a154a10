/*
 * Wraps a JSON response with the devices under "data" plus the device limit and usage counts, all
 * nullable.
 */
package com.api.model.subscriber

import com.google.gson.annotations.SerializedName

data class DeviceList constructor(
    @SerializedName("data")
    val devicelist: List<Device>? = null,
    @SerializedName("maxdevicelimit")
    val maxdevicelimit: Int?,
    @SerializedName("remaininglimit")
    val remainingLimit: Int?,
    @SerializedName("noofdeviceused")
    val noOfDeviceUsed: Int?)
