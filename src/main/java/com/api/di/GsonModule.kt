package com.api.di

import com.api.model.payment.ReferenceData
import com.api.model.payment.credentials.InAppCredential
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
     * reference data (abstract ReferenceData) as the in-app store credential it is sent as.
     */
    @Provides
    @Singleton
    fun providesGson(): Gson = GsonBuilder()
        .registerTypeHierarchyAdapter(JSONObject::class.java, JsonSerializer<JSONObject> { src, _, _ ->
            JsonParser.parseString(src.toString())
        })
        .registerTypeAdapter(ReferenceData::class.java, JsonDeserializer<ReferenceData> { json, _, context ->
            context.deserialize<InAppCredential>(json, InAppCredential::class.java)
        })
        .create()
}
