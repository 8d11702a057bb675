/*
 * Maps a legacy stepper's state and variant to theme colors. Both enums are fixed when the object
 * is built. Each composable getter picks one color through nested when branches and wraps it in
 * rememberUpdatedState, so the returned State holds the latest value after recomposition.
 */
package com.dornerel.coreui.pantry.components.stepper

import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.graphics.Color
import com.dornerel.coreui.pantry.components.text.TextToken
import compose.PDSTheme

@Deprecated(message = "Legacy stepper colors, see com.dornerel.coreui.pantry.components.stepper.v2.StepperColors")
class StepperColors(
    private val state: PDSStepperState,
    private val variant: PDSStepperVariant
) {

    /**
     * The border depends on state alone: DISABLED gets the disabled outline, and PRESSED or
     * DEFAULT gets the primary outline, for either variant.
     */
    @Composable
    fun borderColor(): State<Color> = rememberUpdatedState(
        when (state) {
            PDSStepperState.DISABLED -> PDSTheme.colorOutlineDisabled
            else -> PDSTheme.colorOutlinePrimary
        }
    )

    /**
     * FILLED follows the state. For example, FILLED with PRESSED falls to the else branch and gets
     * colorBackgroundPrimary.
     */
    @Composable
    fun backgroundColor(): State<Color> = rememberUpdatedState(
        when (variant) {
            PDSStepperVariant.FILLED -> when (state) {
                PDSStepperState.DISABLED -> PDSTheme.colorBackgroundDisabled
                else -> PDSTheme.colorBackgroundPrimary
            }
            // OUTLINED ignores state, so a disabled outlined stepper keeps the baseline
            // background.
            PDSStepperVariant.OUTLINED -> PDSTheme.colorBackgroundBaseline
        }
    )

    /**
     * The variant picks the base color and the state picks the alpha through copy. For example,
     * FILLED with PRESSED gives colorForegroundOnPrimary at opacityPressed.
     */
    @Composable
    fun stateLayerColor(): State<Color> = rememberUpdatedState(
        when (variant) {
            PDSStepperVariant.FILLED -> PDSTheme.colorForegroundOnPrimary
            PDSStepperVariant.OUTLINED -> PDSTheme.colorForegroundPrimary
        }.copy(
            alpha = when (state) {
                // DISABLED and DEFAULT both use opacityDefault.
                PDSStepperState.PRESSED -> PDSTheme.opacityPressed
                else -> PDSTheme.opacityDefault
            }
        )
    )

    /**
     * Each variant has its own disabled color, and PRESSED and DEFAULT share the enabled one.
     */
    @Composable
    fun iconColor(): State<Color> = rememberUpdatedState(
        when (variant) {
            PDSStepperVariant.FILLED -> when (state) {
                PDSStepperState.DISABLED -> PDSTheme.colorForegroundNeutralHighInverse
                else -> PDSTheme.colorForegroundOnPrimary
            }
            PDSStepperVariant.OUTLINED -> when (state) {
                PDSStepperState.DISABLED -> PDSTheme.colorForegroundDisabled
                else -> PDSTheme.colorForegroundPrimary
            }
        }
    )

    /**
     * Follows the same branches as iconColor but returns a text token instead of a Color.
     */
    @Composable
    fun labelColor(): State<TextToken.Color> = rememberUpdatedState(
        when (variant) {
            PDSStepperVariant.FILLED -> when (state) {
                PDSStepperState.DISABLED -> TextToken.Color.NeutralHighInverse
                else -> TextToken.Color.OnPrimary
            }
            PDSStepperVariant.OUTLINED -> when (state) {
                PDSStepperState.DISABLED -> TextToken.Color.Muted
                else -> TextToken.Color.Primary
            }
        }
    )
}
