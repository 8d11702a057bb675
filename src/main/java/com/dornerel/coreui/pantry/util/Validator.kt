/*
 * Checks user-entered strings for letters only, email shape, `MM/dd/yyyy` dates, whole numbers and
 * decimals. Pattern checks use `matches()`, so the whole string must fit. Each pattern getter
 * compiles a new `Pattern` on every access.
 */
package com.dornerel.coreui.pantry.util

import java.text.ParseException
import java.text.ParsePosition
import java.text.SimpleDateFormat
import java.util.regex.Pattern

val DATE_FORMAT: String
    get() = "MM/dd/yyyy"

val EMAIL: Pattern
    get() = Pattern.compile(
        "[a-zA-Z\\d\\+\\.\\_\\%\\-\\+]{1,256}" +
            "\\@" +
            "[a-zA-Z\\d][a-zA-Z\\d\\-]{0,64}" +
            "(" +
            "\\." +
            "[a-zA-Z\\d][a-zA-Z\\d\\-]{0,25}" +
            ")+"
    )
/**
 * Only digits are allowed; the empty string and signed values fail.
 */
val NUMBER: Pattern
    get() = Pattern.compile("^\\d+")
/**
 * "12.5" passes, while "12." and ".5" fail.
 */
val DECIMAL: Pattern
    get() = Pattern.compile("\\d+(\\.\\d+)?")

/**
 * The empty string returns `true`, because the loop never runs.
 */
fun String.hasLetterOnly(): Boolean {
    for (i in 0 until length) {
        if (!Character.isLetter(get(i))) {
            return false
        }
    }
    return true
}

fun String.isValidEmail(): Boolean = EMAIL.matcher(this).matches()

fun String.isValidDate(): Boolean {
    val sdf = SimpleDateFormat(DATE_FORMAT)
    // Strict parsing rejects impossible dates such as 13/01/2020, which lenient mode would roll
    // over.
    sdf.isLenient = false
    val pos = ParsePosition(0)
    // Checking the parse position rejects trailing text, so "01/02/2020x" fails.
    return sdf.parse(this, pos) != null && pos.index == length
}

fun String.isValidDateWithoutYear(): Boolean {
    // The parse appends a leap year, so 02/29 is accepted.
    val sdf = SimpleDateFormat(DATE_FORMAT)
    sdf.isLenient = false
    // A failed parse throws `ParseException`, which is turned into `false`.
    return try {
        sdf.parse("$this/2000")
        true
    } catch (e: ParseException) {
        false
    }
}

fun String.isNumber(): Boolean = NUMBER.matcher(this).matches()

fun String.isDecimal(): Boolean = DECIMAL.matcher(this).matches()
