package com.obrelia.util.utils

import java.net.URLEncoder

/**
 * Masks characters in a string with a given masking character for specified length
 * @param start The starting point in string for masking, is inclusive
 * @param end The number of characters left unmasked at the end of the string
 * @param maskChar The character to use to mask
 */
fun String?.maskString(start: Int, end: Int, maskChar: Char) :String  {
    // A null receiver is treated like an empty string, so the result is never null.
    var s = this
    s = s ?: ""
    if (s == "") return ""

    var maskStart = start
    var maskEnd = end

    if (maskStart < 0) maskStart = 0
    if (maskEnd > s.length) maskEnd = s.length

    // Characters left between the kept prefix and suffix, e.g. "1234567890" with start 2, end 4
    // gives 10 - 6 = 4, producing "12****7890".
    val length = s.length - (maskStart + maskEnd)
    // When the kept prefix and suffix cover the whole string there is nothing to mask.
    if (length <= 0) return s

    val sb = StringBuilder(length)
    for (i in 0 until length) {
        sb.append(maskChar)
    }

    val firstPortion = s!!.substring(0, maskStart)
    val maskString = sb.toString()
    val lastPortion = s.substring(s.length - maskEnd, s.length)

    return firstPortion + maskString + lastPortion
}

fun String.urlEncode(): String = URLEncoder.encode(this, Charsets.UTF_8.name())

/**
 * Masks an email address string, leaving the part after the first '@' unmasked
 * @param start The starting point in string for masking, is inclusive
 * @param end The number of characters left unmasked at the end of the masked part
 * @param maskChar The character to use to mask
 */
fun String?.maskEmailAddressString(start: Int, end: Int, maskChar: Char) :String  {
    var s = this
    s = s ?: ""
    if (s == "") return ""

    // Splitting "a@@" gives ["a", "", ""]; the backward scan below drops the trailing empty
    // segments.
    val splitString = s!!.split(Regex("@"))
    var userName :List<String> = listOf()
    if (splitString.isNotEmpty()) {
        splitString.listIterator(splitString.size).run {
            while (hasPrevious()) {
                if (previous().isNotEmpty()) {
                    // After previous(), nextIndex() is that element's index, so this keeps
                    // everything up to the last non-empty segment.
                    userName = splitString.take(nextIndex() + 1)
                    return@run
                }
            }
        }
    }
    val userNameAry = userName.toTypedArray()
    if (userNameAry.size < 2) {
        // With no '@', or nothing after it, the whole string is masked, e.g. "john" with 1, 1
        // gives "j**n".
        return maskString(start, end, maskChar)
    } else {
        return String.format("%s@%s", userNameAry[0].maskString(start, end, maskChar), userNameAry[1])
    }
}

/**
 * Returns whether a character sequence does not equal null and is not empty
 */
fun CharSequence?.isNotNullAndNotEmpty() :Boolean = (this != null && !this!!.isEmpty())

/**
 * Returns the string representation of a map
 */
fun Map<*,*>?.stringOfMap() :String {
    if(this == null) return "null"
    val entryStringArray = this.map {
        val stringOfEntry = if (it.value is Collection<*>) (it.value as Collection<*>).stringOfCollection() else it.value.toString()
        "${it.key} : $stringOfEntry"
    }
    return when {
        // reduce throws on an empty list, so an empty map returns "empty" instead.
        entryStringArray.isNullOrEmpty() -> "empty"
        else -> entryStringArray.reduce { acc, s -> acc + "\n" + s }
    }
}

/**
 * Returns the string representation of a collection
 */
fun Collection<*>?.stringOfCollection() :String {
    if(this == null) return "null"
    val entryStringArray = this.map {
        it.toString()
    }
    return when {
        // Same guard as in stringOfMap, since reduce fails on an empty list.
        entryStringArray.isNullOrEmpty() -> "empty"
        else -> entryStringArray.reduce { acc, s -> "$acc $s" }
    }
}
