/*
 * Defines the tokens a text component picks from: foreground colors taken from PDSTheme, five font
 * sizes and three font weights from PDSGlobal. Color and Weight are sealed classes of singleton
 * objects, each with a readable toString label and a values() list to iterate over. Size is an
 * enum whose entries read their size only when called in composition.
 */
package com.dornerel.coreui.pantry.components.text

import androidx.compose.runtime.Composable
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.TextUnit
import com.dornerel.coreui.pantry.theme.FontSize
import compose.PDSGlobal
import compose.PDSTheme

object TextToken {
    /**
     * Each object passes its theme color to the constructor, so PDSTheme is read once, when that
     * object is first accessed, and the value is kept in color.
     */
    sealed class Color(val color: androidx.compose.ui.graphics.Color) {
        object NeutralHigh : Color(PDSTheme.colorForegroundNeutralHigh)
        object NeutralLow: Color(PDSTheme.colorForegroundNeutralLow)
        object NeutralMedium: Color(PDSTheme.colorForegroundNeutralMedium)
        object NeutralHighInverse: Color(PDSTheme.colorForegroundNeutralHighInverse)
        object Primary: Color(PDSTheme.colorForegroundPrimary)
        object OnPrimary: Color(PDSTheme.colorForegroundOnPrimary)
        object Error: Color(PDSTheme.colorForegroundError)
        object Warning: Color(PDSTheme.colorForegroundWarning)
        object Positive: Color(PDSTheme.colorForegroundPositive)
        object Info: Color(PDSTheme.colorForegroundInfo)
        object Muted: Color(PDSTheme.colorForegroundDisabled)
        object Accent: Color(PDSTheme.colorForegroundAccent)

        /**
         * The when has no else branch, so it compiles only while it covers every subclass. A new
         * color needs a label here and must also be added to values() by hand.
         */
        override fun toString(): String =
            when (this){
                NeutralHigh -> "NeutralHigh"
                NeutralLow -> "NeutralLow"
                NeutralMedium -> "NeutralMedium"
                NeutralHighInverse -> "NeutralHighInverse"
                Primary -> "Primary"
                OnPrimary -> "OnPrimary"
                Error -> "Error"
                Warning -> "Warning"
                Positive -> "Positive"
                Info -> "Info"
                Muted -> "Muted"
                Accent -> "Accent"
            }

        companion object {
            /**
             * Order differs from declaration order: Muted comes right after OnPrimary, so lists
             * built from values() show it there.
             */
            fun values(): List<Color> = listOf(NeutralHigh, NeutralLow, NeutralMedium,NeutralHighInverse, Primary, OnPrimary, Muted, Error, Warning, Positive, Info, Accent)
        }
    }

    /**
     * Each entry stores a composable lambda, not a TextUnit, so the size can only be read by
     * invoking it inside composition.
     */
    enum class Size(val size: @Composable () -> TextUnit) {
        XSmall(FontSize.FontSize50.size),
        Small(FontSize.FontSize100.size),
        Medium(FontSize.FontSize200.size),
        Large(FontSize.FontSize300.size),
        XLarge(FontSize.FontSize400.size)

    }

    sealed class Weight(val weight: FontWeight) {
        object Regular: Weight(FontWeight(PDSGlobal.fontWeight400))
        object SemiBold: Weight(FontWeight(PDSGlobal.fontWeight600))
        object Bold: Weight(FontWeight(PDSGlobal.fontWeight700))

        /**
         * Labels match the object names except SemiBold, which reads "Semi bold" with a space.
         */
        override fun toString(): String =
            when (this){
                Regular -> "Regular"
                SemiBold -> "Semi bold"
                Bold -> "Bold"
            }

        companion object {
            fun values(): List<Weight> = listOf(Regular, SemiBold, Bold)
        }
    }
}
