package com.dornerel.coreui.pantry.components.checkbox

import android.content.res.Configuration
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
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.selection.triStateToggleable
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.state.ToggleableState
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Dp

import com.dornerel.coreui.R
import com.dornerel.coreui.pantry.components.text.PDSText
import com.dornerel.coreui.pantry.components.text.TextToken

import compose.PDSGlobal

import unnamed.markAsRequired

/**
 * PDS Checkbox
 * [Overview]
 * Checkboxes allow users to make selections from a list of options. Multiple options can be selected at the same time.
 * Max line property for label can be used if needed. Optional label can be added to group checkboxes.
 * Error should only be set to true if there is an error condition.
 *
 * [Usage]
 * @param checked whether the checkbox should be checked or not
 * @param modifier [Modifier] to apply to this layout
 * @param size [PDSCheckboxSize] of the checkbox, can be small or medium. Defaults to medium when not provided
 * @param enabled whether or not the checkbox is enabled. Defaults to true when not provided
 * @param error If this value is true, error styling will be applied. Defaults to false when not provided
 * @param label label text to be displayed next to the checkbox
 * @param labelMaxLines optional maximum number of lines for the label to span
 * @param onCheckedChange the function to be called when the checkbox is clicked!

 * Example

        PDSCheckbox(
            label = "Label.",
            checked = true,
            onCheckedChange = {}
        )
 */
@Composable
fun PDSCheckbox(
    checked: Boolean,
    modifier: Modifier = Modifier,
    size: PDSCheckboxSize = PDSCheckboxSize.MEDIUM,
    enabled: Boolean = true,
    error: Boolean = false,
    label: String? = null,
    labelMaxLines: Int = Int.MAX_VALUE,
    onCheckedChange: (() -> Unit)
) {
    // ToggleableState(checked) maps true to On and false to Off. This overload can never show the
    // Indeterminate dash.
    PDSCheckbox(
        state = ToggleableState(checked),
        modifier = modifier,
        size = size,
        enabled = enabled,
        error = error,
        label = label,
        labelMaxLines = labelMaxLines,
        onCheckedChange = onCheckedChange
    )
}

/**
 * PDS Checkbox
 * [Overview]
 * Checkboxes allow users to make selections from a list of options. Multiple options can be selected at the same time.
 * Max line property for label can be used if needed. Optional label can be added to group checkboxes.
 * Error should only be set to true if there is an error condition.
 * This composer carries a tri-state of checked/unchecked/indeterminate.
 *
 * [Usage]
 * @param state Whether this checkbox is checked, unchecked, or in an indeterminate state, the corresponding
 * ui for each state is shown below.
 * {ToggleableState.On} - checked box
 * {ToggleableState.Indeterminate} - dash
 * {ToggleableState.Off} - unchecked box
 * @param modifier [Modifier] to apply to this layout
 * @param size [PDSCheckboxSize] of the checkbox, can be small or medium. Defaults to medium when not provided
 * @param enabled whether or not the checkbox is enabled. Defaults to true when not provided
 * @param error If this value is true, error styling will be applied. Defaults to false when not provided
 * @param label label text to be displayed next to the checkbox
 * @param labelMaxLines optional maximum number of lines for the label to span
 * @param onCheckedChange the function to be called when the checkbox is clicked!
 * Example
        PDSCheckbox(
            label = "Label.",
            state = ToggleableState.On,
            onCheckedChange = {}
        )
 */
