/*
 * Formats and parses millisecond timestamps with a fixed pattern, and converts milliseconds to
 * seconds.
 */
package me.lanleza.positioningengine.config

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import java.util.TimeZone

@Synchronized
internal fun formatTimestamp(millis: Long, timeZone: TimeZone): String {
    val calendar = Calendar.getInstance(timeZone)
    calendar.timeInMillis = millis
    // The trailing Z is a literal, so it is written even when timeZone is not UTC.
    return SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.US).apply {
        this.timeZone = timeZone
    }.format(calendar.time)
}

@Synchronized
internal fun String.parseTimestamp(timeZone: TimeZone): Long {
    // A malformed string makes parse throw; a null parse result becomes 0L.
    return SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.US).apply {
        this.timeZone = timeZone
    }.parse(this)?.time ?: 0L
}

/**
 * Divides by 1000, so 1500 becomes 1.5.
 */
internal fun Long.toSeconds() = this.toDouble() / 1000
