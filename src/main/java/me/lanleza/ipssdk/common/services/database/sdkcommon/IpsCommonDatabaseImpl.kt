/*
 * Implements the common database on a SQLDelight driver: a schema that creates six tables, plus
 * one query class per table. Each query class binds arguments into SQL, maps cursor rows by column
 * position, and keeps one list per select of the Query objects that currently have listeners.
 * Every upsert and delete in these classes runs its statement and then calls notifyQueries with
 * the lists of its own table, so observers of that table re-run. All the objects share the
 * database's driver, and each query class holds the database instance so it can reach those lists.
 */
package me.lanleza.ipssdk.common.services.database.sdkcommon

import com.squareup.sqldelight.Query
import com.squareup.sqldelight.TransacterImpl
import com.squareup.sqldelight.db.SqlCursor
import com.squareup.sqldelight.db.SqlDriver
import com.squareup.sqldelight.internal.copyOnWriteList
import kotlin.Any
import kotlin.Double
import kotlin.Int
import kotlin.String
import kotlin.Unit
import kotlin.collections.Collection
import kotlin.collections.MutableList
import kotlin.reflect.KClass
import me.lanleza.ipssdk.common.services.database.IpsCommonDatabase
import me.lanleza.ipssdk.common.services.database.DBBuilding
import me.lanleza.ipssdk.common.services.database.DBBuildingQueries
import me.lanleza.ipssdk.common.services.database.DBFloor
import me.lanleza.ipssdk.common.services.database.DBFloorQueries
import me.lanleza.ipssdk.common.services.database.DBEntrance
import me.lanleza.ipssdk.common.services.database.DBEntranceQueries
import me.lanleza.ipssdk.common.services.database.DBExternalRegion
import me.lanleza.ipssdk.common.services.database.DBExternalRegionQueries
import me.lanleza.ipssdk.common.services.database.DBExternalRegionPlacement
import me.lanleza.ipssdk.common.services.database.DBExternalRegionPlacementQueries

/**
 * Lets the public interface reach this internal schema through IpsCommonDatabase::class without
 * naming the implementation class.
 */
internal val KClass<IpsCommonDatabase>.schema: SqlDriver.Schema
  get() = IpsCommonDatabaseImpl.Schema

internal fun KClass<IpsCommonDatabase>.newInstance(driver: SqlDriver): IpsCommonDatabase =
    IpsCommonDatabaseImpl(driver)

/**
 * Builds every query object eagerly from the same driver and passes itself in, so their
 * notifyQueries lambdas read the listener lists through this instance.
 */
