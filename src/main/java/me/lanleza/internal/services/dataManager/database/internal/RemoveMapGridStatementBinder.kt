/*
 * Binds four strings to a prepared statement's parameters 1 through 4, as building, floor, map and
 * space ids.
 */
package me.lanleza.internal.services.dataManager.database.internal

import com.squareup.sqldelight.db.SqlPreparedStatement

internal class RemoveMapGridStatementBinder(
    private val buildingId: String,
    private val floorId: String,
    private val mapId: String,
    private val spaceId: String,
) :
    Function1<SqlPreparedStatement, Unit> {
    /**
     * The SQL's placeholders must follow this same order, or each id lands in the wrong column.
     */
    override fun invoke(statement: SqlPreparedStatement) {
        statement.bindString(1, buildingId)
        statement.bindString(2, floorId)
        statement.bindString(3, mapId)
        statement.bindString(4, spaceId)
    }
}
