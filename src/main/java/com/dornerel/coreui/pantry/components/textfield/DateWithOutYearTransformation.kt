package com.dornerel.coreui.pantry.components.textfield

import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.input.TransformedText
import androidx.compose.ui.text.input.VisualTransformation

/**
 * Visual transformation that formats date input without a year for display.
 */
class DateWithOutYearTransformation: VisualTransformation {
    /**
     * Display-only; the returned offset mapping translates cursor positions between raw and
     * formatted text.
     */
    override fun filter(text: AnnotatedString): TransformedText {
        return dateWithOutYearFilter(text)
    }
}
