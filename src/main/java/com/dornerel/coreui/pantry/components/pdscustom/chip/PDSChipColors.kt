/*
 * Maps a chip's selected and enabled flags to theme colors for its label, background and border,
 * each returned as Compose State. The flags are fixed when the object is built, so each instance
 * answers for one state only. On enabled chips, background and border color changes are animated
 * with a tween whose length comes from duration. Disabled chips and the label switch color at
 * once.
 */
package com.dornerel.coreui.pantry.components.pdscustom.chip

import androidx.compose.animation.animateColorAsState
import androidx.compose.animation.core.tween
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.graphics.Color
import com.dornerel.coreui.pantry.components.text.TextToken
import compose.PDSTheme

/**
 * Helper class to handle colors and animation durations.
 * @property enabled whether this chip is enabled or disabled
 * @property selected whether this chip is selected or unselected
 */
class PDSChipColors(
    private val selected: Boolean,
    private val enabled: Boolean
) {

    /**
     * The label is never animated. An enabled chip uses OnPrimary when selected and NeutralHigh
     * otherwise, and any disabled chip gets Muted whatever its selection.
     */
    @Composable
    fun labelColor(): State<TextToken.Color> {
        return rememberUpdatedState(
            if (enabled) {
                if (selected) TextToken.Color.OnPrimary
                else TextToken.Color.NeutralHigh
            } else {
                TextToken.Color.Muted
            }
        )
    }

    @Composable
    fun backgroundColor(): State<Color> {
        // Selection still matters when disabled: a selected chip shows the disabled background,
        // and an unselected one keeps the normal baseline.
        val targetValue = if (selected) {
            if (enabled) {
                PDSTheme.colorBackgroundBaselineInverse
            } else {
                PDSTheme.colorBackgroundDisabled
            }
        } else {
            PDSTheme.colorBackgroundBaseline
        }
        // The color animates only when enabled. For example, an enabled chip that becomes selected
        // fades to the inverse baseline over 50 ms, and it fades back over 100 ms when deselected.
        return if (enabled) {
            animateColorAsState(
                targetValue = targetValue,
                animationSpec = tween(
                    durationMillis = duration(selected)
                )
            )
        } else {
            // Disabled chips jump straight to the target color with no animation.
            rememberUpdatedState(targetValue)
        }
    }

    @Composable
    fun borderColor(): State<Color> {
        // Unlike the background, the border of a disabled chip ignores selection.
        val targetValue = if (enabled) {
            if (selected) PDSTheme.colorOutlineNeutralHigh
            else PDSTheme.colorOutlineNeutralLow
        } else {
            PDSTheme.colorOutlineDisabled
        }
        return if (enabled) {
            animateColorAsState(
                targetValue = targetValue,
                animationSpec = tween(
                    durationMillis = duration(selected)
                )
            )
        } else {
            rememberUpdatedState(targetValue)
        }
    }

    /**
     * Animation duration in milliseconds: 50 when selected, 100 otherwise.
     */
    internal fun duration(selected: Boolean): Int {
        return if (selected) 50 else 100
    }
}
