package com.dornerel.pharmacy.util

/**
 * Check if the phone number contains consecutive ones (11) at the 2nd and 3rd positions.
 */
fun containsConsecutive1sAt2ndAnd3rdIndex(unformattedPhoneNumber: String): Boolean {
    // Any length other than 10 returns false; a non-digit at index 1 or 2 makes toInt throw
    // NumberFormatException.
    if (unformattedPhoneNumber.length != 10) return false

    // Extract the 2nd and 3rd digits (indices 1 and 2)
    val secondDigit = unformattedPhoneNumber[1].toString().toInt()
    val thirdDigit = unformattedPhoneNumber[2].toString().toInt()

    // Check if both the 2nd and 3rd digits are 1
    return secondDigit == 1 && thirdDigit == 1
}

/**
 * Check if the first two digits are consecutive and all remaining digits continue that pattern.
 */
fun isConsecutiveNumbers(unformattedPhoneNumber: String): Boolean {
    // Wrap-around is allowed: "7890123456" counts as increasing and "3210987654" as decreasing; a
    // non-digit character throws NumberFormatException.
    if (unformattedPhoneNumber.length < 2) return false

    // Get the first two digits
    val firstDigit = unformattedPhoneNumber[0].toString().toInt()
    val secondDigit = unformattedPhoneNumber[1].toString().toInt()

    // Determine if they form an increasing sequence, decreasing sequence, or neither
    val isIncreasing = secondDigit == firstDigit + 1
    val isDecreasing = secondDigit == firstDigit - 1

    if (!isIncreasing && !isDecreasing) {
        return false
    }

    // The loop starts at index 1, so the first pair is checked again against the chosen direction.
    var previousDigit = unformattedPhoneNumber[0].toString().toInt()

    // Check if all subsequent digits continue the pattern
    for (i in 1 until unformattedPhoneNumber.length) {
        val currentDigit = unformattedPhoneNumber[i].toString().toInt()

        // Expected next digit based on the sequence (considering wrap around from 9 to 0 or 0 to 9)
        val expectedNextDigit = if (isIncreasing) {
            // Handle wrap around case: 9 -> 0
            if (previousDigit == 9 && currentDigit == 0) {
                0 // Continue sequence (special case)
            } else {
                previousDigit + 1
            }
        } else {
            // Handle wrap around case: 0 -> 9
            if (previousDigit == 0 && currentDigit == 9) {
                9 // Continue sequence (special case)
            } else {
                previousDigit - 1
            }
        }

        // If the current digit doesn't match the expected next digit, return false
        if (currentDigit != expectedNextDigit) {
            return false
        }

        previousDigit = currentDigit
    }

    return true
}

fun checkLast7DigitsRepeated(unformattedPhoneNumber: String): Boolean {
    // Shorter input returns false; the 7 digits are indices 3 onward, so only a 10-character
    // number reaches the loop.
    if (unformattedPhoneNumber.length < 3) return false
    // Extract the last 7 digits
    val repeatedSection = unformattedPhoneNumber.subSequence(3, unformattedPhoneNumber.length)

    // Early exit if `repeatedSection` doesn’t have exactly 7 characters
    if (repeatedSection.length != 7) return true

    // Check if all characters in the last 7 digits are the same
    val firstDigit = repeatedSection[0]
    for (i in 0 until repeatedSection.length) {
        // Example: "4155555555" gives true because indices 3 to 9 are all '5'.
        if (repeatedSection[i] != firstDigit) return false
    }
    return true
}
