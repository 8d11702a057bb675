/*
 * Builds the pieces of an action group: a top label row, a bottom icon-and-text label, a top
 * action area, a bottom action and a stepper. PDSTopAction and PDSBottomAction first branch on the
 * configuration and then check that the data object is the matching subtype; on a mismatch the
 * branch draws nothing. Stepper data goes from PDSTopAction to PDSActionGroupStepper, which pulls
 * the PDSStepperData out of the top action data, and then to PDSStepperForActionGroup, which maps
 * its fields onto PDSStepper. The functions keep no state of their own; the stepper reads the
 * focus manager from the composition and clears focus on its leading and trailing clicks.
 */
package com.dornerel.coreui.pantry.components.actiongroup

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.width
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.onClick
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.style.TextAlign
import com.dornerel.coreui.R
import com.dornerel.coreui.pantry.components.button.PDSButton
import com.dornerel.coreui.pantry.components.button.PDSButtonSize
import com.dornerel.coreui.pantry.components.button.PDSButtonVariant
import com.dornerel.coreui.pantry.components.button.PDSIconButton
import com.dornerel.coreui.pantry.components.link.PDSLink
import com.dornerel.coreui.pantry.components.stepper.v2.PDSStepper
import com.dornerel.coreui.pantry.components.stepper.v2.PDSStepperConfiguration
import com.dornerel.coreui.pantry.components.stepper.v2.PDSStepperIcon
import com.dornerel.coreui.pantry.components.stepper.v2.PDSStepperLabel
import com.dornerel.coreui.pantry.components.stepper.v2.PDSStepperSize
import com.dornerel.coreui.pantry.components.stepper.v2.PDSStepperTextField
import com.dornerel.coreui.pantry.components.text.PDSText
import com.dornerel.coreui.pantry.components.text.TextToken
import compose.PDSGlobal

/**
 * ActionGroup helper composable functions
 */

@Composable
internal fun PDSTopLabel(
    topLabelData: PDSTopLabelData,
    modifier: Modifier = Modifier
) {
    // The outer row splits the width into two halves, because the left text and the inner right
    // row each get weight 1f; every text is cut to one line, so long values truncate rather than
    // wrap.
    Row(
        modifier = modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.Top
    ) {
        // This child is centred vertically, which overrides the row's Top alignment for it alone.
        PDSText(
            text = topLabelData.leftText,
            color = TextToken.Color.NeutralMedium,
            size = TextToken.Size.Large,
            maxLines = 1,
            modifier = Modifier
                .align(Alignment.CenterVertically)
                .weight(1f)
        )
        // Arrangement.End pushes the spacers and both right texts to the far edge of the right
        // half, so short texts sit flush right.
        Row(
            modifier = Modifier.weight(1f),
            horizontalArrangement = Arrangement.End,
            verticalAlignment = Alignment.Top
        ) {
            // The gap sits inside the right half before the first right text, so it also separates
            // that text from the left half when the right side fills its width.
            Spacer(modifier = Modifier.width(PDSGlobal.space300))
            PDSText(
                text = topLabelData.rightStartText,
                color = TextToken.Color.NeutralLow,
                size = TextToken.Size.Small,
                textAlign = TextAlign.End,
                maxLines = 1,
                modifier = Modifier
                    .align(Alignment.CenterVertically),
            )
            // Same space300 gap between the small right-start text and the bold right-end text.
            Spacer(modifier = Modifier.width(PDSGlobal.space300))
            PDSText(
                text = topLabelData.rightEndText,
                size = TextToken.Size.Large,
                textAlign = TextAlign.End,
                weight = TextToken.Weight.Bold,
                maxLines = 1,
                modifier = Modifier
                    .align(Alignment.CenterVertically),
            )
        }
    }
}

/**
 * Centres an icon and a one-line small label in a full-width row; iconContentDescription is passed
 * to Icon unchanged and may be null.
 */
@Composable
internal fun PDSBottomLabel(
    painter: Painter,
    label: String,
    iconContentDescription: String?,
    modifier: Modifier = Modifier
) {
    Row(
        modifier = modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.CenterVertically
    ) {
        Icon(
            painter = painter,
            contentDescription = iconContentDescription
        )
        // Fixed space100 gap between the icon and the label text.
        Spacer(modifier = Modifier.width(PDSGlobal.space100))
        PDSText(
            text = label,
            color = TextToken.Color.NeutralMedium,
            size = TextToken.Size.Small,
            maxLines = 1
        )
    }
}

