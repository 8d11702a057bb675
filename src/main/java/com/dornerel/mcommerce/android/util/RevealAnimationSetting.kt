package com.dornerel.mcommerce.android.util

/**
 * Where a circular reveal starts (the centre of the tapped view) and the size of the screen it
 * reveals.
 */
data class RevealAnimationSetting(
    val centerX: Int,
    val centerY: Int,
    val width: Int,
    val height: Int
)
