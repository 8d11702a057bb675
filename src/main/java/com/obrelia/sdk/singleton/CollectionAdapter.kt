package com.obrelia.sdk.singleton

import com.google.gson.JsonArray
import com.google.gson.JsonElement
import com.google.gson.JsonSerializationContext
import com.google.gson.JsonSerializer

import java.lang.reflect.Type

/**
 * Empty collections are left out of the JSON (serialized as null), so requests carry only the
 * lists that hold something.
 */
class CollectionAdapter : JsonSerializer<Collection<*>> {
    override fun serialize(collection: Collection<*>?, typeOfSrc: Type, context: JsonSerializationContext): JsonElement? {
        if (collection.isNullOrEmpty()) {
            return null
        }

        val array = JsonArray()
        for (value in collection) {
            array.add(context.serialize(value))
        }

        return array
    }
}
