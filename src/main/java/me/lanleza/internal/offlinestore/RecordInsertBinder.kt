/*
 * Binds a record's seven values to parameters 1 through 7 of a prepared statement, in constructor
 * order, when the binder is invoked as a function.
 */
package me.lanleza.internal.offlinestore

import com.squareup.sqldelight.db.SqlPreparedStatement

internal class RecordInsertBinder(
    private val code: String,
    private val label: String,
    private val time: Long,
    private val level: Int,
    private val size: Long,
    private val enabled: Boolean,
    private val visible: Boolean
) : Function1<SqlPreparedStatement, Unit> {
    override fun invoke(statement: SqlPreparedStatement) {
        statement.bindString(1, code)
        statement.bindString(2, label)
        statement.bindLong(3, time)
        // The Int level is widened to Long so it can go through bindLong.
        statement.bindLong(4, level.toLong())
        statement.bindLong(5, size)
        // Booleans are bound as 1 for true and 0 for false, and visible follows the same rule.
        statement.bindLong(6, if (enabled) 1L else 0L)
        statement.bindLong(7, if (visible) 1L else 0L)
    }
}
