/*
 * Binds an id, a byte array and a string to parameters 1, 2 and 3 of a SQLDelight prepared
 * statement when the binder is invoked.
 */
package me.lanleza.internal.offlinestore

import com.squareup.sqldelight.db.SqlPreparedStatement

internal class LongBytesStringBinder(
    private val id: Long,
    private val data: ByteArray,
    private val text: String
) : Function1<SqlPreparedStatement, Unit> {
    override fun invoke(statement: SqlPreparedStatement) {
        statement.bindLong(1, id)
        statement.bindBytes(2, data)
        statement.bindString(3, text)
    }
}
