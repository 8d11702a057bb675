/*
 * Converts between Date and its epoch-millisecond Long so Room can store dates in a column, with
 * null mapping to null both ways.
 */
package com.gg.uma.room.recently_view

import androidx.room.TypeConverter
import java.util.Date

class RecentlyViewProductDateConvertor {
    @TypeConverter
    fun fromTimestamp(value: Long?): Date? {
        return if (value != null) {
            Date(value)
        } else {
            null
        }
    }

    @TypeConverter
    fun dateToTimestamp(date: Date?): Long? {
        return date?.time
    }
}
