/*
 * Draws a pill-shaped stepper with leading, centre and trailing slots, and with clicks for the
 * whole control and for each end. The public overloads end in the first PDSStepper: it works out a
 * state from disabled and pressed, builds PDSStepperColors and PDSStepperDimens, and passes both
 * into every slot lambda so the slots can style themselves. StepperImpl paints the container
 * through stepperModifier, and LeadingTrailingSlot wraps the clickable ends. Each clickable part
 * has its own interaction source and pressed state, and StateLayer paints that state as a tinted
 * layer behind the content.
 */
package com.dornerel.coreui.pantry.components.stepper.v2

import androidx.compose.animation.animateContentSize
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.collectIsPressedAsState
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.LocalContentColor
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.unit.Dp
import com.dornerel.coreui.pantry.util.shadowCustom
import compose.PDSGlobal
import compose.PDSTheme

/**
 * # Pantry Design System - Stepper
 *
 * Stepper components enable users to increase or decrease a numeric value.
 *
 * ### States
 * Steppers can be in the following states:
 * - Default
 * - Pressed
 * - Disabled
 *
 * ### Configurations
 * Steppers come in the following configurations:
 * - Numeric only
 * - Leading icon
 * - Stepper
 *
 * ### Elevation
 * A shadow is drawn around the stepper when `isElevated` is set.
 *
 * ### Usage Examples
 *
 * ```kotlin
 * PDSStepper(
 *     center = { _, _ -> PDSText(text = "2", style = Pantry.typography.titleSmall) },
 *     trailing = { colors, dimens ->
 *         Icon(
 *             imageVector = Icons.Default.Contacts, contentDescription = null,
 *             tint = colors.leadingAndTrailingContentColor().value, modifier = Modifier.size(dimens.iconSize)
 *         )
 *     },
 *     onClick = {},
 *     size = PDSStepperSize.MEDIUM,
 *     variant = PDSStepperVariant.FILLED,
 *     configuration = PDSStepperConfiguration.LEADING_ICON
 * )
 * ```
 */
