/*
 * Draws a selectable radio control with an optional text label, and previews it in default, error,
 * disabled and one-line-label states. PDSRadio remembers one interaction source, reads its pressed
 * state, and passes selected, enabled, error and pressed into RadioColors. RadioImpl then stacks
 * RadioShape, StateLayer and, when selected, Indicator inside a centered Box, taking their colors
 * from that object. All drawn shapes share radioShape.
 */
package com.dornerel.coreui.pantry.components.radio

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.collectIsPressedAsState
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.selection.selectable
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.tooling.preview.Preview
import com.dornerel.coreui.R
import com.dornerel.coreui.pantry.components.text.PDSText
import com.dornerel.coreui.pantry.components.text.TextToken
import compose.PDSGlobal

/**
 * One rounded shape is reused for the outer circle, the state layer and the indicator, so all of
 * them round their corners by the same radius token.
 */
private val radioShape = RoundedCornerShape(PDSGlobal.borderRadius1000)

/**
 * Composable function to display a PDS radio button.
 *
 * @param selected The selection state of the radio button.
 * @param modifier Optional [Modifier] for the component.
 * @param enabled Whether the radio button is enabled.
 * @param error Enable error state.
 * @param label Optional label displayed alongside the radio button.
 * @param labelMaxLines Maximum number of lines for the label.
 * @param onClick The action to be performed when the radio button is clicked.
 */
@Composable
fun PDSRadio(
    selected: Boolean,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    error: Boolean = false,
    label: String? = null,
    labelMaxLines: Int = Int.MAX_VALUE,
    onClick: () -> Unit
) {
    // Remembered so the same source survives recomposition. The selectable modifier emits press
    // interactions into it, and collectIsPressedAsState reads them back; a fresh source on each
    // recomposition would lose the pressed state.
    val interactionSource = remember { MutableInteractionSource() }
    // Reading .value here makes this composable recompose when a press starts or ends, which
    // rebuilds colors with the new pressed flag.
    val isPressed = interactionSource.collectIsPressedAsState().value
    val errorString = stringResource(R.string.error)
    // Only in the error state is the localized error string set as the content description;
    // otherwise the plain Modifier adds nothing to the chain.
    val contentDescription =
        if (error) Modifier.semantics { this.contentDescription = errorString } else Modifier
    // Rebuilt on every recomposition from the four flags; label, state layer, indicator,
    // background and border colors are all read from this one object.
    val colors = RadioColors(
        selected = selected,
        enabled = enabled,
        error = error,
        pressed = isPressed
    )
    // The whole row, label included, is the touch target. Because indication is null, no default
    // ripple is drawn, and press feedback comes only through colors via isPressed. When enabled is
    // false, clicks are ignored and onClick is not called.
    Row(
        modifier = modifier
            .selectable(
                selected = selected,
                interactionSource = interactionSource,
                indication = null,
                enabled = enabled,
                role = Role.RadioButton,
                onClick = onClick
            )
            .then(contentDescription),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        RadioImpl(colors = colors, selected = selected)
        // A null label renders only the circle. The default labelMaxLines of Int.MAX_VALUE lets
        // the text wrap unless the caller caps it.
        label?.let { labelText ->
            PDSText(
                text = labelText,
                modifier = Modifier.padding(start = PDSGlobal.space200),
                color = colors.labelColor,
                size = TextToken.Size.Large,
                maxLines = labelMaxLines,
                weight = TextToken.Weight.SemiBold
            )
        }
    }
}

@Composable
private fun RadioImpl(
    colors: RadioColors,
    selected: Boolean,
    modifier: Modifier = Modifier
) {
    Box(
        modifier = modifier,
        contentAlignment = Alignment.Center
    ) {
        // Delegated with by, so these are State values and a change in them redraws this Box.
        val backgroundColor by colors.backgroundColor()
        val borderColor by colors.borderColor()
        // Children are stacked in call order, each centered by contentAlignment: the bordered
        // circle, then a same-size state layer, then the indicator on top.
        RadioShape(
            borderColor = borderColor,
            backgroundColor = backgroundColor
        )
        StateLayer(colors.stateLayerColor)
        // For example, selected = false with error = true shows the circle and state layer but no
        // dot, while the error description is still set on the row.
        if (selected) {
            Indicator(colors.indicatorColor)
        }
    }
}

@Composable
private fun Indicator(indicatorColor: Color, modifier: Modifier = Modifier) {
    // Border and background share one color, so the border only widens the solid dot's edge.
    Spacer(
        modifier
            .width(PDSGlobal.space200)
            .height(PDSGlobal.space200)
            .border(width = PDSGlobal.space50, color = indicatorColor, radioShape)
            .background(indicatorColor, radioShape)
    )
}

/**
 * Same size and shape as the outer circle, painted in one color so the state tint covers the whole
 * control.
 */
@Composable
private fun StateLayer(stateLayerColor: Color, modifier: Modifier = Modifier) {
    RadioShape(
        borderColor = stateLayerColor,
        backgroundColor = stateLayerColor,
        modifier = modifier
    )
}

@Composable
private fun RadioShape(
    borderColor: Color,
    backgroundColor: Color,
    modifier: Modifier = Modifier
) {
    Spacer(
        modifier
            .width(PDSGlobal.space600)
            .height(PDSGlobal.space600)
            .border(width = PDSGlobal.space50, color = borderColor, shape = radioShape)
            .background(backgroundColor, radioShape)
    )
}

@Preview
@Composable
private fun PreviewDefaultRadio() {
    // Only the first radio is interactive. Its onClick flips selected, so a second click clears it
    // again.
    var selected by remember { mutableStateOf(false) }
    Column(
        modifier = Modifier.padding(PDSGlobal.space300),
        verticalArrangement = Arrangement.spacedBy(PDSGlobal.space300),
        horizontalAlignment = Alignment.Start
    ) {
        PDSRadio(selected = selected, onClick = { selected = !selected })
        PDSRadio(selected = true, onClick = {})
        PDSRadio(selected = false, onClick = {}, label = "Label")
    }
}

@Preview
@Composable
private fun PreviewErrorRadio() {
    Column(
        modifier = Modifier.padding(PDSGlobal.space300),
        verticalArrangement = Arrangement.spacedBy(PDSGlobal.space300),
        horizontalAlignment = Alignment.Start
    ) {
        PDSRadio(selected = false, onClick = {}, error = true)
        PDSRadio(selected = true, onClick = {}, error = true)
        PDSRadio(selected = false, onClick = {}, error = true, label = "Label")
    }
}

@Preview
@Composable
private fun PreviewDisabledRadio() {
    Column(
        modifier = Modifier.padding(PDSGlobal.space300),
        verticalArrangement = Arrangement.spacedBy(PDSGlobal.space300),
        horizontalAlignment = Alignment.Start
    ) {
        PDSRadio(selected = false, onClick = {}, enabled = false)
        PDSRadio(selected = true, onClick = {}, enabled = false)
        PDSRadio(selected = false, onClick = {}, enabled = false, label = "Label")
    }
}

@Preview
@Composable
private fun PreviewMaxLineRadio() {
    Column(
        modifier = Modifier.padding(PDSGlobal.space300),
        verticalArrangement = Arrangement.spacedBy(PDSGlobal.space300),
        horizontalAlignment = Alignment.Start
    ) {
        // A long label with labelMaxLines = 1 shows the text held to a single line.
        PDSRadio(
            selected = true,
            onClick = {},
            enabled = true,
            label = "Boars Head Smokemaster Beechwood Smoked Black Forest Ham Half",
            labelMaxLines = 1
        )
    }
}
