/*
 * Carries a set of optional payment fields, filled by Gson from the JSON keys named in the
 * annotations, and lets them travel in a Parcel as a ReferenceData subtype. writeToParcel writes
 * the fields in constructor order, and CREATOR reads them back in that same order, so the two must
 * change together. Any field left out of the JSON stays at its null default. Only paymentUrl is a
 * var, so it can be reassigned after construction while the other fields stay fixed.
 */
package com.api.model.payment.credentials

import android.os.Parcel
import android.os.Parcelable

import com.api.model.payment.ReferenceData
import com.api.model.payment.TransactionPurpose
import com.google.gson.annotations.SerializedName

data class StcBahrainCredential(
    @SerializedName("amount")
    val amount: String? = null,
    @SerializedName("availabilityid")
    val availabilityId: String? = null,
    @SerializedName("currency")
    val currency: String? = null,
    @SerializedName("email")
    val email: String? = null,
    @SerializedName("gwprovider")
    val gwProvider: String? = null,
    @SerializedName("mobileno")
    val mobileNo: String? = null,
    @SerializedName("paymentid")
    val paymentId: Int? = null,
    @SerializedName("paymenturl")
    var paymentUrl: String? = null,
    @SerializedName("pgEnv")
    val pgEnv: String? = null,
    @SerializedName("planid")
    val planId: String? = null,
    @SerializedName("providerid")
    val providerId: String? = null,
    @SerializedName("receipt")
    val receipt: String? = null,
    @SerializedName("subscriberid")
    val subscriberId: String? = null,
    @SerializedName("subscribername")
    val subscriberName: String? = null,
    @SerializedName("transactionpurpose")
    val transactionPurpose: TransactionPurpose? = null
) : ReferenceData() {
    // Nullable non-string values are preceded by a presence flag (0 = null, 1 = present).
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(amount)
        dest.writeString(availabilityId)
        dest.writeString(currency)
        dest.writeString(email)
        dest.writeString(gwProvider)
        dest.writeString(mobileNo)
        // Example: a paymentId of 42 writes 1 and then 42, while null writes only 0, so the reader
        // consumes one int instead of two.
        if (paymentId == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(paymentId)
        }
        dest.writeString(paymentUrl)
        dest.writeString(pgEnv)
        dest.writeString(planId)
        dest.writeString(providerId)
        dest.writeString(receipt)
        dest.writeString(subscriberId)
        dest.writeString(subscriberName)
        if (transactionPurpose == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            // The enum travels as its constant name, and the reader turns it back with
            // TransactionPurpose.valueOf, which throws IllegalArgumentException for a name that
            // matches no constant.
            dest.writeString(transactionPurpose.name)
        }
    }

    companion object CREATOR : Parcelable.Creator<StcBahrainCredential> {
        override fun createFromParcel(parcel: Parcel): StcBahrainCredential {
            // Arguments are positional, so each read lands on the parameter in the same slot as
            // its write, and reordering either side silently swaps values between the string
            // fields. In each flagged slot, the flag is read first, and the value is read only
            // when the flag is nonzero. The !! on the enum name relies on writeToParcel always
            // writing a name after a 1 flag.
            return StcBahrainCredential(
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    if (parcel.readInt() == 0) null else parcel.readInt(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    if (parcel.readInt() == 0) null else TransactionPurpose.valueOf(parcel.readString()!!)
            )
        }

        /**
         * The array's slots start as null and are typed to allow that.
         */
        override fun newArray(size: Int): Array<StcBahrainCredential?> {
            return arrayOfNulls(size)
        }
    }
}
