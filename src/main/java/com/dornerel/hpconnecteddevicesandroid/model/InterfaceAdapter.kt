/*
 * Gson deserializer that always builds a GsonPeripheral from the JSON object, ignoring the
 * requested type, then casts it to T.
 */
package com.dornerel.hpconnecteddevicesandroid.model

import com.google.gson.Gson
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import java.lang.reflect.Type

class InterfaceAdapter<T> : JsonDeserializer<T> {
    override fun deserialize(
        json: JsonElement?, typeOfT: Type?,
        context: JsonDeserializationContext?
    ): T {
        // A null or non-object element, such as an array, makes this cast throw.
        val jsonObject: JsonObject = json as JsonObject
        return Gson().fromJson(
            jsonObject,
            GsonPeripheral::class.java
        ) as T
    }
}
