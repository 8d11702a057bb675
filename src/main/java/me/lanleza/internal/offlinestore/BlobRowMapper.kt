/*
 * Turns a cursor row into a value by passing column 0 as a Long, column 1 as bytes and column 2 as
 * a String to the transform.
 */
package me.lanleza.internal.offlinestore

import com.squareup.sqldelight.db.SqlCursor

private class BlobRowMapper(
    private val transform: (
        rowId: Long,
        data: ByteArray,
        eventType: String,
    ) -> (Any),
) : Function1<SqlCursor, (Any)> {

    override fun invoke(cursor: SqlCursor): (Any) = transform(
        cursor.getLong(0)!!,
        cursor.getBytes(1)!!,
        cursor.getString(2)!!,
    )
}
