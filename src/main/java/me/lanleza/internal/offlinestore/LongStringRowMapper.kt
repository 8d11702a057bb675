/*
 * Maps a cursor row by passing column 0 as a Long and column 1 as a String to the transform; a
 * null in either throws.
 */
package me.lanleza.internal.offlinestore

import com.squareup.sqldelight.db.SqlCursor

private class LongStringRowMapper(
    private val transform: (
        id: Long,
        topicId: String,
    ) -> (Any),
) : Function1<SqlCursor, (Any)> {

    override fun invoke(cursor: SqlCursor): (Any) = transform(
        cursor.getLong(0)!!,
        cursor.getString(1)!!,
    )
}
