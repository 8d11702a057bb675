package me.lanleza.internal.offlinestore

import com.squareup.sqldelight.db.SqlCursor

/**
 * Reads the twelve columns of a cursor row and passes them to [mapper].
 * Column 3 is stored as a number and read as a boolean (1 = true).
 */
internal class BatchConfigCursorMapper(
    private val mapper: (
        String,
        String,
        String,
        Boolean,
        String?,
        String?,
        String?,
        Long,
        Long,
        String?,
        ByteArray,
        ByteArray?,
    ) -> Any
) : Function1<SqlCursor, Any> {
    /**
     * Columns 0–3, 7, 8 and 10 are asserted non-null, so a NULL there throws. Any value other than
     * 1 in column 3 reads as false.
     */
    override fun invoke(cursor: SqlCursor): Any = mapper.invoke(
        cursor.getString(0)!!,
        cursor.getString(1)!!,
        cursor.getString(2)!!,
        cursor.getLong(3)!! == 1L,
        cursor.getString(4),
        cursor.getString(5),
        cursor.getString(6),
        cursor.getLong(7)!!,
        cursor.getLong(8)!!,
        cursor.getString(9),
        cursor.getBytes(10)!!,
        cursor.getBytes(11),
    )
}
