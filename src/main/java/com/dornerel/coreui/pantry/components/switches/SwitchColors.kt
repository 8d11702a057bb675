/*
 * Turns a switch's checked, enabled and pressed flags into the thumb, track, border and
 * state-layer colors, each read once from PDSTheme when the object is built.
 */
package com.dornerel.coreui.pantry.components.switches

import androidx.compose.ui.graphics.Color
import compose.PDSTheme

internal class SwitchColors(
    val checked: Boolean,
    val enabled: Boolean,
    val pressed: Boolean,
) {
    /**
     * A checked thumb gets the same inverse color whether enabled or not, so only unchecked thumbs
     * differ between enabled and disabled.
     */
    val thumbColor: Color = when {
        (checked && enabled) -> PDSTheme.colorForegroundNeutralHighInverse
        checked -> PDSTheme.colorForegroundNeutralHighInverse
        enabled -> PDSTheme.colorForegroundNeutralMedium
        else -> PDSTheme.colorForegroundDisabled
    }

    val trackColor: Color = when {
        (checked && enabled) -> PDSTheme.colorBackgroundBaselineInverse
        // A checked but disabled track is the only case that uses the disabled background;
        // unchecked tracks use the baseline color in both states.
        checked -> PDSTheme.colorBackgroundDisabled
        enabled -> PDSTheme.colorBackgroundBaseline
        else -> PDSTheme.colorBackgroundBaseline
    }

    val borderColor: Color = when {
        // Disabled is tested first, so it overrides checked.
        !enabled -> PDSTheme.colorOutlineDisabled
        checked -> PDSTheme.colorOutlineNeutralHigh
        else -> PDSTheme.colorOutlineNeutralMedium
    }

    val stateLayerColor: Color = (if (checked) {
        PDSTheme.colorForegroundNeutralHighInverse
    } else {
        PDSTheme.colorForegroundNeutralHigh
    }).copy(alpha = if (pressed) {
        PDSTheme.opacityPressed
    } else {
        PDSTheme.opacityDefault
    })
}
