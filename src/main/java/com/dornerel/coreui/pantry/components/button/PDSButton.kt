/*
 * Draws the pantry's text and icon buttons in Compose. Each public entry point folds its parameter
 * aliases into one color, size and variant, derives a single state from disabled and pressed, and
 * hands the ButtonColors and ButtonDimens built from them to ButtonImpl. ButtonImpl stacks shadow,
 * background, border, sizing and alpha on a Box, paints a state layer behind the content, and
 * provides the icon color to the slots. The pressed state comes from a remembered
 * MutableInteractionSource that the clickable modifier feeds, so each press recomposes with new
 * colors. The remaining overloads rename, regroup or wrap their arguments before calling the two
 * main functions.
 */
package com.dornerel.coreui.pantry.components.button

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.collectIsPressedAsState
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.LocalContentColor
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.tooling.preview.Preview
import com.dornerel.coreui.R
import com.dornerel.coreui.pantry.components.image.PDSImage
import com.dornerel.coreui.pantry.components.text.PDSText
import com.dornerel.coreui.pantry.components.text.TextToken
import com.dornerel.coreui.pantry.util.shadowCustom
import compose.PDSGlobal

/**
 * The label is drawn between the leading and trailing slots. Each slot adds a gap only on the side
 * facing the label, so a button with just a label has no gap spacers.
 */
@Composable
public fun PDSButton(
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    disabled: Boolean = false,
    label: String? = null,
    customContentDescription: String? = null,
    color: PDSButtonColor = PDSButtonColor.PRIMARY,
    size: PDSButtonSize = PDSButtonSize.MEDIUM,
    fullWidth: Boolean = false,
    variant: PDSButtonVariant = PDSButtonVariant.FILLED,
    leading: @Composable (() -> Unit)? = null,
    trailing: @Composable (() -> Unit)? = null,
    text: String? = null,
    enabled: Boolean = true,
    isInverse: Boolean = false,
) {
    // isInverse turns an outlined or transparent button into its inverse variant, for dark
    // backgrounds; the other variants have no inverse form and stay as they are.
    val variant = if (!isInverse) variant else when (variant) {
        PDSButtonVariant.OUTLINED -> PDSButtonVariant.OUTLINED_INVERSE
        PDSButtonVariant.TRANSPARENT -> PDSButtonVariant.TRANSPARENT_INVERSE
        else -> variant
    }
    // Older callers name the label text and pass enabled instead of disabled.
    val buttonLabel = label ?: text
    // A button is disabled if either flag says so: disabled = false with enabled = false still
    // gives a disabled button.
    val buttonDisabled = disabled || !enabled
    // Remembered so the same source survives recomposition and is the one the clickable reports
    // presses to; a fresh source on each pass would never see the press, and isPressed would stay
    // false.
    val source = remember { MutableInteractionSource() }
    val isPressed by source.collectIsPressedAsState()

    // Disabled takes precedence over the pressed state
    val actualState = if (buttonDisabled) {
        PDSButtonState.DISABLED
    } else if (isPressed) {
        PDSButtonState.PRESSED
    } else {
        PDSButtonState.DEFAULT
    }

    // Built from the variant after the inverse mapping, so an inverse button picks up its own
    // colors for the current state.
    val colors = ButtonColors(color, actualState, variant)
    val dimens = ButtonDimens(size, variant)
    // indication = null drops the default ripple, leaving press feedback to the colors chosen from
    // actualState. The clickable's enabled flag mirrors buttonDisabled, so a disabled button does
    // not call onClick.
    ButtonImpl(
        colors = colors,
        dimens = dimens,
        modifier = modifier.clickable(
            interactionSource = source,
            indication = null,
            enabled = buttonDisabled.not(),
            role = Role.Button,
            onClick = onClick
        ),
        fullWidth = fullWidth
    ) {
        Row(
            horizontalArrangement = Arrangement.SpaceEvenly,
            verticalAlignment = Alignment.CenterVertically
        ) {
            leading?.let {
                it()
                Spacer(Modifier.width(dimens.gapBetweenSlotsAndLabel))
            }
            // When customContentDescription is set, it is what accessibility reads for the label.
            // The semantics lambda is remembered per description, so the modifier keeps the same
            // lambda while the description is unchanged. Text is Medium for SMALL buttons and
            // Large for every other size.
            buttonLabel?.let {
                PDSText(
                    text = it,
                    modifier = customContentDescription?.let { description ->
                        Modifier.semantics(
                            properties = remember<SemanticsPropertyReceiver.() -> Unit>(description) {
                                { contentDescription = description }
                            }
                        )
                    } ?: Modifier,
                    color = colors.labelColor().value,
                    size = if (size == PDSButtonSize.SMALL) TextToken.Size.Medium else TextToken.Size.Large,
                    weight = TextToken.Weight.SemiBold,
                )
            }
            trailing?.let {
                Spacer(Modifier.width(dimens.gapBetweenSlotsAndLabel))
                it()
            }
        }
    }
}

