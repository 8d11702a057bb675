/*
 * Binds every id in the collection to consecutive statement parameters, in the collection's
 * iteration order.
 */
package me.lanleza.internal.services.remoteLog.database.internal

import com.squareup.sqldelight.db.SqlPreparedStatement

internal class RemoveBatchConfigsWithoutMessagesBinder(private val ids: Collection<String>) : Function1<SqlPreparedStatement, Unit> {
    override fun invoke(statement: SqlPreparedStatement) {
        // Parameter indexes start at 1, so the id at list index 0 goes to parameter 1, and an
        // empty collection binds nothing.
        ids.forEachIndexed { index, id ->
            statement.bindString(index + 1, id)
        }
    }
}
