package com.obrelia.util.widget.validator

import android.util.Patterns

import com.rengwuxian.materialedittext.validation.METValidator

/**
 * Valid if the text has exactly ten digits and matches the phone number pattern.
 */
class METPhoneNumberValidator(pErrorMessage: String) : METValidator(pErrorMessage) {
    override fun isValid(text: CharSequence, isEmpty: Boolean): Boolean {
        if (isEmpty) {
            return true
        }
        val pattern = Patterns.PHONE
        val sequence: CharSequence = text.toString()
        val patternNo = Regex("[^\\d]")
        // The digit count is checked first: "555-123-4567" has ten digits. The whole text must
        // then also match Patterns.PHONE.
        return if (patternNo.replace(sequence, "").length != 10) false else pattern.matcher(text.toString()).matches()
    }
}
