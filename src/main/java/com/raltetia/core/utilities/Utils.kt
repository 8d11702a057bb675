package com.raltetia.core.utilities

import android.graphics.Color
import java.text.SimpleDateFormat
import java.util.Locale
import java.util.TimeZone

object Utils {
    /**
     * The date format of the placement requests: ISO 8601 in UTC with milliseconds.
     */
    val roktDateFormat: SimpleDateFormat =
        SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.US).apply {
            timeZone = TimeZone.getTimeZone("UTC")
        }

    /**
     * Parses "#RRGGBB" or "#AARRGGBB" (and the colour names Android knows); throws
     * IllegalArgumentException for anything else.
     */
    fun parseColor(color: String): Int = Color.parseColor(color)

    /**
     * The throwable as sent in a diagnostic: its full stack trace.
     */
    fun toDiagnosticsString(throwable: Throwable): String = throwable.stackTraceToString()
}
