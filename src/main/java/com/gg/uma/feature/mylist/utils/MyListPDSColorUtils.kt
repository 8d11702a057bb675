package com.gg.uma.feature.mylist.utils

import androidx.compose.ui.graphics.toArgb
import compose.PDSTheme

/**
 * The PDS colours of the my list screens as ARGB ints, for the view bindings that tint their text
 * and icons with them.
 */
object MyListPDSColorUtils {
    @JvmField
    val colorOutlinePrimary: Int = PDSTheme.colorOutlinePrimary.toArgb()

    @JvmField
    val colorForegroundNeutralHigh: Int = PDSTheme.colorForegroundNeutralHigh.toArgb()

    @JvmField
    val colorForegroundPrimary: Int = PDSTheme.colorForegroundPrimary.toArgb()

    @JvmField
    val colorBackgroundSunken: Int = PDSTheme.colorBackgroundSunken.toArgb()
}
