/*
 * Formats, parses and validates dates for display and input, using Locale.US patterns such as
 * "MM/dd/yyyy" for typed dates and "yyyyMMdd" as a compact day key. Typed-date checks run the
 * DATE_PATTERN regex first and then a strict parse, so both the text shape and the calendar must
 * agree. The top-level lazy values (today, tomorrow, the shared formatters, todayInMilliseconds,
 * tomorrowBaseDate) are computed on first access and never refreshed. Callers that compare against
 * them therefore keep the date of that first use for the rest of the process.
 */
package com.dornerel.pharmacy.util

import android.text.format.DateUtils
import android.util.Log
import com.kizitonwose.calendar.core.CalendarDay
import com.dornerel.pharmacy.R
import java.text.ParseException
import java.text.SimpleDateFormat
import java.time.LocalDate
import java.time.ZoneId
import java.time.format.TextStyle
import java.util.Calendar
import java.util.Date
import java.util.GregorianCalendar
import java.util.Locale
import java.util.regex.Pattern

private const val AT = "at"
const val COMMA = ","
const val SPACE = " "
const val EEEE_MMM_DD_YYYY = "EEEE, MMM dd, yyyy"
const val D365_DATE_TIME_FORMAT = "yyyy-MM-dd'T'HH:mm:ss.SSS"
const val DATE_FORMAT_MMDDYYYY = "MM/dd/yyyy"
const val DATE_PATTERN = "^(0[1-9]|1[0-2])/(1[0-9]|0[1-9]|3[0-1]|2[0-9])/[0-9]{4}$"
const val YYYY_MM_DD = "yyyyMMdd"

/**
 * Taken from the system default zone once, so equality checks against today keep using this day
 * even after midnight passes.
 */
val today: LocalDate by lazy { LocalDate.now(ZoneId.systemDefault()) }
val tomorrow: LocalDate by lazy { today.plusDays(1) }

fun getWeekDayCommaMonthDayOfMonth(dateTime: LocalDate): StringBuilder {
    val day = dateTime.dayOfMonth
    var weekDayName = dateTime.dayOfWeek.getDisplayName(TextStyle.FULL, Locale.getDefault())
    // Only an exact date match with the cached today or tomorrow swaps the weekday name for the
    // capitalized resource word.
    weekDayName = when (dateTime) {
        today -> StringHelper.getStringFromResource(R.string.today).capitalize()
        tomorrow -> StringHelper.getStringFromResource(R.string.tomorrow).capitalize()
        else -> weekDayName
    }

    // Result shape is weekday, comma, full month, day with suffix, space, "at", with no space
    // after the comma, e.g. "Monday,<month> 2nd at" for a day that is not today or tomorrow.
    return StringBuilder(weekDayName)
        .append(COMMA)
        .append("${dateTime.month.getDisplayName(TextStyle.FULL, Locale.getDefault())} $day${determineSuffixBasedOn(day)}")
        .append(SPACE)
        .append(AT)
}

/**
 * Picks the English ordinal suffix from the last digit, except that 11, 12 and 13 are caught
 * first, so 21 gives "st", 22 gives "nd" and 12 gives "th".
 */
fun determineSuffixBasedOn(dayOfMonth: Int): String {
    val SUFFIX_RD = "rd"
    val SUFFIX_ND = "nd"
    val SUFFIX_ST = "st"
    val SUFFIX_TH = "th"
    val BEFORE_ELEVEN = 11
    val AFTER_THIRTEEN = 14

    return when {
        // until excludes the upper bound, so this covers 11..13 only.
        dayOfMonth in BEFORE_ELEVEN until AFTER_THIRTEEN -> SUFFIX_TH
        dayOfMonth % 10 == 1 -> SUFFIX_ST
        dayOfMonth % 10 == 2 -> SUFFIX_ND
        dayOfMonth % 10 == 3 -> SUFFIX_RD
        else -> SUFFIX_TH
    }
}

fun getWeekDay(date: Date): String {
    val sdf = SimpleDateFormat("EEE", Locale.US)
    return sdf.format(date)
}

fun getDayValue(date: Date): String {
    val sdf = SimpleDateFormat("dd", Locale.US)
    return sdf.format(date)
}

fun getMonthName(date: Date): String {
    val sdf = SimpleDateFormat("MMMM yyyy", Locale.US)
    return sdf.format(date)
}

/**
 * Pads values below 10 with one zero, e.g. 7 gives "07" and 12 stays "12".
 */
fun getAsDoubleCharString(value: Int): String {
    return if (value > 9) value.toString() else "0$value"
}

fun getFormattedDate(date: Date): String {
    val sdf = SimpleDateFormat(DATE_FORMAT_MMDDYYYY, Locale.US)
    return sdf.format(date)
}

fun getMonthAndYearAsString(date: Date): String {
    val currentDateFormatSdf = SimpleDateFormat("MM yyyy", Locale.US)
    return currentDateFormatSdf.format(date)
}

