/*
 * Binds each string in the collection to consecutive parameters, following iteration order; an
 * empty collection binds nothing.
 */
package me.lanleza.internal.offlinestore

import com.squareup.sqldelight.db.SqlPreparedStatement

internal class StringListBinder(
    private val values: Collection<String>
) : Function1<SqlPreparedStatement, Unit> {
    override fun invoke(statement: SqlPreparedStatement) {
        // SQL parameter indices start at 1
        values.forEachIndexed { index, value -> statement.bindString(index + 1, value) }
    }
}
