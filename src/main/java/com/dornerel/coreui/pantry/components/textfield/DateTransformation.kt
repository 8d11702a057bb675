/*
 * Applies dateFilter to the input as a Compose VisualTransformation, so the date is formatted only
 * on screen while the field's text value stays as typed.
 */
package com.dornerel.coreui.pantry.components.textfield

import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.input.TransformedText
import androidx.compose.ui.text.input.VisualTransformation

/**
 * Visual transformation that formats date input for display.
 */
class DateTransformation: VisualTransformation {
        override fun filter(text: AnnotatedString): TransformedText {
                return dateFilter(text)
        }
}
