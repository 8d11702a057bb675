/*
 * Reads a JSON element as a Double, throwing if the element is not a primitive or its content is
 * not numeric.
 */
package me.lanleza.internal.offlinestore

import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.double
import kotlinx.serialization.json.jsonPrimitive

internal object JsonDoubleExtractor : (JsonElement) -> Double {
    override fun invoke(input: JsonElement): Double {
        return input.jsonPrimitive.double
    }
}
