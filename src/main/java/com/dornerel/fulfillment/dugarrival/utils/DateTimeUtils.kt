/*
 * Parses strings into Date and Calendar values and formats dates back to text with
 * SimpleDateFormat. Most helpers return null instead of throwing when a pattern or input is bad.
 * Unless a helper sets a zone itself, parsing and formatting use the device's default zone.
 * fillHourMin builds hour-keyed lists of time slots from the patterns in DateTimeFormat.
 */
package com.dornerel.fulfillment.dugarrival.utils

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.TimeZone

/**
 * An empty or unparsable string returns a Calendar still set to the current time, not to an error
 * value.
 */
fun String.convertToCalendar(
    inputFormatString: String = "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'",
    locale: Locale = Locale.US
): Calendar {
    val cal = Calendar.getInstance(locale)
    if (isNotEmpty()) {
        convertToDate(inputFormatString)?.let {
            cal.time = it
        }
    }
    return cal
}

/**
 * No zone is set, so the default pattern reads a text that ends in "Z" as local time;
 * convertToDateFromUTC reads the same text as UTC.
 */
fun String.convertToDate(
    inputFormatString: String = "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'",
    locale: Locale = Locale.US
): Date? {
    return try {
        val inputSdf = SimpleDateFormat(inputFormatString, locale)
        inputSdf.parse(this)
    } catch (e: Exception) {
        null
    }
}

fun Date.formatToString(
    outputFormatString: String = "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'",
    locale: Locale = Locale.US
): String? {
    return try {
        val outputSdf = SimpleDateFormat(outputFormatString, locale)
        outputSdf.format(time)
    } catch (e: Exception) {
        null
    }
}

fun getUTCServerString(): String? {
    val sdf = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.US)
    sdf.timeZone = TimeZone.getTimeZone("UTC")
    return sdf.format(Date(System.currentTimeMillis()))
}

/**
 * Formats this value as epoch milliseconds, so 0L gives "1970-01-01T00:00:00.000Z".
 */
fun Long.getUTCServerString(): String? {
    return try {
        val sdf = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.US)
        sdf.timeZone = TimeZone.getTimeZone("UTC")
        sdf.format(this)
    } catch (e: Exception) {
        null
    }
}

/**
 * Sets the zone to the device default, which matches what a new SimpleDateFormat uses without it.
 */
fun formatToStringWithLocalTZ(
    date: Date,
    outputFormatString: String = "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'",
    locale: Locale = Locale.US
): String? {
    return try {
        val current = CurrentTime()
        val outputSdf = SimpleDateFormat(outputFormatString, locale)
        outputSdf.timeZone = current.getDefaultTimeZone()
        outputSdf.format(date)
    } catch (e: Exception) {
        null
    }
}

fun convertToDateFromUTC(
    dateString: String,
    inputFormatString: String = "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'",
    locale: Locale = Locale.US
): Date? {
    return try {
        val inputSdf = SimpleDateFormat(inputFormatString, locale)
        inputSdf.timeZone = TimeZone.getTimeZone("UTC")
        inputSdf.parse(dateString)
    } catch (e: Exception) {
        null
    }
}

// Groups time slots between startTime and endTime by their hour label ("h a") as "h:mm a" entries
fun MutableMap<String, MutableList<String>>.fillHourMin(
    startTime: Calendar,
    endTime: Calendar,
    intervalSize: Int = 10
): MutableMap<String, MutableList<String>> {
    // Advances the caller's startTime in place and excludes the end. Starting at 9:50 AM with end
    // 10:20 AM and an interval of 10, it yields "9 AM" to ["9:50 AM"] and "10 AM" to ["10:00 AM",
    // "10:10 AM"].
    while (startTime.time.before(endTime.time)) {
        val startHour = startTime.time.formatToString(DateTimeFormat.TWELVE_HOUR_AM_PM)
        val startMinute = startTime.time.formatToString(DateTimeFormat.TWELVE_HOUR_MIN_AM_PM)

        startHour?.let { mKey ->
            if (mKey.isNotEmpty()) {
                startMinute?.let { mList ->
                    if (mList.isNotEmpty()) {
                        if (containsKey(mKey)) {
                            this[mKey]!!.add(mList)
                        } else {
                            this[mKey] = mutableListOf(mList)
                        }
                        startTime.add(
                            Calendar.MINUTE,
                            intervalSize
                        )
                    }
                }
            }
        }
    }
    return this
}

/**
 * Formats the current time as "mm" and parses it back, so 14:05 gives 5; a null format result
 * gives 0.
 */
fun getCurrentMinutes(): Int {
    return Calendar.getInstance().time.formatToString(DateTimeFormat.MINUTES)?.toInt() ?: 0
}

/**
 * Uses the 24-hour "HH" pattern, so 2:05 PM gives 14.
 */
fun getCurrentHour(): Int {
    return Calendar.getInstance().time.formatToString(DateTimeFormat.TWENTY_FOUR_HOUR)?.toInt() ?: 0
}

/**
 * Despite its parameter name, the pattern is used for parsing; the default is "yyyy-MM-dd
 * HH:mm:ss" read in the default zone.
 */
fun String.convertToMillis(
    outputFormatString: String = DateTimeFormat.DATE_TWENTY_FOUR_HOUR_MINUTE_SECONDS,
): Long? {
    return convertToDate(outputFormatString)?.time
}
