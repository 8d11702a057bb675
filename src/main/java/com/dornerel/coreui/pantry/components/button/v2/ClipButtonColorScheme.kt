package com.dornerel.coreui.pantry.components.button.v2

/**
 * Color scheme of the clip button: PRIMARY uses the primary colors, NEUTRAL the neutral-high ones.
 */
enum class ClipButtonColorScheme {
    PRIMARY,
    NEUTRAL
}
