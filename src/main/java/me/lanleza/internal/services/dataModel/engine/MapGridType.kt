/*
 * Maps grid-type strings to two enum constants by exact raw value.
 */
package me.lanleza.internal.services.dataModel.engine

internal enum class MapGridType(val rawValue: String) {
    PUBLIC("public"),
    LATEST("latest");

    companion object {

        fun from(rawValue: String?): MapGridType? {
            // Matching is case-sensitive, so null, "Public" or any unknown string yields null.
            return when (rawValue) {
                PUBLIC.rawValue -> PUBLIC
                LATEST.rawValue -> LATEST
                else -> null
            }
        }
    }
}