internal class IpsCommonDatabaseImpl(
  driver: SqlDriver
) : TransacterImpl(driver), IpsCommonDatabase {
  public override val DBBuildingQueries: DBBuildingQueriesImpl = DBBuildingQueriesImpl(this, driver)

  public override val DBFloorQueries: DBFloorQueriesImpl = DBFloorQueriesImpl(this, driver)

  public override val DBEntranceQueries: DBEntranceQueriesImpl = DBEntranceQueriesImpl(this, driver)

  public override val DBExternalRegionQueries: DBExternalRegionQueriesImpl = DBExternalRegionQueriesImpl(this, driver)

  public override val DBExternalRegionPlacementQueries: DBExternalRegionPlacementQueriesImpl = DBExternalRegionPlacementQueriesImpl(this, driver)

  // Unlike the other properties, this name starts in lower case; it is built the same way, from
  // this database and the driver.
  public override val dbSensorTimeJumpDataQueries: SqlDelightDbSensorTimeJumpQueries =
      SqlDelightDbSensorTimeJumpQueries(this, driver)

  public object Schema : SqlDriver.Schema {
    // Version 1. The create statements pass a null identifier, so no statement is cached, and 0
    // parameters.
    public override val version: Int
      get() = 1

    public override fun create(driver: SqlDriver): Unit {
      // SELECT * queries read these columns back by position, so their order must match the cursor
      // indexes in DBBuildingQueriesImpl (id at 0 through spaceId at 11); spaceId is the only
      // column that may be null.
      driver.execute(null, """
          |CREATE TABLE DBBuilding (
          |  id TEXT NOT NULL PRIMARY KEY,
          |  name TEXT NOT NULL,
          |  rotation REAL NOT NULL,
          |  latitude REAL NOT NULL,
          |  longitude REAL NOT NULL,
          |  altitude REAL NOT NULL,
          |  geofence_latitude REAL NOT NULL,
          |  geofence_longitude REAL NOT NULL,
          |  geofence_altitude REAL NOT NULL,
          |  geofenceRadius REAL NOT NULL,
          |  primaryFloorId TEXT NOT NULL,
          |  spaceId TEXT
          |)
          """.trimMargin(), 0)
      // floorOrder is INTEGER and comes back through getLong and then toInt; shortName, height and
      // rotation may be null, matching the nullable mapper parameters.
      driver.execute(null, """
          |CREATE TABLE DBFloor (
          |  id TEXT NOT NULL PRIMARY KEY,
          |  name TEXT NOT NULL,
          |  shortName TEXT,
          |  floorOrder INTEGER NOT NULL,
          |  buildingId TEXT NOT NULL,
          |  mapId TEXT NOT NULL,
          |  mapName TEXT NOT NULL,
          |  mapUsage TEXT NOT NULL,
          |  height REAL,
          |  rotation REAL
          |)
          """.trimMargin(), 0)
      // isMain is stored as INTEGER and passes through as an Int, never as a Boolean.
      driver.execute(null, """
          |CREATE TABLE DBEntrance (
          |  id TEXT NOT NULL PRIMARY KEY,
          |  description TEXT NOT NULL,
          |  isMain INTEGER NOT NULL,
          |  buildingId TEXT NOT NULL,
          |  floorId TEXT NOT NULL,
          |  x REAL NOT NULL,
          |  y REAL NOT NULL
          |)
          """.trimMargin(), 0)
      // No foreign keys: buildingId links a row to its building by value only, so deleting
      // buildings leaves these rows in place.
      driver.execute(null, """
          |CREATE TABLE DBExternalRegion (
          |  id TEXT NOT NULL PRIMARY KEY,
          |  name TEXT NOT NULL,
          |  metadata TEXT,
          |  buildingId TEXT NOT NULL
          |)
          """.trimMargin(), 0)
      // features, vertices and entrancesIds are TEXT, so callers store them as strings already
      // encoded; shapeType is an INTEGER.
      driver.execute(null, """
          |CREATE TABLE DBExternalRegionPlacement (
          |  id TEXT NOT NULL PRIMARY KEY,
          |  features TEXT NOT NULL,
          |  vertices TEXT NOT NULL,
          |  buildingId TEXT NOT NULL,
          |  regionId TEXT NOT NULL,
          |  shapeType INTEGER NOT NULL,
          |  entrancesIds TEXT NOT NULL
          |)
          """.trimMargin(), 0)
      // With AUTOINCREMENT, SQLite assigns a new id above any id used before whenever NULL is
      // bound for id, so the ids of deleted rows are not reused.
      driver.execute(null, """
          |CREATE TABLE DBSensorTimeJumpData (
          |  id INTEGER PRIMARY KEY AUTOINCREMENT,
          |  sessionId TEXT,
          |  timestampNano INTEGER NOT NULL,
          |  previousTimestampNano INTEGER NOT NULL,
          |  timeDeltaNano INTEGER NOT NULL,
          |  totalJumpNano INTEGER NOT NULL,
          |  jumpCount INTEGER NOT NULL,
          |  sessionStartTimeNano INTEGER NOT NULL,
          |  sensorType INTEGER NOT NULL
          |)
          """.trimMargin(), 0)
    }

    public override fun migrate(
      driver: SqlDriver,
      oldVersion: Int,
      newVersion: Int
    ): Unit {
    }
  }
}

/**
 * Reads and writes DBBuilding rows. Both upsert and removeAll notify both the getAllForSpace and
 * the getWithIds lists, because either write can change either result.
 */
