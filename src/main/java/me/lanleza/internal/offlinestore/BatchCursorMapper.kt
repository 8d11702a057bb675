/*
 * Turns one database cursor row into a caller-defined value by reading twelve columns in fixed
 * positions and passing them to the mapper function.
 */
package me.lanleza.internal.offlinestore

import com.squareup.sqldelight.db.SqlCursor

private class BatchCursorMapper<out T : Any>(
    private val mapper: (String, String, String, Boolean, String?, String?, String?, Long, Long, String?, ByteArray, ByteArray?) -> T
) : (SqlCursor) -> T {
    override fun invoke(cursor: SqlCursor): T {
        val idRaw = cursor.getString(0)!!
        val id = cursor.getString(1)!!
        // Column 3 becomes true only when it equals 1. Columns 4–6, 9 and 11 may be null and pass
        // through unchanged. Every other column throws if it is null.
        return mapper(
            idRaw,
            id,
            cursor.getString(2)!!,
            cursor.getLong(3)!! == 1L,
            cursor.getString(4),
            cursor.getString(5),
            cursor.getString(6),
            cursor.getLong(7)!!,
            cursor.getLong(8)!!,
            cursor.getString(9),
            cursor.getBytes(10)!!,
            cursor.getBytes(11)
        )
    }
}
