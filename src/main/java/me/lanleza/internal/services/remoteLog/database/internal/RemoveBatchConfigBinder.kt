/*
 * Binds the stored id as the only parameter, at index 1, of the prepared statement it is invoked
 * with.
 */
package me.lanleza.internal.services.remoteLog.database.internal

import com.squareup.sqldelight.db.SqlPreparedStatement

internal class RemoveBatchConfigBinder(private val id: String) : Function1<SqlPreparedStatement, Unit> {
    override fun invoke(statement: SqlPreparedStatement) {
        statement.bindString(1, id)
    }
}
