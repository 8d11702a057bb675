/*
 * Adapts a four-argument row mapper into a function over a SQLDelight cursor, reading columns 0 to
 * 3 in order.
 */
package me.lanleza.positioningengine.config

import com.squareup.sqldelight.db.SqlCursor

internal class CursorRowMapper(private val mapper: (Long, String, ByteArray, Int) -> Any) :
    (SqlCursor) -> Any {

    /**
     * Every column is asserted non-null, so a null throws, and the fourth long is narrowed to Int.
     */
    override fun invoke(cursor: SqlCursor) =
        mapper(
            cursor.getLong(0)!!,
            cursor.getString(1)!!,
            cursor.getBytes(2)!!,
            cursor.getLong(3)!!.toInt()
        )
}
