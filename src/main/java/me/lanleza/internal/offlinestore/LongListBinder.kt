/*
 * Binds each long in the collection to consecutive statement parameters, following the
 * collection's iteration order, for queries with one placeholder per value.
 */
package me.lanleza.internal.offlinestore

import com.squareup.sqldelight.db.SqlPreparedStatement

internal class LongListBinder(
    private val values: Collection<Long>
) : Function1<SqlPreparedStatement, Unit> {
    /**
     * An empty collection binds no parameters.
     */
    override fun invoke(statement: SqlPreparedStatement) {
        // SQL parameter indices start at 1
        values.forEachIndexed { index, value -> statement.bindLong(index + 1, value) }
    }
}
