/*
 * Holds the settings for a stepper shown beside a button, as one immutable value. It fills the
 * stepper contract from PDSStepperData through its overridden properties and adds its own button
 * label, click handler and variant. Only stepperLabel and buttonLabel have no default, and every
 * callback defaults to null.
 */
package com.dornerel.coreui.pantry.components.actiongroup

import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.text.input.TextFieldValue
import com.dornerel.coreui.pantry.components.button.PDSButtonVariant
import com.dornerel.coreui.pantry.components.stepper.v2.PDSStepperConfiguration
import com.dornerel.coreui.pantry.components.stepper.v2.PDSStepperVariant

/**
 * As a data class it gets copy(), so callers can change one field and keep the rest. For example,
 * PDSStepperAndButtonData(stepperLabel = "2", buttonLabel = "Add") yields a STEPPER configuration,
 * a FILLED stepper at full width that is enabled and not editable, and a FILLED button.
 */
data class PDSStepperAndButtonData(

    override val stepperConfiguration: PDSStepperConfiguration = PDSStepperConfiguration.STEPPER,
    override val stepperVariant: PDSStepperVariant = PDSStepperVariant.FILLED,
    override val stepperFullWidth: Boolean = true,
    override val stepperDisabled: Boolean = false,
    override val stepperLabel: String,
    override val stepperLabelContentDescription: String? = null,
    override val leadingIconPainter: Painter? = null,
    override val trailingIconPainter: Painter? = null,
    override val leadingContentDescription: String? = null,
    override val trailingContentDescription: String? = null,
    override val onStepperClick: (() -> Unit)? = null,
    override val onLeadingClick: (() -> Unit)? = null,
    override val onTrailingClick: (() -> Unit)? = null,
    override val onKeyboardDoneClick: (() -> Unit)? = null,
    override val onValueChange: ((TextFieldValue) -> Unit)? = null,
    override val editableStepper: Boolean = false,
    override val stepperTextFieldDisabled: Boolean = false,
    override val leadingClickAction: String? = null,
    override val leadingButtonDisabled: Boolean = false,
    override val trailingClickAction: String? = null,
    override val trailingButtonDisabled: Boolean = false,
    override val isEditTextFieldFocused: ((Boolean) -> Unit)? = null,
    val buttonLabel: String,
    val onButtonClick: (() -> Unit)? = null,
    val buttonVariant: PDSButtonVariant = PDSButtonVariant.FILLED,

    ): PDSStepperData
