package com.gg.uma.util.extensions

import java.util.Locale

/**
 * Convert a string resource value to lowercase and replace spaces with hyphens.
 */
fun String.formatForAnalytics(): String {
    // Locale.ROOT keeps the result the same on every device locale. Each single space becomes one
    // hyphen.
    return (this.lowercase(Locale.ROOT)).replace(" ", "-")
}

/**
 * Null or non-numeric text counts as 0.0, so it returns false.
 */
fun String?.isGreaterThanZero(): Boolean {
    val value = this?.toDoubleOrNull() ?: 0.0
    return value > 0
}

fun Int?.isValidQty(): Boolean {
    return (this ?: 0) > 0
}

fun Double?.isValidPrice(): Boolean {
    return (this ?: 0.0) > 0
}
