/*
 * A MaterialEditText validator that passes only non-empty text with at least one non-whitespace
 * character, so "  " fails.
 */
package com.obrelia.util.widget.validator

import com.rengwuxian.materialedittext.validation.METValidator

class METRequiredValidator(pErrorMessage: String) : METValidator(pErrorMessage) {
    override fun isValid(text: CharSequence, isEmpty: Boolean): Boolean {
        // Blank text counts as missing.
        return !isEmpty && text.isNotBlank()
    }
}