@Composable
public fun PDSStepper(
  modifier: Modifier = Modifier,
  size: PDSStepperSize = PDSStepperSize.MEDIUM,
  variant: PDSStepperVariant = PDSStepperVariant.FILLED,
  configuration: PDSStepperConfiguration = PDSStepperConfiguration.LEADING_ICON,
  fullWidth: Boolean = false,
  disabled: Boolean = false,
  isElevated: Boolean = false,
  leading: (@Composable (colors: PDSStepperColors, dimens: PDSStepperDimens) -> Unit)? = null,
  center: (@Composable (colors: PDSStepperColors, dimens: PDSStepperDimens) -> Unit)? = null,
  trailing: (@Composable (colors: PDSStepperColors, dimens: PDSStepperDimens) -> Unit)? = null,

  // click events
  onClick: (() -> Unit)? = null,
  onLeadingClick: (() -> Unit)? = null,
  onTrailingClick: (() -> Unit)? = null,
  leadingIcon: (@Composable (colors: PDSStepperColors, dimens: PDSStepperDimens) -> Unit)? = null,
  trailingIcon: (@Composable (colors: PDSStepperColors, dimens: PDSStepperDimens) -> Unit)? = null,
  label: (@Composable (colors: PDSStepperColors, dimens: PDSStepperDimens) -> Unit)? = null,
  content: (@Composable (colors: PDSStepperColors, dimens: PDSStepperDimens) -> Unit)? = null,
  onLabelClick: (() -> Unit)? = null,
  onDecrementClick: (() -> Unit)? = null,
  onIncrementClick: (() -> Unit)? = null,
) {
  // Older callers name the slots leadingIcon, label or content and trailingIcon, and the clicks
  // onDecrementClick, onLabelClick and onIncrementClick; they are handed on under the names below.
  if (leadingIcon != null || trailingIcon != null || label != null || content != null ||
    onLabelClick != null || onDecrementClick != null || onIncrementClick != null
  ) {
    // Any of the older arguments sends the call through once more with them mapped onto the
    // current names, and a current name wins when both are given. For example, label plus content
    // with no center gives center = label, and content is dropped. The recursion ends after one
    // step because the older arguments are left out here, so they default to null and the check
    // fails on the second pass.
    PDSStepper(
      modifier = modifier,
      size = size,
      variant = variant,
      configuration = configuration,
      fullWidth = fullWidth,
      disabled = disabled,
      isElevated = isElevated,
      leading = leading ?: leadingIcon,
      center = center ?: label ?: content,
      trailing = trailing ?: trailingIcon,
      onClick = onClick ?: onLabelClick,
      onLeadingClick = onLeadingClick ?: onDecrementClick,
      onTrailingClick = onTrailingClick ?: onIncrementClick,
    )
    return
  }
  // The same source goes to clickable below, so isPressed tracks presses on the whole stepper.
  // Without onClick nothing feeds it, and the state never becomes PRESSED from here.
  val interactionSource = remember { MutableInteractionSource() }
  val isPressed by interactionSource.collectIsPressedAsState()
  // Disabled is checked first, so a disabled stepper shows DISABLED even while a press is being
  // reported.
  val state =
    when {
      disabled -> PDSStepperState.DISABLED
      isPressed -> PDSStepperState.PRESSED
      else -> PDSStepperState.DEFAULT
    }

  val colors = PDSStepperColors(state, configuration, variant)
  val dimens = PDSStepperDimens(size, configuration, variant, fullWidth)

  // With indication = null no ripple is drawn; the pressed look comes only from state, through the
  // state layer colour in StepperImpl.
  val actualModifier =
    if (onClick != null) {
      modifier.clickable(
        interactionSource = interactionSource,
        indication = null, // we handle interactions internally,
        enabled = !disabled,
        role = Role.Button,
        onClick = onClick
      )
    } else modifier

  StepperImpl(
    modifier = actualModifier,
    colors = colors,
    dimens = dimens,
    configuration = configuration,
    fullWidth = fullWidth,
    isElevated = isElevated,
  ) {
    // Only STEPPER wraps the leading content in a clickable LeadingTrailingSlot, so onLeadingClick
    // takes effect only there. Other configurations put it in a plain centred Box that is at least
    // the slot width.
    if (leading != null) {
      if (configuration == PDSStepperConfiguration.STEPPER) {
        LeadingTrailingSlot(
          variant = variant,
          configuration = configuration,
          minWidth = dimens.leadingOrTrailingSlotWidth,
          disabled = disabled,
          onClick = onLeadingClick,
        ) {
          leading(colors, dimens)
        }
      } else {
        Box(
          Modifier.defaultMinSize(minWidth = dimens.leadingOrTrailingSlotWidth).fillMaxHeight(),
          contentAlignment = Alignment.Center,
        ) {
          leading(colors, dimens)
        }
      }
    }

    // In STEPPER the centre takes all the space left between the two end slots, which pushes the
    // trailing slot to the far edge. Elsewhere it wraps its content, and the Arrangement.Center of
    // the outer Row groups all slots in the middle.
    val centerModifier =
      if (configuration == PDSStepperConfiguration.STEPPER) Modifier.weight(1f)
      else Modifier

    Row(centerModifier, horizontalArrangement = Arrangement.Center) { center?.invoke(colors, dimens) }

    // The trailing slot is a LeadingTrailingSlot in every configuration, so onTrailingClick works
    // whatever the configuration is.
    if (trailing != null) {
      LeadingTrailingSlot(
        variant = variant,
        configuration = configuration,
        minWidth = dimens.leadingOrTrailingSlotWidth,
        disabled = disabled,
        onClick = onTrailingClick,
      ) {
        trailing(colors, dimens)
      }
    }
  }
}

