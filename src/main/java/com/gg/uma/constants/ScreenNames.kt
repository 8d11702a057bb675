package com.gg.uma.constants

/**
 * The app's screen names. The offer details screen only compares this object (equals) with a
 * screen id; it declares no names of its own.
 */
object ScreenNames
