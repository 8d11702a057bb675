/*
 * Pairs each inline alert kind with the text color token and drawable that PDSInlineAlert uses for
 * its icon tint and default text color.
 */
package com.dornerel.coreui.pantry.components.inputtext

import androidx.annotation.DrawableRes
import com.dornerel.coreui.R
import com.dornerel.coreui.pantry.components.text.TextToken

/**
 * Type of [PDSInlineAlert] with color token and predefined icon resources included
 */
sealed class InlineAlertType(
    val colorToken: TextToken.Color,
    @DrawableRes @get:DrawableRes val icon: Int
) {
    object Info : InlineAlertType(
        TextToken.Color.Info,
        R.drawable.info_filled_16
    )
    object Positive : InlineAlertType(
        TextToken.Color.Positive,
        R.drawable.checkmark_circle_filled_16
    )
    object Warning : InlineAlertType(
        TextToken.Color.Warning,
        R.drawable.warrning_filled_16

    )
    object Error : InlineAlertType(
        TextToken.Color.Error,
        R.drawable.error_filled_16
    )

    /**
     * The when needs no else branch because the sealed subclasses cover every case.
     */
    override fun toString(): String = when (this) {
        Info -> "Info"
        Positive -> "Positive"
        Warning -> "Warning"
        Error -> "Error"
    }

    companion object {
        /**
         * Lists the kinds in a fixed order, like an enum's values(); a new subclass must be added
         * here by hand.
         */
        fun values(): List<InlineAlertType> = listOf(
            Info,
            Positive,
            Warning,
            Error
        )
    }
}
