package com.gg.uma.extension

import android.content.Context
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import androidx.core.content.ContextCompat
import com.dornerel.mcommerce.android.R
import com.dornerel.mcommerce.android.util.Settings
import java.io.File
import java.security.MessageDigest
import java.text.NumberFormat
import java.util.Locale

/**
 * Returns true if the current string contains the specified substring, ignoring case.
 *
 * This function converts the current string to lowercase using [Locale.US]
 * before performing the check.
 *
 * @param other The substring to search for.
 *
 * @return `true` if the current string contains the specified substring
 *         (ignoring case); `false` otherwise.
 */
fun String.containsAndNotEmpty(other: String) = this.lowercase(Locale.US).contains(other, true)

/**
 * Sets the color of a portion of the [SpannableString].
 *
 * @param context  The context to get the color from.
 * @param color    The color resource id to set.
 * @param start   The start index of the portion to color.
 * @param end     The end index of the portion to color.
 * @return        The same [SpannableString] with the specified color applied.
 */
fun SpannableString.color(context: Context, color: Int, start: Int, end: Int) =
    this.also {
        it.setSpan(
            ForegroundColorSpan(ContextCompat.getColor(context, color)),
            start, end, 0
        )
    }

fun String.getFileNameFromPath(path: String) =
    File(path).name.let { if (it.indexOf(".") > 0) it.substring(0, it.lastIndexOf(".")) else it }

fun Double.priceFormat(priceValue: Double): String {
    return NumberFormat.getCurrencyInstance(Locale.US).format(priceValue)
}

fun ArrayList<String>.contains(string: String, ignoreCase: Boolean = false): Boolean {
    return this.any { it.equals(string, ignoreCase) }
}

/**
 * Replaces the first literal occurrence of [regex] with each non-empty replacement in turn,
 * applying every replacement to the result of the previous one.
 * Returns an empty string if there is no non-empty replacement.
 */
inline fun String.replaceFirstForEach(regex: String, vararg replacementStr: String): String {
    // Null here means no replacement has been applied yet.
    var result: String? = null
    replacementStr.forEach { s ->
        if (s.isNotEmpty()) {
            // The first non-empty replacement works on the receiver and later ones on its result,
            // matched literally: "% and %" with "a", "", "b" gives "a and b".
            result = result?.replaceFirst(regex, s) ?: replaceFirst(regex, s)
        }
    }
    return result ?: ""
}

fun String.containsSupSubTags() = Regex("</?sup>|</?sub>").containsMatchIn(this)

fun String.beaconId(beaconKey: String) = if (isNotEmpty()) {
    indexOf(beaconKey).let { if (it != -1) substring(startIndex = it) else "" }
} else ""

fun String.beaconIdWithoutPrefixOfBeaconKey(beaconKey: String) = if (isNotEmpty())
    substringAfter(beaconKey).let {
        // substringAfter returns the whole string when the key is absent, so equality means no
        // match. The key is put back and any text before it is dropped: "abcKEY12" gives "KEY12".
        if (it != this) "$beaconKey$it" else ""
    } else ""

fun String.beaconIdWithoutKey(beaconKey: String) = if (isNotEmpty())
    substringAfter(beaconKey).let {
        if (it != this) "$it" else ""
    } else ""


fun String.isValidWithLetters() = this.matches(Regex("^\\d*[a-zA-Z][a-zA-Z0-9]*$"))

fun String.removeSpecialCharacters() = this.replace(Regex("[^a-zA-Z0-9 ]"), "")

fun String.replaceMultipleWhiteSpaces(replaceWith: String = "-") =
    replace(Regex("\\s+"), replaceWith)

fun String.sha256() = hashString(this, "SHA-256")

fun String?.addSeparatorBeforeNextString(separator: String, stringList: List<String>) =
    this?.takeIf { it.isNotBlank() }?.let {
        // The separator is added only if some string in the list is non-blank; a null or blank
        // receiver gives "".
        return@let it + if (stringList.all { subString -> subString.isNullOrBlank() }) "" else separator
    } ?: ""


/**
 * Hashes the input string using the specified hashing algorithm.
 *
 * @param input The input string to be hashed.
 * @param algorithm The hashing algorithm to be used. E.g., "SHA-256", "MD5", etc.
 * @return The hashed string in hexadecimal representation.
 */
private fun hashString(input: String, algorithm: String): String {
    return MessageDigest
        .getInstance(algorithm)
        .digest(input.toByteArray())
        .fold("", { str, it -> str + "%02x".format(it) })
}

/**
 * Every ":00" is removed, not only a trailing one: "10:00:00" gives "10".
 */
fun String?.removeTrailingZeros() = this?.replace(Regex(":00"), "") ?: ""

fun String?.isNotNullOrEmpty(): Boolean = !(this.isNullOrEmpty())

fun String?.isNotNullOrEmptySafeCheck(): Boolean {
    return !this.isNullOrEmpty()
}

/**
 * The trailing text is added after the kept characters, so the result is one character longer than
 * length.
 */
fun String.truncate(length: Int, trailing: String = "\u2026") =
    if (this.length > length) this.take(length) + trailing else this

fun String?.orNull(): String? = if (this.isNullOrBlank()) null else this

fun String.replaceDashesWithTo(): String {
    return this.replace(Regex("[\u2010\u2013\u2014-]"), Settings.GetSingltone().appContext.getString(R.string.to))
}

/**
 * Spells "mins" out for screen readers: "Arrives in 30 mins" gives "Arrives in 30 minutes".
 */
fun String.replaceMinsToMinutes(): String = replace(MINS_WORD, "minutes")

@JvmName("replaceMinsToMinutesOf")
fun replaceMinsToMinutes(text: String?): String = text.orEmpty().replaceMinsToMinutes()

/**
 * The short form that fits the flash slot labels: "30 minutes" gives "30 mins".
 */
fun String.replaceMinutesToMins(): String = replace(MINUTES_WORD, "mins")

private val MINS_WORD = Regex("\\bmins\\b", RegexOption.IGNORE_CASE)
private val MINUTES_WORD = Regex("\\bminutes\\b", RegexOption.IGNORE_CASE)
