/*
 * Binds the stored batch id as parameter 1 of the prepared statement it is invoked with.
 */
package me.lanleza.internal.services.remoteLog.database.internal

import com.squareup.sqldelight.db.SqlPreparedStatement

internal class RemoveBatchMessagesBinder(private val batchId: String) : Function1<SqlPreparedStatement, Unit> {
    override fun invoke(statement: SqlPreparedStatement) {
        statement.bindString(1, batchId)
    }
}
