/*
 * Helpers for colour strings and date text: a colour gets an alpha byte inserted after its '#',
 * and date strings are checked with a non-lenient SimpleDateFormat before Joda-Time parses and
 * reformats them. getValidDisplayDateStr and getValidDisplayDate run isValidDateAndFormat first,
 * and convertDate builds on getValidDisplayDate, so text that fails the check gives "" or null
 * rather than an exception.
 */
package com.obrelia.sdk.utility

import android.text.TextUtils
import com.obrelia.util.utils.FDLogger
import com.obrelia.util.utils.isNotNullAndNotEmpty
import java.text.SimpleDateFormat
import kotlin.math.roundToInt
import org.joda.time.LocalDate
import org.joda.time.format.DateTimeFormat

/**
 * Alpha is scaled to 0..255 and written as two hex digits, e.g. 0.5 → 127.5 rounds to 128 → "80",
 * so "#FF0000" becomes "#80FF0000", and 0.02 → 5 → "05". Every '#' in the string is replaced.
 */
fun colorAlphaModifier(originalColor: String, alpha: Double): String {
    var hexAlpha = java.lang.Long.toHexString((alpha * 255).roundToInt().toLong())
    hexAlpha = if (hexAlpha.length == 1) "0$hexAlpha" else hexAlpha
    return originalColor.replace("#", "#$hexAlpha")
}

/**
 * Method checks if given [aDate] string is valid for given [aInputFormat] or not.
 *
 * @param aInputFormat String. Date format
 * @param aDate        String. Date in [aInputFormat] format
 * @return boolean. true, if [aDate] is valid to given input format, otherwise false.
 */
fun isValidDateAndFormat(aInputFormat: String?, aDate: String): Boolean {
    var isValid = false
    if (!TextUtils.isEmpty(aInputFormat) && !TextUtils.isEmpty(aDate)) {
        try {
            val formatter = SimpleDateFormat(aInputFormat)
            // Non-lenient mode rejects out-of-range fields such as a month of 13 instead of
            // rolling them over, and any parse exception leaves the result false.
            formatter.isLenient = false
            formatter.parse(aDate)
            isValid = true
        } catch (e: Exception) {
        }
    }
    return isValid
}

fun getValidDisplayDateStr(aInputFormat: String?, aDate: String): String? {
    var validDate = ""
    if (!TextUtils.isEmpty(aInputFormat) && !TextUtils.isEmpty(aDate) && isValidDateAndFormat(
            aInputFormat,
            aDate
        )
    ) {
        try {
            // Parsing and printing with the same pattern normalises the text, e.g. "dd/MM/yyyy"
            // with "5/3/2020" gives "05/03/2020"; any failure returns "" rather than null.
            val date: LocalDate = DateTimeFormat.forPattern(aInputFormat).parseLocalDate(aDate)
            validDate = date.toString(aInputFormat)
        } catch (e: Exception) {
            FDLogger.d("Test", "Failed to format [$aInputFormat -----  $aDate]")
        }
    }
    return validDate
}

fun getValidDisplayDate(aInputFormat: String?, aDate: String): LocalDate? {
    var validDate: LocalDate? = null
    if (!TextUtils.isEmpty(aInputFormat) &&
        !TextUtils.isEmpty(aDate) &&
        isValidDateAndFormat(aInputFormat, aDate)
    ) {
        try {
            // Stays null when the format or date is empty or the non-lenient check fails.
            validDate = DateTimeFormat.forPattern(aInputFormat).parseLocalDate(aDate)
        } catch (e: Exception) {
            FDLogger.d("Test", "Failed to format [$aInputFormat -----  $aDate]")
        }
    }
    return validDate
}

fun getValidDisplayDateStr(
    aInputFormat: String?,
    year: Int,
    month: Int,
    day: Int,
): String {
    val length = aInputFormat?.length ?: 0
    val passInFormat = "yyyy-MM-dd"
    LocalDate(year, month, day).toString(passInFormat)
    // Falls back to the default format when the given one cannot be applied
    return try {
        // A pattern Joda rejects throws here and drops to the yyyy-MM-dd fallback, e.g. 2021, 7, 4
        // → "2021-07-04".
        LocalDate(year, month, day).toString(aInputFormat)
    } catch (e: Exception) {
        FDLogger.d("Test", "Failed to format [$aInputFormat -----  $year, $month, $day]")
        LocalDate(year, month, day).toString(passInFormat)
    }
}

fun convertDate(aFromFormat: String?, aToFormat: String?, aDate: String): String {
    var convertedStr = ""
    try {
        // The result stays "" when parsing fails or aToFormat is null or empty; e.g. "yyyy-MM-dd"
        // to "dd/MM/yyyy" turns "2020-03-05" into "05/03/2020".
        convertedStr = getValidDisplayDate(aFromFormat, aDate)?.takeIf {
            aToFormat.isNotNullAndNotEmpty()
        }?.toString(aToFormat) ?: convertedStr
    } catch (e: Exception) {
        FDLogger.d("Test", "Failed to format [$aFromFormat ==> $aToFormat -----  $aDate]")
    }
    return convertedStr
}
