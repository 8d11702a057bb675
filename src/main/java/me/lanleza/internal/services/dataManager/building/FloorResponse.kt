/*
 * Holds one floor as deserialized by kotlinx.serialization and turns it into a Floor, resolving
 * its entrance ids against a list of entrances passed in by the caller.
 */
package me.lanleza.internal.services.dataManager.building

import kotlinx.serialization.Serializable

@Serializable
internal data class FloorResponse(
    val floorId: String,
    val floorName: String,
    val floorShortName: String? = null,
    val floorIndex: Int,
    val height: Double? = 0.0,
    val maps: List<MapResponse>,
    val entranceIds: List<String>? = emptyList()
){
    /**
     * Throws NoSuchElementException when the floor has no maps at all.
     */
    fun toFloor(entrances: List<Entrance>): Floor {
        val maps = this.maps.map { it.toMapData() }
        // Falls back to the first map when none is marked as "default"
        val defaultMap = maps.find { it.usage == "default" } ?: maps.firstOrNull()
            ?: throw NoSuchElementException("floor $floorId doesn't have a default map!")
        // Without a short name, the index is used instead, so index 2 gives "2".
        val shortName = this.floorShortName ?: this.floorIndex.toString()
        // Ids with no matching entrance are dropped, so ids [a, x] with only a known give one
        // entrance; a null list gives none.
        val floorEntrances = this.entranceIds?.mapNotNull { entranceId -> entrances.find { it.id == entranceId } } ?: emptyList()
        // A height given as null still arrives here as null, so it becomes 0.0.
        val defaultHeight = this.height ?: 0.0
        return Floor(this.floorId, this.floorName, shortName, this.floorIndex, maps, defaultMap, floorEntrances, defaultHeight)
    }
}
