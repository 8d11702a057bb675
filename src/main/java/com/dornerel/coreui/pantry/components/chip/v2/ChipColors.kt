/*
 * Maps a chip's interaction state and selected flag to theme colors for its label, background,
 * border, state layer and icon. Each composable method branches first on state and then on
 * selected, and wraps the chosen value in rememberUpdatedState. PRESSED resolves exactly like
 * DEFAULT everywhere except the state layer, where it changes only the opacity. Both inputs are
 * private vals fixed at construction, so reflecting a new state or selection requires a new
 * ChipColors instance.
 */
package com.dornerel.coreui.pantry.components.chip.v2

import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.graphics.Color

import com.dornerel.coreui.pantry.components.text.TextToken

import compose.PDSTheme

class ChipColors(private val state: ChipState, private val selected: Boolean) {

    @Composable
    fun labelColor(): State<TextToken.Color> {
        // rememberUpdatedState keeps one State object across recompositions and writes the newly
        // computed value into it on each call.
        return rememberUpdatedState(
            when (state) {
                ChipState.DEFAULT, ChipState.PRESSED -> {
                    if (selected) {
                        TextToken.Color.NeutralHighInverse
                    } else {
                        TextToken.Color.NeutralHigh
                    }
                }
                // When the chip is disabled, a selected chip keeps the inverse label color, and
                // only an unselected chip switches to Muted.
                ChipState.DISABLED -> {
                    if (selected) {
                        TextToken.Color.NeutralHighInverse
                    } else {
                        TextToken.Color.Muted
                    }
                }
            },
        )
    }

    @Composable
    fun backgroundColor(): State<Color> {
        return rememberUpdatedState(
            when (state) {
                ChipState.DEFAULT, ChipState.PRESSED -> {
                    if (selected) {
                        PDSTheme.colorBackgroundBaselineInverse
                    } else {
                        PDSTheme.colorBackgroundBaseline
                    }
                }

                // Only a selected disabled chip changes its background; an unselected disabled
                // chip keeps the baseline background it has when enabled.
                ChipState.DISABLED -> {
                    if (selected) {
                        PDSTheme.colorBackgroundDisabled
                    } else {
                        PDSTheme.colorBackgroundBaseline
                    }
                }
            },
        )
    }

    @Composable
    fun borderColor(): State<Color> {
        return rememberUpdatedState(
            when (state) {
                ChipState.DEFAULT, ChipState.PRESSED -> {
                    if (selected) {
                        PDSTheme.colorOutlineNeutralHigh
                    } else {
                        PDSTheme.colorOutlineNeutralLow
                    }
                }
                // The selected flag is ignored here, so every disabled chip gets the same outline
                // color.
                ChipState.DISABLED -> {
                    PDSTheme.colorOutlineDisabled
                }
            },
        )
    }

    @Composable
    fun stateLayerColor(): State<Color> {
        // Only PRESSED raises the opacity; DISABLED and DEFAULT both use opacityDefault, and state
        // has no other effect on this color.
        val opacity = if (state == ChipState.PRESSED) PDSTheme.opacityPressed else PDSTheme.opacityDefault
        return rememberUpdatedState(
            if (selected) {
                PDSTheme.colorForegroundNeutralHighInverse
            } else {
                // copy keeps the token's RGB and replaces its alpha. For example, a selected
                // pressed chip yields colorForegroundNeutralHighInverse with alpha set to
                // opacityPressed.
                PDSTheme.colorForegroundNeutralHigh
            }.copy(
                alpha = opacity,
            ),
        )
    }

    @Composable
    fun iconColor(): State<Color> {
        return rememberUpdatedState(
            when (state) {
                ChipState.DEFAULT, ChipState.PRESSED -> {
                    if (selected) {
                        PDSTheme.colorForegroundNeutralHighInverse
                    } else {
                        PDSTheme.colorForegroundNeutralHigh
                    }
                }

                // Disabled icons follow the label rule: selected chips keep the inverse
                // foreground, and only unselected ones use the disabled foreground.
                ChipState.DISABLED -> {
                    if (selected) {
                        PDSTheme.colorForegroundNeutralHighInverse
                    } else {
                        PDSTheme.colorForegroundDisabled
                    }
                }
            },
        )
    }
}
