/*
 * Accepts empty input; otherwise the whole text must match Patterns.EMAIL_ADDRESS, not merely
 * contain an address.
 */
package com.obrelia.util.widget.validator

import android.util.Patterns

import com.rengwuxian.materialedittext.validation.METValidator

class METEmailAddressValidator(pErrorMessage: String) : METValidator(pErrorMessage) {
    override fun isValid(text: CharSequence, isEmpty: Boolean): Boolean {
        return if (isEmpty) true else Patterns.EMAIL_ADDRESS.matcher(text.toString()).matches()
    }
}
