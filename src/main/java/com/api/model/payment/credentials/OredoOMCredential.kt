/*
 * Holds the fields of a payment credential and flattens them into an Android Parcel so it can be
 * passed between components, then rebuilds it from one. Writing and reading must visit the
 * nineteen constructor fields in the same order, because Parcel values carry no names. The nested
 * ResponseData is written and read inline at its own position in that sequence.
 */
package com.api.model.payment.credentials

import android.os.Parcel
import android.os.Parcelable
import com.api.model.payment.ReferenceData

data class OredoOMCredential(
        val amount:String?,
        val availabilityid:String?,
        val code:String?,
        val currency:String?,
        val email:String?,
        var gwprovider:String?,
        val inError:Boolean,
        val message:String?,
        val mobileno:String?,
        val paymentid:Int,
        val planid:String?,
        val providerid:String?,
        val receipt:String?,
        val requestId:String?,
        val responseData: ResponseData,
        val subscriberid:String?,
        val subscribername:String?,
        val transactionpurpose:String?,
        var otpverify:String?,
): ReferenceData(), Parcelable {
    /**
     * Rebuilds an instance by reading each field in the exact order writeToParcel wrote it. A
     * single misplaced read shifts every later value. The Boolean inError comes back as true for
     * any non-zero int.
     */
    constructor(parcel: Parcel) : this(
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readInt() != 0,
            parcel.readString(),
            parcel.readString(),
            parcel.readInt(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            ResponseData.CREATOR.createFromParcel(parcel),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString()) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(amount)
        parcel.writeString(availabilityid)
        parcel.writeString(code)
        parcel.writeString(currency)
        parcel.writeString(email)
        parcel.writeString(gwprovider)
        // A Boolean is stored as an int, 1 for true and 0 for false.
        parcel.writeInt(if (inError) 1 else 0)
        parcel.writeString(message)
        parcel.writeString(mobileno)
        parcel.writeInt(paymentid)
        parcel.writeString(planid)
        parcel.writeString(providerid)
        parcel.writeString(receipt)
        parcel.writeString(requestId)
        // ResponseData is written without a null marker or class name, so the constructor reads it
        // straight through ResponseData.CREATOR at this same position.
        responseData.writeToParcel(parcel, flags)
        parcel.writeString(subscriberid)
        parcel.writeString(subscribername)
        parcel.writeString(transactionpurpose)
        parcel.writeString(otpverify)
    }

    /**
     * Android uses this CREATOR to rebuild instances, and newArray returns an array of the
     * requested size with every slot null.
     */
    companion object CREATOR : Parcelable.Creator<OredoOMCredential> {
        override fun createFromParcel(parcel: Parcel): OredoOMCredential {
            return OredoOMCredential(parcel)
        }

        override fun newArray(size: Int): Array<OredoOMCredential?> {
            return arrayOfNulls(size)
        }
    }
}
