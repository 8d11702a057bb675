/*
 * Turns a twelve-column cursor row into a value by passing each column, in order, to the supplied
 * mapper.
 */
package me.lanleza.internal.offlinestore

import com.squareup.sqldelight.db.SqlCursor

internal class CursorRowMapper12(
    private val mapper: (kotlin.String?, kotlin.String?, kotlin.String?, kotlin.Boolean?, kotlin.String?, kotlin.String?, kotlin.String?, kotlin.Long?, kotlin.Long?, kotlin.String?, kotlin.ByteArray?, kotlin.ByteArray?) -> Any
) : Function1<SqlCursor, Any> {
  override operator fun invoke(cursor: SqlCursor): Any = mapper(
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
      cursor.getBytes(11)
  )
}
