/*
 * Entry point of the common SQLDelight database. invoke(driver) builds an implementation that
 * holds one query object per table, and Schema creates the tables on a driver; both reach the
 * implementation through KClass extensions in the sdkcommon package.
 */
package me.lanleza.ipssdk.common.services.database

import com.squareup.sqldelight.Transacter
import com.squareup.sqldelight.db.SqlDriver
import me.lanleza.ipssdk.common.services.database.sdkcommon.newInstance
import me.lanleza.ipssdk.common.services.database.sdkcommon.schema

public interface IpsCommonDatabase : Transacter {
  public val DBBuildingQueries: DBBuildingQueries

  public val DBFloorQueries: DBFloorQueries

  public val DBEntranceQueries: DBEntranceQueries

  public val DBExternalRegionQueries: DBExternalRegionQueries

  public val DBExternalRegionPlacementQueries: DBExternalRegionPlacementQueries

  public val dbSensorTimeJumpDataQueries: DBSensorTimeJumpDataQueries

  public companion object {
    public val Schema: SqlDriver.Schema
      get() = IpsCommonDatabase::class.schema

    /**
     * Each call builds a new instance with its own listener lists, so an instance's live queries
     * are notified only by writes made through that same instance.
     */
    public operator fun invoke(driver: SqlDriver): IpsCommonDatabase =
        IpsCommonDatabase::class.newInstance(driver)
  }
}
