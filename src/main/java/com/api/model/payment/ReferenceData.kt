package com.api.model.payment

import android.os.Parcelable

/** Gateway-specific data returned by payment init; each gateway's credential class extends it. */
abstract class ReferenceData : Parcelable {
    override fun describeContents(): Int = 0
}
