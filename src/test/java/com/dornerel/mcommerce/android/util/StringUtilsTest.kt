/*
 * Runs StringUtils' phone, day-suffix and SQL-escaping helpers under Robolectric with a plain
 * Application, pinning their outputs on sample values.
 */
package com.dornerel.mcommerce.android.util

import android.app.Application
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class StringUtilsTest {

    @Test
    fun phoneNumbersAreCheckedGroupByGroup() {
        assertTrue(StringUtils.isValidNumber("1-212-555-1234"))
        // Each rejected case breaks one group: here a three-digit last group; then an area code
        // starting with 1, an exchange starting with 1, and an exchange starting with 0.
        assertFalse(StringUtils.isValidNumber("212-555-123"))
        assertFalse(StringUtils.isValidNumberArea("(112) 555-1234"))
        assertFalse(StringUtils.isValidNumberDay("(212) 155-1234"))
        assertFalse(StringUtils.isValidUSANumber("2120551234"))
        // Only the digits are kept and the leading country code 1 is dropped, leaving ten digits.
        assertEquals("2125551234", StringUtils.getNumbersOnlyFromPhoneNumber("+1 (212) 555-1234"))
        assertEquals("(212) 555-1234", StringUtils.formatPhoneNumber("2125551234"))
    }

    @Test
    fun dayOfMonthSuffixTreatsTheTeensApart() {
        assertEquals("st", StringUtils.getDayOfMonthSuffix(21))
        // 11 takes "th" although it ends in 1, while 21 and 23 follow their last digit; 32 is no
        // day of a month and yields an empty string.
        assertEquals("th", StringUtils.getDayOfMonthSuffix(11))
        assertEquals("rd", StringUtils.getDayOfMonthSuffix(23))
        assertEquals("", StringUtils.getDayOfMonthSuffix(32))
    }

    @Test
    fun sqlEscapingDoublesQuotesAndMarksPercent() {
        // The quote is doubled and % is prefixed with ^, so a LIKE query must declare ^ as its
        // escape character for the % to match literally.
        assertEquals("O''Brien 50^%", StringUtils.escapeStringForSql("O'Brien 50%"))
    }
}
