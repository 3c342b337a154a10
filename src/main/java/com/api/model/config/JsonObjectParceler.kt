/*
 * Lets parcelize classes carry a JsonObject by writing its JSON text and parsing it back.
 */
package com.api.model.config

import android.os.Parcel
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import kotlinx.parcelize.Parceler

/** Parcels a Gson JsonObject as its JSON text. */
object JsonObjectParceler : Parceler<JsonObject?> {
    /**
     * A null string, written for a null object, yields null.
     */
    override fun create(parcel: Parcel): JsonObject? =
        parcel.readString()?.let { JsonParser.parseString(it).asJsonObject }

    override fun JsonObject?.write(parcel: Parcel, flags: Int) {
        parcel.writeString(this?.toString())
    }
}
