package com.api.di

import com.api.model.payment.ReferenceData
import com.api.model.payment.credentials.CheckoutCredential
import com.api.model.payment.credentials.DuUaeCredentials
import com.api.model.payment.credentials.InAppCredential
import com.api.model.payment.credentials.PayPalSubCredential
import com.api.model.payment.credentials.StcBahrainCredential
import com.api.model.payment.credentials.ZainJordanCredentials
import com.api.model.payment.credentials.ZainKuwaitCredentials
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.JsonDeserializer
import com.google.gson.JsonParser
import com.google.gson.JsonSerializer
import dagger.Module
import dagger.Provides
import org.json.JSONObject
import javax.inject.Singleton

@Module
class GsonModule {

    /**
     * Gson that writes an org.json JSONObject (a request body) as the JSON it holds, and reads a payment's
     * reference data (abstract ReferenceData) as the gateway credential it is sent as.
     */
    @Provides
    @Singleton
    fun providesGson(): Gson = GsonBuilder()
        .registerTypeHierarchyAdapter(JSONObject::class.java, JsonSerializer<JSONObject> { src, _, _ ->
            JsonParser.parseString(src.toString())
        })
        .registerTypeAdapter(ReferenceData::class.java, JsonDeserializer<ReferenceData> { json, _, context ->
            // A card or gateway page credential is told by its provider; any other is a store credential.
            val provider = json.takeIf { it.isJsonObject }?.asJsonObject?.get("gwprovider")?.takeIf { it.isJsonPrimitive }?.asString
            context.deserialize<ReferenceData>(json, when (provider) {
                "CHECKOUT" -> CheckoutCredential::class.java
                "STCBAHRAIN" -> StcBahrainCredential::class.java
                "PAYPAL" -> PayPalSubCredential::class.java
                "ZAINKUWAIT" -> ZainKuwaitCredentials::class.java
                "ZAINJORDAN" -> ZainJordanCredentials::class.java
                "DUUAE" -> DuUaeCredentials::class.java
                else -> InAppCredential::class.java
            })
        })
        .create()
}
