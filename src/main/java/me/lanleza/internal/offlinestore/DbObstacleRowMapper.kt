/*
 * Maps a seven-column cursor row through the given transform: two Strings, a Long, a Long narrowed
 * to Int, another Long and two flags.
 */
package me.lanleza.internal.offlinestore

import com.squareup.sqldelight.db.SqlCursor

/**
 * Column 3 is cut down with toInt, so larger values lose their high bits, and a flag is true only
 * for exactly 1.
 */
private class DbObstacleRowMapper(
    private val transform: (
        String,
        String,
        Long,
        Int,
        Long,
        Boolean,
        Boolean,
    ) -> (Any),
) : Function1<SqlCursor, (Any)> {

    // Columns 5 and 6 hold booleans stored as 0/1.
    override fun invoke(cursor: SqlCursor): (Any) = transform(
        cursor.getString(0)!!,
        cursor.getString(1)!!,
        cursor.getLong(2)!!,
        cursor.getLong(3)!!.toInt(),
        cursor.getLong(4)!!,
        cursor.getLong(5)!! == 1L,
        cursor.getLong(6)!! == 1L,
    )
}
