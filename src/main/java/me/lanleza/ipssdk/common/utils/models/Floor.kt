package me.lanleza.ipssdk.common.utils.models

/**
 * A floor of a building: its order among the floors, its map and its entrances; height in
 * meters.
 */
data class Floor(
    val id: String,
    val name: String,
    val shortName: String?,
    val order: Int,
    val map: MapData,
    val entrances: List<Entrance>,
    val height: Double,
    val rotation: Double? = null
) {
    data class MapData(
        val mapId: String,
        val mapName: String,
        val mapUsage: String
    )
}
