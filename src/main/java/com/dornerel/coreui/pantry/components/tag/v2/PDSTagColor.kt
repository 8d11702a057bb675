/*
 * Eleven tag color keys for this package, with no colors attached.
 */
package com.dornerel.coreui.pantry.components.tag.v2

enum class PDSTagColor {
    PRIMARY,
    NEUTRAL,
    TRANSPARENT,
    WHITE_TRANSPARENT,
    BLUEBERRY,
    RASPBERRY,
    LIME,
    BANANA,
    HONEY,
    CARAMEL,
    LIME_INVERSE
}
