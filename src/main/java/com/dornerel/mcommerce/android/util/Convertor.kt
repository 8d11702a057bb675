package com.dornerel.mcommerce.android.util

import com.google.gson.Gson
import com.google.gson.JsonParseException

/** Reads response bodies that arrive as JSON text. */
object Convertor {

    private val gson = Gson()

    /** The JSON text as an object of the given class; null for no text or text that doesn't parse. */
    @JvmStatic
    fun <T> fromJson(json: String?, type: Class<T>): T? = try {
        json?.let { gson.fromJson(it, type) }
    } catch (e: JsonParseException) {
        null
    }
}
