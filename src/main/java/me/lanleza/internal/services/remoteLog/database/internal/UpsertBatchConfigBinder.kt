/*
 * Binds the seven fields of a batch config to statement parameters 1 to 7 in constructor order,
 * widening retries to a long and turning both flags into 0 or 1.
 */
package me.lanleza.internal.services.remoteLog.database.internal

import com.squareup.sqldelight.db.SqlPreparedStatement

internal class UpsertBatchConfigBinder(
    private val id: String,
    private val url: String,
    private val time: Long,
    private val retries: Int,
    private val timeToSend: Long,
    private val requireCharger: Boolean,
    private val allowMeteredNetworks: Boolean
) : Function1<SqlPreparedStatement, Unit> {
    override fun invoke(statement: SqlPreparedStatement) {
        statement.bindString(1, id)
        statement.bindString(2, url)
        statement.bindLong(3, time)
        // bindLong takes only a Long, so the Int retry count is widened first.
        statement.bindLong(4, retries.toLong())
        statement.bindLong(5, timeToSend)
        // Booleans are stored as 0/1 integers
        statement.bindLong(6, requireCharger.takeIf { it }?.let { 1L } ?: 0L)
        // takeIf yields null for false, so the elvis operator supplies 0, while true becomes 1,
        // which is the value the cursor mappers test for.
        statement.bindLong(7, allowMeteredNetworks.takeIf { it }?.let { 1L } ?: 0L)
    }
}
