/*
 * Groups the style choices a link can take (size, colour and weight), each tied to a design-system
 * value. Size entries hold composable lambdas, so a font size is read only when the lambda runs
 * inside composition, while Color and Weight objects hold values that are already resolved. Color
 * and Weight are sealed hierarchies with hand-written values() lists and toString() labels, giving
 * callers the same listing and naming an enum would.
 */
package com.dornerel.coreui.pantry.components.link

import androidx.compose.runtime.Composable
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.TextUnit

import com.dornerel.coreui.pantry.theme.FontSize

import compose.PDSGlobal
import compose.PDSTheme

object LinkToken {
    /**
     * Callers get the TextUnit only by invoking this lambda from a composable context.
     */
    enum class Size(val size: @Composable () -> TextUnit) {
        Small(size = FontSize.FontSize100.size),
        Medium(size = FontSize.FontSize200.size),
        Large(size = FontSize.FontSize300.size)
    }

    sealed class Color(val color: androidx.compose.ui.graphics.Color) {
        /**
         * Each colour is read from PDSTheme once, when its object is first initialized, and kept
         * from then on.
         */
        object Primary : Color(color = PDSTheme.colorForegroundPrimary)
        object NeutralHighInverse : Color(color = PDSTheme.colorForegroundNeutralHighInverse)
        object NeutralHigh : Color(color = PDSTheme.colorForegroundNeutralHigh)
        object NeutralMedium : Color(color = PDSTheme.colorForegroundNeutralMedium)
        object NeutralLow : Color(color = PDSTheme.colorForegroundNeutralLow)

        companion object {
            /**
             * The order here differs from declaration order, so NeutralHigh comes first and
             * Primary last.
             */
            fun values(): List<Color> = listOf(
                NeutralHigh,
                NeutralLow,
                NeutralMedium,
                NeutralHighInverse,
                Primary
            )
        }

        /**
         * Each label matches its object name exactly.
         */
        override fun toString(): String {
            return when (this) {
                is Primary -> {
                    "Primary"
                }
                is NeutralHighInverse -> {
                    "NeutralHighInverse"
                }
                is NeutralHigh -> {
                    "NeutralHigh"
                }
                is NeutralMedium -> {
                    "NeutralMedium"
                }
                NeutralLow -> {
                    "NeutralLow"
                }
            }
        }
    }

    sealed class Weight(val weight: FontWeight) {
        object Regular :
            Weight(weight = FontWeight(weight = PDSGlobal.fontWeight400))

        object SemiBold :
            Weight(weight = FontWeight(weight = PDSGlobal.fontWeight600))

        companion object {
            fun values(): List<Weight> = listOf(Regular, SemiBold)
        }

        /**
         * Unlike Color, these labels are readable text, so SemiBold yields "Semi bold" with a
         * space.
         */
        override fun toString(): String {
            return when (this) {
                is Regular -> {
                    "Regular"
                }
                is SemiBold -> {
                    "Semi bold"
                }
            }
        }
    }
}
