/*
 * Identifies a nav graph by building, floor and map, and compares by those three values, so equal
 * ids can act as one lookup key. toMap exposes the same three fields under their own names.
 */
package me.lanleza.navigation.navgraph.cache

import me.lanleza.internal.infra.utils.core.Mapable

class NavGraphId(
    val buildingId: String,
    val floorId: String,
    val mapId: String,
) : Mapable {
    override fun toMap(): Map<String, Any> {
        return mapOf(
            "buildingId" to buildingId,
            "floorId" to floorId,
            "mapId" to mapId
        )
    }

    /**
     * Two ids are equal only when all three strings match; an object of another type is never
     * equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is NavGraphId) return false

        if (buildingId != other.buildingId) return false
        if (floorId != other.floorId) return false
        if (mapId != other.mapId) return false

        return true
    }

    /**
     * Combines the three hashes with the factor 31 in the same field order as equals, so equal ids
     * always hash alike.
     */
    override fun hashCode(): Int {
        var result = buildingId.hashCode()
        result = 31 * result + floorId.hashCode()
        result = 31 * result + mapId.hashCode()
        return result
    }

    override fun toString(): String {
        return "NavGraphId(buildingId=$buildingId, floorId=$floorId, mapId=$mapId)"
    }
}
