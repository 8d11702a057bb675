/*
 * Binds a read timestamp and four ids to a prepared statement: a Long at parameter 1, then
 * building, floor, map and space at 2 through 5.
 */
package me.lanleza.internal.services.dataManager.database.internal

import com.squareup.sqldelight.db.SqlPreparedStatement

internal class UpdateMapGridReadTimestampStatementBinder(
    private val lastReadTimeStampMillis: Long,
    private val buildingId: String,
    private val floorId: String,
    private val mapId: String,
    private val spaceId: String,
) :
    Function1<SqlPreparedStatement, Unit> {
    override fun invoke(statement: SqlPreparedStatement) {
        // The timestamp comes first, so the SQL must place its placeholder ahead of the four id
        // placeholders.
        statement.bindLong(1, lastReadTimeStampMillis)
        statement.bindString(2, buildingId)
        statement.bindString(3, floorId)
        statement.bindString(4, mapId)
        statement.bindString(5, spaceId)
    }
}
