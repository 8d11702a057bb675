/*
 * Five lowercase string constants in one object, inlined at each use.
 */
package com.gg.uma.constants

object Medium {
    const val SCREEN = "screen"
    const val INLINE = "inline"
    const val ALERT = "alert"
    const val SILENT = "silent"
    const val BOTTOM_SHEET = "bottom-sheet"
}
