/*
 * Derives a radio button's label, indicator, background, border and pressed-overlay colors from
 * its selected, enabled, error and pressed flags. The label, indicator and overlay colors are
 * computed once at construction. Background and border are composable calls returning State: when
 * enabled they animate toward the target color, otherwise they jump to it. A new instance is
 * needed whenever a flag changes, since the flags are fixed at construction.
 */
package com.dornerel.coreui.pantry.components.radio

import androidx.compose.animation.animateColorAsState
import androidx.compose.animation.core.tween
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.graphics.Color

import com.dornerel.coreui.pantry.components.text.TextToken

import compose.PDSTheme

/**
 * Helper class that provides colors used in the RadioButton component.
 */
internal class RadioColors(
    private val selected: Boolean,
    private val enabled: Boolean,
    private val error: Boolean,
    pressed: Boolean
) {
    val labelColor: TextToken.Color =
        when {
            // Disabled is checked first, so a disabled radio with an error still shows the muted
            // label.
            !enabled ->  TextToken.Color.Muted

            error -> TextToken.Color.Error

            else -> TextToken.Color.NeutralHigh
        }

    val indicatorColor: Color = PDSTheme.colorForegroundNeutralHighInverse

    @Composable
    fun backgroundColor(): State<Color> {
        // An unselected radio always gets the baseline background, whatever the error or enabled
        // flags. Only a selected one shows the error, inverse or disabled fill.
        val targetValue = when {
            !selected -> PDSTheme.colorBackgroundBaseline
            enabled && error -> PDSTheme.colorBackgroundErrorInverse
            enabled -> PDSTheme.colorBackgroundBaselineInverse
            else -> PDSTheme.colorBackgroundDisabled
        }

        // rememberUpdatedState returns State like the animated branch, so callers read both the
        // same way. Disabled radios change color at once with no animation.
        return if (enabled) {
            animateColorAsState(
                targetValue = targetValue,
                animationSpec = tween(durationMillis = duration(selected))
            )
        } else {
            rememberUpdatedState(targetValue)
        }
    }

    @Composable
    fun borderColor(): State<Color> {
        // Error is checked before enabled, so the error outline also shows on a disabled radio.
        // For example, unselected, enabled and error gives a baseline background but an error
        // border.
        val targetColor = when {
            error -> PDSTheme.colorOutlineError
            enabled -> if (selected) PDSTheme.colorOutlineNeutralHigh else PDSTheme.colorOutlineNeutralMedium
            else -> PDSTheme.colorOutlineDisabled
        }

        return if (enabled) {
            animateColorAsState(
                targetValue = targetColor,
                animationSpec = tween(durationMillis = duration(selected))
            )
        } else {
            rememberUpdatedState(targetColor)
        }
    }

    /**
     * Selected radios use the inverse foreground so the overlay contrasts with the filled
     * background. Pressed only changes the alpha, not the hue.
     */
    val stateLayerColor = (if (selected) PDSTheme.colorForegroundNeutralHighInverse else PDSTheme.colorForegroundNeutralHigh)
        .copy(alpha = if (pressed) PDSTheme.opacityPressed else PDSTheme.opacityDefault)

    /**
     * Selecting animates in 50 ms and deselecting in 100 ms. The parameter shadows the selected
     * property, so callers pass the state explicitly.
     */
    internal fun duration(selected: Boolean) = if(selected) 50 else 100
}
