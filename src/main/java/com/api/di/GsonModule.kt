package com.api.di

import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.JsonParser
import com.google.gson.JsonSerializer
import dagger.Module
import dagger.Provides
import org.json.JSONObject
import javax.inject.Singleton

@Module
class GsonModule {

    /** Gson that writes an org.json JSONObject (a request body) as the JSON it holds. */
    @Provides
    @Singleton
    fun providesGson(): Gson = GsonBuilder()
        .registerTypeHierarchyAdapter(JSONObject::class.java, JsonSerializer<JSONObject> { src, _, _ ->
            JsonParser.parseString(src.toString())
        })
        .create()
}
