package com.dornerel.mcommerce.android.util

import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import java.util.concurrent.TimeUnit

/**
 * Date and time text for the app: parsing and formatting with given patterns (Locale.US, so
 * English names parse on any device), day boundaries, and the day/time texts of slots and
 * offers. Dates that do not parse give "" (or 0, or false) instead of an exception.
 */
object TimeUtil {

    /** Shown instead of the weekday for a slot or date that is today. */
    val TODAY = "Today"

    val EEE_DD_MMM_YYYY_HH_MM_SS = "EEE, dd MMM yyyy HH:mm:ss"

    private const val DEFAULT_DATE_FORMAT = "MM/dd/yyyy"
    private const val DAY_OF_WEEK_FORMAT = "EEEE"
    private const val DAY_FORMAT = "MMMM d"
    private const val TIME_FORMAT = "h:mm a"
    private const val UTC_DATE_FORMAT = "EEE, dd MMM yyyy HH:mm:ss 'GMT'"
    private val CLIP_TS_FORMATS = listOf(
        "yyyy-MM-dd'T'HH:mm:ss.SSSXXX",
        "yyyy-MM-dd'T'HH:mm:ssXXX",
        "yyyy-MM-dd'T'HH:mm:ss.SSS",
        "yyyy-MM-dd'T'HH:mm:ss",
        EEE_DD_MMM_YYYY_HH_MM_SS
    )

    /** The current time as an HTTP date in UTC, for the x-swy-date header. */
    val dateUTC: String
        @JvmName("currentDateUTC") get() = getDateUTC()

    fun getDateUTC(): String = SimpleDateFormat(UTC_DATE_FORMAT, Locale.US).apply {
        timeZone = TimeZone.getTimeZone("UTC")
    }.format(Date())

    private fun parse(date: String?, format: String): Date? {
        if (date.isNullOrEmpty()) return null
        return try {
            SimpleDateFormat(format, Locale.US).parse(date)
        } catch (e: ParseException) {
            null
        } catch (e: IllegalArgumentException) {
            null
        }
    }

    private fun format(date: Date, format: String): String = SimpleDateFormat(format, Locale.US).format(date)

    fun getFormattedDate(timeInMillis: Long, outputFormat: String): String = format(Date(timeInMillis), outputFormat)

    /** The date re-written from the input pattern to the output pattern; "" if it does not parse. */
    fun getFormattedDate(date: String?, inputFormat: String, outputFormat: String): String =
        parse(date, inputFormat)?.let { format(it, outputFormat) }.orEmpty()

    fun formattedDate(date: String?, inpuDateFormat: String, outputFormat: String): String =
        getFormattedDate(date, inpuDateFormat, outputFormat)

    fun formattedGamesExpiryDate(date: String?, inputFormat: String, outputFormat: String): String =
        getFormattedDate(date, inputFormat, outputFormat)

    fun getFormattedDateFromTimestamp(timestamp: Long, format: String): String = getFormattedDate(timestamp, format)

    /** The day of the date, as "MMMM d". */
    fun getDate(date: String?, format: String): String = getDate(date, format, DAY_FORMAT)

    fun getDate(date: String?, inputFormat: String, outputFormat: String): String =
        getFormattedDate(date, inputFormat, outputFormat)

    /** The weekday name of the date. */
    fun getDayOfWeek(date: String?, format: String): String = getDate(date, format, DAY_OF_WEEK_FORMAT)

    /** The time of day of the date, as "h:mm a". */
    fun getTimeOnly(date: String?, format: String): String = getDate(date, format, TIME_FORMAT)

    /** "start - end" as times of day. */
    fun getTimeRange(startTime: String?, endTime: String?, format: String): String =
        getTimeOnly(startTime, format) + " - " + getTimeOnly(endTime, format)

    fun isToday(date: String?, format: String): Boolean = checkDateIsTargetDate(date, format, 0)

    /** Whether the date falls on the day the given number of days from today. */
    fun checkDateIsTargetDate(date: String?, format: String, days: Int): Boolean {
        val parsed = parse(date, format) ?: return false
        val target = Calendar.getInstance().apply { add(Calendar.DAY_OF_YEAR, days) }
        val given = Calendar.getInstance().apply { time = parsed }
        return target.get(Calendar.YEAR) == given.get(Calendar.YEAR) &&
            target.get(Calendar.DAY_OF_YEAR) == given.get(Calendar.DAY_OF_YEAR)
    }

