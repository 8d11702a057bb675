package com.dornerel.coreui.pantry.components.actiongroup

import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.text.input.TextFieldValue
import com.dornerel.coreui.pantry.components.button.PDSButtonVariant
import com.dornerel.coreui.pantry.components.stepper.v2.PDSStepperConfiguration
import com.dornerel.coreui.pantry.components.stepper.v2.PDSStepperVariant

/**
 * Data class combining a stepper configuration with a single icon button.
 *
 * Features:
 * - Inherits stepper configuration from [PDSStepperData]
 * - Configurable icon button painter, click handler and variant
 * - Optional content descriptions for accessibility
 */
data class PDSIconButtonAndStepperData(
    /** Base stepper configuration
     * @see [PDSStepperData] */
    override val stepperConfiguration: PDSStepperConfiguration = PDSStepperConfiguration.STEPPER,

    /** Stepper visual style
     * @see [PDSStepperData] */
    override val stepperVariant: PDSStepperVariant = PDSStepperVariant.FILLED,

    /** Whether the stepper should fill the available width
     * @see [PDSStepperData] */
    override val stepperFullWidth: Boolean = true,

    /** Whether the stepper is disabled
     * @see [PDSStepperData] */
    override val stepperDisabled: Boolean = false,

    /** Label text for the stepper
     * @see [PDSStepperData] */
    override val stepperLabel: String,

    /** Content description for the label
     * @see [PDSStepperData] */
    override val stepperLabelContentDescription: String? = null,

    /** Painter for leading icon
     * @see [PDSStepperData] */
    override val leadingIconPainter: Painter? = null,

    /** Painter for trailing icon
     * @see [PDSStepperData] */
    override val trailingIconPainter: Painter? = null,

    /** Content description for leading icon
     * @see [PDSStepperData] */
    override val leadingContentDescription: String? = null,

    /** Content description for trailing icon
     * @see [PDSStepperData] */
    override val trailingContentDescription: String? = null,

    /** Click handler for the stepper
     * @see [PDSStepperData] */
    override val onStepperClick: (() -> Unit)? = null,

    /** Click handler for leading button
     * @see [PDSStepperData] */
    override val onLeadingClick: (() -> Unit)? = null,

    /** Click handler for trailing button
     * @see [PDSStepperData] */
    override val onTrailingClick: (() -> Unit)? = null,

    /** Handler for keyboard done action
     * @see [PDSStepperData] */
    override val onKeyboardDoneClick: (() -> Unit)? = null,

    /** Callback for text value changes
     * @see [PDSStepperData] */
    override val onValueChange: ((TextFieldValue) -> Unit)? = null,

    /** Whether the text field is editable
     * @see [PDSStepperData] */
    override val editableStepper: Boolean = false,

    /** Whether the text field within the stepper is disabled
     * @see [PDSStepperData] */
    override val stepperTextFieldDisabled: Boolean = false,

    /** Click action for leading button
     * @see [PDSStepperData] */
    override val leadingClickAction: String? = null,

    /** Disabled state for leading button
     * @see [PDSStepperData] */
    override val leadingButtonDisabled: Boolean = false,

    /** Click action for trailing button
     * @see [PDSStepperData] */
    override val trailingClickAction: String? = null,

    /** Disabled state for trailing button
     * @see [PDSStepperData] */
    override val trailingButtonDisabled: Boolean = false,

    /** Callback to get focus state of text field
     * @see [PDSStepperData] */
    override val isEditTextFieldFocused: ((Boolean) -> Unit)? = null,

    /**
     * Icon painter for the single icon button.
     */
    val iconPainter: Painter,

    /**
     * Content description for the single icon button.
     */
    val iconContentDescription: String? = null,

    /**
     * Click handler for the single icon button.
     */
    val onIconButtonClick: (() -> Unit)? = null,

    /**
     * Variant of the single icon button.
     */
    val iconButtonVariant: PDSButtonVariant = PDSButtonVariant.SUBTLE,

    ) : PDSStepperData