/**
 * The aliases resolve in a fixed order: buttonColor, then colorScheme, then color; buttonSize
 * before size; buttonVariant before variant. For example, colorScheme = SECONDARY with buttonColor
 * null gives SECONDARY whatever color holds. icon wins over content, and with neither the button
 * draws nothing inside.
 */
@Composable
public fun PDSIconButton(
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    disabled: Boolean = false,
    isUsedWithStepper: Boolean = false,
    color: PDSButtonColor = PDSButtonColor.PRIMARY,
    size: PDSButtonSize = PDSButtonSize.MEDIUM,
    variant: PDSButtonVariant = PDSButtonVariant.FILLED,
    buttonColor: PDSButtonColor? = null,
    colorScheme: PDSButtonColor? = null,
    buttonSize: PDSButtonSize? = null,
    buttonVariant: PDSButtonVariant? = null,
    content: @Composable (() -> Unit)? = null,
    icon: @Composable (() -> Unit)? = null
) {
    // Older callers name the color, size and variant differently and may pass the icon as content.
    val iconColor = buttonColor ?: colorScheme ?: color
    val iconSize = buttonSize ?: size
    val iconVariant = buttonVariant ?: variant
    val source = remember { MutableInteractionSource() }
    val isPressed by source.collectIsPressedAsState()

    // Disabled takes precedence over the pressed state
    val actualState =
        if (disabled) {
            PDSButtonState.DISABLED
        } else if (isPressed) {
            PDSButtonState.PRESSED
        } else {
            PDSButtonState.DEFAULT
        }

    val colors = ButtonColors(iconColor, actualState, iconVariant)
    // isUsedWithStepper only reaches the dimensions, and only ELEVATED turns on the shadow.
    // PDSButton never passes isElevated, so a text button draws no shadow even with that variant.
    val dimens = ButtonDimens(iconSize, iconVariant, isUsedWithStepper)
    ButtonImpl(
        colors = colors,
        dimens = dimens,
        modifier = modifier.clickable(
            interactionSource = source,
            indication = null,
            enabled = disabled.not(),
            role = Role.Button,
            onClick = onClick
        ),
        isIconButton = true,
        isElevated = iconVariant == PDSButtonVariant.ELEVATED
    ) {
        Row(
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.CenterVertically
        ) {
            (icon ?: content)?.invoke()
        }
    }
}

/**
 * The caller's modifier, carrying the clickable, comes first, then the optional shadow, so the
 * shadow is drawn before the background and border that follow it. The background and border share
 * one shape.
 */
@Composable
private fun ButtonImpl(
    colors: ButtonColors,
    dimens: ButtonDimens,
    modifier: Modifier,
    fullWidth: Boolean = false,
    isIconButton: Boolean = false,
    isElevated: Boolean = false,
    content: @Composable RowScope.() -> Unit
) {
    Box(
        modifier = modifier
            .then(
                if (isElevated) {
                    Modifier.shadowCustom(
                        color = colors.shadowColor,
                        offsetX = dimens.shadowOffsetX,
                        offsetY = dimens.shadowOffsetY,
                        blurRadius = dimens.shadowBlurRadius,
                        shapeRadius = dimens.shadowShapeRadius
                    )
                } else {
                    Modifier
                }
            )
            .background(colors.backgroundColor().value, buttonShape)
            .border(dimens.borderWidth, colors.borderColor().value, buttonShape)
            .then(
                if (isIconButton) {
                    Modifier.size(dimens.iconButtonSize)
                } else {
                    if (fullWidth) {
                        Modifier.fillMaxWidth()
                    } else {
                        Modifier.width(IntrinsicSize.Max)
                    }.defaultMinSize(minHeight = dimens.minHeight, minWidth = dimens.minWidth).height(IntrinsicSize.Max)
                }
            )
            .alpha(colors.alpha),
        contentAlignment = Alignment.Center
    ) {
        // Box stacks its children in order, so the state layer drawn first sits behind the content
        // Row.
        val stateLayerColor = colors.stateLayerColor().value
        val iconColor = colors.iconColor().value
        StateLayer(stateLayerColor)
        // Slots that tint with LocalContentColor.current follow the icon
        // color for the current state.
        CompositionLocalProvider(LocalContentColor provides iconColor) {
            // Icon buttons use one padding value on all sides, while text buttons take separate
            // horizontal and vertical paddings from the dimensions.
            Row(
                modifier = Modifier.padding(
                    horizontal = if (isIconButton) dimens.iconButtonPadding else dimens.leftRightPadding,
                    vertical = if (isIconButton) dimens.iconButtonPadding else dimens.topBottomPadding
                ),
                horizontalArrangement = Arrangement.Center,
                verticalAlignment = Alignment.CenterVertically,
                content = content
            )
        }
    }
}

