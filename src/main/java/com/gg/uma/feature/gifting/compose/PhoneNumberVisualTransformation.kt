package com.gg.uma.feature.gifting.compose

import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.input.OffsetMapping
import androidx.compose.ui.text.input.TransformedText
import androidx.compose.ui.text.input.VisualTransformation

/**
 * Formats phone number input as the user types.
 *
 * Examples:
 * - User types "5" → displays "5"
 * - User types "155" → displays "1 55"
 * - User types "1555" → displays "1 (555"
 * - User types "5550" → displays "555-0"
 * - User types "5555550123" → displays "(555) 555-0123"
 * - User types "15555550123" → displays "1 (555) 555-0123"
 */
internal class PhoneNumberVisualTransformation : VisualTransformation {

    /**
     * Non-digits are dropped first, so pasted spaces or dashes never count toward the length rules
     * below.
     */
    override fun filter(text: AnnotatedString): TransformedText {
        // Extract only digits from the input
        val digitsOnly = text.text.filter { it.isDigit() }

        // Format the phone number
        val formatted = formatPhoneNumber(digitsOnly)

        return TransformedText(
            text = AnnotatedString(formatted),
            offsetMapping = PhoneNumberOffsetMapping(digitsOnly, formatted)
        )
    }

    private fun formatPhoneNumber(input: String): String {
        if (input.isEmpty()) return ""

        // For numbers starting with 1 (up to 11 digits), format as X (XXX) XXX-XXXX
        // For numbers not starting with 1 (up to 10 digits), format as (XXX) XXX-XXXX

        val startsWithOne = input.startsWith("1")

        return if (startsWithOne) {
            // The length includes the leading 1, which is why this branch allows 11 digits and the
            // other allows 10.
            when (input.length) {
                // 1-2 digits: show as is
                in 0..2 -> input
                // 3 digits: "1 XX"
                3 -> "1 ${input.substring(1)}"
                // 4 digits: "1 (XXX"
                4 -> "1 (${input.substring(1)}"
                in 5..7 -> {
                    // 5-7 digits: "1 (XXX) XXX"
                    val areaCode = input.substring(1, 4)
                    val remaining = input.substring(4)
                    "1 ($areaCode) $remaining"
                }
                in 8..11 -> {
                    // 8-11 digits: "1 (XXX) XXX-XXXX"
                    val areaCode = input.substring(1, 4)
                    // For example, "15555550123" gives area "555", part one "555" and part two
                    // "0123", shown as "1 (555) 555-0123".
                    val partOne = input.substring(4, 7)
                    val partTwo = input.substring(7)
                    "1 ($areaCode) $partOne-$partTwo"
                }
                // Too long: keep only the first 10 digits, unformatted
                else -> input.take(10)
            }
        } else {
            when (input.length) {
                // 1-3 digits: show as is
                in 0..3 -> input
                in 4..7 -> {
                    // 4-7 digits: "XXX-XXXX"
                    val partOne = input.substring(0, 3)
                    val partTwo = input.substring(3)
                    "$partOne-$partTwo"
                }
                in 8..10 -> {
                    // 8-10 digits: "(XXX) XXX-XXXX"
                    val areaCode = input.substring(0, 3)
                    // For example, "5555550123" splits into "555", "555" and "0123".
                    val partOne = input.substring(3, 6)
                    val partTwo = input.substring(6)
                    "($areaCode) $partOne-$partTwo"
                }
                // Too long: keep only the first 10 digits, unformatted
                else -> input.take(10)
            }
        }
    }

    /**
     * Maps cursor positions between original and transformed text.
     * This ensures the cursor stays in the correct position after formatting.
     */
    private class PhoneNumberOffsetMapping(
        private val originalText: String,
        private val formattedText: String
    ) : OffsetMapping {

        /**
         * This returns the index just after the Nth digit, so punctuation that follows a digit
         * stays to the right of the cursor. For example, offset 4 in "5555550123" maps to 7 in
         * "(555) 555-0123".
         */
        override fun originalToTransformed(offset: Int): Int {
            // Map cursor position from original (digits only) to formatted text
            // Count how many digits appear before this offset in the original
            val digitsBefore = originalText.take(offset.coerceIn(0, originalText.length)).length

            // No digits before the cursor: it stays at the start
            if (digitsBefore == 0) return 0

            // Find the position in formatted text where this many digits have appeared
            var digitCount = 0
            for (i in formattedText.indices) {
                if (formattedText[i].isDigit()) {
                    digitCount++
                    if (digitCount == digitsBefore) {
                        return i + 1
                    }
                }
            }

            // This is reached when the formatted text shows fewer digits than the offset asks for,
            // as when take(10) drops digits, so the cursor goes to the end.
            return formattedText.length
        }

        override fun transformedToOriginal(offset: Int): Int {
            // Map cursor position from formatted text to original (digits only)
            // Count how many digits appear before this offset in the formatted text
            val digitsBefore = formattedText.take(offset.coerceIn(0, formattedText.length))
                .count { it.isDigit() }

            // For example, offset 5 in "(555) 555-0123" covers "(555)", which holds 3 digits, so
            // it maps to 3.
            return digitsBefore.coerceIn(0, originalText.length)
        }
    }
}
