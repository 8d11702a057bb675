/*
 * Declares the read-only contract for a stepper's data: its configuration and variant, width and
 * enabled flags, label, optional leading and trailing icons, and nullable callbacks for clicks,
 * text edits, keyboard done and focus changes.
 */
package com.dornerel.coreui.pantry.components.actiongroup

import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.text.input.TextFieldValue
import com.dornerel.coreui.pantry.components.stepper.v2.PDSStepperConfiguration
import com.dornerel.coreui.pantry.components.stepper.v2.PDSStepperVariant

interface PDSStepperData {
    val stepperConfiguration: PDSStepperConfiguration
    val stepperVariant: PDSStepperVariant
    val stepperFullWidth: Boolean
    val stepperDisabled: Boolean
    /**
     * The label is the only non-null String, and its content description may be null.
     */
    val stepperLabel: String
    val stepperLabelContentDescription: String?
    val leadingIconPainter: Painter?
    val trailingIconPainter: Painter?
    val leadingContentDescription: String?
    val trailingContentDescription: String?
    val onStepperClick: (() -> Unit)?
    val onLeadingClick: (() -> Unit)?
    val onTrailingClick: (() -> Unit)?
    val onKeyboardDoneClick: (() -> Unit)?
    val onValueChange: ((TextFieldValue) -> Unit)?
    val editableStepper: Boolean
    /**
     * This flag is separate from stepperDisabled, so the text field and the whole stepper carry
     * their own disabled states.
     */
    val stepperTextFieldDisabled: Boolean
    val leadingClickAction: String?
    val leadingButtonDisabled: Boolean
    val trailingClickAction: String?
    val trailingButtonDisabled: Boolean
    /**
     * Despite the question-like name, this is a callback that receives a focus state rather than
     * returning one.
     */
    val isEditTextFieldFocused: ((Boolean) -> Unit)?
}