internal class DBBuildingQueriesImpl(
  private val database: IpsCommonDatabaseImpl,
  private val driver: SqlDriver
) : TransacterImpl(driver), DBBuildingQueries {
  /**
   * Holds the getAllForSpace queries that have listeners. The list is copy-on-write, so
   * notification can iterate it while queries add or remove themselves.
   */
  internal val getAllForSpace: MutableList<Query<*>> = copyOnWriteList()

  internal val getWithIds: MutableList<Query<*>> = copyOnWriteList()

  /**
   * Reads columns 0 to 11 in table order. The NOT NULL columns use !!, so a null there would throw
   * a NullPointerException; spaceId is read as nullable.
   */
  public override fun <T : Any> getAllForSpace(spaceId: String?, mapper: (
    id: String,
    name: String,
    rotation: Double,
    latitude: Double,
    longitude: Double,
    altitude: Double,
    geofence_latitude: Double,
    geofence_longitude: Double,
    geofence_altitude: Double,
    geofenceRadius: Double,
    primaryFloorId: String,
    spaceId: String?
  ) -> T): Query<T> = GetAllForSpaceQuery(spaceId) { cursor ->
    mapper(
      cursor.getString(0)!!,
      cursor.getString(1)!!,
      cursor.getDouble(2)!!,
      cursor.getDouble(3)!!,
      cursor.getDouble(4)!!,
      cursor.getDouble(5)!!,
      cursor.getDouble(6)!!,
      cursor.getDouble(7)!!,
      cursor.getDouble(8)!!,
      cursor.getDouble(9)!!,
      cursor.getString(10)!!,
      cursor.getString(11)
    )
  }

  /**
   * The DBBuilding constructor serves as the mapper, so its parameters must take the twelve
   * columns in this order.
   */
  public override fun getAllForSpace(spaceId: String?): Query<DBBuilding> = getAllForSpace(spaceId, ::DBBuilding)

  /**
   * Same column mapping as getAllForSpace; only the row filter differs.
   */
  public override fun <T : Any> getWithIds(id: Collection<String>, mapper: (
    id: String,
    name: String,
    rotation: Double,
    latitude: Double,
    longitude: Double,
    altitude: Double,
    geofence_latitude: Double,
    geofence_longitude: Double,
    geofence_altitude: Double,
    geofenceRadius: Double,
    primaryFloorId: String,
    spaceId: String?
  ) -> T): Query<T> = GetWithIdsQuery(id) { cursor ->
    mapper(
      cursor.getString(0)!!,
      cursor.getString(1)!!,
      cursor.getDouble(2)!!,
      cursor.getDouble(3)!!,
      cursor.getDouble(4)!!,
      cursor.getDouble(5)!!,
      cursor.getDouble(6)!!,
      cursor.getDouble(7)!!,
      cursor.getDouble(8)!!,
      cursor.getDouble(9)!!,
      cursor.getString(10)!!,
      cursor.getString(11)
    )
  }

  public override fun getWithIds(id: Collection<String>): Query<DBBuilding> = getWithIds(id, ::DBBuilding)

  /**
   * Writes all twelve columns. Passing a null spaceId stores NULL, which makes the building
   * visible to getAllForSpace(null).
   */
  public override fun upsert(
    id: String,
    name: String,
    rotation: Double,
    latitude: Double,
    longitude: Double,
    altitude: Double,
    geofence_latitude: Double,
    geofence_longitude: Double,
    geofence_altitude: Double,
    geofenceRadius: Double,
    primaryFloorId: String,
    spaceId: String?
  ): Unit {
    // INSERT OR REPLACE deletes any row with the same id and then inserts the new one, so every
    // column is overwritten and none keeps its old value.
    driver.execute(-288_577_489, """
    |INSERT OR REPLACE INTO DBBuilding(id, name, rotation, latitude, longitude, altitude, geofence_latitude, geofence_longitude, geofence_altitude, geofenceRadius, primaryFloorId, spaceId)
    |VALUES (?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?)
    """.trimMargin(), 12) {
      // Bind indexes start at 1 and follow the statement's column list.
      bindString(1, id)
      bindString(2, name)
      bindDouble(3, rotation)
      bindDouble(4, latitude)
      bindDouble(5, longitude)
      bindDouble(6, altitude)
      bindDouble(7, geofence_latitude)
      bindDouble(8, geofence_longitude)
      bindDouble(9, geofence_altitude)
      bindDouble(10, geofenceRadius)
      bindString(11, primaryFloorId)
      bindString(12, spaceId)
    }
    // The lists are passed as a lambda and read at notify time. Inside a transaction,
    // TransacterImpl holds the notification until the transaction commits.
    notifyQueries(-288_577_489, { database.DBBuildingQueries.getAllForSpace + database.DBBuildingQueries.getWithIds })
  }

  public override fun removeAll(): Unit {
    // Deletes every building but no floors, entrances or regions, since no foreign key links those
    // tables to this one.
    driver.execute(-91_546_755, """DELETE FROM DBBuilding""", 0)
    notifyQueries(-91_546_755, { database.DBBuildingQueries.getAllForSpace + database.DBBuildingQueries.getWithIds })
  }

  /**
   * A null spaceId selects the buildings that have no space.
   */
  private inner class GetAllForSpaceQuery<out T : Any>(
    public val spaceId: String?,
    mapper: (SqlCursor) -> T
  ) : Query<T>(getAllForSpace, mapper) {
    /**
     * The identifier is null because the SQL text changes with spaceId, so one cached statement
     * cannot serve both forms. Example: a null spaceId gives WHERE spaceId IS ? with NULL bound,
     * which matches rows with no space, whereas = ? with NULL would match nothing, since NULL =
     * NULL is not true in SQL.
     */
    public override fun execute(): SqlCursor = driver.executeQuery(null, """
    |SELECT *
    |FROM DBBuilding
    |WHERE spaceId ${ if (spaceId == null) "IS" else "=" } ?
    """.trimMargin(), 1) {
      bindString(1, spaceId)
    }

    public override fun toString(): String = "DBBuilding.sq:getAllForSpace"
  }

  /**
   * Selects buildings whose id is in the collection, in no guaranteed order.
   */
  private inner class GetWithIdsQuery<out T : Any>(
    public val id: Collection<String>,
    mapper: (SqlCursor) -> T
  ) : Query<T>(getWithIds, mapper) {
    public override fun execute(): SqlCursor {
      // createArguments makes one placeholder per id, so three ids give (?, ?, ?); the SQL differs
      // with the count, which is why the identifier is null.
      val idIndexes = createArguments(count = id.size)
      return driver.executeQuery(null, """
      |SELECT *
      |FROM DBBuilding
      |WHERE id IN $idIndexes
      """.trimMargin(), id.size) {
        // Binds the ids at positions 1 to n in iteration order. A duplicate id is bound twice, yet
        // its row comes back once; an empty collection binds nothing.
        id.forEachIndexed { index, id_ ->
            bindString(index + 1, id_)
            }
      }
    }

    public override fun toString(): String = "DBBuilding.sq:getWithIds"
  }
}

