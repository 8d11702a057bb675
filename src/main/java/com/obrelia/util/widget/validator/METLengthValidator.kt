package com.obrelia.util.widget.validator

import com.rengwuxian.materialedittext.validation.METValidator

/**
 * Text must have at least minCharacters and, when maxCharacters is positive, at most maxCharacters.
 */
class METLengthValidator(private val minCharacters: Int, private val maxCharacters: Int, pErrorMessage: String) : METValidator(pErrorMessage) {
    override fun isValid(text: CharSequence, isEmpty: Boolean): Boolean {
        // && binds before ||, so empty text passes whatever the bounds. A maxCharacters of 0 or
        // less means no upper limit.
        return isEmpty || text.length >= minCharacters && (maxCharacters <= 0 || text.length <= maxCharacters)
    }
}
