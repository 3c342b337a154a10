/*
 * Carries the fields of a Zain Jordan payment, mapped by Gson to lowercase JSON keys, and lets it
 * travel between Android components as a Parcelable subtype of ReferenceData. writeToParcel writes
 * all fifteen properties in constructor order. CREATOR reads them back in that same order and
 * passes them positionally to the constructor, so the two sequences must stay aligned.
 */
package com.api.model.payment.credentials

import android.os.Parcel
import android.os.Parcelable
import com.api.model.payment.ReferenceData
import com.google.gson.annotations.SerializedName

/**
 * Every property is nullable with a null default, so absent JSON keys stay null and Kotlin also
 * generates a no-argument constructor.
 */
data class ZainJordanCredentials(

    @SerializedName("subscriberid")
    var subscriberid: String? = null,

    @SerializedName("paymentid")
    var paymentid: Int? = null,

    @SerializedName("providerid")
    var providerid: String? = null,

    @SerializedName("amount")
    var amount: String? = null,

    @SerializedName("currency")
    var currency: String? = null,

    @SerializedName("gwprovider")
    var gwprovider: String? = null,

    @SerializedName("subscribername")
    var subscribername: String? = null,

    @SerializedName("email")
    var email: String? = null,

    @SerializedName("mobileno")
    var mobileno: String? = null,

    @SerializedName("receipt")
    var receipt: String? = null,

    @SerializedName("transactionpurpose")
    var transactionpurpose: String? = null,

    @SerializedName("availabilityid")
    var availabilityid: String? = null,

    @SerializedName("planid")
    var planid: String? = null,

    @SerializedName("recurringmode")
    var recurringmode: String? = null,

    @SerializedName("checkoutUrl")
    var checkoutUrl: String? = null

) : ReferenceData() {

    /**
     * Only this class's properties are written and flags is ignored. A Parcel stores no field
     * names, so position alone identifies each value.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        with(dest) {
            writeString(subscriberid)
            // Nullable int: a 0/1 presence flag, followed by the value when present
            val id = paymentid
            if (id == null) {
                writeInt(0)
            } else {
                writeInt(1)
                // For example, paymentid 42 writes 1 then 42, while null writes only 0, so a
                // reader takes one or two ints here.
                writeInt(id)
            }
            writeString(providerid)
            writeString(amount)
            writeString(currency)
            writeString(gwprovider)
            writeString(subscribername)
            writeString(email)
            writeString(mobileno)
            writeString(receipt)
            writeString(transactionpurpose)
            writeString(availabilityid)
            writeString(planid)
            writeString(recurringmode)
            // This order must match createFromParcel's arguments exactly, or the values silently
            // shift into the wrong properties.
            writeString(checkoutUrl)
        }
    }

    companion object CREATOR : Parcelable.Creator<ZainJordanCredentials> {
        override fun createFromParcel(dest: Parcel): ZainJordanCredentials {
            return with(dest) {
                ZainJordanCredentials(
                    readString(),
                    if (readInt() == 0) null else readInt(),
                    readString(),
                    readString(),
                    readString(),
                    readString(),
                    readString(),
                    readString(),
                    readString(),
                    readString(),
                    readString(),
                    readString(),
                    readString(),
                    readString(),
                    readString()
                )
            }
        }

        /**
         * The new array's elements all start as null.
         */
        override fun newArray(size: Int): Array<ZainJordanCredentials?> {
            return arrayOfNulls(size)
        }
    }

}
