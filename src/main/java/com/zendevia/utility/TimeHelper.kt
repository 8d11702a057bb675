package com.zendevia.utility

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone

/**
 * The current time, and times as ISO 8601 UTC strings for tracking requests
 * (e.g. "2024-05-01T12:30:00.000Z").
 */
class TimeHelper {
    fun getNowTimeMillis(): Long = System.currentTimeMillis()

    fun millisToIso(millis: Long): String {
        val format = SimpleDateFormat(ISO_PATTERN, Locale.US)
        format.timeZone = TimeZone.getTimeZone("UTC")
        return format.format(Date(millis))
    }

    private companion object {
        const val ISO_PATTERN = "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'"
    }
}
