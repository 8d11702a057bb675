package com.dornerel.coreui.pantry.components.textfield

import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.input.TransformedText
import androidx.compose.ui.text.input.VisualTransformation

/**
 * Visual transformation that formats credit card number input for display.
 */
class CreditCardTransformation: VisualTransformation {
    /**
     * Affects display only; the field value stays raw, with cursors mapped between both.
     */
    override fun filter(text: AnnotatedString): TransformedText {
        return creditCardFilter(text)
    }
}
