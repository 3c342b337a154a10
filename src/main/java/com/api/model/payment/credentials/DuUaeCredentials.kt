/*
 * Holds the payment page URL, payment id and provider name that this gateway's init returns,
 * parcelled as three strings and read back in the same order.
 */
package com.api.model.payment.credentials

import android.os.Parcel
import android.os.Parcelable
import com.api.model.payment.ReferenceData
import com.google.gson.annotations.SerializedName

/** Payment init data of a du UAE payment: the gateway page the subscriber pays on. */
data class DuUaeCredentials(
    @SerializedName("paymenturl") val paymenturl: String? = null,
    @SerializedName("paymentid") val paymentId: String? = null,
    @SerializedName("gwprovider") val gwProvider: String? = null
) : ReferenceData() {

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(paymenturl)
        dest.writeString(paymentId)
        dest.writeString(gwProvider)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<DuUaeCredentials> {
            override fun createFromParcel(source: Parcel) = DuUaeCredentials(source.readString(), source.readString(), source.readString())
            override fun newArray(size: Int): Array<DuUaeCredentials?> = arrayOfNulls(size)
        }
    }
}