/**
 * Paints the state colour as an empty Spacer in the stepper shape; callers emit it first in a
 * TopStart Box so it sits under the content. With minWidth it is at least that wide, as wide as
 * its widest intrinsic measure and as tall as the parent; without it, it fills the whole parent.
 */
@Composable
private fun StateLayer(
  modifier: Modifier = Modifier,
  stateLayerColor: Color,
  minWidth: Dp = Dp.Unspecified,
) {
  Spacer(
    modifier
      .then(
        if (minWidth != Dp.Unspecified) {
          Modifier.defaultMinSize(minWidth = minWidth)
            .width(IntrinsicSize.Max)
            .fillMaxHeight()
        } else Modifier.fillMaxSize()
      )
      .background(stateLayerColor, stepperShape)
  )
}

/**
 * A clickable end slot with its own interaction source, so pressing it sets only its own state and
 * not the whole stepper's. Its colours share the configuration and variant but use
 * slotStateLayerColor and its own state. The transparent background clipped to stepperShape keeps
 * the slot's area the same pill shape.
 */
@Composable
private fun LeadingTrailingSlot(
  modifier: Modifier = Modifier,
  variant: PDSStepperVariant,
  configuration: PDSStepperConfiguration,
  minWidth: Dp,
  disabled: Boolean = false,

  // click events
  onClick: (() -> Unit)? = null,
  content: @Composable RowScope.() -> Unit,
) {
  val interactionSource = remember { MutableInteractionSource() }
  val isPressed by interactionSource.collectIsPressedAsState()
  val state =
    when {
      disabled -> PDSStepperState.DISABLED
      isPressed -> PDSStepperState.PRESSED
      else -> PDSStepperState.DEFAULT
    }
  val colors = PDSStepperColors(state, configuration, variant)
  val actualModifier =
    modifier
      .background(PDSTheme.colorBackgroundTransparent, stepperShape)
      .defaultMinSize(minWidth = minWidth)
      .fillMaxHeight()
      .let {
        // The same minWidth and fillMaxHeight are applied to the Box, its state layer and the Row,
        // so the tint always covers the whole hit area.
        if (onClick != null) {
          it.clickable(
            interactionSource = interactionSource,
            indication = null, // we handle interactions internally,
            enabled = !disabled,
            role = Role.Button,
            onClick = onClick
          )
        } else it
      }
  Box(actualModifier, contentAlignment = Alignment.TopStart) {
    StateLayer(
      stateLayerColor = colors.slotStateLayerColor().value,
      minWidth = minWidth,
    )
    // LocalContentColor is set here so content that reads the content colour, such as an icon
    // without a tint, follows the slot's state colours.
    CompositionLocalProvider(
      LocalContentColor provides colors.leadingAndTrailingContentColor().value
    ) {
      Row(
        Modifier.defaultMinSize(minWidth = minWidth).fillMaxHeight(),
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.CenterVertically,
        content = content,
      )
    }
  }
}

/**
 * The outer container: the Box carries the shape, colours, border, shadow and sizing from
 * stepperModifier, and the Row lays out the slots inside the start and end padding from dimens.
 */
@Composable
private fun StepperImpl(
  modifier: Modifier,
  colors: PDSStepperColors,
  dimens: PDSStepperDimens,
  configuration: PDSStepperConfiguration,
  fullWidth: Boolean = false,
  isElevated: Boolean = false,
  content: @Composable RowScope.() -> Unit,
) {
  Box(
    modifier.stepperModifier(colors, isElevated, dimens, configuration, fullWidth),
    contentAlignment = Alignment.TopStart,
  ) {
    val stateLayerColor = colors.stateLayerColor().value
    val contentColor = colors.leadingAndTrailingContentColor().value
    // In STEPPER each end slot draws its own state layer, so a layer over the whole stepper is
    // drawn only in the other configurations.
    if (configuration != PDSStepperConfiguration.STEPPER) StateLayer(stateLayerColor = stateLayerColor)
    CompositionLocalProvider(LocalContentColor provides contentColor) {
      // STEPPER starts at the left and relies on the centre's weight to spread the slots; the
      // other configurations centre them.
      Row(
        Modifier.fillMaxSize().padding(start = dimens.leftPadding, end = dimens.rightPadding),
        horizontalArrangement =
          if (configuration == PDSStepperConfiguration.STEPPER) Arrangement.Start
          else Arrangement.Center,
        verticalAlignment = Alignment.CenterVertically,
        content = content,
      )
    }
  }
}