/**
 * Each configuration branch renders only when topActionData is the matching subtype; for example
 * TWO_BUTTONS with SingleButton data emits nothing. A null configuration, or one not listed here,
 * falls through to the else branch.
 */
@Composable
internal fun PDSTopAction(
    configuration: PDSActionGroupConfiguration? = null,
    topActionData: PDSTopActionData,
    modifier: Modifier = Modifier
) {
    when(configuration) {
        PDSActionGroupConfiguration.SINGLE_BUTTON -> {
            if (topActionData is PDSTopActionData.SingleButton) {
                Row(
                    modifier = modifier.fillMaxWidth(),
                    horizontalArrangement = Arrangement.Center,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    PDSButton(
                        label = topActionData.singleButtonData.label,
                        size = PDSButtonSize.LARGE,
                        onClick = topActionData.singleButtonData.onClick,
                        modifier = Modifier.weight(1f)
                    )
                }
            }
        }
        // The stepper gets weight 1f inside a full-width row, so it spans the whole width.
        PDSActionGroupConfiguration.STEPPER_BUTTON -> {
            if (topActionData is PDSTopActionData.StepperButton) {
                Row(
                    modifier = modifier.fillMaxWidth(),
                    horizontalArrangement = Arrangement.Center,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    PDSActionGroupStepper(
                        topActionData = topActionData,
                        modifier = Modifier.weight(1f)
                    )
                }
            }
        }
        PDSActionGroupConfiguration.TWO_BUTTONS -> {
            if (topActionData is PDSTopActionData.TwoButtons) {
                Row(
                    modifier = modifier.fillMaxWidth(),
                    horizontalArrangement = Arrangement.Center,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // The left button is OUTLINED and the right one uses the default variant; both
                    // have weight 1f, so each takes half the width minus the space300 gap.
                    PDSButton(
                        label = topActionData.twoButtonsData.leftButtonLabel,
                        size = PDSButtonSize.LARGE,
                        variant = PDSButtonVariant.OUTLINED,
                        onClick = topActionData.twoButtonsData.leftButtonOnClick,
                        modifier = Modifier.weight(1f)
                    )
                    Spacer(modifier = Modifier.width(PDSGlobal.space300))
                    PDSButton(
                        label = topActionData.twoButtonsData.rightButtonLabel,
                        size = PDSButtonSize.LARGE,
                        onClick = topActionData.twoButtonsData.rightButtonOnClick,
                        modifier = Modifier.weight(1f)
                    )
                }
            }
        }
        // The stepper and the button each get weight 1f, so they share the width equally, with the
        // children aligned to the top.
        PDSActionGroupConfiguration.STEPPER_AND_BUTTON -> {
            if (topActionData is PDSTopActionData.StepperAndButton) {
                Row(
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.Top
                ) {
                    PDSActionGroupStepper(
                        topActionData = topActionData,
                        modifier = Modifier.weight(1f)
                    )
                    Spacer(modifier = Modifier.width(PDSGlobal.space300))
                    // onButtonClick is nullable, so the call sits inside a lambda that does
                    // nothing when it is null; the button variant comes from the data.
                    PDSButton(
                        label = topActionData.stepperAndButtonData.buttonLabel,
                        size = PDSButtonSize.LARGE,
                        variant = topActionData.stepperAndButtonData.buttonVariant,
                        onClick = {
                            topActionData.stepperAndButtonData.onButtonClick?.invoke()
                        },
                        modifier = Modifier.weight(1f)
                    )
                }
            }
        }
        PDSActionGroupConfiguration.ICON_BUTTON_AND_STEPPER -> {
            if (topActionData is PDSTopActionData.IconButtonAndStepper) {
                Row(
                    modifier = modifier.fillMaxWidth(),
                    horizontalArrangement = Arrangement.Center,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // The icon button has no weight and takes its own size; the stepper after it
                    // takes the remaining width through weight 1f.
                    PDSIconButton(
                        onClick = {
                            topActionData.iconButtonAndStepperData.onIconButtonClick?.invoke()
                        },
                        size = PDSButtonSize.LARGE,
                        variant = topActionData.iconButtonAndStepperData.iconButtonVariant,
                        icon = {
                            Icon(
                                painter = topActionData.iconButtonAndStepperData.iconPainter,
                                contentDescription = topActionData.iconButtonAndStepperData.iconContentDescription
                            )
                        }
                    )
                    Spacer(modifier = Modifier.width(PDSGlobal.space300))
                    PDSActionGroupStepper(
                        topActionData = topActionData,
                        modifier = Modifier.weight(1f)
                    )
                }
            }
        }
        else -> {
            // The fallback draws the same full-width single button as SINGLE_BUTTON, so a null
            // configuration with SingleButton data still renders; any other data renders nothing.
            if (topActionData is PDSTopActionData.SingleButton) {
                Row(
                    modifier = modifier.fillMaxWidth(),
                    horizontalArrangement = Arrangement.Center,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    PDSButton(
                        label = topActionData.singleButtonData.label,
                        size = PDSButtonSize.LARGE,
                        onClick = topActionData.singleButtonData.onClick,
                        modifier = Modifier.weight(1f)
                    )
                }
            }
        }
    }
}

