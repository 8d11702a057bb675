/*
 * Reads and writes rows of the DBSensorTimeJumpData table through a SqlDelight SqlDriver and hands
 * reads back as observable Query objects. Reads go through getAll or getForSession, whose mapper
 * receives the nine columns by position; the overloads without a mapper build DBSensorTimeJumpData
 * from them. Each write runs its SQL and then calls notifyQueries with both listener lists. It
 * reaches those lists through database.dbSensorTimeJumpDataQueries, so live queries registered
 * there re-run after the table changes.
 */
package me.lanleza.ipssdk.common.services.database.sdkcommon

import com.squareup.sqldelight.Query
import com.squareup.sqldelight.TransacterImpl
import com.squareup.sqldelight.db.SqlCursor
import com.squareup.sqldelight.db.SqlDriver
import com.squareup.sqldelight.internal.copyOnWriteList
import me.lanleza.ipssdk.common.services.database.DBSensorTimeJumpData
import me.lanleza.ipssdk.common.services.database.DBSensorTimeJumpDataQueries

internal class SqlDelightDbSensorTimeJumpQueries(
    private val database: IpsCommonDatabaseImpl,
    private val driver: SqlDriver,
) : TransacterImpl(driver), DBSensorTimeJumpDataQueries {
    /**
     * A copy-on-write list, so iterating it during notification does not conflict with queries
     * being added or removed at the same time.
     */
    internal val getForSessionQueries: MutableList<Query<*>> = copyOnWriteList()

    internal val getAllQueries: MutableList<Query<*>> = copyOnWriteList()

    /**
     * Columns are read by index in table order from SELECT *, so a change in the schema's column
     * order would shift every value. id, jumpCount and sensorType come back as Long and are
     * narrowed with toInt. Because of the !!, a NULL in any column except sessionId throws.
     */
    override fun <T : Any> getAll(
        mapper: (id: Int, sessionId: String?, timestampNano: Long, previousTimestampNano: Long, timeDeltaNano: Long, totalJumpNano: Long, jumpCount: Int, sessionStartTimeNano: Long, sensorType: Int) -> T,
    ): Query<T> = Query(529122244, getAllQueries, driver, "DBSensorTimeJumpData.sq", "getAll", "SELECT * FROM DBSensorTimeJumpData") { cursor ->
        mapper(
            cursor.getLong(0)!!.toInt(),
            cursor.getString(1),
            cursor.getLong(2)!!,
            cursor.getLong(3)!!,
            cursor.getLong(4)!!,
            cursor.getLong(5)!!,
            cursor.getLong(6)!!.toInt(),
            cursor.getLong(7)!!,
            cursor.getLong(8)!!.toInt()
        )
    }

    override fun getAll(): Query<DBSensorTimeJumpData> = getAll { id, sessionId, timestampNano, previousTimestampNano, timeDeltaNano, totalJumpNano, jumpCount, sessionStartTimeNano, sensorType ->
        DBSensorTimeJumpData(
            id,
            sessionId,
            timestampNano,
            previousTimestampNano,
            timeDeltaNano,
            totalJumpNano,
            jumpCount,
            sessionStartTimeNano,
            sensorType
        )
    }

    /**
     * Uses the same positional mapping as getAll, but the cursor comes from SessionQuery, which
     * registers itself in getForSessionQueries.
     */
    override fun <T : Any> getForSession(sessionId: String, mapper: (id: Int, sessionId: String?, timestampNano: Long, previousTimestampNano: Long, timeDeltaNano: Long, totalJumpNano: Long, jumpCount: Int, sessionStartTimeNano: Long, sensorType: Int) -> T): Query<T> = SessionQuery(sessionId) { cursor ->
      mapper(
        cursor.getLong(0)!!.toInt(),
        cursor.getString(1),
        cursor.getLong(2)!!,
        cursor.getLong(3)!!,
        cursor.getLong(4)!!,
        cursor.getLong(5)!!,
        cursor.getLong(6)!!.toInt(),
        cursor.getLong(7)!!,
        cursor.getLong(8)!!.toInt()
      )
    }

    override fun getForSession(sessionId: String): Query<DBSensorTimeJumpData> = getForSession(sessionId) {
        id,sessionId,timestampNano,previousTimestampNano,timeDeltaNano,totalJumpNano,jumpCount,sessionStartTimeNano,sensorType
      ->
        DBSensorTimeJumpData(
            id,
            sessionId,
            timestampNano,
            previousTimestampNano,
            timeDeltaNano,
            totalJumpNano,
            jumpCount,
            sessionStartTimeNano,
            sensorType
        )
    }

    override fun upsert(
        id: Int?,
        sessionId: String?,
        timestampNano: Long,
        previousTimestampNano: Long,
        timeDeltaNano: Long,
        totalJumpNano: Long,
        jumpCount: Int,
        sessionStartTimeNano: Long,
        sensorType: Int,
    ) {
        // INSERT OR REPLACE deletes and replaces a row that conflicts on a key or unique column
        // instead of failing. A null id binds SQL NULL.
        driver.execute(940094088, """INSERT OR REPLACE INTO DBSensorTimeJumpData(id, sessionId, timestampNano, previousTimestampNano, timeDeltaNano, totalJumpNano, jumpCount, sessionStartTimeNano, sensorType) VALUES (?, ?, ?, ?, ?, ?, ?, ?, ?)""", 9) {
            bindLong(1, id?.toLong())
            bindString(2, sessionId)
            bindLong(3, timestampNano)
            bindLong(4, previousTimestampNano)
            bindLong(5, timeDeltaNano)
            bindLong(6, totalJumpNano)
            bindLong(7, jumpCount.toLong())
            bindLong(8, sessionStartTimeNano)
            bindLong(9, sensorType.toLong())
        }
        // The identifier matches the statement above. Both lists are notified because any row
        // change can alter the results of both reads.
        notifyQueries(940094088) {
            database.dbSensorTimeJumpDataQueries.getForSessionQueries + database.dbSensorTimeJumpDataQueries.getAllQueries
        }
    }

    override fun deleteForSession(sessionId: String) {
        // LIKE makes % and _ in sessionId act as wildcards, and by SQLite's default it ignores
        // ASCII case, so "ABC" also deletes rows stored as "abc".
        driver.execute(1865437105, """DELETE FROM DBSensorTimeJumpData WHERE sessionId LIKE ?""", 1) {
            bindString(1, sessionId)
        }
        notifyQueries(1865437105) {
            database.dbSensorTimeJumpDataQueries.getForSessionQueries + database.dbSensorTimeJumpDataQueries.getAllQueries
        }
    }

    override fun removeAll() {
        // Takes no parameters and clears every row. The notification below still refreshes both
        // kinds of listener.
        driver.execute(1552107140, """DELETE FROM DBSensorTimeJumpData""", 0)
        notifyQueries(1552107140) {
            database.dbSensorTimeJumpDataQueries.getForSessionQueries + database.dbSensorTimeJumpDataQueries.getAllQueries
        }
    }

    /**
     * Keeps sessionId so that a re-execution after a notification runs with the same filter.
     */
    private inner class SessionQuery<out T : Any>(
        val sessionId: String,
        mapper: (SqlCursor) -> T,
    ) : Query<T>(getForSessionQueries, mapper) {
        /**
         * Uses the same LIKE matching as deleteForSession, so the rows read are the same set that
         * call would delete.
         */
        override fun execute(): SqlCursor =
            driver.executeQuery(-587734518, """SELECT * FROM DBSensorTimeJumpData WHERE sessionId LIKE ?""",
                1) {
            bindString(1, sessionId)
        }

        override fun toString(): String = "DBSensorTimeJumpData.sq:getForSession"
    }
}