/**
 * Reads and writes DBFloor rows keyed by buildingId. Every write notifies the whole getForBuilding
 * list, so the live floor query of every building re-runs, not only the one written.
 */
internal class DBFloorQueriesImpl(
  private val database: IpsCommonDatabaseImpl,
  private val driver: SqlDriver
) : TransacterImpl(driver), DBFloorQueries {
  internal val getForBuilding: MutableList<Query<*>> = copyOnWriteList()

  /**
   * floorOrder comes back as a Long narrowed by toInt; values written by upsert come from an Int,
   * so they round-trip. Nullable columns are read without !!.
   */
  public override fun <T : Any> getForBuilding(buildingId: String, mapper: (
    id: String,
    name: String,
    shortName: String?,
    floorOrder: Int,
    buildingId: String,
    mapId: String,
    mapName: String,
    mapUsage: String,
    height: Double?,
    rotation: Double?
  ) -> T): Query<T> = GetForBuildingQuery(buildingId) { cursor ->
    mapper(
      cursor.getString(0)!!,
      cursor.getString(1)!!,
      cursor.getString(2),
      cursor.getLong(3)!!.toInt(),
      cursor.getString(4)!!,
      cursor.getString(5)!!,
      cursor.getString(6)!!,
      cursor.getString(7)!!,
      cursor.getDouble(8),
      cursor.getDouble(9)
    )
  }

  /**
   * DBFloor's constructor must take the ten columns in table order.
   */
  public override fun getForBuilding(buildingId: String): Query<DBFloor> = getForBuilding(buildingId, ::DBFloor)

  public override fun upsert(
    id: String,
    name: String,
    shortName: String?,
    floorOrder: Int,
    buildingId: String,
    mapId: String,
    mapName: String,
    mapUsage: String,
    height: Double?,
    rotation: Double?
  ): Unit {
    // Replaces any floor with the same id, even one stored under another buildingId, so a floor id
    // maps to one row.
    driver.execute(-1_552_028_149, """
    |INSERT OR REPLACE INTO DBFloor(id, name, shortName, floorOrder, buildingId, mapId, mapName, mapUsage, height, rotation)
    |VALUES (?, ?, ?, ?, ?, ?, ?, ?, ?, ?)
    """.trimMargin(), 10) {
      bindString(1, id)
      bindString(2, name)
      bindString(3, shortName)
      // The Int is widened to Long for the INTEGER column; toInt on read reverses it.
      bindLong(4, floorOrder.toLong())
      bindString(5, buildingId)
      bindString(6, mapId)
      bindString(7, mapName)
      bindString(8, mapUsage)
      // A null height or rotation binds NULL, and it reads back as null.
      bindDouble(9, height)
      bindDouble(10, rotation)
    }
    notifyQueries(-1_552_028_149, { database.DBFloorQueries.getForBuilding })
  }

  /**
   * Deletes all floors of one building; the other tables are untouched.
   */
  public override fun deleteForBuilding(buildingId: String): Unit {
    driver.execute(-129_798_762, """
    |DELETE FROM DBFloor
    |WHERE buildingId = ?
    """.trimMargin(), 1) {
      bindString(1, buildingId)
    }
    notifyQueries(-129_798_762, { database.DBFloorQueries.getForBuilding })
  }

  private inner class GetForBuildingQuery<out T : Any>(
    public val buildingId: String,
    mapper: (SqlCursor) -> T
  ) : Query<T>(getForBuilding, mapper) {
    /**
     * The SQL text is fixed, so a non-null identifier lets the driver reuse the prepared
     * statement.
     */
    public override fun execute(): SqlCursor = driver.executeQuery(-468_866_493, """
    |SELECT *
    |FROM DBFloor
    |WHERE buildingId = ?
    """.trimMargin(), 1) {
      bindString(1, buildingId)
    }

    public override fun toString(): String = "DBFloor.sq:getForBuilding"
  }
}

