/*
 * DbMapGrid is one row of the cached map grids. MapGridQueries uses its four ids to select, update
 * and remove a row. gridType is the one column that needs an adapter.
 */
package database

import com.squareup.sqldelight.ColumnAdapter
import kotlin.ByteArray
import kotlin.Int
import kotlin.Long
import kotlin.String
import me.lanleza.internal.services.dataModel.engine.MapGridType

internal data class DbMapGrid(
  public val buildingId: String,
  public val floorId: String,
  public val mapId: String,
  public val spaceId: String,
  public val engineVersion: String,
  public val mapVersion: Int,
  public val filePath: String,
  public val tag: ByteArray,
  public val vector: ByteArray,
  public val lastReadTimeStampMillis: Long,
  public val majorVersion: Int,
  public val gridType: MapGridType,
  public val createdBy: String
) {
  /**
   * The byte arrays print through their default toString, which shows a type and identity hash
   * rather than their contents. The data class equals likewise compares tag and vector by
   * reference.
   */
  public override fun toString(): String = """
  |DbMapGrid [
  |  buildingId: $buildingId
  |  floorId: $floorId
  |  mapId: $mapId
  |  spaceId: $spaceId
  |  engineVersion: $engineVersion
  |  mapVersion: $mapVersion
  |  filePath: $filePath
  |  tag: $tag
  |  vector: $vector
  |  lastReadTimeStampMillis: $lastReadTimeStampMillis
  |  majorVersion: $majorVersion
  |  gridType: $gridType
  |  createdBy: $createdBy
  |]
  """.trimMargin()

  /**
   * Holds the ColumnAdapter that converts gridType to and from its String column.
   */
  public class Adapter(
    public val gridTypeAdapter: ColumnAdapter<MapGridType, String>
  )
}