@Composable
fun PDSCheckbox(
    state: ToggleableState,
    modifier: Modifier = Modifier,
    size: PDSCheckboxSize = PDSCheckboxSize.MEDIUM,
    enabled: Boolean = true,
    error: Boolean = false,
    label: String? = null,
    labelMaxLines: Int = Int.MAX_VALUE,
    onCheckedChange: (() -> Unit)
) {
    // One remembered source is shared by triStateToggleable and collectIsPressedAsState. The
    // pressed flag therefore tracks presses on this Row, and it survives recomposition.
    val interactionSource = remember { MutableInteractionSource() }
    val isPressed by interactionSource.collectIsPressedAsState()
    val errorDescription = stringResource(R.string.error)
    // The error description is attached only while error is true. With mergeDescendants = false it
    // does not turn this node into a merge boundary. It is chained after the toggle modifier on
    // the same Row.
    val errorModifier = if (error) Modifier.semantics(mergeDescendants = false) { contentDescription = errorDescription } else Modifier

    // Colours depend on state, enabled, error, size and the live pressed flag. They are rebuilt on
    // each recomposition, so a press or a state change restyles the box, icon and label together.
    val colors = CheckboxColors(
        state,
        enabled,
        error,
        size,
        isPressed,
    )

    // Dimensions depend only on size; state, error and enabled never change the geometry.
    val dimens = CheckboxDimens(size)

    // The whole Row is the toggle target, so tapping the label also fires onCheckedChange. The
    // single Role.Checkbox node is what accessibility services report. The third argument is the
    // indication; passing null removes the default press indication, so pressed feedback comes
    // only from the colours built from isPressed.
    Row(
        modifier = modifier
            .triStateToggleable(
                state = state,
                interactionSource = interactionSource,
                null,
                enabled = enabled,
                role = Role.Checkbox,
                onClick = onCheckedChange
            ).then(errorModifier),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // No modifier is passed here. Click handling and semantics live on the Row, not on the
        // box.
        CheckboxImpl(
            colors = colors,
            dimens = dimens
        )
        // A null label adds no text and no start padding, so the Row is just the box.
        if (label != null) {
            PDSText(
                text = label,
                modifier = Modifier.padding(start = PDSGlobal.space200),
                color = colors.labelColor,
                size = dimens.labelFontSize,
                maxLines = labelMaxLines,
                weight = TextToken.Weight.SemiBold,
                lineHeight = dimens.labelLineHeight
            )
        }
    }
}

@Composable
private fun CheckboxImpl(
    colors: CheckboxColors,
    dimens: CheckboxDimens,
    modifier: Modifier = Modifier,
) {
    Box(
        modifier = modifier,
        contentAlignment = Alignment.Center
    ) {
        // These colours are read through State delegates. A change in the returned State
        // recomposes only this scope.
        val boxColor by colors.boxColor()
        val borderColor by colors.borderColor()
        CheckboxShape(
            borderColor,
            boxColor,
            dimens.checkboxSize,
            dimens.borderWidth
        )

        // Drawn after the box in the same Box, the state layer sits on top of the fill and border.
        // The icon is drawn last, above both.
        StateLayer(
            stateLayerColor = colors.stateLayerColor,
            size = dimens.checkboxSize,
            borderWidth = dimens.borderWidth
        )

        // When iconRes is null no Icon is composed, leaving only the box and state layer.
        val iconRes = colors.iconRes
        if (iconRes != null) {
            Icon(
                painter = painterResource(iconRes),
                contentDescription = null,
                modifier = Modifier.size(dimens.iconSize),
                tint = colors.checkmarkColor
            )
        }
    }
}

@Composable
private fun StateLayer(
    stateLayerColor: Color,
    size: Dp,
    borderWidth: Dp,
    modifier: Modifier = Modifier,
) {
    // The same colour is passed for border and fill. The layer is a solid square with the same
    // size and corner radius as the checkbox.
    CheckboxShape(stateLayerColor, stateLayerColor, size, borderWidth, modifier)
}

@Composable
private fun CheckboxShape(
    borderColor: Color,
    backgroundColor: Color,
    size: Dp,
    borderWidth: Dp,
    modifier: Modifier = Modifier,
) {
    // Width and height both come from one size, so the checkbox is always square.
    val shapeModifier = modifier
        .width(size)
        .height(size)
    val outlineStrokeShape = RoundedCornerShape(PDSGlobal.borderRadius100)
    // Border and background use one shape, so the stroke and the fill share the same rounded
    // corners.
    Spacer(
        shapeModifier
            .border(borderWidth, borderColor, outlineStrokeShape)
            .background(
                color = backgroundColor,
                shape = outlineStrokeShape
            )
    )
}

/** Preview for default checkbox */
@Preview(
    name = "Default Checkbox",
    showBackground = true,
    uiMode = Configuration.UI_MODE_NIGHT_NO,
)
/**
 * The second annotation renders the same content in night mode, so both themes appear side by
 * side.
 */
