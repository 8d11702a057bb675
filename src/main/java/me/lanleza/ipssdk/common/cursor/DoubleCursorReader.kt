package me.lanleza.ipssdk.common.cursor

import com.squareup.sqldelight.db.SqlCursor

// Requires the receiver to be set, then reads a required Double column from the cursor
fun Double?.requireDouble(cursor: SqlCursor, index: Int): Double {
    // Throws NullPointerException on a null receiver, before reading the cursor.
    this!!
    return cursor.getDouble(index)!!
}
