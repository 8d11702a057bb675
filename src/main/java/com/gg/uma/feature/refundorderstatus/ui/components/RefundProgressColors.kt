/*
 * Pairs each refund progress color name string with the theme color used to draw it.
 */
package com.gg.uma.feature.refundorderstatus.ui.components

import androidx.compose.ui.graphics.Color
import compose.PDSTheme

enum class RefundProgressColors(val colorName: String, val color: Color) {
    GREEN("GREEN", PDSTheme.colorOutlinePositive),
    RED("RED", PDSTheme.colorOutlineError),
    GRAY("GRAY", PDSTheme.colorForegroundNeutralMedium),
}