/**
 * Returns true only for MM/dd/yyyy text whose year lies between startYear and currentYear +
 * yearsToAdd inclusive; with yearsToAdd at 0 the date must also be strictly before the current
 * moment.
 */
fun validateDate(date: String, startYear: Int = 1900, yearsToAdd: Int = 0): Boolean {
    val p = Pattern.compile(DATE_PATTERN)
    val m = p.matcher(date)
    var isValid = false

    if (m.matches()) {
        val cal = Calendar.getInstance()
        val formatter = SimpleDateFormat(DATE_FORMAT_MMDDYYYY, Locale.US)
        // Non-lenient parsing rejects dates that pass the regex but not the calendar, e.g. 02/30,
        // by throwing ParseException, which leaves isValid false.
        formatter.isLenient = false
        try {
            cal.time = formatter.parse(date) ?: Date()

            val year = cal.get(Calendar.YEAR)
            val currentYear = Calendar.getInstance().get(Calendar.YEAR)
            if (yearsToAdd == 0) {
                // With yearsToAdd 0, any date at or after now fails. With yearsToAdd 2, a future
                // date up to the end of currentYear + 2 still passes.
                isValid = if (cal.time >= Calendar.getInstance().time || startYear > year ||
                    year >= currentYear + yearsToAdd + 1
                ) {
                    false
                } else {
                    true
                }
            } else {
                isValid = if (startYear > year || year >= currentYear + yearsToAdd + 1) {
                    false
                } else {
                    true
                }
            }
        } catch (e: ParseException) {
        }
    }

    return isValid
}

/**
 * True only when the entered MM/dd/yyyy date lies more than minGapDays before today, measured with
 * the approximation below; unparseable or non-matching input gives false.
 */
fun validateDateWithRange(date: String, minGapDays: Int = 180): Boolean {
    val p = Pattern.compile(DATE_PATTERN)
    val m = p.matcher(date)
    var isValid = false

    if (m.matches()) {
        val currentDate = Calendar.getInstance()
        val formatter = SimpleDateFormat(DATE_FORMAT_MMDDYYYY, Locale.US)
        formatter.isLenient = false
        try {
            val cal = Calendar.getInstance()
            cal.time = formatter.parse(date)

            // Approximate day counts using 360-day years and 30-day months
            val currentDateToDays: Int =
                currentDate.get(Calendar.YEAR) * 360 + (currentDate.get(Calendar.MONTH) + 1) * 30 + currentDate.get(Calendar.DAY_OF_MONTH)
            val enteredDateToDays: Int =
                cal.get(Calendar.YEAR) * 360 + (cal.get(Calendar.MONTH) + 1) * 30 + cal.get(Calendar.DAY_OF_MONTH)

            // Strictly greater: the same day one year back gives 360 and passes, while the same
            // day six months back gives 180 and fails at the default.
            if (currentDateToDays - enteredDateToDays > minGapDays) {
                isValid = true
            }
        } catch (e: ParseException) {
        }
    }

    return isValid
}

/**
 * Returns full years elapsed from an MM/dd/yyyy birth date to today. A parse failure is logged and
 * returns 0, and a null parse result falls back to now, which also gives 0.
 */
fun getAge(date: String): Int {
    var year = 0
    val current = Calendar.getInstance()
    val cal = Calendar.getInstance()
    val formatter = SimpleDateFormat(DATE_FORMAT_MMDDYYYY, Locale.US)
    formatter.isLenient = false
    try {
        cal.time = formatter.parse(date) ?: Date()

        val birthMonth = cal.get(Calendar.MONTH)
        val birthDay = cal.get(Calendar.DAY_OF_MONTH)
        val birthYear = cal.get(Calendar.YEAR)
        val todayYear = current.get(Calendar.YEAR)
        val todayMonth = current.get(Calendar.MONTH)
        val todayDay = current.get(Calendar.DAY_OF_MONTH)
        year = todayYear - birthYear

        // Subtracts one when this year's birthday is still ahead. An earlier month, or the same
        // month with a later day, counts as ahead, e.g. birth day 10 versus today 9 in the same
        // month. A birthday falling today counts fully.
        if (todayMonth <= birthMonth) {
            if (birthMonth == todayMonth) {
                if (birthDay > todayDay) {
                    year--
                }
            } else {
                year--
            }
        }
    } catch (e: Exception) {
        Log.d(DateUtils::class.java.simpleName, e.message ?: "getAge() failed parsing.")
    }

    return year
}

fun accessibilityDateItem(date: Date): String {
    val sdf = SimpleDateFormat("dd EEEE MMMM yyyy", Locale.US)
    return sdf.format(date)
}

fun getStringDate(date: Date): String {
    val sdf = SimpleDateFormat(YYYY_MM_DD, Locale.US)
    return sdf.format(date)
}

