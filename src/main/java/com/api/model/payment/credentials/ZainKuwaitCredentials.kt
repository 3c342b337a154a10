/*
 * Keeps the checkout page URL, payment id and provider name of this gateway's payment init, and
 * parcels them for another component.
 */
package com.api.model.payment.credentials

import android.os.Parcel
import android.os.Parcelable
import com.api.model.payment.ReferenceData
import com.google.gson.annotations.SerializedName

/** Payment init data of a Zain Kuwait payment: the gateway page the subscriber pays on. */
data class ZainKuwaitCredentials(
    @SerializedName("checkouturl") val checkoutUrl: String? = null,
    @SerializedName("paymentid") val paymentId: String? = null,
    @SerializedName("gwprovider") val gwProvider: String? = null
) : ReferenceData() {

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(checkoutUrl)
        dest.writeString(paymentId)
        dest.writeString(gwProvider)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<ZainKuwaitCredentials> {
            // Reads checkoutUrl, paymentId and gwProvider in the order writeToParcel wrote them;
            // @JvmField above publishes this object as the class's static CREATOR.
            override fun createFromParcel(source: Parcel) = ZainKuwaitCredentials(source.readString(), source.readString(), source.readString())
            override fun newArray(size: Int): Array<ZainKuwaitCredentials?> = arrayOfNulls(size)
        }
    }
}
