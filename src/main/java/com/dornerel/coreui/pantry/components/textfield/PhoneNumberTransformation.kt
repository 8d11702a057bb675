package com.dornerel.coreui.pantry.components.textfield

import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.input.TransformedText
import androidx.compose.ui.text.input.VisualTransformation

/**
 * Visual transformation that formats phone number input for display.
 */
class PhoneNumberTransformation: VisualTransformation {
    /**
     * Display-only; the field value keeps the raw digits, with cursors mapped between both.
     */
    override fun filter(text: AnnotatedString): TransformedText {
        return phoneNumberFilter(text)
    }
}