/**
 * STACKED_BUTTONS renders a full-width subtle button; every other configuration, including null,
 * renders a centred link but only for ButtonAndLink data.
 */
@Composable
internal fun PDSBottomAction(
    configuration: PDSActionGroupConfiguration? = null,
    bottomActionData: PDSBottomActionData,
    modifier: Modifier = Modifier
) {

    // The context is read during composition because the semantics blocks below need it to look up
    // the R.string.open text.
    val context = LocalContext.current

    when (configuration) {
        PDSActionGroupConfiguration.STACKED_BUTTONS -> {
            if (bottomActionData is PDSBottomActionData.StackedButtons) {
                // Only this branch applies the caller's modifier, extended with fillMaxWidth.
                PDSButton(
                    label = bottomActionData.stackedButtonsData.label,
                    size = PDSButtonSize.LARGE,
                    variant = PDSButtonVariant.SUBTLE,
                    onClick = bottomActionData.stackedButtonsData.onClick,
                    modifier = modifier.fillMaxWidth()
                )
            }
        }
        PDSActionGroupConfiguration.BUTTON_AND_LINK -> {
            if (bottomActionData is PDSBottomActionData.ButtonAndLink) {
                // The link starts from a fresh Modifier rather than the caller's, and its
                // semantics give accessibility services the R.string.open text as the label of the
                // click action.
                PDSLink(
                    text = bottomActionData.buttonAndLinkData.linkText,
                    modifier = Modifier.semantics {
                        onClick(label = context.getString(R.string.open)) { true }
                    },
                    textAlign = TextAlign.Center,
                    onClick = bottomActionData.buttonAndLinkData.linkOnClick
                )
            }
        }
        else -> {
            // Same link as the BUTTON_AND_LINK branch, so ButtonAndLink data renders under any
            // configuration other than STACKED_BUTTONS; StackedButtons data with such a
            // configuration renders nothing.
            if (bottomActionData is PDSBottomActionData.ButtonAndLink) {
                PDSLink(
                    text = bottomActionData.buttonAndLinkData.linkText,
                    modifier = Modifier.semantics {
                        onClick(label = context.getString(R.string.open)) { true }
                    },
                    textAlign = TextAlign.Center,
                    onClick = bottomActionData.buttonAndLinkData.linkOnClick
                )
            }
        }
    }
}


/**
 * Prepares stepper data to be rendered in the ActionGroup component
 * @param [topActionData] The data required for rendering the stepper
 * @param [modifier] The modifier to be applied to the layout.
 */
@Composable
fun PDSActionGroupStepper(
    topActionData: PDSTopActionData,
    modifier: Modifier
) {
    // Stays null for top action subtypes that carry no stepper, such as SingleButton or
    // TwoButtons; the second when then emits nothing.
    var stepper: PDSStepperData? = null
    when (topActionData) {
        is PDSTopActionData.StepperButton -> {
            stepper = topActionData.stepperButtonData
        }
        is PDSTopActionData.StepperAndButton -> {
            stepper = topActionData.stepperAndButtonData
        }
        is PDSTopActionData.IconButtonAndStepper -> {
            stepper = topActionData.iconButtonAndStepperData
        }
        else -> {}
    }

    // Only the three known stepper data types are drawn, and all three share
    // PDSStepperForActionGroup; for example, StepperButton data gives its stepperButtonData, which
    // matches PDSStepperButtonData here.
    when (stepper) {
        is PDSStepperButtonData -> {
            PDSStepperForActionGroup(
                data = stepper,
                modifier = modifier
            )
        }
        is PDSStepperAndButtonData -> {
            PDSStepperForActionGroup(
                data = stepper,
                modifier = modifier
            )
        }
        is PDSIconButtonAndStepperData -> {
            PDSStepperForActionGroup(
                data = stepper,
                modifier = modifier
            )
        }
        else -> {}
    }
}

