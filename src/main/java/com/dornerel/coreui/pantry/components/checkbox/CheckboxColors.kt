/*
 * Derives every color a checkbox needs from its toggle state and its enabled, error, size and
 * pressed flags. The plain colors and the icon resource are computed once at construction, so
 * changed inputs need a new instance. Box and border colors come from composable methods that
 * return State: animated when enabled, set directly when disabled. Animation length comes from
 * duration for the state being shown.
 */
package com.dornerel.coreui.pantry.components.checkbox

import androidx.compose.animation.animateColorAsState
import androidx.compose.animation.core.tween
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.state.ToggleableState

import com.dornerel.coreui.R
import com.dornerel.coreui.pantry.components.text.TextToken

import compose.PDSTheme

class CheckboxColors(
    private val state: ToggleableState,
    private val enabled: Boolean,
    private val error: Boolean,
    size: PDSCheckboxSize = PDSCheckboxSize.MEDIUM,
    pressed: Boolean
) {
    val checkmarkColor: Color = PDSTheme.colorForegroundNeutralHighInverse

    /**
     * Disabled outranks error, and error outranks size; for example, an enabled SMALL checkbox
     * with error gets Error, not NeutralMedium.
     */
    val labelColor: TextToken.Color =
        if (!enabled) {
            TextToken.Color.Muted
        } else if (error) {
            TextToken.Color.Error
        } else if (size == PDSCheckboxSize.SMALL) {
            TextToken.Color.NeutralMedium
        } else {
            TextToken.Color.NeutralHigh
        }

    /**
     * Checked and indeterminate boxes take the inverse foreground to contrast with their inverse
     * fill; the alpha then switches between the pressed and default opacity.
     */
    val stateLayerColor = when (state) {
        ToggleableState.On,
        ToggleableState.Indeterminate -> {
            PDSTheme.colorForegroundNeutralHighInverse
        }
        else -> {
            PDSTheme.colorForegroundNeutralHigh
        }
    }.copy(alpha = if (pressed) { PDSTheme.opacityPressed } else { PDSTheme.opacityDefault })

    @Suppress("MagicNumber")
    internal fun duration(state: ToggleableState) = if (state == ToggleableState.Off) {
        100
    } else {
        50
    }

    @Composable
    fun boxColor(): State<Color> {
        val target = when (state) {
            ToggleableState.On,
            ToggleableState.Indeterminate -> {
                // Error only affects the fill while enabled; a disabled checked box gets the
                // disabled background even with error set.
                if (enabled && error) {
                    PDSTheme.colorBackgroundErrorInverse
                } else if (enabled) {
                    PDSTheme.colorBackgroundBaselineInverse
                } else {
                    PDSTheme.colorBackgroundDisabled
                }
            }
            // Off uses the baseline background whatever the enabled and error flags are.
            ToggleableState.Off -> {
                PDSTheme.colorBackgroundBaseline
            }
        }
        return if (enabled) {
            animateColorAsState(target, tween(durationMillis = duration(state)))
        } else {
            // Disabled colors change at once; rememberUpdatedState still wraps the value as State,
            // so callers read both branches the same way.
            rememberUpdatedState(newValue = target)
        }
    }

    @Composable
    fun borderColor(): State<Color> {
        // Unlike the fill, error is checked before enabled here, so a disabled box with error
        // still gets the error outline.
        val target = if (error) {
            PDSTheme.colorOutlineError
        } else if (enabled) {
            when (state) {
                ToggleableState.On,
                ToggleableState.Indeterminate -> {
                    PDSTheme.colorOutlineNeutralHigh
                }
                ToggleableState.Off -> {
                    PDSTheme.colorOutlineNeutralMedium
                }
            }
        } else {
            PDSTheme.colorOutlineDisabled
        }

        return if (enabled) {
            animateColorAsState(target, tween(durationMillis = duration(state)))
        } else {
            rememberUpdatedState(newValue = target)
        }
    }

    /**
     * Off has no icon, so callers get null and must handle it.
     */
    val iconRes: Int? = when (state) {
        ToggleableState.On -> {
            R.drawable.checkmark_outlined_16
        }
        ToggleableState.Indeterminate -> {
            R.drawable.minus_outlined_16
        }
        ToggleableState.Off -> {
            null
        }
    }
}
