/*
 * Declares the SQL operations on cached nav-graph rows, keyed by building, floor, map and file
 * name, each carrying a version, a graph key and a timestamp. Lookups return SQLDelight Query
 * objects; writes return nothing.
 */
package me.lanleza.navigation.navgraph.cache

import com.squareup.sqldelight.Query
import com.squareup.sqldelight.Transacter

public interface NavGraphQueries : Transacter {
  public fun queryNavGraph(
    buildingId: String,
    floorId: String,
    mapId: String,
    graphFile: String,
  ): Query<NavGraphFileEntry>

  /**
   * cutoff is compared against the stored row timestamp.
   */
  public fun deleteOlderThan(cutoff: Long)

  public fun touchNavGraph(
    timestamp: Long,
    buildingId: String,
    floorId: String,
    mapId: String,
    graphFile: String,
  )

  public fun deleteNavGraphFile(graphFile: String)

  public fun insertNavGraph(
    buildingId: String,
    floorId: String,
    mapId: String,
    graphFile: String,
    version: Int,
    graphKey: String,
    timestamp: Long,
  )

  /**
   * Lists file names for rows past the cutoff, so those files can be found before the rows are
   * dropped.
   */
  public fun selectFileNamesOlderThan(cutoff: Long): Query<String>

  public fun deleteAll()

  public fun deleteNavGraph(
    buildingId: String,
    floorId: String,
    mapId: String,
    graphFile: String,
  )
}
