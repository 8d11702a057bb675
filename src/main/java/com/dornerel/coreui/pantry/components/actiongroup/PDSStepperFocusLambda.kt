/*
 * Forwards each focus change to the stepper data's optional focus callback, passing only whether
 * the field is focused.
 */
package com.dornerel.coreui.pantry.components.actiongroup

import androidx.compose.ui.focus.FocusState

internal class PDSStepperFocusLambda(private val data: PDSStepperData) : (FocusState) -> Unit {
    override fun invoke(it: FocusState) {
        data.isEditTextFieldFocused?.invoke(it.isFocused)
    }
}
