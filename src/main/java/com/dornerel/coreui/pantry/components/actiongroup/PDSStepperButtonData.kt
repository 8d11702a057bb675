/*
 * Bundles every setting and callback of one stepper into an immutable value that implements
 * PDSStepperData. Only stepperLabel must be supplied. Every other property has a default: STEPPER
 * configuration, FILLED variant, full width, enabled, not editable, and no icons, descriptions,
 * click actions or callbacks.
 */
package com.dornerel.coreui.pantry.components.actiongroup

import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.text.input.TextFieldValue
import com.dornerel.coreui.pantry.components.stepper.v2.PDSStepperConfiguration
import com.dornerel.coreui.pantry.components.stepper.v2.PDSStepperVariant

/**
 * As a data class, equals and hashCode include the Painter and function-typed properties by their
 * own equality, and copy can change one setting while keeping all the others.
 */
data class PDSStepperButtonData(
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
    override val isEditTextFieldFocused: ((Boolean) -> Unit)? = null
) : PDSStepperData
