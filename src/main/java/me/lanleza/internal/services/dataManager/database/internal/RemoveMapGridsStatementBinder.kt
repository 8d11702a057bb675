/*
 * Binds one building id to parameter 1 of a prepared statement, the only placeholder this binder
 * fills.
 */
package me.lanleza.internal.services.dataManager.database.internal

import com.squareup.sqldelight.db.SqlPreparedStatement

internal class RemoveMapGridsStatementBinder(
    private val buildingId: String
) : Function1<SqlPreparedStatement, Unit> {
    override fun invoke(statement: SqlPreparedStatement) {
        statement.bindString(1, buildingId)
    }
}
