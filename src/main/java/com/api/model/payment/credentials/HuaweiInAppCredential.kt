/*
 * Holds an in-app payment credential whose fields Gson maps from lowercase JSON keys, and lets it
 * pass between Android components as a Parcelable. convertToInappCredentails copies every field
 * into an InAppCredential and fills a missing gateway provider with "HUAWEI". writeToParcel and
 * Creator.createFromParcel must handle the same fields in the same order. The two nullable
 * non-string fields are each preceded by an int presence flag.
 */
package com.api.model.payment.credentials

import android.os.Parcel
import android.os.Parcelable
import com.api.model.payment.ReferenceData
import com.api.model.payment.TransactionPurpose
import com.google.gson.annotations.SerializedName

data class HuaweiInAppCredential(

    @SerializedName("subscriberid")
    val subscriberId: String? = null,

    @SerializedName("paymentid")
    val paymentId: Int? = null,

    @SerializedName("providerid")
    val providerId: String? = null,

    @SerializedName("amount")
    val amount: String? = null,

    @SerializedName("currency")
    val currency: String? = null,

    @SerializedName("gwprovider")
    val gwprovider: String? = null,

    @SerializedName("subscribername")
    val subscriberName: String? = null,

    @SerializedName("email")
    val email: String? = null,

    @SerializedName("mobileno")
    val mobileNo: String? = null,

    @SerializedName("receipt")
    val receipt: String? = null,

    @SerializedName("transactionpurpose")
    val transactionPurpose: TransactionPurpose? = null,

    @SerializedName("availabilityid")
    val availabilityId: String? = null,

    @SerializedName("planid")
    val planId: String? = null,

    @SerializedName("pgEnv")
    val pgEnv: String? = null,

    @SerializedName("confirmurl")
    val confirmUrl: String? = null,
    @SerializedName("recurringmode")
    val recurringmode: String? = null,

    @SerializedName("webhookurl")
    val webhookurl: String? = null


) : ReferenceData(), Parcelable {

    fun convertToInappCredentails(): InAppCredential {
        // Named arguments keep the copy correct whatever InAppCredential's parameter order is.
        // Only gwprovider gets a fallback: null becomes "HUAWEI", while a value such as "X" is
        // kept as is.
        return InAppCredential(
            subscriberId = subscriberId,
            paymentId = paymentId,
            providerId = providerId,
            amount = amount,
            currency = currency,
            gwprovider = gwprovider ?: "HUAWEI",
            subscriberName = subscriberName,
            email = email,
            mobileNo = mobileNo,
            receipt = receipt,
            transactionPurpose = transactionPurpose,
            availabilityId = availabilityId,
            pgEnv = pgEnv,
            planId = planId,
            confirmUrl = confirmUrl,
            recurringmode = recurringmode,
            webhookurl=webhookurl
        )
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(subscriberId)
        // writeInt has no null form, so a 0/1 flag comes first and the value is written only when
        // present. For example, paymentId 42 writes 1 then 42, while null writes just 0.
        parcel.writeInt(paymentId.let { if (it == null) 0 else 1 })
        paymentId?.let { parcel.writeInt(it) }
        parcel.writeString(providerId)
        parcel.writeString(amount)
        parcel.writeString(currency)
        parcel.writeString(gwprovider)
        parcel.writeString(subscriberName)
        parcel.writeString(email)
        parcel.writeString(mobileNo)
        parcel.writeString(receipt)
        // The enum is written as its constant name behind the same kind of flag. On reading, that
        // name must still match a TransactionPurpose constant.
        parcel.writeInt(transactionPurpose.let { if (it == null) 0 else 1 })
        transactionPurpose?.let { parcel.writeString(it.name) }
        parcel.writeString(availabilityId)
        parcel.writeString(planId)
        parcel.writeString(pgEnv)
        parcel.writeString(confirmUrl)
        parcel.writeString(recurringmode)
        parcel.writeString(webhookurl)
    }

    /**
     * Reads values in exactly the order writeToParcel wrote them and passes them positionally to
     * the constructor. Adding or moving a field means changing both methods and keeping positions
     * aligned.
     */
    class Creator : Parcelable.Creator<HuaweiInAppCredential> {
        override fun createFromParcel(parcel: Parcel): HuaweiInAppCredential {
            return HuaweiInAppCredential(
                parcel.readString(),
                parcel.readInt().let { if (it == 0) null else parcel.readInt() },
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readInt().let {
                    // A flag of 0 yields null without consuming a string. Any other flag means the
                    // next string is the enum name passed to valueOf.
                    if (it == 0) null
                    else TransactionPurpose.valueOf(parcel.readString()!!)
                },
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<HuaweiInAppCredential?> {
            return arrayOfNulls(size)
        }
    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<HuaweiInAppCredential> = Creator()
    }
}
