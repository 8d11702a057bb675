/*
 * Binds each time value in the collection, as a long, to consecutive statement parameters in
 * iteration order.
 */
package me.lanleza.internal.services.remoteLog.database.internal

import com.squareup.sqldelight.db.SqlPreparedStatement

internal class RemoveMessagesBinder(private val msgTimes: Collection<Long>) : Function1<SqlPreparedStatement, Unit> {
    override fun invoke(statement: SqlPreparedStatement) {
        // Parameter indexes start at 1, so three times fill parameters 1, 2 and 3.
        msgTimes.forEachIndexed { index, msgTime ->
            statement.bindLong(index + 1, msgTime)
        }
    }
}
