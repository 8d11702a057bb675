/*
 * Turns a clip button's state and color scheme into theme colors for its border, state layer and
 * icon. Each getter is composable and reads PDSTheme values when it is called. It wraps the result
 * with rememberUpdatedState, so the returned State keeps one identity across recompositions while
 * its value follows the latest state and scheme.
 */
package com.dornerel.coreui.pantry.components.button

import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.graphics.Color
import com.dornerel.coreui.pantry.components.button.v2.ClipButtonColorScheme
import com.dornerel.coreui.pantry.components.button.v2.PDSClipButtonState
import compose.PDSTheme

class ClipButtonColors(
    private val state: PDSClipButtonState,
    private val color: ClipButtonColorScheme
) {
    @Composable
    fun getBorderColor(): State<Color> {
        // DISABLED is checked first, so a disabled PRIMARY button still gets the disabled outline.
        val targetColor = when {
            state == PDSClipButtonState.DISABLED -> PDSTheme.colorOutlineDisabled
            color == ClipButtonColorScheme.PRIMARY -> PDSTheme.colorOutlinePrimary
            else -> PDSTheme.colorOutlineNeutralHigh
        }
        return rememberUpdatedState(targetColor)
    }

    @Composable
    fun getStateLayerColor(): State<Color> {
        // Unlike the other getters, this one does not treat DISABLED specially: only PRESSED
        // changes the alpha.
        val targetColor = (if (color == ClipButtonColorScheme.PRIMARY) {
            PDSTheme.colorForegroundPrimary
        } else {
            PDSTheme.colorForegroundNeutralHigh
        }).copy(alpha = if (state == PDSClipButtonState.PRESSED) PDSTheme.opacityPressed else PDSTheme.opacityDefault)
        return rememberUpdatedState(targetColor)
    }

    @Composable
    fun getIconColor(): State<Color> {
        val targetColor = when {
            state == PDSClipButtonState.DISABLED -> PDSTheme.colorForegroundDisabled
            color == ClipButtonColorScheme.PRIMARY -> PDSTheme.colorForegroundPrimary
            else -> PDSTheme.colorForegroundNeutralHigh
        }
        return rememberUpdatedState(targetColor)
    }
}