/**
 * Reads and writes DBEntrance rows by building, in the same way as floors; every column is NOT
 * NULL.
 */
internal class DBEntranceQueriesImpl(
  private val database: IpsCommonDatabaseImpl,
  private val driver: SqlDriver
) : TransacterImpl(driver), DBEntranceQueries {
  internal val getForBuilding: MutableList<Query<*>> = copyOnWriteList()

  /**
   * isMain comes from column 2 through getLong and then toInt, and every read uses !! because no
   * column allows null.
   */
  public override fun <T : Any> getForBuilding(buildingId: String, mapper: (
    id: String,
    description: String,
    isMain: Int,
    buildingId: String,
    floorId: String,
    x: Double,
    y: Double
  ) -> T): Query<T> = GetForBuildingQuery(buildingId) { cursor ->
    mapper(
      cursor.getString(0)!!,
      cursor.getString(1)!!,
      cursor.getLong(2)!!.toInt(),
      cursor.getString(3)!!,
      cursor.getString(4)!!,
      cursor.getDouble(5)!!,
      cursor.getDouble(6)!!
    )
  }

  public override fun getForBuilding(buildingId: String): Query<DBEntrance> = getForBuilding(buildingId, ::DBEntrance)

  public override fun upsert(
    id: String,
    description: String,
    isMain: Int,
    buildingId: String,
    floorId: String,
    x: Double,
    y: Double
  ): Unit {
    // An entrance with an existing id is replaced whole.
    driver.execute(1_490_060_721, """
    |INSERT OR REPLACE INTO DBEntrance(id, description, isMain, buildingId, floorId, x, y)
    |VALUES (?, ?, ?, ?, ?, ?, ?)
    """.trimMargin(), 7) {
      bindString(1, id)
      bindString(2, description)
      // isMain stays an Int (1 binds as 1); nothing converts it to or from a Boolean here.
      bindLong(3, isMain.toLong())
      bindString(4, buildingId)
      bindString(5, floorId)
      bindDouble(6, x)
      bindDouble(7, y)
    }
    // Re-runs the live entrance queries of every building.
    notifyQueries(1_490_060_721, { database.DBEntranceQueries.getForBuilding })
  }

  /**
   * Removes only this building's entrances.
   */
  public override fun deleteForBuilding(buildingId: String): Unit {
    driver.execute(-512_904_656, """
    |DELETE FROM DBEntrance
    |WHERE buildingId = ?
    """.trimMargin(), 1) {
      bindString(1, buildingId)
    }
    notifyQueries(-512_904_656, { database.DBEntranceQueries.getForBuilding })
  }

  private inner class GetForBuildingQuery<out T : Any>(
    public val buildingId: String,
    mapper: (SqlCursor) -> T
  ) : Query<T>(getForBuilding, mapper) {
    public override fun execute(): SqlCursor = driver.executeQuery(-1_455_866_903, """
    |SELECT *
    |FROM DBEntrance
    |WHERE buildingId = ?
    """.trimMargin(), 1) {
      bindString(1, buildingId)
    }

    public override fun toString(): String = "DBEntrance.sq:getForBuilding"
  }
}

