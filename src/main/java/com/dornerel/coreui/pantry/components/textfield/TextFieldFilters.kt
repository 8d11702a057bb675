package com.dornerel.coreui.pantry.components.textfield

import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.input.OffsetMapping
import androidx.compose.ui.text.input.TransformedText

/**
 * Shows the raw digits of a card number in groups of four: "4111111111111111" is shown as
 * "4111 1111 1111 1111". Only the first 16 characters are shown.
 */
fun creditCardFilter(text: AnnotatedString): TransformedText =
    separatorFilter(text, maxLength = 16, separator = ' ', separatorsAfter = setOf(4, 8, 12))

/**
 * Shows a raw date as MM/DD/YYYY: "12312024" is shown as "12/31/2024". Only the first 8 characters
 * are shown.
 */
fun dateFilter(text: AnnotatedString): TransformedText =
    separatorFilter(text, maxLength = 8, separator = '/', separatorsAfter = setOf(2, 4))

/**
 * Shows a raw date without year as MM/DD: "1231" is shown as "12/31". Only the first 4 characters
 * are shown.
 */
fun dateWithOutYearFilter(text: AnnotatedString): TransformedText =
    separatorFilter(text, maxLength = 4, separator = '/', separatorsAfter = setOf(2))

/**
 * Shows a raw 10-digit phone number as (XXX) XXX-XXXX: "5555550123" is shown as "(555) 555-0123".
 * The parts appear as they are typed ("555" is shown as "(555", "5555" as "(555) 5"). Only the
 * first 10 characters are shown.
 */
fun phoneNumberFilter(text: AnnotatedString): TransformedText {
    val raw = if (text.text.length > 10) text.text.substring(0, 10) else text.text
    // Position of each raw character in the formatted text, for the cursor mapping.
    val positions = IntArray(raw.length)
    val formatted = buildString {
        raw.forEachIndexed { index, char ->
            when (index) {
                0 -> append('(')
                3 -> append(") ")
                6 -> append('-')
            }
            positions[index] = length
            append(char)
        }
    }
    val offsetMapping = object : OffsetMapping {
        override fun originalToTransformed(offset: Int): Int {
            val rawOffset = offset.coerceIn(0, raw.length)
            return if (rawOffset == 0) 0 else positions[rawOffset - 1] + 1
        }

        override fun transformedToOriginal(offset: Int): Int =
            positions.count { it < offset }
    }
    return TransformedText(AnnotatedString(formatted), offsetMapping)
}

/**
 * Cuts the raw text to [maxLength] and puts [separator] after each of the raw positions in
 * [separatorsAfter] that is followed by more text. The offset mapping moves the cursor across the
 * separators, so it stays next to the same raw character.
 */
private fun separatorFilter(
    text: AnnotatedString,
    maxLength: Int,
    separator: Char,
    separatorsAfter: Set<Int>
): TransformedText {
    val raw = if (text.text.length > maxLength) text.text.substring(0, maxLength) else text.text
    val formatted = buildString {
        raw.forEachIndexed { index, char ->
            append(char)
            if ((index + 1) in separatorsAfter && index + 1 < raw.length) append(separator)
        }
    }
    val offsetMapping = object : OffsetMapping {
        override fun originalToTransformed(offset: Int): Int {
            val rawOffset = offset.coerceAtMost(raw.length)
            return rawOffset + separatorsAfter.count { it < rawOffset }
        }

        override fun transformedToOriginal(offset: Int): Int {
            var rawOffset = offset
            separatorsAfter.sorted().forEachIndexed { separatorsBefore, position ->
                if (offset > position + separatorsBefore) rawOffset--
            }
            return rawOffset.coerceIn(0, raw.length)
        }
    }
    return TransformedText(AnnotatedString(formatted), offsetMapping)
}
