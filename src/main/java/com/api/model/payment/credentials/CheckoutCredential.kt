package com.api.model.payment.credentials

import android.os.Parcel
import android.os.Parcelable
import com.api.model.payment.ReferenceData
import com.google.gson.annotations.SerializedName

/**
 * Payment init data of a card (Checkout) payment; sent back with the card token as charge id to
 * ask the payment's status.
 */
class CheckoutCredential(
    @SerializedName("planid") val planid: String? = null,
    @SerializedName("chargeid") private var chargeid: String? = null,
    @SerializedName("gwprovider") private var gwprovider: String? = null
) : ReferenceData() {

    fun setChargeid(chargeid: String?) {
        this.chargeid = chargeid
    }

    fun setGwprovider(gwprovider: String) {
        this.gwprovider = gwprovider
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        listOf(planid, chargeid, gwprovider).forEach { parcel.writeString(it) }
    }

    companion object CREATOR : Parcelable.Creator<CheckoutCredential> {
        override fun createFromParcel(parcel: Parcel) =
            CheckoutCredential(parcel.readString(), parcel.readString(), parcel.readString())

        override fun newArray(size: Int): Array<CheckoutCredential?> = arrayOfNulls(size)
    }
}
