package com.dornerel.coreui.pantry.components.heading

import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.TextUnit

import com.dornerel.coreui.pantry.theme.FontSize

import compose.PDSTheme

/**
 * Defines design tokens for headings, including color and size variations.  These tokens provide
 * a centralized way to manage the visual properties of heading components throughout the application.
 */
object HeadingToken {

    /**
     * Defines the color options for headings.
     *
     * Each variant represents a different color scheme that can be applied to heading text.
     */
    sealed class Color private constructor(val color: androidx.compose.ui.graphics.Color) {
        /**
         * Each color is read from PDSTheme once, when its object is first accessed.
         */
        object NeutralHigh : Color(color = PDSTheme.colorForegroundNeutralHigh) // High contrast neutral color
        object NeutralLow : Color(color = PDSTheme.colorForegroundNeutralLow) // Low contrast neutral color
        object NeutralMedium : Color(color = PDSTheme.colorForegroundNeutralMedium) // Medium contrast neutral color
        object NeutralHighInverse : Color(color = PDSTheme.colorForegroundNeutralHighInverse) // Inverse high contrast neutral color

        /**
         * Without this override a plain object prints its class name and hash code.
         */
        override fun toString(): String = when (this) {
            NeutralHigh -> "NeutralHigh"
            NeutralLow -> "NeutralLow"
            NeutralMedium -> "NeutralMedium"
            NeutralHighInverse -> "NeutralHighInverse"
        }

        companion object {
            /**
             * The compiler does not check this list. A new variant must be added here by hand,
             * unlike the exhaustive when in toString.
             */
            fun values(): List<Color> = listOf(NeutralHigh, NeutralLow, NeutralMedium, NeutralHighInverse)
        }
    }

    /**
     * Defines the size options for headings.
     *
     * Each variant represents a different font size that can be applied to heading text.  These
     * sizes are based on the predefined [FontSize] tokens.
     */
    enum class Size(val size: @Composable () -> TextUnit) {
        /**
         * size is a composable lambda, so the actual TextUnit is resolved only when it is called
         * during composition.
         */
        XXSmall(size = FontSize.FontSize200.size),
        XSmall(size = FontSize.FontSize300.size),
        Small(size = FontSize.FontSize400.size),
        Medium(size = FontSize.FontSize500.size),
        Large(size = FontSize.FontSize600.size)
    }
}
