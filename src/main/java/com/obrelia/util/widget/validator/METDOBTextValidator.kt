package com.obrelia.util.widget.validator

import com.rengwuxian.materialedittext.validation.METValidator

/**
 * The DOB validator. Requires at least five characters,
 * a month of 1-12 followed by a day of 1-31.
 */
class METDOBTextValidator(pErrorMessage: String) : METValidator(pErrorMessage) {
    override fun isValid(ptext: CharSequence, isEmpty: Boolean): Boolean {
        if (isEmpty) return true
        // Five characters allows "MM/DD"; the slash is removed before parsing.
        if (ptext.toString().length < 5) {
            return false
        }
        try {
            // For example, "12/31" becomes "1231", giving month 12 and day 31. Non-digits or too
            // few characters throw, which gives false.
            val date = ptext.toString().replace("/", "")
            val month = Integer.valueOf(date.substring(0, 2))
            val dateVal = Integer.valueOf(date.substring(2, 4))
            if (dateVal in 1..31
                    && month > 0 && month < 13) {
                return true
            }
        } catch (e: Exception) {
        }
        return false
    }
}
