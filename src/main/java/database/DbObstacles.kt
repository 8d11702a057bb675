/*
 * A plain record for one stored obstacles file, keyed by building, floor, map and space, with its
 * map version, path and last read time.
 */
package database

import kotlin.text.trimMargin

public data class DbObstacles(
    val buildingId: String,
    val floorId: String,
    val mapId: String,
    val spaceId: String,
    val mapVersion: Int,
    val filePath: String,
    val lastReadTimeStampMillis: Long,
) {
    override fun toString(): String {
        // trimMargin drops each line's leading whitespace and the bar, so the block prints flush
        // left.
        return """
  |DbObstacles [
  |  buildingId: $buildingId
  |  floorId: $floorId
  |  mapId: $mapId
  |  spaceId: $spaceId
  |  mapVersion: $mapVersion
  |  filePath: $filePath
  |  lastReadTimeStampMillis: $lastReadTimeStampMillis
  |]
  """.trimMargin()
    }
}