    /**
     * Whether the date is still to come. A date without a time of day counts to the end of that
     * day, so a promotion ending today is still running. A date that does not parse is not.
     */
    fun checkDateIsFutureDate(date: String?, format: String = DEFAULT_DATE_FORMAT): Boolean {
        val parsed = parse(date, format) ?: return false
        val hasTime = format.contains('H') || format.contains('h')
        val until = if (hasTime) parsed.time else endOfDay(parsed.time, TimeZone.getDefault())
        return until >= System.currentTimeMillis()
    }

    /** The expiry day of an offer end date (epoch milliseconds, plain or as "/Date(ms)/"). */
    fun displayExpiryString(date: String?, format: String): String {
        val millis = jsonDateMillis(date) ?: return ""
        return getFormattedDate(millis, format)
    }

    fun getTimeInLongFromString(date: String?, format: String): Long = parse(date, format)?.time ?: 0L

    fun getDateFromString(date: String, format: String): Date = parse(date, format) ?: Date(System.currentTimeMillis())

    /** The end of the day of an offer end date given as "/Date(ms)/" or plain milliseconds. */
    fun getEndOfDayFromJSONString(date: String?): Date? =
        jsonDateMillis(date)?.let { Date(endOfDay(it, TimeZone.getDefault())) }

    private fun jsonDateMillis(date: String?): Long? {
        if (date.isNullOrEmpty()) return null
        return date.replace("/Date(", "")
            .replace(")/", "")
            .replace("\\", "")
            .replace("/", "")
            .toLongOrNull()
    }

    /** The clip time of a deal as epoch milliseconds in text; now if it does not parse. */
    fun getClippedDealTimeStamp(clipTs: String): String {
        clipTs.toLongOrNull()?.let { return it.toString() }
        val parsed = CLIP_TS_FORMATS.firstNotNullOfOrNull { pattern -> parse(clipTs, pattern) }
        return (parsed?.time ?: System.currentTimeMillis()).toString()
    }

    /** A list item date (ISO form) as epoch milliseconds in text; the input if it does not parse. */
    fun formatDateToTimeStamp(date: String): String {
        val parsed = CLIP_TS_FORMATS.firstNotNullOfOrNull { pattern -> parse(date, pattern) }
        return parsed?.time?.toString() ?: date
    }

    /** 00:00:00.000 of the day of the given time, in the device time zone. */
    fun startOfDay(timeInMillis: Long): Long = startOfTheDay(Date(timeInMillis), TimeZone.getDefault()).time

    fun startOfTheDay(date: Date, timeZone: TimeZone): Date =
        Calendar.getInstance(timeZone).apply {
            time = date
            set(Calendar.HOUR_OF_DAY, 0)
            set(Calendar.MINUTE, 0)
            set(Calendar.SECOND, 0)
            set(Calendar.MILLISECOND, 0)
        }.time

    fun endOfTheDay(date: Date, timeZone: TimeZone): Date = Date(endOfDay(date.time, timeZone))

    private fun endOfDay(millis: Long, timeZone: TimeZone): Long =
        Calendar.getInstance(timeZone).apply {
            time = Date(millis)
            set(Calendar.HOUR_OF_DAY, 23)
            set(Calendar.MINUTE, 59)
            set(Calendar.SECOND, 59)
            set(Calendar.MILLISECOND, 999)
        }.timeInMillis

    /** Whether a calendar day has begun since the given time (0 or none: yes). */
    fun hasDayPassed(timestamp: Long?): Boolean =
        timestamp == null || timestamp <= 0L || startOfDay(timestamp) < startOfDay(System.currentTimeMillis())

    /**
     * Whether the list suggestions may show again: at least the given number of days lies between
     * when they were first shown and now (both epoch milliseconds in text).
     */
    fun showListSuggestionSinceLastShown(firstShown: String?, now: String, minDisplayDays: String): Boolean {
        val shown = firstShown?.toLongOrNull() ?: return true
        val current = now.toLongOrNull() ?: return true
        val days = minDisplayDays.toLongOrNull() ?: 0L
        return TimeUnit.MILLISECONDS.toDays(current - shown) >= days
    }

    fun String?.toLongOrDefault(default: Long): Long = this?.toLongOrNull() ?: default

    @JvmName("parseLongOrDefault")
    fun toLongOrDefault(value: String?, default: Long): Long = value.toLongOrDefault(default)
}
