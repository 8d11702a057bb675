/*
 * Binds a message's time, payload bytes and batch id to statement parameters 1, 2 and 3.
 */
package me.lanleza.internal.services.remoteLog.database.internal

import com.squareup.sqldelight.db.SqlPreparedStatement

internal class UpsertMessageBinder(
    private val time: Long,
    private val message: ByteArray?,
    private val batchId: String
) : Function1<SqlPreparedStatement, Unit> {
    override fun invoke(statement: SqlPreparedStatement) {
        statement.bindLong(1, time)
        // The payload may be null and is passed to bindBytes unchanged.
        statement.bindBytes(2, message)
        statement.bindString(3, batchId)
    }
}
