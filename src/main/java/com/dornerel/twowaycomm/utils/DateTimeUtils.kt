/*
 * Formats, parses and compares date-time strings with SimpleDateFormat, defaulting to the US
 * locale and UTC. Each function builds new formatter instances on every call. Every exception is
 * caught, so the functions return an empty string, false or null instead of throwing.
 */
package com.dornerel.twowaycomm.utils

import android.text.format.DateUtils
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone

object DateTimeUtils {
    const val DATE_FORMAT_MONTH_DATE = "MMM d"
    const val FUTURE_DAY_MONTH_DATE = "EEEE, MMM d"
    /**
     * The Z is quoted as a literal, so it is not read as an offset; the time is interpreted in
     * whatever zone the formatter is set to.
     */
    const val MESSAGE_SENT_DATE_TIME_FORMAT = "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'"
    const val TWELVE_HOUR_MINS_AM_PM = "h:mm a"

    @JvmStatic
    fun getTodayAsString(
        outputFormatString: String = DATE_FORMAT_MONTH_DATE,
        locale: Locale = Locale.US,
        timeZone: TimeZone = TimeZone.getTimeZone("UTC")
    ): String = try {
        val outputFormat = SimpleDateFormat(outputFormatString, locale).apply {
            this.timeZone = timeZone
        }
        // The date is formatted in the given zone (UTC by default), so close to midnight it can
        // differ from the device's local date.
        outputFormat.format(System.currentTimeMillis())
    } catch (exception: Exception) {
        ""
    }

    fun isToday(
        dateTimeString: String,
        inputFormat: String,
        locale: Locale = Locale.US,
        timeZone: TimeZone = TimeZone.getTimeZone("UTC")
    ): Boolean {
        return try {
            val inputFormatString =
                SimpleDateFormat(inputFormat, locale).apply { this.timeZone = timeZone }
            // The string is parsed in timeZone, but DateUtils.isToday then checks the resulting
            // instant against the device's default time zone.
            val resolvedDate: Date = inputFormatString.parse(dateTimeString) ?: return false
            DateUtils.isToday(resolvedDate.time)
        } catch (e: Exception) {
            false
        }
    }

    /**
     * For example, "13:05" with input pattern "HH:mm" and output TWELVE_HOUR_MINS_AM_PM gives
     * "1:05 PM" when both zones are the same.
     */
    fun convertTimeFormat(
        dateTimeString: String,
        inputFormat: String,
        outputFormat: String,
        locale: Locale = Locale.US,
        inputTimeZone: TimeZone = TimeZone.getTimeZone("UTC"),
        outputTimeZone: TimeZone = TimeZone.getTimeZone("UTC")
    ): String? = try {
        val inputFormatString =
            SimpleDateFormat(inputFormat, locale).apply { this.timeZone = inputTimeZone }
        val outputFormatString =
            SimpleDateFormat(outputFormat, locale).apply { this.timeZone = outputTimeZone }
        // Unparseable input throws a ParseException rather than returning null; the catch below
        // turns that into null.
        val resolvedDate: Date = inputFormatString.parse(dateTimeString) ?: return null
        outputFormatString.format(resolvedDate)
    } catch (exception: Exception) {
        null
    }

    /**
     * Returns a negative number, zero or a positive number when date1 is before, equal to or after
     * date2. It returns null if date1 is null, if date2 is null (because compareTo(null) throws)
     * or if either string fails to parse.
     */
    fun compareDates(date1: String?, date2: String?): Int? {
        return try {
            // No zone is set, so both strings are parsed in the JVM default zone rather than UTC.
            val inputFormatString = SimpleDateFormat(MESSAGE_SENT_DATE_TIME_FORMAT, Locale.US)
            val resolvedDate1 = date1?.let { inputFormatString.parse(it) }
            val resolvedDate2 = date2?.let { inputFormatString.parse(it) }
            resolvedDate1?.compareTo(resolvedDate2)
        } catch (exception: Exception) {
            null
        }
    }

}
