/*
 * Maps a button's color, state and variant to the theme colors used to draw its border,
 * background, state layer, icon and label. The three inputs are fixed at construction. Each
 * composable method branches on them to pick one token, then wraps it with rememberUpdatedState,
 * so callers read a State holding the value from the latest recomposition. shadowColor and alpha
 * are plain values computed once per instance. The methods do not depend on each other and can be
 * called in any order, but only from composition.
 */
package com.dornerel.coreui.pantry.components.button

import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.graphics.Color
import com.dornerel.coreui.pantry.components.text.TextToken
import compose.PDSGlobal
import compose.PDSTheme

class ButtonColors(
    private val color: PDSButtonColor,
    private val state: PDSButtonState,
    private val variant: PDSButtonVariant
) {


    val shadowColor = PDSGlobal.shadowLowestBottomColor

    /**
     * Only a disabled OUTLINED_INVERSE button gets the disabled opacity; every other combination
     * stays at opacity1000.
     */
    val alpha = if (variant == PDSButtonVariant.OUTLINED_INVERSE && state == PDSButtonState.DISABLED)
        PDSTheme.opacityDisabled else PDSGlobal.opacity1000

    @Composable
    fun borderColor(): State<Color> {
        // For PRIMARY, a disabled button gets the disabled outline unless it is TRANSPARENT, while
        // an enabled one has a visible border only for OUTLINED, OUTLINED_INVERSE and SUBTLE.
        val colorValue = if (color == PDSButtonColor.PRIMARY) {
            if (state == PDSButtonState.DISABLED) {
                if (variant == PDSButtonVariant.TRANSPARENT) Color.Transparent else PDSTheme.colorOutlineDisabled
            } else when (variant) {
                PDSButtonVariant.OUTLINED -> PDSTheme.colorOutlinePrimary
                PDSButtonVariant.OUTLINED_INVERSE -> PDSTheme.colorOutlineNeutralHighInverse
                PDSButtonVariant.SUBTLE -> PDSTheme.colorOutlineNeutralLow
                else -> Color.Transparent
            }
        } else {
            // Non-primary FILLED is tested before state, so it keeps colorOutlineNeutralLow even
            // when disabled.
            if (variant == PDSButtonVariant.FILLED) PDSTheme.colorOutlineNeutralLow
            else if (state == PDSButtonState.DISABLED) {
                // Among disabled non-FILLED buttons, the two transparent variants stay borderless
                // and all others use the disabled outline; enabled OUTLINED and SUBTLE fall
                // through to colorOutlineNeutralHigh.
                if (variant == PDSButtonVariant.TRANSPARENT ||
                    variant == PDSButtonVariant.TRANSPARENT_INVERSE
                ) Color.Transparent
                else PDSTheme.colorOutlineDisabled
            } else if (variant == PDSButtonVariant.TRANSPARENT ||
                variant == PDSButtonVariant.ELEVATED  ||
                variant == PDSButtonVariant.TRANSPARENT_INVERSE
            ) Color.Transparent
            else if (variant == PDSButtonVariant.OUTLINED_INVERSE) PDSTheme.colorOutlineNeutralHighInverse
            else PDSTheme.colorOutlineNeutralHigh
        }
        // rememberUpdatedState keeps one State object across recompositions and updates its value
        // when the chosen color changes.
        return rememberUpdatedState(colorValue)
    }

    @Composable
    fun backgroundColor(): State<Color> {
        // This when has no else branch, so it must list every PDSButtonVariant value, and a new
        // variant will not compile until it is mapped here.
        val colorValue = when (variant) {
            // Only filled and elevated buttons look at state and color, and DISABLED takes
            // precedence over PRIMARY.
            PDSButtonVariant.FILLED, PDSButtonVariant.ELEVATED -> if (state == PDSButtonState.DISABLED) PDSTheme.colorBackgroundDisabled
            else if (color == PDSButtonColor.PRIMARY) PDSTheme.colorBackgroundPrimary
            else PDSTheme.colorBackgroundBaseline

            PDSButtonVariant.OUTLINED, PDSButtonVariant.OUTLINED_INVERSE, PDSButtonVariant.TRANSPARENT, PDSButtonVariant.TRANSPARENT_INVERSE -> PDSTheme.colorBackgroundTransparent
            PDSButtonVariant.SUBTLE -> PDSTheme.colorBackgroundBaseline
        }
        return rememberUpdatedState(colorValue)
    }


    @Composable
    fun stateLayerColor(): State<Color> {
        // The layer tint follows the foreground family: on-primary for filled primary buttons, the
        // inverse neutral color for inverse variants, and otherwise primary or neutral-high.
        val layerColor = when(color) {
            PDSButtonColor.PRIMARY -> when (variant) {
                PDSButtonVariant.FILLED, PDSButtonVariant.ELEVATED -> PDSTheme.colorForegroundOnPrimary
                PDSButtonVariant.OUTLINED_INVERSE, PDSButtonVariant.TRANSPARENT_INVERSE -> PDSTheme.colorForegroundNeutralHighInverse
                else -> PDSTheme.colorForegroundPrimary
            }
            else -> if (variant == PDSButtonVariant.OUTLINED_INVERSE || variant == PDSButtonVariant.TRANSPARENT_INVERSE)
                PDSTheme.colorForegroundNeutralHighInverse else PDSTheme.colorForegroundNeutralHigh
        }
        // Only PRESSED switches to opacityPressed; every other state, DISABLED included, uses
        // opacityDefault.
        val alpha = when(state) {
            PDSButtonState.PRESSED -> PDSTheme.opacityPressed
            else -> PDSTheme.opacityDefault
        }

        // copy replaces only the alpha, so for example PRIMARY FILLED PRESSED yields
        // colorForegroundOnPrimary at opacityPressed.
        return rememberUpdatedState(layerColor.copy(alpha = alpha))
    }

    @Composable
    fun iconColor(): State<Color> {
        // For PRIMARY, disabled FILLED and ELEVATED buttons switch to the inverse neutral
        // foreground, while the other disabled variants use colorForegroundDisabled.
        val colorValue = if (color == PDSButtonColor.PRIMARY) {
            when (variant) {
                PDSButtonVariant.FILLED, PDSButtonVariant.ELEVATED -> if (state == PDSButtonState.DISABLED) PDSTheme.colorForegroundNeutralHighInverse else PDSTheme.colorForegroundOnPrimary
                PDSButtonVariant.OUTLINED, PDSButtonVariant.OUTLINED_INVERSE, PDSButtonVariant.SUBTLE, PDSButtonVariant.TRANSPARENT, PDSButtonVariant.TRANSPARENT_INVERSE -> if (state == PDSButtonState.DISABLED) PDSTheme.colorForegroundDisabled
                else if (variant == PDSButtonVariant.OUTLINED_INVERSE || variant == PDSButtonVariant.TRANSPARENT_INVERSE) PDSTheme.colorForegroundNeutralHighInverse
                else PDSTheme.colorForegroundPrimary
            }
        } else if (state == PDSButtonState.DISABLED) {
            if (variant == PDSButtonVariant.FILLED ||
                variant == PDSButtonVariant.ELEVATED
            ) {
                PDSTheme.colorForegroundNeutralHighInverse
            } else if (variant == PDSButtonVariant.TRANSPARENT_INVERSE) {
                // Non-primary disabled TRANSPARENT_INVERSE is the only case that uses
                // colorForegroundNeutralLow; labelColor has no matching branch and gives that case
                // Muted.
                PDSTheme.colorForegroundNeutralLow
            } else {
                PDSTheme.colorForegroundDisabled
            }
        } else {
            if (variant == PDSButtonVariant.OUTLINED_INVERSE ||
                variant == PDSButtonVariant.TRANSPARENT_INVERSE
            ) PDSTheme.colorForegroundNeutralHighInverse else PDSTheme.colorForegroundNeutralHigh
        }
        return rememberUpdatedState(colorValue)
    }

    @Composable
    fun labelColor(): State<TextToken.Color> {
        // This follows iconColor's branching but returns TextToken.Color values, with Muted where
        // iconColor uses the disabled foreground.
        val colorValue = if (color == PDSButtonColor.PRIMARY) {
            when (variant) {
                PDSButtonVariant.FILLED, PDSButtonVariant.ELEVATED -> if (state == PDSButtonState.DISABLED) TextToken.Color.NeutralHighInverse else TextToken.Color.OnPrimary
                PDSButtonVariant.OUTLINED, PDSButtonVariant.OUTLINED_INVERSE, PDSButtonVariant.SUBTLE, PDSButtonVariant.TRANSPARENT, PDSButtonVariant.TRANSPARENT_INVERSE -> if (state == PDSButtonState.DISABLED) TextToken.Color.Muted
                else if (variant == PDSButtonVariant.OUTLINED_INVERSE || variant == PDSButtonVariant.TRANSPARENT_INVERSE) TextToken.Color.NeutralHighInverse
                else TextToken.Color.Primary
            }
        } else if (state == PDSButtonState.DISABLED) {
            if (variant == PDSButtonVariant.FILLED ||
                variant == PDSButtonVariant.ELEVATED
            ){
                TextToken.Color.NeutralHighInverse
            } else {
                TextToken.Color.Muted
            }
        } else {
            if (variant == PDSButtonVariant.OUTLINED_INVERSE ||
                variant == PDSButtonVariant.TRANSPARENT_INVERSE
            ) TextToken.Color.NeutralHighInverse else TextToken.Color.NeutralHigh
        }
        return rememberUpdatedState(colorValue)
    }
}
