/*
 * Passes empty text, or text of at most maxCharacters characters; a length equal to the limit
 * passes.
 */
package com.obrelia.util.widget.validator

import com.rengwuxian.materialedittext.validation.METValidator

class METMaxLengthValidator(private val maxCharacters: Int, pErrorMessage: String) : METValidator(pErrorMessage) {
    override fun isValid(text: CharSequence, isEmpty: Boolean): Boolean {
        return isEmpty || text.length <= maxCharacters
    }
}
