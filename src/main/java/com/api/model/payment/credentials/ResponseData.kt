/*
 * Holds the three string fields of a subscription response, filled by Gson from the JSON keys
 * named in the annotations, and moves them through an Android Parcel by writing and reading them
 * in one fixed order.
 */
package com.api.model.payment.credentials

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class ResponseData(
    @SerializedName("externalTxId")
    val externalTxId: String,
    @SerializedName("subscriptionError")
    val subscriptionError: String,
    @SerializedName("subscriptionResult")
    val subscriptionResult: String
) : Parcelable {
    /**
     * Parcel values carry no names, so this write order must match the read order in
     * createFromParcel.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(externalTxId)
        parcel.writeString(subscriptionError)
        parcel.writeString(subscriptionResult)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ResponseData> {
        override fun createFromParcel(parcel: Parcel): ResponseData {
            // Each !! throws a NullPointerException if the parcel yields a null string.
            return ResponseData(
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<ResponseData?> {
            return arrayOfNulls(size)
        }
    }
}
