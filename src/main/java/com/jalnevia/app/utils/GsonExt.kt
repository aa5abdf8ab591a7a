package com.jalnevia.app.utils

import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.reflect.TypeToken

/** whole numbers in an untyped Map<String, Any> come out as Long, not Double */
val GSON: Gson by lazy {
    GsonBuilder()
        .registerTypeAdapter(object : TypeToken<Map<String, Any>>() {}.type, MapDeserializerDoubleAsIntFix())
        .create()
}
