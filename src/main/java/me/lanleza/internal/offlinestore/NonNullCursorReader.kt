/*
 * Reads a required string column and fails if either value is null.
 */
package me.lanleza.internal.offlinestore

import com.squareup.sqldelight.db.SqlCursor

public inline fun getNonNullString(value: String?, cursor: SqlCursor, index: Int): String {
    value!!
    return cursor.getString(index)!!
}