/**
 * Prepares stepper data to be rendered in the ActionGroup component
 * @param [data] The data required for rendering the stepper
 * @param [modifier] The modifier to be applied to the layout.
 */
@Composable
fun PDSStepperForActionGroup(
    data: PDSStepperData,
    modifier: Modifier
) {
    // Captured so that the leading and trailing clicks clear focus before their own callbacks run,
    // which takes focus away from an editable text field before the value is stepped.
    val focusManager = LocalFocusManager.current
    // The size is fixed at LARGE; configuration, variant, disabled state and full width all come
    // from the data. A label click only calls the optional onStepperClick and does not clear
    // focus.
    PDSStepper(
        modifier = modifier,
        configuration = data.stepperConfiguration,
        size = PDSStepperSize.LARGE,
        variant = data.stepperVariant,
        disabled = data.stepperDisabled,
        fullWidth = data.stepperFullWidth,
        onLeadingClick = {
            focusManager.clearFocus()
            data.onLeadingClick?.invoke()
        },
        onTrailingClick = {
            focusManager.clearFocus()
            data.onTrailingClick?.invoke()
        },
        onLabelClick = {
            data.onStepperClick?.invoke()
        },
        // The leading icon is only available for the stepper and leading-icon configurations
        leadingIcon = if (data.stepperConfiguration == PDSStepperConfiguration.STEPPER ||
            data.stepperConfiguration == PDSStepperConfiguration.LEADING_ICON
        ) {
            { colors, dimens ->
                data.leadingIconPainter?.let { painter ->
                    PDSStepperIcon(
                        painter,
                        if (data.stepperConfiguration != PDSStepperConfiguration.LEADING_ICON) {
                            // In the STEPPER configuration the leading icon gets its description
                            // through semantics; in LEADING_ICON it gets a plain Modifier, and the
                            // description still goes in as the last argument.
                            Modifier.semantics {
                                // orEmpty turns a null leadingContentDescription into an empty
                                // string, because the semantics property needs a non-null value.
                                contentDescription = data.leadingContentDescription.orEmpty()
                            }
                        } else {
                            Modifier
                        },
                        colors,
                        dimens,
                        data.stepperVariant,
                        data.leadingButtonDisabled,
                        data.leadingContentDescription
                    )
                }
            }
        } else {
            // For configurations other than STEPPER and LEADING_ICON no leading slot is passed.
            // Even when a slot is passed, a null leadingIconPainter makes it draw nothing.
            null
        },
        trailingIcon = if (data.stepperConfiguration == PDSStepperConfiguration.STEPPER) {
            { colors, dimens ->
                data.trailingIconPainter?.let { painter ->
                    PDSStepperIcon(
                        painter,
                        Modifier.semantics {
                            // Like the leading icon in STEPPER mode, a null
                            // trailingContentDescription becomes an empty string.
                            contentDescription = data.trailingContentDescription.orEmpty()
                        },
                        colors,
                        dimens,
                        data.stepperVariant,
                        data.trailingButtonDisabled,
                        data.trailingContentDescription
                    )
                }
            }
        } else {
            // Only the STEPPER configuration has a trailing icon; every other configuration passes
            // null, and a null trailingIconPainter also draws nothing.
            null
        },
        content = { colors, dimens ->
            // Only an editable stepper gets a text field, otherwise a plain label is shown
            if (data.stepperConfiguration == PDSStepperConfiguration.STEPPER && data.editableStepper) {
                // The value-change, focus-change and keyboard-done handlers are built from the
                // same data object, and the field's accessibility description is the current label
                // text.
                PDSStepperTextField(
                    data.stepperLabel,
                    PDSStepperValueChangeLambda(data),
                    Modifier
                        .onFocusChanged(PDSStepperFocusLambda(data))
                        .semantics { contentDescription = data.stepperLabel },
                    colors,
                    dimens,
                    data.stepperTextFieldDisabled,
                    PDSStepperKeyboardDoneLambda(data)
                )
            } else {
                // Used for every configuration other than STEPPER, and for a STEPPER whose
                // editableStepper flag is false; the label is read-only and carries the same
                // contentDescription as the text field.
                PDSStepperLabel(
                    data.stepperLabel,
                    Modifier.semantics { contentDescription = data.stepperLabel },
                    colors,
                    dimens
                )
            }
        }
    )
}
