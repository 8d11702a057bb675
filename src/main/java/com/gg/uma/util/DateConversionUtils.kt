package com.gg.uma.util

import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

const val MAX_DOB_YEAR_LENGTH = 4

/**
 * A negative numberOfDays moves the date backwards. Calendar carries the change across month and
 * year boundaries in the default time zone.
 */
fun Date.incrementDay(numberOfDays: Int): Date {
    val calendar = Calendar.getInstance()
    calendar.time = this
    calendar.add(Calendar.DATE, numberOfDays)
    return calendar.time
}

/**
 * The input is read as yyyy-MM-dd and returned as "MMM. d, yyyy" in US English. Null, an empty
 * string or a ParseException all give "".
 */
fun String?.toMMMDYYYYFormat(): String {
    this?.let {
        try {
            val inputDateFormat = SimpleDateFormat("yyyy-MM-dd", Locale.US)
            val originalDate: Date? = inputDateFormat.parse(this)
            val resultDateFormat = SimpleDateFormat("MMM. d, yyyy", Locale.US)
            return originalDate?.let { resultDateFormat.format(it) } ?: ""
        } catch (e: ParseException) {
            return ""
        }
    }
    return ""
}

/**
 * dateOfBirth is expected as "MM/dd" and dobYear is appended to form MM/dd/yyyy. Null or empty
 * parts return false.
 */
fun isValidAge(dateOfBirth: String?, dobYear: String?): Boolean {
    if (dateOfBirth.isNullOrEmpty() || dobYear.isNullOrEmpty()) return false

    val sdf = SimpleDateFormat("MM/dd/yyyy", Locale.US)

    try {
        val birthDate = sdf.parse("$dateOfBirth/$dobYear") ?: return false
        val birthCalendar = Calendar.getInstance().apply {
            time = birthDate
        }
        val today = Calendar.getInstance()
        // Age is the difference of calendar years only, so month and day don't change the result.
        // Both 18 and 100 are accepted.
        var age = today.get(Calendar.YEAR) - birthCalendar.get(Calendar.YEAR)

        // Day-of-year difference; not used in the age range check
        val y = today.get(Calendar.DAY_OF_YEAR) - birthCalendar.get(Calendar.DAY_OF_YEAR)
        return (age in 18..100)
    } catch (e: Exception) {
        return false
    }
}

/**
 * The string must be exactly four characters before it is parsed. Only ParseException is turned
 * into false.
 */
fun String.isValidYear(): Boolean {
    if (length != MAX_DOB_YEAR_LENGTH) return false
    return try {
        val sdf = SimpleDateFormat("yyyy", Locale.US).apply {
            isLenient = false
        }
        sdf.parse(this)
        true
    } catch (e: ParseException) {
        false
    }
}
