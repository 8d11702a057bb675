package com.obrelia.util.widget.validator

import com.rengwuxian.materialedittext.validation.METValidator

import org.joda.time.YearMonth

/**
 * Valid if the month (first two characters) and year (from the fourth character on)
 * are not before the current month.
 */
class METDateTextValidator(pErrorMessage: String) : METValidator(pErrorMessage) {
    override fun isValid(text: CharSequence, isEmpty: Boolean): Boolean {
        if (isEmpty) return true
        try {
            // Expects "MM?YYYY" with the third character skipped: "05/2030" gives month 5 and year
            // 2030. A month of 13 makes YearMonth throw, which gives false.
            val month = Integer.valueOf(text.toString().substring(0, 2))
            val year = Integer.valueOf(text.toString().substring(3))
            val yearMonth = YearMonth(year, month)
            val presentYearMonth = YearMonth()
            // The current month counts as valid.
            return !yearMonth.isBefore(presentYearMonth)
        } catch (e: Exception) {
        }
        return false
    }
}
