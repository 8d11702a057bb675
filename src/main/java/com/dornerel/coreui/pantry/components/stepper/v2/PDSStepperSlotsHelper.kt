/*
 * Builds the slot pieces of a stepper: a centered one-line label, a tinted icon and a numeric text
 * field. Label and icon take colors and dimens under two parameter names each and draw nothing
 * when neither of a pair is given. The text field keeps its own focus flag, which feeds the
 * private modifier so the border appears only while focused. Pressing Done on the keyboard clears
 * focus first, then calls the optional callback.
 */
package com.dornerel.coreui.pantry.components.stepper.v2

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.em

import com.dornerel.coreui.pantry.components.text.PDSText
import com.dornerel.coreui.pantry.components.text.TextToken
import com.dornerel.coreui.pantry.theme.FontFamily

import compose.PDSGlobal
import compose.PDSTheme

@Composable
internal fun PDSStepperLabel(
    text: String,
    modifier: Modifier = Modifier,
    stepperColors: PDSStepperColors? = null,
    stepperDimens: PDSStepperDimens? = null,
    colors: PDSStepperColors? = null,
    dimensions: PDSStepperDimens? = null,
) {
    // Older callers pass the slot's colors and dimens as colors and dimensions.
    val labelColors = stepperColors ?: colors ?: return
    // If either pair resolves to null the function returns early and emits nothing; when both
    // names are passed, stepperColors and stepperDimens win.
    val labelDimens = stepperDimens ?: dimensions ?: return
    PDSText(
        text = text,
        color = labelColors.labelColor().value,
        size = labelDimens.labelFontSize,
        textAlign = TextAlign.Center,
        maxLines = 1,
        weight = TextToken.Weight.SemiBold,
        lineHeight = PDSGlobal.fontLineHeight50.em,
        modifier = modifier
    )
}

@Composable
internal fun PDSStepperIcon(
    painter: Painter? = null,
    modifier: Modifier = Modifier,
    stepperColors: PDSStepperColors? = null,
    stepperDimens: PDSStepperDimens? = null,
    variant: PDSStepperVariant,
    disabled: Boolean = false,
    contentDescription: String?,
    icon: Painter? = null,
    colors: PDSStepperColors? = null,
    dimensions: PDSStepperDimens? = null,
) {
    // Older callers pass the painter as icon and the slot's colors and dimens as colors and
    // dimensions; one of each pair is always given.
    val iconPainter = painter ?: icon ?: return
    val iconColors = stepperColors ?: colors ?: return
    val iconDimens = stepperDimens ?: dimensions ?: return
    // The icon is always sized by iconDimens.iconSize, and its tint is taken from iconColors only
    // while enabled.
    Icon(
        painter = iconPainter,
        contentDescription = contentDescription,
        modifier = modifier
            .size(iconDimens.iconSize),
        tint = when {
            // When disabled the slot colors are ignored: OUTLINED uses the disabled foreground,
            // and every other variant uses the on-primary foreground faded to the disabled
            // opacity.
            disabled -> if (variant == PDSStepperVariant.OUTLINED) {
                PDSTheme.colorForegroundDisabled
            } else {
                PDSTheme.colorForegroundOnPrimary.copy(
                    alpha = PDSTheme.opacityDisabled
                )
            }

            else -> iconColors.leadingAndTrailingContentColor().value
        }
    )
}

@Composable
internal fun PDSStepperTextField(
    value: String,
    onValueChange: (TextFieldValue) -> Unit,
    modifier: Modifier = Modifier,
    stepperColors: PDSStepperColors,
    stepperDimens: PDSStepperDimens,
    disabled: Boolean = false,
    onKeyBoardDoneClick: (() -> Unit)? = null
) {
    val focusManager = LocalFocusManager.current
    // Remembered local state, set only by onFocusChanged below, so the border reacts to focus
    // without the caller tracking it.
    var isFocused by remember {
        mutableStateOf(false)
    }

    // Rebuilt on every recomposition from the plain string with a collapsed selection at the end,
    // so the cursor sits after the last digit; for example, "42" gives TextRange(2).
    val textFieldValue = TextFieldValue(
        text = value,
        selection = TextRange(value.length)
    )

    // The border modifier reads isFocused, and the onFocusChanged placed after it writes that
    // flag. A focus change therefore recomposes the field with the new border.
    val modifiers = modifier
        .stepperTextFieldModifier(
            stepperColors, stepperDimens, isFocused
        )
        .onFocusChanged {
            isFocused = it.isFocused
        }

    // onValueChange receives the whole TextFieldValue, but the shown text changes only when the
    // caller passes a new value string back in.
    BasicTextField(
        value = textFieldValue,
        onValueChange = onValueChange,
        modifier = modifiers,
        enabled = !disabled,
        singleLine = true,
        cursorBrush = SolidColor(
            value = stepperColors.textFieldCursorBrushColor().value
        ),
        textStyle = TextStyle(
            color = stepperColors.labelColor().value.color,
            fontSize = stepperDimens.labelFontSize.size(),
            fontWeight = TextToken.Weight.SemiBold.weight,
            fontFamily = FontFamily.nunitoSans,
            textAlign = TextAlign.Center,
            lineHeight = PDSGlobal.fontLineHeight100.em
        ),
        keyboardOptions = KeyboardOptions(
            keyboardType = KeyboardType.Number,
            imeAction = ImeAction.Done
        ),
        keyboardActions = KeyboardActions(
            onDone = {
                focusManager.clearFocus()
                onKeyBoardDoneClick?.invoke()
            }
        ),
        decorationBox = { innerTextField ->
            innerTextField()
        }
    )
}

/**
 * Appends to the receiver via then, in this order: a transparent rounded background, a border that
 * depends on focus, and the minimum width and height from the dimens.
 */
@Composable
private fun Modifier.stepperTextFieldModifier(
    stepperColors: PDSStepperColors,
    stepperDimens: PDSStepperDimens,
    isFocused: Boolean
): Modifier =
    composed {
        // A single shape is shared by background and border so that both follow the same corner
        // radius.
        val shape = RoundedCornerShape(stepperDimens.textFieldBorderRadius)
        then(
            Modifier.background(
                color = PDSTheme.colorBackgroundTransparent,
                shape = shape
            ).border(
                border = BorderStroke(
                    width = if (isFocused) {
                        // Width and color both switch on isFocused. Unfocused, the width is
                        // borderWidth0, while textFieldBorderColor(false) still supplies a color.
                        PDSGlobal.borderWidth300
                    } else {
                        PDSGlobal.borderWidth0
                    },
                    color = stepperColors
                        .textFieldBorderColor(isFocused)
                        .value
                ),
                shape = shape
            ).defaultMinSize(
                minWidth = stepperDimens.textFieldMinWidth,
                minHeight = stepperDimens.textFieldMinHeight
            )
        )
    }