/**
 * Builds the same yyyyMMdd text as YYYY_MM_DD, so getDate can parse it back in getDateOrToday.
 */
fun getStringDate(calendarDay: CalendarDay): String {
    val date = calendarDay.date
    val builder = StringBuilder()
    builder.append(date.year)
    builder.append(date.month.value.toStringWithLeadingZeroIfLesserThanTen())
    builder.append(calendarDay.date.dayOfMonth.toStringWithLeadingZeroIfLesserThanTen())
    return builder.toString()
}

/**
 * A null day or an unparseable key both yield the current moment.
 */
fun getDateOrToday(calendarDay: CalendarDay?): Date {
    if (calendarDay == null) {
        return Date()
    } else {
        val stringDate = getStringDate(calendarDay)
        return getDate(YYYY_MM_DD, stringDate) ?: Date()
    }
}

fun Int.toStringWithLeadingZeroIfLesserThanTen(): String {
    return if (this < 10) "0$this" else this.toString()
}

/**
 * Exceptions thrown by format become null. The formatter is built before the try, so a bad pattern
 * is not caught here.
 */
fun getStringDateTimeString(formatStr: String, date: Date): String? {
    val sdf = SimpleDateFormat(formatStr, Locale.US)
    return try {
        sdf.format(date)
    } catch (e: Exception) {
        null
    }
}

/**
 * Null input or a failed parse gives null instead of throwing.
 */
fun getDate(formatStr: String, dateStr: String?): Date? {
    val sdf = SimpleDateFormat(formatStr, Locale.US)
    return try {
        if (dateStr != null)
            sdf.parse(dateStr)
        else null
    } catch (e: Exception) {
        null
    }
}

/**
 * Minutes since midnight in the default time zone, e.g. 14:30 gives 870.
 */
fun getTimeInMinutesOnDate(date: Date): Int {
    val cal = GregorianCalendar()
    cal.time = date
    return cal.get(Calendar.HOUR_OF_DAY) * 60 + cal.get(Calendar.MINUTE)
}

/**
 * Converts a minute count back to "HH:mm:00.000", e.g. "870" gives "14:30:00.000"; null or
 * non-numeric text gives "". Counts of 1440 or more yield hours of 24 or above.
 */
fun getTimeStringFromMinutes(timeInMinutes: String?): String {
    val timeVal = timeInMinutes?.toLongOrNull()
    if (timeVal != null) {
        val hour = String.format("%02d", timeVal / 60)
        val minute = String.format("%02d", timeVal % 60)
        return "$hour:$minute:00.000"
    }
    return ""
}

val calendarDateFormatter: SimpleDateFormat by lazy { SimpleDateFormat(YYYY_MM_DD, Locale.US) }
val usCalendarFormatter: SimpleDateFormat by lazy { SimpleDateFormat(EEEE_MMM_DD_YYYY, Locale.US) }
/**
 * Captured once on first access; tomorrowBaseDate adds exactly 24 hours to this fixed instant.
 */
val todayInMilliseconds: Long by lazy { Date().time }
val oneDayInMilliseconds: Int by lazy { 86400000 }
val tomorrowBaseDate: Long by lazy { todayInMilliseconds + oneDayInMilliseconds }

/**
 * Parses a yyyyMMdd key and re-renders it as "EEEE, MMM dd, yyyy". When the key equals today's or
 * tomorrow's key, the weekday is replaced with the localized word. Null or empty input returns "".
 */
fun String?.getContextualFormattedDate(): String {
    return if (!isNullOrEmpty()) {
        var formattedDate = calendarDateFormatter.parse(this)?.let {
            usCalendarFormatter.format(it)
        }
        val todaySplitDate = calendarDateFormatter.format(Date())
        // The today key uses a fresh Date, while the tomorrow key derives from the instant fixed
        // at first access of tomorrowBaseDate.
        val tomorrowSplitDate = calendarDateFormatter.format(tomorrowBaseDate)

        when {
            todaySplitDate.equals(this, true) -> {
                formattedDate = formattedDate?.replaceDayOfWeekWithToday()
            }
            tomorrowSplitDate.equals(this, true) -> {
                formattedDate = formattedDate?.replaceDayOfWeekWithTomorrow()
            }
        }
        formattedDate ?: ""
    } else ""
}

/**
 * Replaces the text before the first comma, the weekday name; replace substitutes every occurrence
 * of that text in the string.
 */
private fun String.replaceDayOfWeekWithToday(): String {
    val dayOfWeekSplit = split(COMMA)
    return replace(dayOfWeekSplit.first(), StringHelper.getStringFromResource(R.string.today).capitalize())
}

private fun String.replaceDayOfWeekWithTomorrow(): String {
    val dayOfWeekSplit = split(COMMA)
    return replace(dayOfWeekSplit.first(), StringHelper.getStringFromResource(R.string.tomorrow).capitalize())
}