/**
 * Reads and writes DBExternalRegion rows by building; metadata is the only nullable column.
 */
internal class DBExternalRegionQueriesImpl(
  private val database: IpsCommonDatabaseImpl,
  private val driver: SqlDriver
) : TransacterImpl(driver), DBExternalRegionQueries {
  internal val getForBuilding: MutableList<Query<*>> = copyOnWriteList()

  /**
   * metadata is read without !!, so a NULL stored by upsert comes back as null.
   */
  public override fun <T : Any> getForBuilding(buildingId: String, mapper: (
    id: String,
    name: String,
    metadata: String?,
    buildingId: String
  ) -> T): Query<T> = GetForBuildingQuery(buildingId) { cursor ->
    mapper(
      cursor.getString(0)!!,
      cursor.getString(1)!!,
      cursor.getString(2),
      cursor.getString(3)!!
    )
  }

  public override fun getForBuilding(buildingId: String): Query<DBExternalRegion> = getForBuilding(buildingId, ::DBExternalRegion)

  public override fun upsert(
    id: String,
    name: String,
    metadata: String?,
    buildingId: String
  ): Unit {
    // A region with an existing id is replaced whole, including its metadata.
    driver.execute(404_180_954, """
    |INSERT OR REPLACE INTO DBExternalRegion(id, name, metadata, buildingId)
    |VALUES (?, ?, ?, ?)
    """.trimMargin(), 4) {
      bindString(1, id)
      bindString(2, name)
      bindString(3, metadata)
      bindString(4, buildingId)
    }
    notifyQueries(404_180_954, { database.DBExternalRegionQueries.getForBuilding })
  }

  /**
   * Removes this building's regions but not their placements, which
   * DBExternalRegionPlacementQueriesImpl deletes on its own.
   */
  public override fun deleteForBuilding(buildingId: String): Unit {
    driver.execute(1_649_943_655, """
    |DELETE FROM DBExternalRegion
    |WHERE buildingId = ?
    """.trimMargin(), 1) {
      bindString(1, buildingId)
    }
    notifyQueries(1_649_943_655, { database.DBExternalRegionQueries.getForBuilding })
  }

  private inner class GetForBuildingQuery<out T : Any>(
    public val buildingId: String,
    mapper: (SqlCursor) -> T
  ) : Query<T>(getForBuilding, mapper) {
    public override fun execute(): SqlCursor = driver.executeQuery(-2_129_933_038, """
    |SELECT *
    |FROM DBExternalRegion
    |WHERE buildingId = ?
    """.trimMargin(), 1) {
      bindString(1, buildingId)
    }

    public override fun toString(): String = "DBExternalRegion.sq:getForBuilding"
  }
}

