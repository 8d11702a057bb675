/*
 * Passes each text field edit, with its text and selection, to the stepper data's optional
 * value-change callback.
 */
package com.dornerel.coreui.pantry.components.actiongroup

import androidx.compose.ui.text.input.TextFieldValue

internal class PDSStepperValueChangeLambda(private val data: PDSStepperData) : (TextFieldValue) -> Unit {
    override fun invoke(it: TextFieldValue) {
        data.onValueChange?.invoke(it)
    }
}
