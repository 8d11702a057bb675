/*
 * Holds one map's metadata and, when constructed, sets navGraph, defaultMap and obstacleMap from
 * the entries of mapImages whose mapUsage tag matches.
 */
package me.lanleza.internal.services.dataManager.map

internal data class MapMetadata(
    val id: String,
    val name: String,
    val version: Int,
    val pixelToMeter: Double,
    val offset: Offset,
    val preferredInitialRotationDegrees: Double?,
    val usage: String,
    val mapImages: List<MapImage>,
    val mapUrl: String,
    val exitRegions: List<MapExitRegion>,
    val signMarks: List<SignMark>,
    val restrictedAreas: List<RestrictedArea>,
) {
    var navGraph: MapImage? = null
        private set
    var defaultMap: MapImage? = null
        private set
    var obstacleMap: MapImage? = null
        private set
    init {
        mapImages.forEach {
            // If several images share a tag, the last one in the list wins; other tags are
            // ignored, and a missing tag leaves its property null.
            when (it.mapUsage) {
                "navgraph" -> navGraph = it
                "default" -> defaultMap = it
                "obstacles" -> obstacleMap = it
            }

        }

    }
}
