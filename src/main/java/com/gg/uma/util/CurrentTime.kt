/*
 * Reads the clock, a new Date, a Calendar (in the default zone when none is given) and the default
 * TimeZone afresh on every access.
 */
package com.gg.uma.util

import java.util.Calendar
import java.util.Date
import java.util.TimeZone

class CurrentTime {

    val currentTimeInMillis: Long
        get() = System.currentTimeMillis()

    val date: Date
        get() = Date()

    fun getCalendar(timezone: TimeZone? = null): Calendar =
        timezone?.let { Calendar.getInstance(it) } ?: Calendar.getInstance()

    val defaultTimeZone: TimeZone
        get() = TimeZone.getDefault()
}
