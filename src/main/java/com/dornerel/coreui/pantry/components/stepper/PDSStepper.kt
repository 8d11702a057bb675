/*
 * Draws a pill-shaped counter button with optional leading, centre and trailing slots, whose
 * colours and sizes come from StepperColors and StepperDimens chosen by state, variant and size.
 * The count-based PDSStepper works out the state from disabled and from the press state of its own
 * interaction source. It then hands a clickable modifier and the three slots to StepperImpl, which
 * stacks background, border, a state layer and a padded Row. The quantity-based overload only
 * renames its parameters and forwards them.
 */
package com.dornerel.coreui.pantry.components.stepper

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.collectIsPressedAsState
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.LocalContentColor
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.semantics.Role

import com.dornerel.coreui.pantry.components.text.TextToken

import compose.PDSGlobal

/**
 * Shared by the background, border and state layer so all three follow the same rounded outline.
 */
private val stepperShape = RoundedCornerShape(PDSGlobal.borderRadius1000)

@Deprecated("Legacy component, see com.dornerel.coreui.pantry.components.stepper.v2.PDSStepper")
@Composable
fun PDSStepper(
    modifier: Modifier = Modifier,
    disabled: Boolean = false,
    count: Number,
    size: PDSStepperSize = PDSStepperSize.MEDIUM,
    fullWidth: Boolean = false,
    variant: PDSStepperVariant = PDSStepperVariant.FILLED,
    leading: (@Composable () -> Unit)? = null,
    center: (@Composable (textColor: TextToken.Color, textSize: TextToken.Size) -> Unit)? = null,
    trailing: (@Composable () -> Unit)? = null,
    onClick: () -> Unit,
) {
    // Remembered so the same source survives recomposition; it goes to clickable below, which
    // feeds press interactions back into pressed.
    val stepperInteractionSource = remember { MutableInteractionSource() }
    val pressed = stepperInteractionSource.collectIsPressedAsState()

    // The pressed state is only shown while the count is zero.
    val state = when {
        disabled -> PDSStepperState.DISABLED
        pressed.value -> {
            // Zero is tested both as Int 0 and as Double 0.0 because equality on a Number depends
            // on its boxed type. For example, a pressed stepper with count 3 gives DEFAULT, while
            // count 0 or 0.0 gives PRESSED.
            if (count != 0 && count != 0.0) PDSStepperState.DEFAULT else PDSStepperState.PRESSED
        }
        else -> PDSStepperState.DEFAULT
    }

    val colors = StepperColors(state = state, variant = variant)
    val dimens = StepperDimens(size = size, variant = variant)

    // indication is null, so there is no ripple and press feedback shows only through the state
    // given to StepperColors; enabled is false while disabled, so no click reaches onClick.
    StepperImpl(
        colors = colors,
        dimens = dimens,
        modifier = modifier
            .clickable(
                interactionSource = stepperInteractionSource,
                indication = null,
                enabled = !disabled,
                role = Role.Button,
                onClick = onClick,
            ),
        fullWidth = fullWidth
    ) {
        leading?.let {
            it.invoke()
            // The gap follows the leading slot, so it appears only when that slot is given.
            Spacer(modifier = Modifier.width(dimens.gapBetweenSlotsAndLabel))
        }
        center?.let {
            // Keyed on count; the label text is Medium for SMALL and Large for every other size.
            StepperAnimation(targetState = count) {
                it.invoke(
                    colors.labelColor().value,
                    if (size == PDSStepperSize.SMALL) TextToken.Size.Medium
                    else TextToken.Size.Large
                )
            }
        }
        trailing?.let {
            // The gap comes before the trailing slot, so it exists only when trailing is non-null.
            Spacer(modifier = Modifier.width(dimens.gapBetweenSlotsAndLabel))
            it.invoke()
        }
    }
}

/**
 * Fills its parent in the stepper shape with the state-layer colour, behind whatever is drawn
 * after it.
 */
