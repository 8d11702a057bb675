package me.lanleza.ipssdk.common.cursor

import com.squareup.sqldelight.db.SqlCursor

// Requires the receiver to be set, then reads a required String column from the cursor
fun String?.requireString(cursor: SqlCursor, index: Int): String {
    this!!
    // A null column value throws NullPointerException instead of returning null.
    return cursor.getString(index)!!
}
