package com.dornerel.coreui.pantry.components.switches

import androidx.compose.animation.core.animateDpAsState
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.collectIsPressedAsState
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.selection.toggleable
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import compose.PDSGlobal

/**
 * The Switch turns a single option on or off. The thumb sits at the end of the track and grows
 * while checked, at the start while unchecked; the colors come from [SwitchColors].
 *
 * @param checked Whether the switch is on
 * @param modifier Modifier to apply to the switch
 * @param onCheckedChange Called with the new state when the switch is toggled; null makes the
 * switch display-only, for rows that handle the toggle themselves
 * @param enabled Whether the switch reacts to input; a disabled switch is drawn dimmed
 */
@Composable
fun PDSSwitch(
    checked: Boolean,
    modifier: Modifier = Modifier,
    onCheckedChange: ((Boolean) -> Unit)? = null,
    enabled: Boolean = true,
) {
    val interactionSource = remember { MutableInteractionSource() }
    val isPressed by interactionSource.collectIsPressedAsState()
    val colors = SwitchColors(checked = checked, enabled = enabled, pressed = isPressed)

    val trackWidth = PDSGlobal.sizeWidth900 + PDSGlobal.space100
    val trackHeight = PDSGlobal.sizeHeight600
    val thumbSize = if (checked) PDSGlobal.sizeHeight400 else PDSGlobal.sizeHeight200
    // The thumb centre moves from the track's start half-height to its end half-height.
    val thumbOffset by animateDpAsState(
        targetValue = if (checked) trackWidth - trackHeight else 0.dp,
        label = "PDSSwitchThumbOffset",
    )

    val toggleModifier = onCheckedChange?.let {
        Modifier.toggleable(
            value = checked,
            interactionSource = interactionSource,
            indication = null,
            enabled = enabled,
            role = Role.Switch,
            onValueChange = it,
        )
    } ?: Modifier

    Box(
        modifier = modifier
            .then(toggleModifier)
            .size(width = trackWidth, height = trackHeight)
            .background(color = colors.trackColor, shape = CircleShape)
            .border(width = PDSGlobal.borderWidth300, color = colors.borderColor, shape = CircleShape),
        contentAlignment = Alignment.CenterStart,
    ) {
        Box(
            modifier = Modifier
                .offset(x = thumbOffset)
                .size(trackHeight),
            contentAlignment = Alignment.Center,
        ) {
            // The state layer shows only while pressed; its alpha is zero otherwise.
            Box(
                modifier = Modifier
                    .size(trackHeight)
                    .background(color = colors.stateLayerColor, shape = CircleShape),
            )
            Box(
                modifier = Modifier
                    .size(thumbSize)
                    .background(color = colors.thumbColor, shape = CircleShape),
            )
        }
    }
}

@Preview(showBackground = true)
@Composable
private fun PreviewSwitch() {
    PDSSwitch(checked = true, onCheckedChange = {})
}