@Preview(
    name = "Default Checkbox Night",
    showBackground = true,
    uiMode = Configuration.UI_MODE_NIGHT_YES,
)
@Composable
private fun PreviewDefaultCheckbox() {
    val state = remember { mutableStateOf(ToggleableState.Off) }
    // The preview toggle flips only between Off and On. Indeterminate is shown by the fixed rows
    // below.
    val onCheckedChange = { state.value = if (state.value == ToggleableState.Off) ToggleableState.On else ToggleableState.Off }

    Column(
        modifier = Modifier.padding(PDSGlobal.space300),
        verticalArrangement = Arrangement.spacedBy(PDSGlobal.space300),
        horizontalAlignment = Alignment.Start
    ) {
        PDSCheckbox(state = state.value, size = PDSCheckboxSize.SMALL, onCheckedChange = onCheckedChange)
        PDSCheckbox(state = ToggleableState.On, size = PDSCheckboxSize.SMALL, onCheckedChange = {})
        PDSCheckbox(state = ToggleableState.Indeterminate, size = PDSCheckboxSize.SMALL, onCheckedChange = {})
        PDSCheckbox(state = ToggleableState.Off, size = PDSCheckboxSize.SMALL, label = "Label", onCheckedChange = {})
    }
}

/** Preview for error checkbox */
@Preview(
    name = "Error Checkbox",
    showBackground = true,
    uiMode = Configuration.UI_MODE_NIGHT_NO,
)
@Preview(
    name = "Error Checkbox Night",
    showBackground = true,
    uiMode = Configuration.UI_MODE_NIGHT_YES,
)
@Composable
private fun PreviewErrorCheckbox() {
    Column(
        modifier = Modifier.padding(PDSGlobal.space300),
        verticalArrangement = Arrangement.spacedBy(PDSGlobal.space300),
        horizontalAlignment = Alignment.Start
    ) {
        PDSCheckbox(state = ToggleableState.Off, error = true, onCheckedChange = {})
        PDSCheckbox(state = ToggleableState.On, error = true, onCheckedChange = {})
        PDSCheckbox(state = ToggleableState.Indeterminate, error = true, onCheckedChange = {})
        PDSCheckbox(state = ToggleableState.Off, error = true, label = "Label", onCheckedChange = {})
    }
}

/** Preview for disabled checkbox */
@Preview(
    name = "Disabled Checkbox",
    showBackground = true,
    uiMode = Configuration.UI_MODE_NIGHT_NO,
)
@Preview(
    name = "Disabled Checkbox Night",
    showBackground = true,
    uiMode = Configuration.UI_MODE_NIGHT_YES,
)
@Composable
private fun PreviewDisabledCheckbox() {
    Column(
        modifier = Modifier.padding(PDSGlobal.space300),
        verticalArrangement = Arrangement.spacedBy(PDSGlobal.space300),
        horizontalAlignment = Alignment.Start
    ) {
        PDSCheckbox(state = ToggleableState.Off, enabled = false, onCheckedChange = {})
        PDSCheckbox(state = ToggleableState.On, enabled = false, onCheckedChange = {})
        PDSCheckbox(state = ToggleableState.Indeterminate, enabled = false, onCheckedChange = {})
        PDSCheckbox(state = ToggleableState.Off, enabled = false, label = "Label", onCheckedChange = {})
    }
}

/** Preview for required checkbox */
@Preview(
    name = "Required Checkbox",
    showBackground = true,
    uiMode = Configuration.UI_MODE_NIGHT_NO,
)
@Preview(
    name = "Required Checkbox Night",
    showBackground = true,
    uiMode = Configuration.UI_MODE_NIGHT_YES,
)
@Composable
private fun PreviewRequiredCheckbox() {
    Column(
        modifier = Modifier.padding(PDSGlobal.space300),
        verticalArrangement = Arrangement.spacedBy(PDSGlobal.space300),
        horizontalAlignment = Alignment.Start
    ) {
        // The label passes through markAsRequired before display, so the required marking is part
        // of the label text itself.
        PDSCheckbox(state = ToggleableState.Off, size = PDSCheckboxSize.SMALL, label = "Label".markAsRequired(), onCheckedChange = {})
    }
}

/** Preview for maximum line checkbox */
@Preview(
    name = "Maximum Line Checkbox",
    showBackground = true,
    uiMode = Configuration.UI_MODE_NIGHT_NO,
)
@Preview(
    name = "Maximum Line Checkbox Night",
    showBackground = true,
    uiMode = Configuration.UI_MODE_NIGHT_YES,
)
@Composable
private fun PreviewMaxLineCheckbox() {
    Column(
        modifier = Modifier.padding(PDSGlobal.space300),
        verticalArrangement = Arrangement.spacedBy(PDSGlobal.space300),
        horizontalAlignment = Alignment.Start
    ) {
        // With labelMaxLines = 1 this long label cannot wrap and is cut to a single line.
        PDSCheckbox(state = ToggleableState.Off, label = "Boars Head Smokemaster Beechwood Smoked Black Forest Ham Half", labelMaxLines = 1, onCheckedChange = {})
    }
}
