/*
 * Picks stepper colors from the state, configuration and variant fixed at construction. Each
 * composable method selects a theme token through when expressions and wraps it in
 * rememberUpdatedState, so callers get a State that holds the value from the latest recomposition.
 * Because of that, the methods must be called from composition. The disabled look depends on more
 * than the state: the border, the FILLED background and the OUTLINED label show it only when the
 * configuration is not STEPPER, and FILLED leading and trailing content skips it for LEADING_ICON.
 */
package com.dornerel.coreui.pantry.components.stepper.v2

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Stable
import androidx.compose.runtime.State
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.graphics.Color

import com.dornerel.coreui.pantry.components.text.TextToken

import compose.PDSGlobal
import compose.PDSTheme

@Stable
class PDSStepperColors internal constructor(
    private val state: PDSStepperState,
    private val configuration: PDSStepperConfiguration,
    private val variant: PDSStepperVariant
) {
    // Shadow
    val shadowColor = PDSGlobal.shadowLowestBottomColor

    // Border
    @Composable
    fun borderColor(): State<Color> = rememberUpdatedState(
        when {
            // A disabled STEPPER keeps the primary outline. For example, DISABLED with LABEL_ONLY
            // gives colorOutlineDisabled, but DISABLED with STEPPER gives colorOutlinePrimary.
            state == PDSStepperState.DISABLED && configuration != PDSStepperConfiguration.STEPPER -> {
                PDSTheme.colorOutlineDisabled
            }

            else -> {
                PDSTheme.colorOutlinePrimary
            }
        }
    )

    // StepperBody
    @Composable
    fun backgroundColor(): State<Color> = rememberUpdatedState(
        when (variant) {
            PDSStepperVariant.FILLED -> {
                when {
                    state == PDSStepperState.DISABLED && configuration != PDSStepperConfiguration.STEPPER -> {
                        PDSTheme.colorBackgroundDisabled
                    }

                    else -> {
                        PDSTheme.colorBackgroundPrimary
                    }
                }
            }

            // The OUTLINED background ignores both state and configuration, so it stays
            // colorBackgroundBaseline even when disabled.
            PDSStepperVariant.OUTLINED -> {
                PDSTheme.colorBackgroundBaseline
            }
        }
    )

    // StepperBody states
    @Composable
    fun stateLayerColor(): State<Color> {
        // The base color follows the variant, and only the alpha reacts to state. PRESSED applies
        // opacityPressed, and every other state, including DISABLED, applies opacityDefault.
        val color = when (variant) {
            PDSStepperVariant.FILLED -> PDSTheme.colorForegroundOnPrimary
            PDSStepperVariant.OUTLINED -> PDSTheme.colorForegroundPrimary
        }

        return rememberUpdatedState(
            color.copy(
                alpha = when (state) {
                    PDSStepperState.PRESSED -> PDSTheme.opacityPressed
                    else -> PDSTheme.opacityDefault
                }
            )
        )
    }

    // Label
    @Composable
    fun labelColor(): State<TextToken.Color> = rememberUpdatedState(
        when (variant) {
            PDSStepperVariant.FILLED -> {
                when (state) {
                    // Unlike the OUTLINED branch below, a FILLED label switches to
                    // NeutralHighInverse for every DISABLED configuration, including STEPPER.
                    PDSStepperState.DISABLED -> TextToken.Color.NeutralHighInverse
                    else -> TextToken.Color.OnPrimary
                }
            }

            PDSStepperVariant.OUTLINED -> {
                when {
                    state == PDSStepperState.DISABLED && configuration != PDSStepperConfiguration.STEPPER -> {
                        TextToken.Color.Muted
                    }

                    else -> {
                        TextToken.Color.Primary
                    }
                }
            }
        }
    )

    // Slots
    @Composable
    fun slotStateLayerColor(): State<Color> {
        // This uses the same derivation as stateLayerColor: the variant picks the foreground color
        // and PRESSED alone changes the alpha.
        val color = when (variant) {
            PDSStepperVariant.FILLED -> PDSTheme.colorForegroundOnPrimary
            PDSStepperVariant.OUTLINED -> PDSTheme.colorForegroundPrimary
        }

        return rememberUpdatedState(
            color.copy(
                alpha = when (state) {
                    PDSStepperState.PRESSED -> PDSTheme.opacityPressed
                    else -> PDSTheme.opacityDefault
                }
            )
        )
    }

    // LeadingAndTrailingContent
    @Composable
    fun leadingAndTrailingContentColor(): State<Color> = rememberUpdatedState(
        when (variant) {
            PDSStepperVariant.FILLED -> {
                when {
                    // Here LEADING_ICON, not STEPPER, is exempt. A disabled FILLED stepper in any
                    // other configuration dims colorForegroundOnPrimary with opacityDisabled
                    // instead of switching to a different token.
                    state == PDSStepperState.DISABLED && configuration != PDSStepperConfiguration.LEADING_ICON -> {
                        PDSTheme.colorForegroundOnPrimary.copy(alpha = PDSTheme.opacityDisabled)
                    }

                    else -> {
                        PDSTheme.colorForegroundOnPrimary
                    }
                }
            }

            PDSStepperVariant.OUTLINED -> {
                when (state) {
                    // OUTLINED content turns colorForegroundDisabled for any DISABLED state,
                    // whatever the configuration.
                    PDSStepperState.DISABLED -> PDSTheme.colorForegroundDisabled
                    else -> PDSTheme.colorForegroundPrimary
                }
            }
        }
    )

    /**
     * The cursor color depends only on the variant. FILLED uses the inverse neutral foreground so
     * the cursor contrasts with the primary background.
     */
    @Composable
    fun textFieldCursorBrushColor(): State<Color> = rememberUpdatedState(
        when (variant) {
            PDSStepperVariant.FILLED -> {
                PDSTheme.colorForegroundNeutralHighInverse
            }

            PDSStepperVariant.OUTLINED -> {
                PDSTheme.colorForegroundPrimary
            }
        }
    )

    @Composable
    fun textFieldBorderColor(isFocused: Boolean = false): State<Color> =
        rememberUpdatedState(
            when {
                // When the field is not focused, the method returns the transparent background
                // token, so the border stays invisible until focus. The default isFocused=false
                // gives this unfocused result.
                isFocused -> {
                    when (variant) {
                        PDSStepperVariant.FILLED -> PDSTheme.colorOutlineNeutralHighInverse
                        PDSStepperVariant.OUTLINED -> PDSTheme.colorOutlineNeutralHigh
                    }
                }

                else -> PDSTheme.colorBackgroundTransparent
            }
        )
}
