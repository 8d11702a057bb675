/*
 * Entry point to the tag database: the companion's Schema creates the table on a driver, and
 * invoking the companion with a driver returns a database whose tag queries run on that same
 * driver.
 */
package me.lanleza.ipssdk.realtime.database

import com.squareup.sqldelight.Transacter
import com.squareup.sqldelight.db.SqlDriver
import me.lanleza.ipssdk.realtime.database.internal.newInstance
import me.lanleza.ipssdk.realtime.database.internal.schema
import me.lanleza.ipssdk.realtime.database.tagging.DBTagQueries

public interface TaggingSqlDatabase : Transacter {
  public val dBTagQueries: DBTagQueries

  public companion object {
    public val Schema: SqlDriver.Schema
      get() = TaggingSqlDatabase::class.schema

    public operator fun invoke(driver: SqlDriver): TaggingSqlDatabase =
        TaggingSqlDatabase::class.newInstance(driver)
  }
}
