/*
 * Feeds one seven-column cursor row to the supplied mapper, and every column must be non-null or
 * its !! throws.
 */
package me.lanleza.internal.offlinestore

import com.squareup.sqldelight.db.SqlCursor

internal class CursorRowMapper7(
    private val mapper: (kotlin.String?, kotlin.String?, kotlin.Long?, kotlin.Int?, kotlin.Long?, kotlin.Boolean?, kotlin.Boolean?) -> Any
) : Function1<SqlCursor, Any> {
  override operator fun invoke(cursor: SqlCursor): Any = mapper(
      cursor.getString(0)!!,
      cursor.getString(1)!!,
      cursor.getLong(2)!!,
      cursor.getLong(3)!!.toInt(),
      cursor.getLong(4)!!,
      cursor.getLong(5)!! == 1L,
      cursor.getLong(6)!! == 1L
  )
}
