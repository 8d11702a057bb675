package me.lanleza.internal.services.dataManager.utils

import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonNull

/**
 * A MATLAB matrix or cell array as rows of values.
 */
@Serializable
data class MatlabTwoLevelArray<T>(
    val value: List<List<T>> = emptyList(),
) : java.io.Serializable {

    companion object {
        private const val serialVersionUID = 1L

        /**
         * Reads a JSON matrix: an array of rows gives those rows, a flat array gives one row, and
         * a single value gives a one-by-one matrix. A missing or null element gives an empty one.
         */
        fun <T> from(element: JsonElement?, transform: (JsonElement) -> T): MatlabTwoLevelArray<T> =
            when {
                element == null || element is JsonNull -> MatlabTwoLevelArray()
                element is JsonArray && element.all { it is JsonArray } ->
                    MatlabTwoLevelArray(element.map { row -> (row as JsonArray).map(transform) })
                element is JsonArray -> MatlabTwoLevelArray(listOf(element.map(transform)))
                else -> MatlabTwoLevelArray(listOf(listOf(transform(element))))
            }
    }
}
