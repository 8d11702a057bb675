package com.obrelia.util.widget.validator

import android.util.Patterns

import com.rengwuxian.materialedittext.validation.METValidator

/**
 * Valid if the text contains either an email address or a ten-digit phone number.
 */
class METEmailOrPhoneNumberValidator(errorMessage: String) : METValidator(errorMessage) {
    override fun isValid(text: CharSequence, isEmpty: Boolean): Boolean {
        if (isEmpty) {
            return true
        }
        val sequence: CharSequence = text.toString()
        val pattern = Regex("[^\\d]")
        // The phone branch needs exactly ten digits once non-digits are stripped, and a full
        // Patterns.PHONE match, as in "(555) 123-4567". Otherwise the text must be an email
        // address.
        return if (pattern.replace(sequence, "").length == 10 && Patterns.PHONE.matcher(text.toString()).matches()) {
            true
        } else Patterns.EMAIL_ADDRESS.matcher(text.toString()).matches()
    }
}
