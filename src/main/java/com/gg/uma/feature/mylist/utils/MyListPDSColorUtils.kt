package com.gg.uma.feature.mylist.utils

import androidx.compose.ui.graphics.toArgb
import compose.PDSTheme

/**
 * The design system colours that the list layouts bind to their views, as ARGB ints (the generated bindings read
 * them as static fields).
 */
object MyListPDSColorUtils {
    @JvmField
    val colorOutlinePrimary: Int = PDSTheme.colorOutlinePrimary.toArgb()

    @JvmField
    val colorForegroundPrimary: Int = PDSTheme.colorForegroundPrimary.toArgb()

    @JvmField
    val colorForegroundNeutralHigh: Int = PDSTheme.colorForegroundNeutralHigh.toArgb()

    @JvmField
    val colorBackgroundSunken: Int = PDSTheme.colorBackgroundSunken.toArgb()
}
