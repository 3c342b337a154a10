/*
 * Holds one subscription plan that Gson fills from JSON and that can be passed through an Android
 * Parcel. Gson fills each property from the JSON key named in @SerializedName, or from the
 * property's own name where there is no annotation. writeToParcel flattens the object into a
 * Parcel, and the nested Creator rebuilds it by calling the primary constructor with values read
 * back in the same sequence. The write order, the read order and the constructor's parameter order
 * must all stay the same. Nullable enums and amount carry a 0/1 presence marker, and booleans are
 * written as ints.
 */
package com.api.model.plan

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import java.util.Date

data class Plan(
        @SerializedName("planid") var planid: String? = null,
        @SerializedName("planname") var planname: String? = null,
        @SerializedName("plantype") var plantype: PlanType? = null,
        @SerializedName("category") var planCategory: PlanCategory? = null,
        @SerializedName("description") var description: String? = null,
        @SerializedName("amount") var amount: Int? = null,
        @SerializedName("currency") var currency: String? = null,
        @SerializedName("planinterval") var planinterval: PlanInterval? = null,
        @SerializedName("trialperioddays") var trialperioddays: String? = null,
        @SerializedName("country") var country: List<String>? = null,
        @SerializedName("region") var region: String? = null,
        @SerializedName("objectlist") var objectlist: String? = null,
        @SerializedName("maxselect") var maxselect: String? = null,
        @SerializedName("maxlimit") var maxlimit: String? = null,
        @SerializedName("resetallowed") var resetallowed: String? = null,
        @SerializedName("paymentoptions") var paymentoptions: List<String>? = null,
        @SerializedName("planstatus") var planStatus: PlanStatus? = null,
        @SerializedName("planstartdate") var planstartdate: Date? = null,
        @SerializedName("nextbilling") var nextbilling: Date? = null,
        @SerializedName("limitusage") var limitusage: String? = null,
        @SerializedName("renewtype") var renewtype: String? = null,
        @SerializedName("gracedate") var gracedate: Date? = null,
        var graceperiod: String? = null,
        var billbeforedays: String? = null,
        var exclusionlist: List<String>? = null,
        var plantag: String? = null,
        @SerializedName("billid") var billid: String? = null,
        var flag: Boolean = false,
        var isCancelable: Boolean = false,
        var isSelected: Boolean = false,
        @SerializedName("planlist") var planList: List<String>? = null,
        var availabilityset: List<String>? = null,
        @SerializedName("displaylanguage") var displayLanguage: String? = null,
        var quality: String? = null,
        var devicelimit: String? = null,
        var picture: String? = null,
        var subscriberid: String? = null,
        @SerializedName("paymentid") var paymentId: String? = null,
        var receipt: String? = null,
        @SerializedName("lastbillid") var lastbillId: String? = null,
        @SerializedName("couponid") var couponid: String? = null,
        @SerializedName("availabilityid") var availabilityId: String? = null,
        var gwprovider: String? = null,
        var subscriptionstatus: PlanStatus? = null,
        var isPurchased: Boolean = false,
        @SerializedName("clientcancancel") var clientcancancel: String? = null,
        @SerializedName("clientcanreactivate") var clientcanreactivate: String? = null
) : Parcelable {

    // Only the id is shown, so a plan with no id prints as "Plan Id - null".
    override fun toString(): String {
        return "Plan Id - " + planid
    }



    // The Creator reads the values back by position, not by name. Adding, removing or reordering a
    // write without the same change to the read shifts every later value. That makes later fields
    // wrong, or makes PlanType.valueOf throw when it receives an unrelated string.
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(planid)
        parcel.writeString(planname)
        // The presence marker is 0 for null and 1 for a value; the reader checks this marker
        // before it reads the enum name.
        if (plantype == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // The enum goes out as its constant name. On read, valueOf throws
            // IllegalArgumentException if no constant has that name.
            parcel.writeString(plantype?.name)
        }
        if (planCategory == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeString(planCategory?.name)
        }
        parcel.writeString(description)
        // A Parcel int cannot hold null, so amount needs a marker: 499 is written as 1 then 499,
        // and null is written as a single 0.
        if (amount == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(amount!!)
        }
        parcel.writeString(currency)
        if (planinterval == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeString(planinterval?.name)
        }
        parcel.writeString(trialperioddays)
        // Parcel records a null list as length -1, and createStringArrayList returns null for it,
        // so null lists need no extra marker.
        parcel.writeStringList(country)
        parcel.writeString(region)
        parcel.writeString(objectlist)
        parcel.writeString(maxselect)
        parcel.writeString(maxlimit)
        parcel.writeString(resetallowed)
        parcel.writeStringList(paymentoptions)
        if (planStatus == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeString(planStatus?.name)
        }
        // Dates go through Java serialization. A null Date is written as null and comes back from
        // readSerializable as null, which the cast to Date? accepts.
        parcel.writeSerializable(planstartdate)
        parcel.writeSerializable(nextbilling)
        parcel.writeString(limitusage)
        parcel.writeString(renewtype)
        parcel.writeSerializable(gracedate)
        parcel.writeString(graceperiod)
        parcel.writeString(billbeforedays)
        parcel.writeStringList(exclusionlist)
        parcel.writeString(plantag)
        parcel.writeString(billid)
        // Booleans are stored as 1 or 0 and are read back with readInt() != 0.
        parcel.writeInt(if (flag) 1 else 0)
        parcel.writeInt(if (isCancelable) 1 else 0)
        parcel.writeInt(if (isSelected) 1 else 0)
        parcel.writeStringList(planList)
        parcel.writeStringList(availabilityset)
        parcel.writeString(displayLanguage)
        parcel.writeString(quality)
        parcel.writeString(devicelimit)
        parcel.writeString(picture)
        parcel.writeString(subscriberid)
        parcel.writeString(paymentId)
        parcel.writeString(receipt)
        parcel.writeString(lastbillId)
        parcel.writeString(couponid)
        parcel.writeString(availabilityId)
        parcel.writeString(gwprovider)
        // This uses the same PlanStatus type and marker scheme as planStatus, but it is a separate
        // value written at this later position.
        if (subscriptionstatus == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeString(subscriptionstatus?.name)
        }
        parcel.writeInt(if (isPurchased) 1 else 0)
        parcel.writeString(clientcancancel)
        parcel.writeString(clientcanreactivate)
    }

    // Returning 0 declares that the parcel holds no file descriptors.
    override fun describeContents(): Int {
        return 0
    }

    // The constructor is called with positional arguments, so each read expression must sit at the
    // index of the matching constructor parameter and also follow the write sequence in
    // writeToParcel.
    class Creator : Parcelable.Creator<Plan> {
        /**
         * The reads run in argument order, left to right. Each marker readInt is followed by a
         * readString only when the marker is not 0, which mirrors the conditional writes.
         */
        override fun createFromParcel(parcel: Parcel): Plan {
            return Plan(
                    parcel.readString(),
                    parcel.readString(),
                    if (parcel.readInt() == 0) null else PlanType.valueOf(parcel.readString()!!),
                    if (parcel.readInt() == 0) null else PlanCategory.valueOf(parcel.readString()!!),
                    parcel.readString(),
                    if (parcel.readInt() == 0) null else parcel.readInt(),
                    parcel.readString(),
                    if (parcel.readInt() == 0) null else PlanInterval.valueOf(parcel.readString()!!),
                    parcel.readString(),
                    parcel.createStringArrayList(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.createStringArrayList(),
                    if (parcel.readInt() == 0) null else PlanStatus.valueOf(parcel.readString()!!),
                    parcel.readSerializable() as Date?,
                    parcel.readSerializable() as Date?,
                    parcel.readString(), parcel.readString(),
                    parcel.readSerializable() as Date?,
                    parcel.readString(),
                    parcel.readString(),
                    parcel.createStringArrayList(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readInt() != 0,
                    parcel.readInt() != 0,
                    parcel.readInt() != 0,
                    parcel.createStringArrayList(),
                    parcel.createStringArrayList(),
                    parcel.readString(), parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    if (parcel.readInt() == 0) null else PlanStatus.valueOf(parcel.readString()!!),
                    parcel.readInt() != 0,
                    parcel.readString(),
                    parcel.readString())
        }

        /**
         * The array starts as all nulls, which is what Parcelable.Creator requires for typed array
         * creation.
         */
        override fun newArray(size: Int): Array<Plan?> {
            return arrayOfNulls(size)
        }
    }

    // Android looks up a static field named CREATOR when it unparcels this class.
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Plan> = Creator()
    }

}
