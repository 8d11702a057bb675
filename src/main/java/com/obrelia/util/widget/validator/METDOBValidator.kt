package com.obrelia.util.widget.validator

import com.rengwuxian.materialedittext.validation.METValidator

/**
 * Valid if the text doesn't contain M, D or Y characters.
 */
class METDOBValidator(pErrorMessage: String) : METValidator(pErrorMessage) {
    /**
     * Only uppercase M, D and Y are rejected. Empty text passes.
     */
    override fun isValid(text: CharSequence, isEmpty: Boolean): Boolean {
        return if (isEmpty) {
            true
        } else !(text.toString().contains("M") || text.toString().contains("D") || text.toString().contains("Y"))
    }
}