/**
 * Reads and writes DBExternalRegionPlacement rows by building; every column is NOT NULL, and the
 * text columns hold the strings callers passed in.
 */
internal class DBExternalRegionPlacementQueriesImpl(
  private val database: IpsCommonDatabaseImpl,
  private val driver: SqlDriver
) : TransacterImpl(driver), DBExternalRegionPlacementQueries {
  internal val getForBuilding: MutableList<Query<*>> = copyOnWriteList()

  /**
   * shapeType comes back as a Long narrowed by toInt; the other columns are read as strings.
   */
  public override fun <T : Any> getForBuilding(buildingId: String, mapper: (
    id: String,
    features: String,
    vertices: String,
    buildingId: String,
    regionId: String,
    shapeType: Int,
    entrancesIds: String
  ) -> T): Query<T> = GetForBuildingQuery(buildingId) { cursor ->
    mapper(
      cursor.getString(0)!!,
      cursor.getString(1)!!,
      cursor.getString(2)!!,
      cursor.getString(3)!!,
      cursor.getString(4)!!,
      cursor.getLong(5)!!.toInt(),
      cursor.getString(6)!!
    )
  }

  public override fun getForBuilding(buildingId: String): Query<DBExternalRegionPlacement> = getForBuilding(buildingId, ::DBExternalRegionPlacement)

  public override fun upsert(
    id: String,
    features: String,
    vertices: String,
    buildingId: String,
    regionId: String,
    shapeType: Int,
    entrancesIds: String
  ): Unit {
    // A placement with an existing id is replaced whole.
    driver.execute(1_550_481_413, """
    |INSERT OR REPLACE INTO DBExternalRegionPlacement(id, features, vertices, buildingId, regionId, shapeType, entrancesIds)
    |VALUES (?, ?, ?, ?, ?, ?, ?)
    """.trimMargin(), 7) {
      bindString(1, id)
      bindString(2, features)
      bindString(3, vertices)
      bindString(4, buildingId)
      bindString(5, regionId)
      // The Int is widened to Long for the INTEGER column.
      bindLong(6, shapeType.toLong())
      bindString(7, entrancesIds)
    }
    notifyQueries(1_550_481_413, { database.DBExternalRegionPlacementQueries.getForBuilding })
  }

  /**
   * Removes this building's placements by their buildingId column, whatever their regionId.
   */
  public override fun deleteForBuilding(buildingId: String): Unit {
    driver.execute(1_221_772_124, """
    |DELETE FROM DBExternalRegionPlacement
    |WHERE buildingId = ?
    """.trimMargin(), 1) {
      bindString(1, buildingId)
    }
    notifyQueries(1_221_772_124, { database.DBExternalRegionPlacementQueries.getForBuilding })
  }

  private inner class GetForBuildingQuery<out T : Any>(
    public val buildingId: String,
    mapper: (SqlCursor) -> T
  ) : Query<T>(getForBuilding, mapper) {
    /**
     * The SQL text is fixed, so the statement has a non-null identifier and can be cached.
     */
    public override fun execute(): SqlCursor = driver.executeQuery(1_530_239_549, """
    |SELECT *
    |FROM DBExternalRegionPlacement
    |WHERE buildingId = ?
    """.trimMargin(), 1) {
      bindString(1, buildingId)
    }

    public override fun toString(): String = "DBExternalRegionPlacement.sq:getForBuilding"
  }
}
