/*
 * Carries the data a store-billing payment init returns, from the subscriber and payment ids to
 * the confirm and webhook URLs, across a Parcel. writeToParcel lays the seventeen fields down in
 * constructor order and createFromParcel reads them back by position, so both must change together
 * when a field is added or moved.
 */
package com.api.model.payment.credentials

import android.os.Parcel
import android.os.Parcelable
import com.api.model.payment.ReferenceData
import com.api.model.payment.TransactionPurpose
import com.google.gson.annotations.SerializedName

/** Payment init data of an in-app (store billing) payment, and where to confirm it. */
data class InAppCredential(
    @SerializedName("subscriberid") val subscriberId: String? = null,
    @SerializedName("paymentid") val paymentId: Int? = null,
    @SerializedName("providerid") val providerId: String? = null,
    @SerializedName("amount") val amount: String? = null,
    @SerializedName("currency") val currency: String? = null,
    @SerializedName("gwprovider") val gwprovider: String? = null,
    @SerializedName("subscribername") val subscriberName: String? = null,
    @SerializedName("email") val email: String? = null,
    @SerializedName("mobileno") val mobileNo: String? = null,
    @SerializedName("receipt") val receipt: String? = null,
    @SerializedName("transactionpurpose") val transactionPurpose: TransactionPurpose? = null,
    @SerializedName("availabilityid") val availabilityId: String? = null,
    @SerializedName("pgEnv") val pgEnv: String? = null,
    @SerializedName("planid") val planId: String? = null,
    @SerializedName("confirmurl") val confirmUrl: String? = null,
    @SerializedName("recurringmode") val recurringmode: String? = null,
    @SerializedName("webhookurl") val webhookurl: String? = null
) : ReferenceData() {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(subscriberId)
        // paymentId is a nullable Int, so writeValue tags it and readValue restores either the
        // number or null.
        parcel.writeValue(paymentId)
        listOf(providerId, amount, currency, gwprovider, subscriberName, email, mobileNo, receipt)
            .forEach { parcel.writeString(it) }
        // The enum travels as its name; a null purpose writes a null string, which the reader maps
        // back to null instead of calling valueOf.
        parcel.writeString(transactionPurpose?.name)
        listOf(availabilityId, pgEnv, planId, confirmUrl, recurringmode, webhookurl)
            .forEach { parcel.writeString(it) }
    }

    companion object CREATOR : Parcelable.Creator<InAppCredential> {
        /**
         * The reads go by position: one string, the tagged Int, eight strings, the purpose name,
         * then six strings, mirroring writeToParcel; a read out of place would put, say, the email
         * into mobileNo.
         */
        override fun createFromParcel(parcel: Parcel) = InAppCredential(
            parcel.readString(), parcel.readValue(Int::class.java.classLoader) as Int?,
            parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(),
            parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(),
            parcel.readString()?.let { TransactionPurpose.valueOf(it) },
            parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(),
            parcel.readString(), parcel.readString()
        )

        override fun newArray(size: Int): Array<InAppCredential?> = arrayOfNulls(size)
    }
}
