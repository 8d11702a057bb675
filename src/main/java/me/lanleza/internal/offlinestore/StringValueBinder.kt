/*
 * Binds one string to parameter 1 of a prepared statement when invoked.
 */
package me.lanleza.internal.offlinestore

import com.squareup.sqldelight.db.SqlPreparedStatement

internal class StringValueBinder(
    private val value: String
) : Function1<SqlPreparedStatement, Unit> {
    override fun invoke(statement: SqlPreparedStatement) {
        statement.bindString(1, value)
    }
}