@Composable
private fun StateLayer(stateLayerColor: Color, modifier: Modifier = Modifier) {
    Spacer(
        modifier = modifier
            .background(stateLayerColor, buttonShape)
            .fillMaxSize()
    )
}

/**
 * A fully rounded shape shared by the background, border and state layer, so all three draw the
 * same outline.
 */
private val buttonShape = RoundedCornerShape(PDSGlobal.borderRadius1000)

/**
 * Shows, on white, a large filled button with a leading icon above a disabled elevated icon
 * button. The icon button's trailing lambda binds to the icon parameter.
 */
@Preview
@Composable
private fun PreviewDefaultButton() {
    Column(
        modifier = Modifier
            .background(Color.White)
            .padding(PDSGlobal.space200),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        PDSButton(
            onClick = {},
            label = "Button",
            color = PDSButtonColor.PRIMARY,
            size = PDSButtonSize.LARGE,
            variant = PDSButtonVariant.FILLED,
            leading = {
                Row(
                    modifier = Modifier.padding(
                        PDSGlobal.space100
                    )
                ) {
                    PDSImage(
                        imageUrl = R.drawable.ico_alert,
                        contentDescription = ""
                    )
                }
            }
        )
        Spacer(modifier = Modifier.height(PDSGlobal.space400))
        PDSIconButton(
            onClick = {},
            disabled = true,
            isUsedWithStepper = false,
            color = PDSButtonColor.PRIMARY,
            size = PDSButtonSize.LARGE,
            variant = PDSButtonVariant.ELEVATED,
        ) {
            PDSImage(
                imageUrl = R.drawable.ico_bookmark_selected,
                contentDescription = ""
            )
        }
    }
}

/**
 * Icon button for callers that state its shape: every pantry button already takes the fully
 * rounded button shape, so isRound keeps that shape and the rest is handed on as it is.
 */
@Composable
public fun PDSIconButton(
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    disabled: Boolean = false,
    isRound: Boolean,
    buttonColor: PDSButtonColor = PDSButtonColor.PRIMARY,
    buttonSize: PDSButtonSize = PDSButtonSize.MEDIUM,
    buttonVariant: PDSButtonVariant = PDSButtonVariant.FILLED,
    content: @Composable () -> Unit
) {
    PDSIconButton(
        onClick = onClick,
        modifier = modifier,
        disabled = disabled,
        color = buttonColor,
        size = buttonSize,
        variant = buttonVariant,
        content = content
    )
}

/**
 * Button for callers that draw their own label: the trailing content stands in the label's place,
 * in the slot before it, with the colors, size and variant handed on as they are.
 */
@Composable
public fun PDSButton(
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    disabled: Boolean = false,
    color: PDSButtonColor = PDSButtonColor.PRIMARY,
    size: PDSButtonSize = PDSButtonSize.MEDIUM,
    fullWidth: Boolean = false,
    variant: PDSButtonVariant = PDSButtonVariant.FILLED,
    content: @Composable () -> Unit
) {
    // The content goes into the leading slot with no label or trailing slot, so only the gap
    // spacer after the leading slot is added next to it.
    PDSButton(
        onClick = onClick,
        modifier = modifier,
        disabled = disabled,
        color = color,
        size = size,
        fullWidth = fullWidth,
        variant = variant,
        leading = content
    )
}

/**
 * Button for callers that draw its content themselves and give its text apart: the content stands
 * in the label's place and the text is what accessibility services read.
 */
@Composable
public fun PDSButton(
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    text: String?,
    size: PDSButtonSize = PDSButtonSize.MEDIUM,
    childView: @Composable () -> Unit
) {
    // The description is put on the caller's modifier, ahead of the clickable that the main
    // overload appends, instead of on a label. With null text, the modifier passes through
    // unchanged.
    PDSButton(
        onClick = onClick,
        modifier = text?.let { description -> modifier.semantics { contentDescription = description } } ?: modifier,
        size = size,
        leading = childView
    )
}

/**
 * Icon button for callers that name its state and style: isDisabled and style hand on as disabled
 * and variant. A pantry icon button has no loading state, so isLoading is accepted only.
 */
@Composable
public fun PDSIconButton(
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    isDisabled: Boolean,
    isLoading: Boolean = false,
    style: PDSButtonVariant = PDSButtonVariant.FILLED,
    color: PDSButtonColor = PDSButtonColor.PRIMARY,
    size: PDSButtonSize = PDSButtonSize.MEDIUM,
    content: @Composable () -> Unit
) {
    PDSIconButton(
        onClick = onClick,
        modifier = modifier,
        disabled = isDisabled,
        color = color,
        size = size,
        variant = style,
        content = content
    )
}
