/*
 * Models one subscriber profile that Gson fills from lowercase JSON keys and that can be passed
 * between Android components by Parcel or Java serialization. Only the nine constructor fields
 * travel in a parcel, and writeToParcel and Creator.createFromParcel must keep the same field
 * order. The three mutable flags stay on the instance and are rebuilt with their defaults after
 * unparceling. Equality holds only for the same instance or for a matching profile id string.
 */
package com.api.model.subscriber

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable
import java.util.Date
import kotlin.jvm.Transient

data class Profile(
    @SerializedName("profileid") val profileId: String,
    @SerializedName("profilename") val profileName: String,
    @SerializedName("picture") val picture: String?,
    @SerializedName("kidsmode") val kidsMode: String,
    @SerializedName("gender") val gender: String?,
    @SerializedName("dob") val dob: Date?,
    @SerializedName("age") val age: Int,
    @SerializedName("created") val created: Date,
    @SerializedName("profilepin") val profilePin: String?
) : Serializable, Parcelable {

    /**
     * Java serialization skips a transient field, and Gson ignores transient fields by default; it
     * is also not parcelled, so it comes back null.
     */
    @Transient
    var hasDefaultProfile: Boolean? = null

    /**
     * Gson leaves this field alone only when built to honour Expose; it is not parcelled, so it
     * comes back false.
     */
    @Expose(serialize = false, deserialize = false)
    var isAdmin: Boolean = false

    @Expose(serialize = false, deserialize = false)
    var isSelected: Boolean = false

    // Profiles are only equal by identity; a String is compared against the profile id.
    override fun equals(other: Any?): Boolean {
        return when (other) {
            is Profile -> {
                if (this === other) {
                    true
                } else {
                    false
                }
            }
            is String -> other == profileId
            else -> false
        }

    }

    override fun hashCode(): Int {
        return profileId.hashCode()
    }

    // Initials of the space-separated words in the profile name.
    fun getShortName(): String {
        var s = ""
        try {
            // For example, "Ann  Lee" splits into "Ann", "", "Lee"; the empty piece is skipped,
            // giving "AL", and an empty name gives "".
            for (x in profileName.split(" ")) {
                if (x.isNotEmpty()) {
                    s += x[0]
                }
            }
        } catch (e: kotlin.NoSuchElementException) {
            s = profileName[0].toString() + ""
        }
        return s
    }

    /**
     * Dates are written as serializable objects, and the order must match the reads in Creator.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(profileId)
        parcel.writeString(profileName)
        parcel.writeString(picture)
        parcel.writeString(kidsMode)
        parcel.writeString(gender)
        parcel.writeSerializable(dob)
        parcel.writeInt(age)
        parcel.writeSerializable(created)
        parcel.writeString(profilePin)
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<Profile> {
        override fun createFromParcel(parcel: Parcel): Profile {
            // The !! calls and the non-null Date cast throw if profileId, profileName, kidsMode or
            // created was null in the parcel.
            return Profile(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString(),
                parcel.readString()!!,
                parcel.readString(),
                parcel.readSerializable() as Date?,
                parcel.readInt(),
                parcel.readSerializable() as Date,
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<Profile?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Profile> = Creator()
    }
}
