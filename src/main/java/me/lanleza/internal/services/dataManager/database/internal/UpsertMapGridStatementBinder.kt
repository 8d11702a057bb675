/*
 * Binds all thirteen values of one map grid row to a prepared statement's parameters 1 through 13,
 * in the order the constructor takes them. Strings, byte arrays and Longs bind directly, and Ints
 * are widened. The grid type goes through an adapter reached from the queries object.
 */
package me.lanleza.internal.services.dataManager.database.internal

import com.squareup.sqldelight.db.SqlPreparedStatement
import me.lanleza.internal.services.dataModel.engine.MapGridType

internal class UpsertMapGridStatementBinder(
    private val buildingId: String,
    private val floorId: String,
    private val mapId: String,
    private val spaceId: String,
    private val engineVersion: String,
    private val mapVersion: Int,
    private val filePath: String,
    private val tag: ByteArray,
    private val vector: ByteArray,
    private val lastReadTimeStampMillis: Long,
    private val majorVersion: Int,
    private val queries: MapGridQueriesImpl,
    private val gridType: MapGridType,
    private val createdBy: String,
) :
    Function1<SqlPreparedStatement, Unit> {
    override fun invoke(statement: SqlPreparedStatement) {
        statement.bindString(1, buildingId)
        statement.bindString(2, floorId)
        statement.bindString(3, mapId)
        statement.bindString(4, spaceId)
        statement.bindString(5, engineVersion)
        // The statement binds whole numbers only as Long, so each Int version is widened, for
        // example 3 becomes 3L.
        statement.bindLong(6, mapVersion.toLong())
        statement.bindString(7, filePath)
        statement.bindBytes(8, tag)
        statement.bindBytes(9, vector)
        statement.bindLong(10, lastReadTimeStampMillis)
        statement.bindLong(11, majorVersion.toLong())
        // The grid type is not bound as an enum but encoded to a string by the adapter on the
        // queries' database, which is this binder's only use of queries.
        queries.database.dbMapGridAdapter.gridTypeAdapter.let { statement.bindString(12, it.encode(gridType)) }
        statement.bindString(13, createdBy)
    }
}