/**
 * Builds the container look inside composed, so the colour values are read at composition time for
 * each element the modifier is applied to. The shadow is added before the background so it is
 * drawn under it, and background and border share stepperShape so their edges line up.
 */
private fun Modifier.stepperModifier(
  colors: PDSStepperColors,
  isElevated: Boolean,
  dimens: PDSStepperDimens,
  configuration: PDSStepperConfiguration,
  fullWidth: Boolean,
): Modifier = composed {
  val backgroundColor = colors.backgroundColor().value
  val strokeColor = colors.borderColor().value

  val base =
    if (isElevated) {
      then(
        Modifier.shadowCustom(
          colors.shadowColor,
          dimens.shadowOffsetX,
          dimens.shadowOffsetY,
          dimens.shadowBlurRadius,
          dimens.shadowShapeRadius,
        )
      )
    } else this

  base
    .background(backgroundColor, stepperShape)
    .border(width = dimens.borderWidth, color = strokeColor, shape = stepperShape)
    .animateContentSize()
    .defaultMinSize(
      minWidth = when (configuration) {
        PDSStepperConfiguration.STEPPER -> dimens.minWidth
        PDSStepperConfiguration.NUMERIC_ONLY -> dimens.minHeight
        else -> Dp.Unspecified
      },
      minHeight = dimens.minHeight,
    )
    .height(IntrinsicSize.Max)
    .let {
      if (fullWidth) it.fillMaxWidth()
      else it.width(IntrinsicSize.Max)
    }
}

/**
 * Shared by the background, the border and every state layer, so all of them round their corners
 * the same way.
 */
private val stepperShape = RoundedCornerShape(PDSGlobal.borderRadius1000)

/**
 * The stepper under the slot and action names the add-to-list stepper uses: the decrement, label
 * and increment providers fill the leading, centre and trailing slots, and the primary, leading
 * and trailing action providers handle their clicks. The stepper always draws the background of
 * its variant, which is what shouldSupportBackgroundColour asks for.
 */
@Composable
public fun PDSStepper(
  modifier: Modifier = Modifier,
  size: PDSStepperSize = PDSStepperSize.MEDIUM,
  variant: PDSStepperVariant = PDSStepperVariant.FILLED,
  configuration: PDSStepperConfiguration = PDSStepperConfiguration.LEADING_ICON,
  shouldSupportBackgroundColour: Boolean,
  decrementComponentProvider: (@Composable (colors: PDSStepperColors, dimens: PDSStepperDimens) -> Unit)? = null,
  labelComponentProvider: (@Composable (colors: PDSStepperColors, dimens: PDSStepperDimens) -> Unit)? = null,
  incrementComponentProvider: (@Composable (colors: PDSStepperColors, dimens: PDSStepperDimens) -> Unit)? = null,
  onPrimaryActionProvider: (() -> Unit)? = null,
  onLeadingActionProvider: (() -> Unit)? = null,
  onTrailingActionProvider: (() -> Unit)? = null,
) {
  // Overload resolution picks the first PDSStepper because it is the only one with leading, center
  // and trailing. fullWidth, disabled and isElevated are not passed, so they take their default of
  // false.
  PDSStepper(
    modifier = modifier,
    size = size,
    variant = variant,
    configuration = configuration,
    leading = decrementComponentProvider,
    center = labelComponentProvider,
    trailing = incrementComponentProvider,
    onClick = onPrimaryActionProvider,
    onLeadingClick = onLeadingActionProvider,
    onTrailingClick = onTrailingActionProvider,
  )
}
