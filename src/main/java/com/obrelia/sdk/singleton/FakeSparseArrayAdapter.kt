/*
 * Serializes a FakeSparseArray to a JSON array by reading its slots in index order and passing
 * each non-null value through the Gson context. Slot positions are not kept, so slots [a, null, b]
 * become the two-element array [a, b].
 */
package com.obrelia.sdk.singleton

import com.google.gson.JsonArray
import com.google.gson.JsonElement
import com.google.gson.JsonSerializationContext
import com.google.gson.JsonSerializer

import java.lang.reflect.Type

class FakeSparseArrayAdapter : JsonSerializer<FakeSparseArray> {
    override fun serialize(sparseArray: FakeSparseArray, typeOfSrc: Type, context: JsonSerializationContext): JsonElement {

        val array = JsonArray()

        val valueArrayList: List<Any?> = List(sparseArray.size()) { index: Int ->
            sparseArray.valueAt(index)
        }

        // Empty slots are left out of the serialized array
        for (value in valueArrayList) {
            value?.let {
                array.add(context.serialize(it))

            }
        }

        return array
    }

}