@Composable
private fun StateLayer(
    stateLayerColor: Color,
    modifier: Modifier = Modifier
) {
    Spacer(modifier = modifier
        .background(color = stateLayerColor, shape = stepperShape)
        .fillMaxSize()
    )
}

@Composable
private fun StepperImpl(
    colors: StepperColors,
    dimens: StepperDimens,
    modifier: Modifier = Modifier,
    fullWidth: Boolean = false,
    content: @Composable RowScope.() -> Unit
) {
    val backgroundColor = colors.backgroundColor().value
    val borderColor = colors.borderColor().value
    // The caller's modifier comes first, so its clickable covers the whole painted box.
    // IntrinsicSize.Max height lets the state layer's fillMaxSize match the row's height instead
    // of the maximum constraint. Width is the parent's full width or the content's intrinsic
    // width, never below minWidth.
    Box(
        modifier = modifier
            .then(
                Modifier
                    .background(
                        color = backgroundColor,
                        shape = stepperShape
                    )
                    .defaultMinSize(dimens.minWidth, dimens.minHeight)
                    .height(IntrinsicSize.Max)
                    .border(width = dimens.borderWidth, color = borderColor, shape = stepperShape)
            )
            .then(if (fullWidth) Modifier.fillMaxWidth() else Modifier.width(IntrinsicSize.Max)),
        contentAlignment = Alignment.Center
    ) {
        val stateLayerColor = colors.stateLayerColor().value
        val iconColor = colors.iconColor().value
        // Emitted before the Row, so the slots draw on top of the state colour.
        StateLayer(
            stateLayerColor = stateLayerColor,
        )
        // Slot content that reads LocalContentColor, such as icons, picks up the icon colour
        // without it being passed in.
        CompositionLocalProvider(LocalContentColor provides iconColor) {
            // Padding is applied before fillMaxSize, so the slots sit inside the padded area and
            // are spread evenly across it.
            Row(
                modifier = Modifier
                    .padding(
                        horizontal = dimens.leftRightPadding,
                        vertical = dimens.topBottomPadding
                    )
                    .fillMaxSize(),
                horizontalArrangement = Arrangement.SpaceEvenly,
                verticalAlignment = Alignment.CenterVertically,
            ) {
                content()
            }
        }
    }
}

/**
 * Checks the runtime type only, so 2.0 is not an Int and 2 is not a Double.
 */
fun Number.isInt(): Boolean = this is Int

fun Number.isDouble(): Boolean = this is Double

/**
 * The same stepper under the slot names the product card steppers use: quantity is the count,
 * leadingContent, textContent and trailingContent fill the leading, centre and trailing slots.
 * With trailingContentPresent the trailing slot keeps its place even while it draws nothing.
 */
@Deprecated("Legacy component, see com.dornerel.coreui.pantry.components.stepper.v2.PDSStepper")
@Composable
fun PDSStepper(
    modifier: Modifier = Modifier,
    disabled: Boolean = false,
    quantity: Number,
    size: PDSStepperSize = PDSStepperSize.MEDIUM,
    fullWidth: Boolean = false,
    trailingContentPresent: Boolean = false,
    variant: PDSStepperVariant = PDSStepperVariant.FILLED,
    leadingContent: (@Composable () -> Unit)? = null,
    textContent: (@Composable (textColor: TextToken.Color, textSize: TextToken.Size) -> Unit)? = null,
    trailingContent: (@Composable () -> Unit)? = null,
    onClick: () -> Unit,
) {
    // An empty lambda stands in for trailing when trailingContentPresent is set, which keeps the
    // trailing gap even though nothing is drawn there.
    PDSStepper(
        modifier = modifier,
        disabled = disabled,
        count = quantity,
        size = size,
        fullWidth = fullWidth,
        variant = variant,
        leading = leadingContent,
        center = textContent,
        trailing = trailingContent ?: if (trailingContentPresent) ({}) else null,
        onClick = onClick,
    )
}
