/*
 * Holds one device record that Gson maps from and to JSON, with each property bound to its key by
 * @SerializedName. Only devicestatus and devicetype are non-null, and the fields after devicename
 * default to null. isEnable is true only when devicestatus equals the exact, case-sensitive text
 * "ENABLED", so "enabled" counts as disabled.
 */
package com.api.model.subscriber

import com.api.model.Choice
import com.google.gson.annotations.SerializedName
import java.util.Date

data class Device(
        @SerializedName("deviceid") var deviceid: String?,
        @SerializedName("devicestatus") var devicestatus: String,
        @SerializedName("devicetype") var devicetype: String,
        @SerializedName("make") var make: String?,
        @SerializedName("model") var model: String?,
        @SerializedName("devicename") var devicename: String?,
        @SerializedName("deviceos") var deviceos: String? = null,
        @SerializedName("version") var version: String? = null,
        @SerializedName("yearmfg") var yearmfg: String? = null,
        @SerializedName("devicepin") var devicepin: String? = null,
        @SerializedName("smartcardid") var smartcardid: String? = null,
        @SerializedName("updatedon") var updatedon: Date? = null,
        @SerializedName("lastlogin") var lastLogin: String? = null,
        @SerializedName("loginlocation") var loginlocation: String? = null,
        @SerializedName("created") var created: String? = null,
        @SerializedName("iscurrentdevice") var iscurrentdevice: Choice? = null,
        @SerializedName("archived") var archived: Choice? = null)
{
    //isDeviceEnable
    val isEnable get() = devicestatus == EnableType.ENABLED.name
    /**
     * True only when iscurrentdevice is Choice.YES, so null reads as false.
     */
    val isCurrentDevice get() = iscurrentdevice == Choice.YES
}
